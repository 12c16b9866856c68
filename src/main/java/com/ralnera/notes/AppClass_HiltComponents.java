/*
 * Declares the app's dependency-injection graph as one Dagger component with nested subcomponents,
 * arranged as a tree. Modules whose subcomponents attribute names a child link the levels:
 * SingletonC owns ActivityRetainedC and ServiceC, ActivityRetainedC owns ActivityC and ViewModelC,
 * ActivityC owns FragmentC and ViewC, and FragmentC owns ViewWithFragmentC. A child can use every
 * binding of its ancestors, so objects bound in AppModule or DatabaseModule are reachable from any
 * screen's component. Components are built top-down, because a child's Builder is only reachable
 * through its parent; each parent therefore implements the builder entry point for its children.
 */
package com.ralnera.notes;

import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;

import com.ralnera.notes.core.service.DailyReminderBroadCast_GeneratedInjector;
import com.ralnera.notes.core.service.NoteReminderBroadCast_GeneratedInjector;
import com.ralnera.notes.core.worker.BackupWorker_HiltModule;
import com.ralnera.notes.core.worker.DatabaseUpdateWorkManager_HiltModule;
import com.ralnera.notes.core.worker.RestoreWorker_HiltModule;
import com.ralnera.notes.di.AppModule;
import com.ralnera.notes.di.DatabaseModule;
import com.ralnera.notes.di.GlideModule;
import com.ralnera.notes.di.RepositoryModule;
import com.ralnera.notes.ui.activity.imageviewer.ImageViewerActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.main.MainActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.main.MainViewModel_HiltModules;
import com.ralnera.notes.ui.activity.search.SearchNotesActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.search.SearchNotesViewModel_HiltModules;
import com.ralnera.notes.ui.activity.settings.SettingsActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.settings.SettingsFragment_GeneratedInjector;
import com.ralnera.notes.ui.activity.splash.SplashActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity_GeneratedInjector;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel_HiltModules;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesFragment_GeneratedInjector;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel_HiltModules;
import com.ralnera.notes.ui.fragments.archive.ArchiveFragment_GeneratedInjector;
import com.ralnera.notes.ui.fragments.archive.ArchiveViewModel_HiltModules;
import com.ralnera.notes.ui.fragments.favorite.FavoriteFragment_GeneratedInjector;
import com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel_HiltModules;
import com.ralnera.notes.ui.fragments.home.NotesFragment_GeneratedInjector;
import com.ralnera.notes.ui.fragments.home.NotesViewModel_HiltModules;
import com.ralnera.notes.ui.fragments.trash.TrashFragment_GeneratedInjector;
import com.ralnera.notes.ui.fragments.trash.TrashViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Module;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

public final class AppClass_HiltComponents {
  /**
   * The private constructor keeps the outer class from being instantiated, so it only holds the
   * nested component and module types.
   */
  private AppClass_HiltComponents() {
  }

  /**
   * Naming ActivityRetainedC under subcomponents makes it a child of whichever component installs
   * this module, here SingletonC, and lets Dagger supply its Builder.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * Binds the nested Builder to the library's general ActivityRetainedComponentBuilder type, so
     * code that asks only for the general interface gets this graph's builder without referring to
     * the nested class.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  @Module(
      subcomponents = AppClass_HiltComponents.ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * Same mapping for services: installed on SingletonC, it makes ServiceC a direct child of the
     * root.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * A leaf of the tree that installs no modules and implements no injectors, so it only exposes
   * bindings inherited from FragmentC and its ancestors.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * Extending the library builder type lets the binding in ViewWithFragmentCBuilderModule map
     * the general interface onto this builder.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Fragment-level component, created from an ActivityC. Each *_GeneratedInjector it implements
   * adds the injection method for one fragment class, so these six fragments are injected here.
   * Implementing ViewWithFragmentComponentBuilderEntryPoint is how the view component manager gets
   * a ViewWithFragmentC builder from this component.
   */
  @Subcomponent(
      modules = AppClass_HiltComponents.ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements SettingsFragment_GeneratedInjector,
      AllNotesFragment_GeneratedInjector, ArchiveFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector, NotesFragment_GeneratedInjector,
      TrashFragment_GeneratedInjector, FragmentComponent, DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * Installed by ActivityC, which places FragmentC under the activity level.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * Lets the fragment component manager request the general FragmentComponentBuilder and receive
     * FragmentC's builder.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed by FragmentC, so ViewWithFragmentC sits below a fragment rather than directly below
   * an activity.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }

  /**
   * Hangs directly off ActivityC and, like ViewWithFragmentC, adds no bindings of its own.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  @Module(
      subcomponents = AppClass_HiltComponents.ViewC.class
  )
  interface ViewCBuilderModule {
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * ViewModel wiring is split across two levels. Each ViewModel's BindsModule is installed here,
   * while its KeyModule is installed on ActivityRetainedC. Both lists currently name the same
   * eight ViewModels, so a ViewModel added later needs an entry in each.
   * ViewModelFactoriesEntryPoint is what HiltViewModelFactory uses to read these bindings from the
   * component.
   */
  @Subcomponent(
      modules = {
          AllNotesViewModel_HiltModules.BindsModule.class,
          ArchiveViewModel_HiltModules.BindsModule.class,
          FavoriteViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          MainViewModel_HiltModules.BindsModule.class,
          NotesViewModel_HiltModules.BindsModule.class,
          SearchNotesViewModel_HiltModules.BindsModule.class,
          TakeNoteViewModel_HiltModules.BindsModule.class,
          TrashViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  @Module(
      subcomponents = AppClass_HiltComponents.ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Activity-level component. Its modules attach FragmentC and ViewC as children, and the builder
   * entry points it implements are what the fragment and view component managers call to obtain
   * those children. Each activity *_GeneratedInjector adds one injection method, so the six listed
   * activities are injected through this component.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements ImageViewerActivity_GeneratedInjector,
      MainActivity_GeneratedInjector, SearchNotesActivity_GeneratedInjector,
      SettingsActivity_GeneratedInjector, SplashActivity_GeneratedInjector,
      TakeNoteActivity_GeneratedInjector, ActivityComponent, DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * Installed by ActivityRetainedC, so every ActivityC is created under a retained component
   * rather than directly under SingletonC.
   */
  @Module(
      subcomponents = AppClass_HiltComponents.ActivityC.class
  )
  interface ActivityCBuilderModule {
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Sits between SingletonC and ActivityC and is the parent of both ActivityC and ViewModelC, so
   * an activity and its ViewModels resolve against the same retained bindings. The lifecycle
   * module and lifecycle entry point expose this level's retained lifecycle. The KeyModules here
   * pair with the BindsModules on ViewModelC.
   */
  @Subcomponent(
      modules = {
          AllNotesViewModel_HiltModules.KeyModule.class,
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          ArchiveViewModel_HiltModules.KeyModule.class,
          FavoriteViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          MainViewModel_HiltModules.KeyModule.class,
          NotesViewModel_HiltModules.KeyModule.class,
          SearchNotesViewModel_HiltModules.KeyModule.class,
          TakeNoteViewModel_HiltModules.KeyModule.class,
          TrashViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * Service-level component with no extra modules or injectors; the two broadcast receivers are
   * injected through SingletonC instead.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  @Singleton
  @Component(
      modules = {
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class,
          AppModule.class,
          ApplicationContextModule.class,
          BackupWorker_HiltModule.class,
          DatabaseModule.class,
          DatabaseUpdateWorkManager_HiltModule.class,
          GlideModule.class,
          HiltWrapper_WorkerFactoryModule.class,
          RepositoryModule.class,
          RestoreWorker_HiltModule.class
      }
  )
  public abstract static class SingletonC implements AppClass_GeneratedInjector,
      DailyReminderBroadCast_GeneratedInjector, NoteReminderBroadCast_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint, SingletonComponent, GeneratedComponent {
  }
}
