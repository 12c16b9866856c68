/*
 * Turns an inflated data-binding root view into the binding class for its layout, and turns a root
 * tag back into a layout resource id. Two tables drive it: INTERNAL_LAYOUT_ID_LOOKUP takes an
 * R.layout id to a local switch number, and InnerLayoutIdLookup takes a root tag to an R.layout
 * id. InnerBrLookup names the binding variable ids. The first getDataBinder checks the view's tag
 * against the one string its layout expects before it constructs the matching BindingImpl. Layout
 * ids missing from the table give null, so the merged mapper can ask the base adapters' mapper
 * returned by collectDependencies.
 */
package com.ralnera.notes;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ralnera.notes.databinding.ActivityImageViewerBindingImpl;
import com.ralnera.notes.databinding.ActivityLocationPickerBindingImpl;
import com.ralnera.notes.databinding.ActivitySearchNotesBindingImpl;
import com.ralnera.notes.databinding.ActivitySettingsBindingImpl;
import com.ralnera.notes.databinding.ActivitySplashBindingImpl;
import com.ralnera.notes.databinding.ActivityTakeNoteBindingImpl;
import com.ralnera.notes.databinding.DialogFeedbackBindingImpl;
import com.ralnera.notes.databinding.FragmentAllNotesBindingImpl;
import com.ralnera.notes.databinding.FragmentArchiveBindingImpl;
import com.ralnera.notes.databinding.FragmentFavoriteBindingImpl;
import com.ralnera.notes.databinding.FragmentNotesBindingImpl;
import com.ralnera.notes.databinding.FragmentTrashBindingImpl;
import com.ralnera.notes.databinding.ItemImageViewBindingImpl;
import com.ralnera.notes.databinding.ItemNoteColorBindingImpl;
import com.ralnera.notes.databinding.ItemNotesBindingImpl;
import com.ralnera.notes.databinding.ItemNotesHeaderBindingImpl;
import com.ralnera.notes.databinding.ItemTakeNoteImageBindingImpl;
import com.ralnera.notes.databinding.LayoutNoteChipReminderBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Integer;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's data-binding layouts to their *BindingImpl classes. A layout's root must carry the
 * tag "layout/<name>_0"; R.layout values are not constants here, so each layout gets a small local
 * number for the switch.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers must be distinct and above zero because SparseIntArray.get returns 0 for an
   * unmapped key, and getDataBinder reads 0 as a layout this mapper does not own. They need not be
   * consecutive; only the switch cases must use the same constants.
   */
  private static final int LAYOUT_ACTIVITYIMAGEVIEWER = 1;

  private static final int LAYOUT_ACTIVITYLOCATIONPICKER = 2;

  private static final int LAYOUT_ACTIVITYSEARCHNOTES = 3;

  private static final int LAYOUT_ACTIVITYSETTINGS = 4;

  private static final int LAYOUT_ACTIVITYSPLASH = 5;

  private static final int LAYOUT_ACTIVITYTAKENOTE = 6;

  private static final int LAYOUT_DIALOGFEEDBACK = 7;

  private static final int LAYOUT_FRAGMENTALLNOTES = 8;

  private static final int LAYOUT_FRAGMENTARCHIVE = 9;

  private static final int LAYOUT_FRAGMENTFAVORITE = 10;

  private static final int LAYOUT_FRAGMENTNOTES = 12;

  private static final int LAYOUT_FRAGMENTTRASH = 14;

  private static final int LAYOUT_ITEMIMAGEVIEW = 15;

  private static final int LAYOUT_ITEMNOTECOLOR = 16;

  private static final int LAYOUT_ITEMNOTES = 17;

  private static final int LAYOUT_ITEMNOTESHEADER = 18;

  private static final int LAYOUT_ITEMTAKENOTEIMAGE = 19;

  private static final int LAYOUT_LAYOUTNOTECHIPREMINDER = 20;

  /**
   * Capacity 18, one slot for each layout put in the static block below; the table is filled once,
   * when the class is initialised.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Adding a layout means a put here, a case in getDataBinder, and a tag entry in
    // InnerLayoutIdLookup, all naming the same layout.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_image_viewer, LAYOUT_ACTIVITYIMAGEVIEWER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_location_picker, LAYOUT_ACTIVITYLOCATIONPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_search_notes, LAYOUT_ACTIVITYSEARCHNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_settings, LAYOUT_ACTIVITYSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.activity_take_note, LAYOUT_ACTIVITYTAKENOTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.dialog_feedback, LAYOUT_DIALOGFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.fragment_all_notes, LAYOUT_FRAGMENTALLNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.fragment_archive, LAYOUT_FRAGMENTARCHIVE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.fragment_favorite, LAYOUT_FRAGMENTFAVORITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.fragment_notes, LAYOUT_FRAGMENTNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.fragment_trash, LAYOUT_FRAGMENTTRASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.item_image_view, LAYOUT_ITEMIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.item_note_color, LAYOUT_ITEMNOTECOLOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.item_notes, LAYOUT_ITEMNOTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.item_notes_header, LAYOUT_ITEMNOTESHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.item_take_note_image, LAYOUT_ITEMTAKENOTEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.ralnera.notes.R.layout.layout_note_chip_reminder, LAYOUT_LAYOUTNOTECHIPREMINDER);
  }

  /**
   * Resolves in three steps: R.layout id to local number, local number to case, then the root tag
   * must equal that layout's "layout/<name>_0" string before the BindingImpl is built from
   * component and view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout this mapper does not list, such as one owned by another module, the lookup
    // returns 0 and the method falls through to null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has lost its tag fails
      // with RuntimeException rather than with a tag mismatch.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYIMAGEVIEWER: {
          // The string constant is the receiver of equals, so a tag that is not a String or
          // differs in any way fails the test and reaches the throw below.
          if ("layout/activity_image_viewer_0".equals(tag)) {
            return new ActivityImageViewerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_viewer is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOCATIONPICKER: {
          if ("layout/activity_location_picker_0".equals(tag)) {
            return new ActivityLocationPickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_location_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSEARCHNOTES: {
          if ("layout/activity_search_notes_0".equals(tag)) {
            return new ActivitySearchNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_search_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTINGS: {
          if ("layout/activity_settings_0".equals(tag)) {
            return new ActivitySettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKENOTE: {
          if ("layout/activity_take_note_0".equals(tag)) {
            return new ActivityTakeNoteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_note is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFEEDBACK: {
          if ("layout/dialog_feedback_0".equals(tag)) {
            return new DialogFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTALLNOTES: {
          if ("layout/fragment_all_notes_0".equals(tag)) {
            return new FragmentAllNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_all_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTARCHIVE: {
          if ("layout/fragment_archive_0".equals(tag)) {
            return new FragmentArchiveBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_archive is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFAVORITE: {
          if ("layout/fragment_favorite_0".equals(tag)) {
            return new FragmentFavoriteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_favorite is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNOTES: {
          if ("layout/fragment_notes_0".equals(tag)) {
            return new FragmentNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRASH: {
          if ("layout/fragment_trash_0".equals(tag)) {
            return new FragmentTrashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_trash is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGEVIEW: {
          if ("layout/item_image_view_0".equals(tag)) {
            return new ItemImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTECOLOR: {
          if ("layout/item_note_color_0".equals(tag)) {
            return new ItemNoteColorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_note_color is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTES: {
          // Example: getDataBinder(c, v, R.layout.item_notes) looks up 17, lands here, and with
          // tag "layout/item_notes_0" returns a new ItemNotesBindingImpl; any other tag throws
          // IllegalArgumentException that includes the tag received.
          if ("layout/item_notes_0".equals(tag)) {
            return new ItemNotesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNOTESHEADER: {
          if ("layout/item_notes_header_0".equals(tag)) {
            return new ItemNotesHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_notes_header is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTAKENOTEIMAGE: {
          if ("layout/item_take_note_image_0".equals(tag)) {
            return new ItemTakeNoteImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_take_note_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOTECHIPREMINDER: {
          if ("layout/layout_note_chip_reminder_0".equals(tag)) {
            return new LayoutNoteChipReminderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_note_chip_reminder is invalid. Received: " + tag);
        }
      }
    }
    // Null tells the merged mapper this layout is not handled here, so it goes on to the next
    // mapper in its list.
    return null;
  }

  /**
   * Variant for layouts inflated into several root views; null or empty input gives null before
   * any lookup.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout has a <merge> root, so there is never more than one root view.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For a listed layout a first view without a tag still throws; with a tag the method goes on
    // to return null like any other input.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Inverse of the tag check: maps a root tag back to its R.layout id through InnerLayoutIdLookup.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      // Null and unknown tags both give 0, the value callers read as no layout.
      return 0;
    }
    // Example: "layout/fragment_trash_0" yields R.layout.fragment_trash; a tag from another module
    // yields null here and so 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Looks up a variable name by its numeric id; an id outside 0 to 12 gives null, because
   * SparseArray.get returns null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * The one mapper listed here is merged in next to this one, so layouts and variables from the
   * base adapters library resolve too.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Must match BR.java: a new variable name means updating both.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 13 matches the ids 0 to 12 put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(13);

    static {
      // Id 0, "_all", stands for every variable of a binding at once.
      sKeys.put(0, "_all");
      sKeys.put(1, "adapter");
      sKeys.put(2, "bgColor");
      sKeys.put(3, "hasIcon");
      sKeys.put(4, "imagePath");
      sKeys.put(5, "imagesAdapter");
      sKeys.put(6, "note");
      sKeys.put(7, "noteModel");
      sKeys.put(8, "reminderExpire");
      sKeys.put(9, "showAllNotes");
      sKeys.put(10, "text");
      sKeys.put(11, "utils");
      sKeys.put(12, "viewModel");
    }
  }

  /**
   * Held in a nested class so that, by Java's class initialisation rules, the map is built only on
   * the first getLayoutId call.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each key must be exactly the string its case in getDataBinder compares against, or
      // getLayoutId and getDataBinder disagree about that layout.
      sKeys.put("layout/activity_image_viewer_0", com.ralnera.notes.R.layout.activity_image_viewer);
      sKeys.put("layout/activity_location_picker_0", com.ralnera.notes.R.layout.activity_location_picker);
      sKeys.put("layout/activity_search_notes_0", com.ralnera.notes.R.layout.activity_search_notes);
      sKeys.put("layout/activity_settings_0", com.ralnera.notes.R.layout.activity_settings);
      sKeys.put("layout/activity_splash_0", com.ralnera.notes.R.layout.activity_splash);
      sKeys.put("layout/activity_take_note_0", com.ralnera.notes.R.layout.activity_take_note);
      sKeys.put("layout/dialog_feedback_0", com.ralnera.notes.R.layout.dialog_feedback);
      sKeys.put("layout/fragment_all_notes_0", com.ralnera.notes.R.layout.fragment_all_notes);
      sKeys.put("layout/fragment_archive_0", com.ralnera.notes.R.layout.fragment_archive);
      sKeys.put("layout/fragment_favorite_0", com.ralnera.notes.R.layout.fragment_favorite);
      sKeys.put("layout/fragment_notes_0", com.ralnera.notes.R.layout.fragment_notes);
      sKeys.put("layout/fragment_trash_0", com.ralnera.notes.R.layout.fragment_trash);
      sKeys.put("layout/item_image_view_0", com.ralnera.notes.R.layout.item_image_view);
      sKeys.put("layout/item_note_color_0", com.ralnera.notes.R.layout.item_note_color);
      sKeys.put("layout/item_notes_0", com.ralnera.notes.R.layout.item_notes);
      sKeys.put("layout/item_notes_header_0", com.ralnera.notes.R.layout.item_notes_header);
      sKeys.put("layout/item_take_note_image_0", com.ralnera.notes.R.layout.item_take_note_image);
      sKeys.put("layout/layout_note_chip_reminder_0", com.ralnera.notes.R.layout.layout_note_chip_reminder);
    }
  }
}
