/*
 * Builds and wires the app's object graph. One root object owns the application context module and
 * the app module, and it lazily creates shared instances: the database, the notes DAO and the
 * colour list. Small builders hand out nested scopes for retained activity state, view models,
 * activities, fragments, views and services. The shared NotesDao flows into workers, the reminder
 * receiver and repositories, and the repositories flow into view models, which are reached by
 * class-name keys through providers switched on an integer id. The root can only be made through
 * Builder, which requires an ApplicationContextModule; nested scopes reach the shared instances
 * through their enclosing instance.
 */
package com.ralnera.notes;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.hilt.work.HiltWorkerFactory;
import androidx.hilt.work.HiltWrapper_WorkerFactoryModule;
import androidx.hilt.work.WorkerAssistedFactory;
import androidx.hilt.work.WorkerFactoryModule_ProvideFactoryFactory;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import com.ralnera.notes.core.service.DailyReminderBroadCast;
import com.ralnera.notes.core.service.NoteReminderBroadCast;
import com.ralnera.notes.core.service.NoteReminderBroadCast_MembersInjector;
import com.ralnera.notes.core.worker.BackupWorker;
import com.ralnera.notes.core.worker.BackupWorker_AssistedFactory;
import com.ralnera.notes.core.worker.DatabaseUpdateWorkManager;
import com.ralnera.notes.core.worker.DatabaseUpdateWorkManager_AssistedFactory;
import com.ralnera.notes.core.worker.RestoreWorker;
import com.ralnera.notes.core.worker.RestoreWorker_AssistedFactory;
import com.ralnera.notes.database.AppDatabase;
import com.ralnera.notes.database.NotesDao;
import com.ralnera.notes.di.AppModule;
import com.ralnera.notes.di.AppModule_ProvideColorListFactory;
import com.ralnera.notes.di.DatabaseModule;
import com.ralnera.notes.di.DatabaseModule_ProvideAppDatabaseFactory;
import com.ralnera.notes.di.DatabaseModule_ProvideNotesDaoFactory;
import com.ralnera.notes.di.GlideModule;
import com.ralnera.notes.di.RepositoryModule;
import com.ralnera.notes.di.RepositoryModule_ProvideArchiveRepositoryFactory;
import com.ralnera.notes.di.RepositoryModule_ProvideNotesRepositoryFactory;
import com.ralnera.notes.di.RepositoryModule_ProvideTakeNoteRepositoryFactory;
import com.ralnera.notes.di.RepositoryModule_ProvideTrashRepositoryFactory;
import com.ralnera.notes.ui.activity.imageviewer.ImageViewerActivity;
import com.ralnera.notes.ui.activity.main.MainActivity;
import com.ralnera.notes.ui.activity.main.MainRepository;
import com.ralnera.notes.ui.activity.main.MainViewModel;
import com.ralnera.notes.ui.activity.main.MainViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.activity.search.SearchNotesActivity;
import com.ralnera.notes.ui.activity.search.SearchNotesRepository;
import com.ralnera.notes.ui.activity.search.SearchNotesViewModel;
import com.ralnera.notes.ui.activity.search.SearchNotesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.activity.settings.SettingsActivity;
import com.ralnera.notes.ui.activity.settings.SettingsFragment;
import com.ralnera.notes.ui.activity.splash.SplashActivity;
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity;
import com.ralnera.notes.ui.activity.takenote.TakeNoteActivity_MembersInjector;
import com.ralnera.notes.ui.activity.takenote.TakeNoteRepository;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel_Factory;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel_MembersInjector;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesFragment;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesRepository;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel;
import com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.fragments.archive.ArchiveFragment;
import com.ralnera.notes.ui.fragments.archive.ArchiveRepository;
import com.ralnera.notes.ui.fragments.archive.ArchiveViewModel;
import com.ralnera.notes.ui.fragments.archive.ArchiveViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.fragments.favorite.FavoriteFragment;
import com.ralnera.notes.ui.fragments.favorite.FavoriteRepository;
import com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel;
import com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.fragments.home.NotesFragment;
import com.ralnera.notes.ui.fragments.home.NotesRepository;
import com.ralnera.notes.ui.fragments.home.NotesViewModel;
import com.ralnera.notes.ui.fragments.home.NotesViewModel_HiltModules_KeyModule_ProvideFactory;
import com.ralnera.notes.ui.fragments.trash.TrashFragment;
import com.ralnera.notes.ui.fragments.trash.TrashRepository;
import com.ralnera.notes.ui.fragments.trash.TrashViewModel;
import com.ralnera.notes.ui.fragments.trash.TrashViewModel_HiltModules_KeyModule_ProvideFactory;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_Lifecycle_Factory;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideApplicationFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.MapBuilder;
import dagger.internal.MemoizedSentinel;
import dagger.internal.Preconditions;
import dagger.internal.SetBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.inject.Provider;

/**
 * Root scope. Every nested component below is an inner class, so it can call the root's private
 * memoized getters directly and share one DAO, database and colour list.
 */
public final class DaggerAppClass_HiltComponents_SingletonC extends AppClass_HiltComponents.SingletonC {
  /**
   * Supplies the Application to the database factory and to the view model factory factory; it is
   * set once in the constructor, and Builder.build requires it.
   */
  private final ApplicationContextModule applicationContextModule;

  /**
   * Source of the note colour list; Builder.build supplies a fresh AppModule when none was given.
   */
  private final AppModule appModule;

  /**
   * Holds a MemoizedSentinel until appDatabase() first runs, then the built AppDatabase. The
   * sentinel also serves as the lock for that first build, and volatile lets other threads see the
   * finished value without locking.
   */
  private volatile Object appDatabase = new MemoizedSentinel();

  /**
   * Same lazy scheme as appDatabase; the one NotesDao stored here is shared by the workers, the
   * reminder receiver and every repository.
   */
  private volatile Object notesDao = new MemoizedSentinel();

  /**
   * Lazily built colour list from AppModule, handed to TakeNoteActivity.
   */
  private volatile Object namedListOfListOfInteger = new MemoizedSentinel();

  /**
   * Cached provider for the backup worker factory; it stays null until its getter first runs, and
   * the two fields below follow the same rule for their workers.
   */
  private volatile Provider<BackupWorker_AssistedFactory> backupWorker_AssistedFactoryProvider;

  private volatile Provider<DatabaseUpdateWorkManager_AssistedFactory> databaseUpdateWorkManager_AssistedFactoryProvider;

  private volatile Provider<RestoreWorker_AssistedFactory> restoreWorker_AssistedFactoryProvider;

  /**
   * Private, so Builder is the only way in. It only stores the modules; nothing is built until a
   * getter asks for it.
   */
  private DaggerAppClass_HiltComponents_SingletonC(AppModule appModuleParam,
      ApplicationContextModule applicationContextModuleParam) {
    this.applicationContextModule = applicationContextModuleParam;
    this.appModule = appModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Double-checked lazy init. Once the database is built, the unlocked read returns it at once.
   * Otherwise the method locks on the sentinel it saw, rereads in case another thread finished
   * first, and builds from the Application. Example: two threads arrive together and both see the
   * sentinel; one builds while the other waits, then the second rereads the field, finds the
   * AppDatabase and returns it without building again.
   */
  private AppDatabase appDatabase() {
    Object local = appDatabase;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = appDatabase;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideAppDatabaseFactory.provideAppDatabase(ApplicationContextModule_ProvideApplicationFactory.provideApplication(applicationContextModule));
          // reentrantCheck stores the new value but fails if a recursive call during the build
          // already stored a different one, so this scope never ends up with two databases.
          appDatabase = DoubleCheck.reentrantCheck(appDatabase, local);
        }
      }
    }
    return (AppDatabase) local;
  }

  /**
   * Builds the DAO from appDatabase() while holding its own sentinel's lock, so a first call here
   * takes the database lock inside this one. The locks are always taken in that order, because
   * appDatabase() never calls back into notesDao().
   */
  private NotesDao notesDao() {
    Object local = notesDao;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = notesDao;
        if (local instanceof MemoizedSentinel) {
          local = DatabaseModule_ProvideNotesDaoFactory.provideNotesDao(appDatabase());
          notesDao = DoubleCheck.reentrantCheck(notesDao, local);
        }
      }
    }
    return (NotesDao) local;
  }

  /**
   * Each call makes a new BackupWorker with the caller's context and parameters; only the DAO is
   * shared.
   */
  private BackupWorker backupWorker(Context context, WorkerParameters workerParameters) {
    return new BackupWorker(context, workerParameters, notesDao());
  }

  /**
   * The returned factory keeps no state and defers to backupWorker, so every create call yields a
   * fresh worker.
   */
  private BackupWorker_AssistedFactory backupWorker_AssistedFactory() {
    return new BackupWorker_AssistedFactory() {
      @Override
      public BackupWorker create(Context context, WorkerParameters workerParameters) {
        return backupWorker(context, workerParameters);
      }
    };
  }

  /**
   * Caches the switching provider without a lock. If two first calls race, each may build one; a
   * provider holds only its id, so the copies behave the same. Id 0 must match case 0 of the root
   * SwitchingProvider.
   */
  private Provider<BackupWorker_AssistedFactory> backupWorker_AssistedFactoryProvider() {
    Object local = backupWorker_AssistedFactoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(0);
      backupWorker_AssistedFactoryProvider = (Provider) local;
    }
    return (Provider<BackupWorker_AssistedFactory>) local;
  }

  private DatabaseUpdateWorkManager databaseUpdateWorkManager(Context context,
      WorkerParameters workerParameters) {
    return new DatabaseUpdateWorkManager(context, workerParameters, notesDao());
  }

  private DatabaseUpdateWorkManager_AssistedFactory databaseUpdateWorkManager_AssistedFactory() {
    return new DatabaseUpdateWorkManager_AssistedFactory() {
      @Override
      public DatabaseUpdateWorkManager create(Context context, WorkerParameters workerParameters) {
        return databaseUpdateWorkManager(context, workerParameters);
      }
    };
  }

  /**
   * Id 1 selects the DatabaseUpdateWorkManager factory in the root SwitchingProvider.
   */
  private Provider<DatabaseUpdateWorkManager_AssistedFactory> databaseUpdateWorkManager_AssistedFactoryProvider(
      ) {
    Object local = databaseUpdateWorkManager_AssistedFactoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(1);
      databaseUpdateWorkManager_AssistedFactoryProvider = (Provider) local;
    }
    return (Provider<DatabaseUpdateWorkManager_AssistedFactory>) local;
  }

  private RestoreWorker restoreWorker(Context context, WorkerParameters workerParameters) {
    return new RestoreWorker(context, workerParameters, notesDao());
  }

  private RestoreWorker_AssistedFactory restoreWorker_AssistedFactory() {
    return new RestoreWorker_AssistedFactory() {
      @Override
      public RestoreWorker create(Context context, WorkerParameters workerParameters) {
        return restoreWorker(context, workerParameters);
      }
    };
  }

  /**
   * Id 2 selects the RestoreWorker factory in the root SwitchingProvider.
   */
  private Provider<RestoreWorker_AssistedFactory> restoreWorker_AssistedFactoryProvider() {
    Object local = restoreWorker_AssistedFactoryProvider;
    if (local == null) {
      local = new SwitchingProvider<>(2);
      restoreWorker_AssistedFactoryProvider = (Provider) local;
    }
    return (Provider<RestoreWorker_AssistedFactory>) local;
  }

  /**
   * Builds a new three-entry map on each call, keyed by fully qualified worker class name. A
   * worker whose class name is not among these keys is not served by this map. The values are the
   * cached lazy providers, so no factory object is built until one is requested.
   */
  private Map<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>> mapOfStringAndProviderOfWorkerAssistedFactoryOf(
      ) {
    return MapBuilder.<String, Provider<WorkerAssistedFactory<? extends ListenableWorker>>>newMapBuilder(3).put("com.ralnera.notes.core.worker.BackupWorker", ((Provider) backupWorker_AssistedFactoryProvider())).put("com.ralnera.notes.core.worker.DatabaseUpdateWorkManager", ((Provider) databaseUpdateWorkManager_AssistedFactoryProvider())).put("com.ralnera.notes.core.worker.RestoreWorker", ((Provider) restoreWorker_AssistedFactoryProvider())).build();
  }

  /**
   * Wraps the map in a HiltWorkerFactory. A new one is made per call, and within this class it is
   * only requested when the application is injected.
   */
  private HiltWorkerFactory hiltWorkerFactory() {
    return WorkerFactoryModule_ProvideFactoryFactory.provideFactory(mapOfStringAndProviderOfWorkerAssistedFactoryOf());
  }

  /**
   * Same locked lazy build as appDatabase, but from AppModule; the list is made once and the same
   * list goes to every TakeNoteActivity.
   */
  private List<List<Integer>> namedListOfListOfInteger() {
    Object local = namedListOfListOfInteger;
    if (local instanceof MemoizedSentinel) {
      synchronized (local) {
        local = namedListOfListOfInteger;
        if (local instanceof MemoizedSentinel) {
          local = AppModule_ProvideColorListFactory.provideColorList(appModule);
          namedListOfListOfInteger = DoubleCheck.reentrantCheck(namedListOfListOfInteger, local);
        }
      }
    }
    return (List<List<Integer>>) local;
  }

  /**
   * The four repository getters here are not cached: each call makes a new repository over the
   * shared DAO.
   */
  private ArchiveRepository archiveRepository() {
    return RepositoryModule_ProvideArchiveRepositoryFactory.provideArchiveRepository(notesDao());
  }

  private NotesRepository notesRepository() {
    return RepositoryModule_ProvideNotesRepositoryFactory.provideNotesRepository(notesDao());
  }

  private TakeNoteRepository takeNoteRepository() {
    return RepositoryModule_ProvideTakeNoteRepositoryFactory.provideTakeNoteRepository(notesDao());
  }

  private TrashRepository trashRepository() {
    return RepositoryModule_ProvideTrashRepositoryFactory.provideTrashRepository(notesDao());
  }

  /**
   * Entry point for the application object; it delegates to a helper that returns the injected
   * instance.
   */
  @Override
  public void injectAppClass(AppClass appClass) {
    injectAppClass2(appClass);
  }

  @Override
  public void injectNoteReminderBroadCast(NoteReminderBroadCast broadCast) {
    injectNoteReminderBroadCast2(broadCast);
  }

  /**
   * The body is empty, so this receiver gets no fields from this component.
   */
  @Override
  public void injectDailyReminderBroadCast(DailyReminderBroadCast dailyReminderBroadCastParam) {
  }

  /**
   * Each call returns a new builder, and each build makes a new retained scope with its own
   * lifecycle object.
   */
  @Override
  public ActivityRetainedComponentBuilder retainedComponentBuilder() {
    return new ActivityRetainedCBuilder();
  }

  @Override
  public ServiceComponentBuilder serviceComponentBuilder() {
    return new ServiceCBuilder();
  }

  /**
   * Installs the worker factory on the application, so the three mapped workers get the shared DAO
   * through it.
   */
  private AppClass injectAppClass2(AppClass instance) {
    AppClass_MembersInjector.injectWorkerFactory(instance, hiltWorkerFactory());
    return instance;
  }

  /**
   * Gives the reminder receiver the shared DAO, the same instance the repositories and workers
   * use.
   */
  private NoteReminderBroadCast injectNoteReminderBroadCast2(NoteReminderBroadCast instance) {
    NoteReminderBroadCast_MembersInjector.injectNotesDao(instance, notesDao());
    return instance;
  }

  /**
   * Creates the root: set the context module, optionally set the app module, then call build.
   */
  public static final class Builder {
    private ApplicationContextModule applicationContextModule;

    private AppModule appModule;

    private Builder() {
    }

    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      // Rejects null at once, so a missing context shows up here rather than later in build.
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Null-checks the module and then discards it. The code here reaches DatabaseModule's bindings
     * through static factories that take no module instance.
     */
    @Deprecated
    public Builder databaseModule(DatabaseModule databaseModule) {
      Preconditions.checkNotNull(databaseModule);
      return this;
    }

    /**
     * Same null-check-and-discard as the other deprecated setters; no binding in this graph uses a
     * GlideModule instance.
     */
    @Deprecated
    public Builder glideModule(GlideModule glideModule) {
      Preconditions.checkNotNull(glideModule);
      return this;
    }

    @Deprecated
    public Builder hiltWrapper_WorkerFactoryModule(
        HiltWrapper_WorkerFactoryModule hiltWrapper_WorkerFactoryModule) {
      Preconditions.checkNotNull(hiltWrapper_WorkerFactoryModule);
      return this;
    }

    @Deprecated
    public Builder repositoryModule(RepositoryModule repositoryModule) {
      Preconditions.checkNotNull(repositoryModule);
      return this;
    }

    /**
     * Supplies a default AppModule, then fails with IllegalStateException if no
     * ApplicationContextModule was set. The arguments are swapped here to match the constructor's
     * parameter order.
     */
    public AppClass_HiltComponents.SingletonC build() {
      if (appModule == null) {
        this.appModule = new AppModule();
      }
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new DaggerAppClass_HiltComponents_SingletonC(appModule, applicationContextModule);
    }
  }

  /**
   * Stateless builder: every build yields an independent retained scope.
   */
  private final class ActivityRetainedCBuilder implements AppClass_HiltComponents.ActivityRetainedC.Builder {
    @Override
    public AppClass_HiltComponents.ActivityRetainedC build() {
      return new ActivityRetainedCImpl();
    }
  }

  /**
   * Requires the Service before build; the resulting scope checks it but does not keep it.
   */
  private final class ServiceCBuilder implements AppClass_HiltComponents.ServiceC.Builder {
    private Service service;

    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public AppClass_HiltComponents.ServiceC build() {
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(service);
    }
  }

  /**
   * Retained scope for one activity. It owns a lazily made lifecycle object and creates activity
   * scopes on request.
   */
  private final class ActivityRetainedCImpl extends AppClass_HiltComponents.ActivityRetainedC {
    private volatile Object lifecycle = new MemoizedSentinel();

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      return new ActivityCBuilder();
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      return (ActivityRetainedLifecycle) lifecycle();
    }

    /**
     * Lazily creates this scope's lifecycle with the same sentinel lock as the root getters, so
     * every caller within one retained scope sees the same object.
     */
    private Object lifecycle() {
      Object local = lifecycle;
      if (local instanceof MemoizedSentinel) {
        synchronized (local) {
          local = lifecycle;
          if (local instanceof MemoizedSentinel) {
            local = ActivityRetainedComponentManager_Lifecycle_Factory.newInstance();
            lifecycle = DoubleCheck.reentrantCheck(lifecycle, local);
          }
        }
      }
      return (Object) local;
    }

    /**
     * Requires a SavedStateHandle before build, and each view model scope gets its own builder.
     */
    private final class ViewModelCBuilder implements AppClass_HiltComponents.ViewModelC.Builder {
      private SavedStateHandle savedStateHandle;

      @Override
      public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
        this.savedStateHandle = Preconditions.checkNotNull(handle);
        return this;
      }

      @Override
      public AppClass_HiltComponents.ViewModelC build() {
        Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
        return new ViewModelCImpl(savedStateHandle);
      }
    }

    /**
     * Per view model scope. Its providers create view models whose repositories read through the
     * root's shared DAO. The SwitchingProvider declared inside this class hides the root one, so
     * ids here refer to the eight view models, not to workers.
     */
    private final class ViewModelCImpl extends AppClass_HiltComponents.ViewModelC {
      private volatile Provider<AllNotesViewModel> allNotesViewModelProvider;

      private volatile Provider<ArchiveViewModel> archiveViewModelProvider;

      private volatile Provider<FavoriteViewModel> favoriteViewModelProvider;

      private volatile Provider<MainViewModel> mainViewModelProvider;

      private volatile Provider<NotesViewModel> notesViewModelProvider;

      private volatile Provider<SearchNotesViewModel> searchNotesViewModelProvider;

      private volatile Provider<TakeNoteViewModel> takeNoteViewModelProvider;

      private volatile Provider<TrashViewModel> trashViewModelProvider;

      /**
       * The handle is not stored; none of the view models built here takes it.
       */
      private ViewModelCImpl(SavedStateHandle savedStateHandleParam) {
      }

      /**
       * Maps each view model class name to its provider. A new map is built per call, while the
       * providers in it are cached in the fields above.
       */
      @Override
      public Map<String, Provider<ViewModel>> getHiltViewModelMap() {
        return MapBuilder.<String, Provider<ViewModel>>newMapBuilder(8).put("com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel", ((Provider) allNotesViewModelProvider())).put("com.ralnera.notes.ui.fragments.archive.ArchiveViewModel", ((Provider) archiveViewModelProvider())).put("com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel", ((Provider) favoriteViewModelProvider())).put("com.ralnera.notes.ui.activity.main.MainViewModel", ((Provider) mainViewModelProvider())).put("com.ralnera.notes.ui.fragments.home.NotesViewModel", ((Provider) notesViewModelProvider())).put("com.ralnera.notes.ui.activity.search.SearchNotesViewModel", ((Provider) searchNotesViewModelProvider())).put("com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel", ((Provider) takeNoteViewModelProvider())).put("com.ralnera.notes.ui.fragments.trash.TrashViewModel", ((Provider) trashViewModelProvider())).build();
      }

      /**
       * The AllNotes, Favorite, Main and SearchNotes repositories are constructed directly, while
       * the Archive, Notes, TakeNote and Trash ones come from the root's module-backed getters.
       * Both kinds are new on every call.
       */
      private AllNotesRepository allNotesRepository() {
        return new AllNotesRepository(DaggerAppClass_HiltComponents_SingletonC.this.notesDao());
      }

      private AllNotesViewModel allNotesViewModel() {
        return new AllNotesViewModel(allNotesRepository());
      }

      /**
       * Id 0 must match case 0 of the SwitchingProvider inside this class; each get on it builds a
       * new AllNotesViewModel. The other provider getters below follow the same pattern with ids 1
       * to 7.
       */
      private Provider<AllNotesViewModel> allNotesViewModelProvider() {
        Object local = allNotesViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(0);
          allNotesViewModelProvider = (Provider) local;
        }
        return (Provider<AllNotesViewModel>) local;
      }

      private ArchiveViewModel archiveViewModel() {
        return new ArchiveViewModel(DaggerAppClass_HiltComponents_SingletonC.this.archiveRepository());
      }

      private Provider<ArchiveViewModel> archiveViewModelProvider() {
        Object local = archiveViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(1);
          archiveViewModelProvider = (Provider) local;
        }
        return (Provider<ArchiveViewModel>) local;
      }

      private FavoriteRepository favoriteRepository() {
        return new FavoriteRepository(DaggerAppClass_HiltComponents_SingletonC.this.notesDao());
      }

      private FavoriteViewModel favoriteViewModel() {
        return new FavoriteViewModel(favoriteRepository());
      }

      private Provider<FavoriteViewModel> favoriteViewModelProvider() {
        Object local = favoriteViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(2);
          favoriteViewModelProvider = (Provider) local;
        }
        return (Provider<FavoriteViewModel>) local;
      }

      private MainRepository mainRepository() {
        return new MainRepository(DaggerAppClass_HiltComponents_SingletonC.this.notesDao());
      }

      private MainViewModel mainViewModel() {
        return new MainViewModel(mainRepository());
      }

      private Provider<MainViewModel> mainViewModelProvider() {
        Object local = mainViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(3);
          mainViewModelProvider = (Provider) local;
        }
        return (Provider<MainViewModel>) local;
      }

      private NotesViewModel notesViewModel() {
        return new NotesViewModel(DaggerAppClass_HiltComponents_SingletonC.this.notesRepository());
      }

      private Provider<NotesViewModel> notesViewModelProvider() {
        Object local = notesViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(4);
          notesViewModelProvider = (Provider) local;
        }
        return (Provider<NotesViewModel>) local;
      }

      private SearchNotesRepository searchNotesRepository() {
        return new SearchNotesRepository(DaggerAppClass_HiltComponents_SingletonC.this.notesDao());
      }

      private SearchNotesViewModel searchNotesViewModel() {
        return new SearchNotesViewModel(searchNotesRepository());
      }

      private Provider<SearchNotesViewModel> searchNotesViewModelProvider() {
        Object local = searchNotesViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(5);
          searchNotesViewModelProvider = (Provider) local;
        }
        return (Provider<SearchNotesViewModel>) local;
      }

      /**
       * TakeNoteViewModel is made with no constructor arguments and then gets its repository by
       * field injection, so the repository is only set after construction returns.
       */
      private TakeNoteViewModel takeNoteViewModel() {
        return injectTakeNoteViewModel(TakeNoteViewModel_Factory.newInstance());
      }

      private Provider<TakeNoteViewModel> takeNoteViewModelProvider() {
        Object local = takeNoteViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(6);
          takeNoteViewModelProvider = (Provider) local;
        }
        return (Provider<TakeNoteViewModel>) local;
      }

      private TrashViewModel trashViewModel() {
        return new TrashViewModel(DaggerAppClass_HiltComponents_SingletonC.this.trashRepository());
      }

      private Provider<TrashViewModel> trashViewModelProvider() {
        Object local = trashViewModelProvider;
        if (local == null) {
          local = new SwitchingProvider<>(7);
          trashViewModelProvider = (Provider) local;
        }
        return (Provider<TrashViewModel>) local;
      }

      /**
       * Sets the repository field on the given instance and returns that same instance to the
       * caller.
       */
      private TakeNoteViewModel injectTakeNoteViewModel(TakeNoteViewModel instance) {
        TakeNoteViewModel_MembersInjector.injectTakeNoteRepository(instance, DaggerAppClass_HiltComponents_SingletonC.this.takeNoteRepository());
        return instance;
      }

      /**
       * Resolves one view model per id. The ids 0 to 7 are assigned in the provider getters above
       * and must match these cases.
       */
      private final class SwitchingProvider<T> implements Provider<T> {
        private final int id;

        SwitchingProvider(int id) {
          this.id = id;
        }

        @SuppressWarnings("unchecked")
        @Override
        public T get() {
          switch (id) {
            case 0: // com.ralnera.notes.ui.fragments.allnotes.AllNotesViewModel 
            return (T) allNotesViewModel();

            case 1: // com.ralnera.notes.ui.fragments.archive.ArchiveViewModel 
            return (T) archiveViewModel();

            case 2: // com.ralnera.notes.ui.fragments.favorite.FavoriteViewModel 
            return (T) favoriteViewModel();

            case 3: // com.ralnera.notes.ui.activity.main.MainViewModel 
            return (T) mainViewModel();

            case 4: // com.ralnera.notes.ui.fragments.home.NotesViewModel 
            return (T) notesViewModel();

            case 5: // com.ralnera.notes.ui.activity.search.SearchNotesViewModel 
            return (T) searchNotesViewModel();

            case 6: // com.ralnera.notes.ui.activity.takenote.TakeNoteViewModel 
            return (T) takeNoteViewModel();

            case 7: // com.ralnera.notes.ui.fragments.trash.TrashViewModel 
            return (T) trashViewModel();

            // An id outside 0 to 7 means a getter and this switch disagree, so the call fails at
            // once.
            default: throw new AssertionError(id);
          }
        }
      }
    }

    /**
     * Requires the Activity before build; the activity scope does not keep it.
     */
    private final class ActivityCBuilder implements AppClass_HiltComponents.ActivityC.Builder {
      private Activity activity;

      @Override
      public ActivityCBuilder activity(Activity activity) {
        this.activity = Preconditions.checkNotNull(activity);
        return this;
      }

      @Override
      public AppClass_HiltComponents.ActivityC build() {
        Preconditions.checkBuilderRequirement(activity, Activity.class);
        return new ActivityCImpl(activity);
      }
    }

    /**
     * Activity scope. It supplies the view model factory inputs and injects fields into only one
     * activity: the note colours for TakeNoteActivity.
     */
    private final class ActivityCImpl extends AppClass_HiltComponents.ActivityC {
      private ActivityCImpl(Activity activity) {
      }

      @Override
      public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        // Combines the Application, the set of view model keys and a fresh view model builder,
        // with two empty sets for the remaining inputs; the result is built anew on each call.
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(ApplicationContextModule_ProvideApplicationFactory.provideApplication(DaggerAppClass_HiltComponents_SingletonC.this.applicationContextModule), getViewModelKeys(), new ViewModelCBuilder(), Collections.emptySet(), Collections.emptySet());
      }

      @Override
      public Set<String> getViewModelKeys() {
        // Builds a new set of eight keys on each call, one per view model, covering the same eight
        // view models as getHiltViewModelMap.
        return SetBuilder.<String>newSetBuilder(8).add(AllNotesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(ArchiveViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(FavoriteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(MainViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(NotesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(SearchNotesViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TakeNoteViewModel_HiltModules_KeyModule_ProvideFactory.provide()).add(TrashViewModel_HiltModules_KeyModule_ProvideFactory.provide()).build();
      }

      @Override
      public ViewModelComponentBuilder getViewModelComponentBuilder() {
        return new ViewModelCBuilder();
      }

      @Override
      public FragmentComponentBuilder fragmentComponentBuilder() {
        return new FragmentCBuilder();
      }

      @Override
      public ViewComponentBuilder viewComponentBuilder() {
        return new ViewCBuilder();
      }

      /**
       * The body is empty, so this activity gets no fields from here; the same holds for the
       * splash, settings, search and image viewer activities below.
       */
      @Override
      public void injectMainActivity(MainActivity mainActivity) {
      }

      @Override
      public void injectSplashActivity(SplashActivity splashActivity) {
      }

      @Override
      public void injectSettingsActivity(SettingsActivity settingsActivity) {
      }

      @Override
      public void injectSearchNotesActivity(SearchNotesActivity searchNotesActivity) {
      }

      @Override
      public void injectImageViewerActivity(ImageViewerActivity imageViewerActivity) {
      }

      @Override
      public void injectTakeNoteActivity(TakeNoteActivity takeNoteActivity) {
        injectTakeNoteActivity2(takeNoteActivity);
      }

      /**
       * Gives TakeNoteActivity the root's memoized colour list, so every instance shares one list.
       */
      private TakeNoteActivity injectTakeNoteActivity2(TakeNoteActivity instance) {
        TakeNoteActivity_MembersInjector.injectNoteColors(instance, namedListOfListOfInteger());
        return instance;
      }

      /**
       * Holds nothing; its builder checks the view, but this scope does not keep it.
       */
      private final class ViewCImpl extends AppClass_HiltComponents.ViewC {
        private ViewCImpl(View view) {
        }
      }

      private final class ViewCBuilder implements AppClass_HiltComponents.ViewC.Builder {
        private View view;

        @Override
        public ViewCBuilder view(View view) {
          this.view = Preconditions.checkNotNull(view);
          return this;
        }

        @Override
        public AppClass_HiltComponents.ViewC build() {
          Preconditions.checkBuilderRequirement(view, View.class);
          return new ViewCImpl(view);
        }
      }

      private final class FragmentCBuilder implements AppClass_HiltComponents.FragmentC.Builder {
        private Fragment fragment;

        @Override
        public FragmentCBuilder fragment(Fragment fragment) {
          this.fragment = Preconditions.checkNotNull(fragment);
          return this;
        }

        @Override
        public AppClass_HiltComponents.FragmentC build() {
          Preconditions.checkBuilderRequirement(fragment, Fragment.class);
          return new FragmentCImpl(fragment);
        }
      }

      /**
       * Fragment scope. It keeps no state and takes its view model factory inputs from the
       * enclosing activity.
       */
      private final class FragmentCImpl extends AppClass_HiltComponents.FragmentC {
        private FragmentCImpl(Fragment fragment) {
        }

        @Override
        public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
          // Delegates, so a fragment and its activity see the same view model keys and the same
          // Application.
          return ActivityCImpl.this.getHiltInternalFactoryFactory();
        }

        @Override
        public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
          return new ViewWithFragmentCBuilder();
        }

        /**
         * All six fragment inject methods have empty bodies, so none of those fragments gets
         * fields from here.
         */
        @Override
        public void injectNotesFragment(NotesFragment notesFragment) {
        }

        @Override
        public void injectAllNotesFragment(AllNotesFragment allNotesFragment) {
        }

        @Override
        public void injectArchiveFragment(ArchiveFragment archiveFragment) {
        }

        @Override
        public void injectTrashFragment(TrashFragment trashFragment) {
        }

        @Override
        public void injectFavoriteFragment(FavoriteFragment favoriteFragment) {
        }

        @Override
        public void injectSettingsFragment(SettingsFragment settingsFragment) {
        }

        /**
         * Same check-then-build pattern as the other builders; the built scope does not keep the
         * view.
         */
        private final class ViewWithFragmentCBuilder implements AppClass_HiltComponents.ViewWithFragmentC.Builder {
          private View view;

          @Override
          public ViewWithFragmentCBuilder view(View view) {
            this.view = Preconditions.checkNotNull(view);
            return this;
          }

          @Override
          public AppClass_HiltComponents.ViewWithFragmentC build() {
            Preconditions.checkBuilderRequirement(view, View.class);
            return new ViewWithFragmentCImpl(view);
          }
        }

        private final class ViewWithFragmentCImpl extends AppClass_HiltComponents.ViewWithFragmentC {
          private ViewWithFragmentCImpl(View view) {
          }
        }
      }
    }
  }

  /**
   * Service scope with no bindings; the service is not kept.
   */
  private final class ServiceCImpl extends AppClass_HiltComponents.ServiceC {
    private ServiceCImpl(Service service) {
    }
  }

  /**
   * Resolves worker factories by id: 0 for backup, 1 for database update and 2 for restore,
   * matching the ids given in the root's provider getters. Each get builds a new stateless factory
   * object.
   */
  private final class SwitchingProvider<T> implements Provider<T> {
    private final int id;

    SwitchingProvider(int id) {
      this.id = id;
    }

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
      switch (id) {
        case 0: // androidx.hilt.work.WorkerAssistedFactory<com.ralnera.notes.core.worker.BackupWorker> 
        return (T) backupWorker_AssistedFactory();

        case 1: // androidx.hilt.work.WorkerAssistedFactory<com.ralnera.notes.core.worker.DatabaseUpdateWorkManager> 
        return (T) databaseUpdateWorkManager_AssistedFactory();

        case 2: // androidx.hilt.work.WorkerAssistedFactory<com.ralnera.notes.core.worker.RestoreWorker> 
        return (T) restoreWorker_AssistedFactory();

        // An id outside 0 to 2 means a getter and this switch disagree, so the call fails at once.
        default: throw new AssertionError(id);
      }
    }
  }
}
