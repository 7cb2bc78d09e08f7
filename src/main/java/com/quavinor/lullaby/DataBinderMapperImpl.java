/*
 * Maps Android layout resource ids and root-view tag strings to concrete ViewDataBinding classes
 * for 33 layouts. getDataBinder turns a resource id into a dense local id from 1 to 33 through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks the root view's tag against the one accepted string
 * for that layout before building the matching binding. getLayoutId runs the other way, from a tag
 * string to a resource id, through InnerLayoutIdLookup, and convertBrIdToString turns a numeric
 * variable id into its name through InnerBrLookup. collectDependencies hands the base-adapters
 * mapper to the DataBinderMapper machinery, and every lookup table is filled in a static
 * initialiser.
 */
package com.quavinor.lullaby;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quavinor.lullaby.databinding.ActivityAboutMeBindingImpl;
import com.quavinor.lullaby.databinding.ActivityAudioImportBindingImpl;
import com.quavinor.lullaby.databinding.ActivityEditAudioBindingImpl;
import com.quavinor.lullaby.databinding.ActivityMainBindingImpl;
import com.quavinor.lullaby.databinding.ActivityPlayerBindingImpl;
import com.quavinor.lullaby.databinding.ActivityRecordBindingImpl;
import com.quavinor.lullaby.databinding.ActivityWelcomeBindingImpl;
import com.quavinor.lullaby.databinding.CommonDialogLoadingBindingImpl;
import com.quavinor.lullaby.databinding.DefaultToolbarBindingImpl;
import com.quavinor.lullaby.databinding.DialogCommonBindingImpl;
import com.quavinor.lullaby.databinding.DialogLoadingBindingImpl;
import com.quavinor.lullaby.databinding.DialogPrivacyBindingImpl;
import com.quavinor.lullaby.databinding.DialogSelectCountdownBindingImpl;
import com.quavinor.lullaby.databinding.FragmentClipBindingImpl;
import com.quavinor.lullaby.databinding.FragmentCreateSelectorBindingImpl;
import com.quavinor.lullaby.databinding.FragmentLocalAudioSelectorBindingImpl;
import com.quavinor.lullaby.databinding.FragmentMyCreateBindingImpl;
import com.quavinor.lullaby.databinding.FragmentRecentPlayBindingImpl;
import com.quavinor.lullaby.databinding.FragmentRecordBindingImpl;
import com.quavinor.lullaby.databinding.FragmentVoiceBindingImpl;
import com.quavinor.lullaby.databinding.FragmentWhiteNoiseBindingImpl;
import com.quavinor.lullaby.databinding.ItemCommonAudioBindingImpl;
import com.quavinor.lullaby.databinding.ItemCreateAudioInfoBindingImpl;
import com.quavinor.lullaby.databinding.ItemCreationBindingImpl;
import com.quavinor.lullaby.databinding.ItemLocalAudioInfoBindingImpl;
import com.quavinor.lullaby.databinding.ItemRecentlyBindingImpl;
import com.quavinor.lullaby.databinding.ItemSortedVoiceBindingImpl;
import com.quavinor.lullaby.databinding.ItemSoundCardBindingImpl;
import com.quavinor.lullaby.databinding.ItemSysAudioBindingImpl;
import com.quavinor.lullaby.databinding.ItemSysSortedMusicBindingImpl;
import com.quavinor.lullaby.databinding.ItemVoiceSmallBindingImpl;
import com.quavinor.lullaby.databinding.LayoutEmptyBindingImpl;
import com.quavinor.lullaby.databinding.LayoutNoFileSelectBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance fields, so any two instances answer every call the same way; all lookups go
 * through static tables.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key. The value 0
   * therefore means that a layout does not belong to this mapper, and the "greater than zero" test
   * in getDataBinder relies on that.
   */
  private static final int LAYOUT_ACTIVITYABOUTME = 1;

  private static final int LAYOUT_ACTIVITYAUDIOIMPORT = 2;

  private static final int LAYOUT_ACTIVITYEDITAUDIO = 3;

  private static final int LAYOUT_ACTIVITYMAIN = 4;

  private static final int LAYOUT_ACTIVITYPLAYER = 5;

  private static final int LAYOUT_ACTIVITYRECORD = 6;

  private static final int LAYOUT_ACTIVITYWELCOME = 7;

  private static final int LAYOUT_COMMONDIALOGLOADING = 8;

  private static final int LAYOUT_DEFAULTTOOLBAR = 9;

  private static final int LAYOUT_DIALOGCOMMON = 10;

  private static final int LAYOUT_DIALOGLOADING = 11;

  private static final int LAYOUT_DIALOGPRIVACY = 12;

  private static final int LAYOUT_DIALOGSELECTCOUNTDOWN = 13;

  private static final int LAYOUT_FRAGMENTCLIP = 14;

  private static final int LAYOUT_FRAGMENTCREATESELECTOR = 15;

  private static final int LAYOUT_FRAGMENTLOCALAUDIOSELECTOR = 16;

  private static final int LAYOUT_FRAGMENTMYCREATE = 17;

  private static final int LAYOUT_FRAGMENTRECENTPLAY = 18;

  private static final int LAYOUT_FRAGMENTRECORD = 19;

  private static final int LAYOUT_FRAGMENTVOICE = 20;

  private static final int LAYOUT_FRAGMENTWHITENOISE = 21;

  private static final int LAYOUT_ITEMCOMMONAUDIO = 22;

  private static final int LAYOUT_ITEMCREATEAUDIOINFO = 23;

  private static final int LAYOUT_ITEMCREATION = 24;

  private static final int LAYOUT_ITEMLOCALAUDIOINFO = 25;

  private static final int LAYOUT_ITEMRECENTLY = 26;

  private static final int LAYOUT_ITEMSORTEDVOICE = 27;

  private static final int LAYOUT_ITEMSOUNDCARD = 28;

  private static final int LAYOUT_ITEMSYSAUDIO = 29;

  private static final int LAYOUT_ITEMSYSSORTEDMUSIC = 30;

  private static final int LAYOUT_ITEMVOICESMALL = 31;

  private static final int LAYOUT_LAYOUTEMPTY = 32;

  /**
   * The largest local id, 33, equals the number of layouts, so the ids run from 1 to 33 with no
   * gaps, and the switch in getDataBinder has one case for each.
   */
  private static final int LAYOUT_LAYOUTNOFILESELECT = 33;

  /**
   * Keys are R.layout resource ids and values are the local constants above. The initial capacity
   * of 33 matches the number of entries put in below. SparseIntArray keeps its keys sorted, so
   * each get is a binary search over these 33 ids.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Adding a layout takes four matching edits: a new constant, an entry here, a switch case in
    // getDataBinder and a tag entry in InnerLayoutIdLookup. Without the entry here, getDataBinder
    // returns null for that layout; without the tag entry, getLayoutId returns 0 for its tag.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_about_me, LAYOUT_ACTIVITYABOUTME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_audio_import, LAYOUT_ACTIVITYAUDIOIMPORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_edit_audio, LAYOUT_ACTIVITYEDITAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_player, LAYOUT_ACTIVITYPLAYER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_record, LAYOUT_ACTIVITYRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_dialog_loading, LAYOUT_COMMONDIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.default_toolbar, LAYOUT_DEFAULTTOOLBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common, LAYOUT_DIALOGCOMMON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_loading, LAYOUT_DIALOGLOADING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_privacy, LAYOUT_DIALOGPRIVACY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_select_countdown, LAYOUT_DIALOGSELECTCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_clip, LAYOUT_FRAGMENTCLIP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_create_selector, LAYOUT_FRAGMENTCREATESELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_local_audio_selector, LAYOUT_FRAGMENTLOCALAUDIOSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_my_create, LAYOUT_FRAGMENTMYCREATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_recent_play, LAYOUT_FRAGMENTRECENTPLAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_record, LAYOUT_FRAGMENTRECORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_voice, LAYOUT_FRAGMENTVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_white_noise, LAYOUT_FRAGMENTWHITENOISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_common_audio, LAYOUT_ITEMCOMMONAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_create_audio_info, LAYOUT_ITEMCREATEAUDIOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_creation, LAYOUT_ITEMCREATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_local_audio_info, LAYOUT_ITEMLOCALAUDIOINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_recently, LAYOUT_ITEMRECENTLY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sorted_voice, LAYOUT_ITEMSORTEDVOICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sound_card, LAYOUT_ITEMSOUNDCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_audio, LAYOUT_ITEMSYSAUDIO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_sys_sorted_music, LAYOUT_ITEMSYSSORTEDMUSIC);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_voice_small, LAYOUT_ITEMVOICESMALL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_empty, LAYOUT_LAYOUTEMPTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.layout_no_file_select, LAYOUT_LAYOUTNOFILESELECT);
  }

  /**
   * Builds the binding for a single root view. It returns null when layoutId is not one of this
   * mapper's layouts, so a caller can try other mappers. It throws when the root has no tag or has
   * a tag other than the expected one. For example, R.layout.item_recently looks up to 26 and
   * selects LAYOUT_ITEMRECENTLY; the tag must then equal "layout/item_recently_0", otherwise an
   * IllegalArgumentException naming the received tag is thrown.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any resource id that was not put into the table comes back as the default 0 and skips
    // straight to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read once, before the switch, because every case compares against it. A missing
      // tag is a hard error here rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case uses String.equals on a literal, so a tag that is not a String never matches and
      // falls through to that case's throw.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTME: {
          if ("layout/activity_about_me_0".equals(tag)) {
            return new ActivityAboutMeBindingImpl(component, view);
          }
          // Each case ends either in a return or in this kind of throw, so control never falls
          // from one case into the next.
          throw new IllegalArgumentException("The tag for activity_about_me is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOIMPORT: {
          if ("layout/activity_audio_import_0".equals(tag)) {
            return new ActivityAudioImportBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_import is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITAUDIO: {
          if ("layout/activity_edit_audio_0".equals(tag)) {
            return new ActivityEditAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPLAYER: {
          if ("layout/activity_player_0".equals(tag)) {
            return new ActivityPlayerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORD: {
          if ("layout/activity_record_0".equals(tag)) {
            return new ActivityRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_record is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONDIALOGLOADING: {
          if ("layout/common_dialog_loading_0".equals(tag)) {
            return new CommonDialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DEFAULTTOOLBAR: {
          if ("layout/default_toolbar_0".equals(tag)) {
            return new DefaultToolbarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for default_toolbar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMON: {
          if ("layout/dialog_common_0".equals(tag)) {
            return new DialogCommonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLOADING: {
          if ("layout/dialog_loading_0".equals(tag)) {
            return new DialogLoadingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_loading is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPRIVACY: {
          if ("layout/dialog_privacy_0".equals(tag)) {
            return new DialogPrivacyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTCOUNTDOWN: {
          if ("layout/dialog_select_countdown_0".equals(tag)) {
            return new DialogSelectCountdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_countdown is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCLIP: {
          if ("layout/fragment_clip_0".equals(tag)) {
            return new FragmentClipBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_clip is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCREATESELECTOR: {
          if ("layout/fragment_create_selector_0".equals(tag)) {
            return new FragmentCreateSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_create_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTLOCALAUDIOSELECTOR: {
          if ("layout/fragment_local_audio_selector_0".equals(tag)) {
            return new FragmentLocalAudioSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_local_audio_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMYCREATE: {
          if ("layout/fragment_my_create_0".equals(tag)) {
            return new FragmentMyCreateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my_create is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECENTPLAY: {
          if ("layout/fragment_recent_play_0".equals(tag)) {
            return new FragmentRecentPlayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_recent_play is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORD: {
          if ("layout/fragment_record_0".equals(tag)) {
            return new FragmentRecordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_record is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICE: {
          if ("layout/fragment_voice_0".equals(tag)) {
            return new FragmentVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHITENOISE: {
          if ("layout/fragment_white_noise_0".equals(tag)) {
            return new FragmentWhiteNoiseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_white_noise is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMMONAUDIO: {
          if ("layout/item_common_audio_0".equals(tag)) {
            return new ItemCommonAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_common_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATEAUDIOINFO: {
          if ("layout/item_create_audio_info_0".equals(tag)) {
            return new ItemCreateAudioInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_create_audio_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCREATION: {
          if ("layout/item_creation_0".equals(tag)) {
            return new ItemCreationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_creation is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOCALAUDIOINFO: {
          if ("layout/item_local_audio_info_0".equals(tag)) {
            return new ItemLocalAudioInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_local_audio_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECENTLY: {
          if ("layout/item_recently_0".equals(tag)) {
            return new ItemRecentlyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_recently is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSORTEDVOICE: {
          if ("layout/item_sorted_voice_0".equals(tag)) {
            return new ItemSortedVoiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sorted_voice is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDCARD: {
          if ("layout/item_sound_card_0".equals(tag)) {
            return new ItemSoundCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sound_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSAUDIO: {
          if ("layout/item_sys_audio_0".equals(tag)) {
            return new ItemSysAudioBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys_audio is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSYSSORTEDMUSIC: {
          if ("layout/item_sys_sorted_music_0".equals(tag)) {
            return new ItemSysSortedMusicBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_sys_sorted_music is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVOICESMALL: {
          if ("layout/item_voice_small_0".equals(tag)) {
            return new ItemVoiceSmallBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_voice_small is invalid. Received: " + tag);
        }
        // The last two cases follow the same pattern; their tags must stay identical to the keys
        // for these layouts in InnerLayoutIdLookup.
        case  LAYOUT_LAYOUTEMPTY: {
          if ("layout/layout_empty_0".equals(tag)) {
            return new LayoutEmptyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_empty is invalid. Received: " + tag);
        }
        case  LAYOUT_LAYOUTNOFILESELECT: {
          if ("layout/layout_no_file_select_0".equals(tag)) {
            return new LayoutNoFileSelectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for layout_no_file_select is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the local id is 0. Every id from 1 to 33 has a case that returns or
    // throws, so an unregistered layoutId is the only way to get here.
    return null;
  }

  /**
   * Variant for layouts whose binding covers several root views passed as an array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, so views[0] below is never read from
    // an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. A null tag throws here even though the switch that
      // follows would not use it.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // This switch has no cases, so for a registered layout with a non-null tag the method goes
      // on to return null.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Turns a tag string into its layout resource id and returns 0 for a null or unknown tag. For
   * example, "layout/dialog_privacy_0" yields R.layout.dialog_privacy, and
   * "layout/dialog_privacy_1" yields 0 because only the _0 form is stored.
   */
  @Override
  public int getLayoutId(String tag) {
    // The null check comes before the map lookup, so a null tag gives 0 without touching
    // InnerLayoutIdLookup.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup triggers its static initialiser, so the map is fully
    // filled before this get reads it.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary guards the unboxing; passing a missing key's null straight to the int return
    // would raise a NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Turns a numeric variable id into its name. Ids 0 to 3 map to the four names in InnerBrLookup,
   * for example 2 gives "listener"; SparseArray.get returns null for any other id.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one newly built base-adapters mapper, which the
   * DataBinderMapper machinery also searches for layouts and ids this mapper does not know.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A capacity of 1 matches the single mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // The fully qualified name is required because that class has the same simple name as this
    // one.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class. The JVM initialises it on first use, so its table is built only when
   * convertBrIdToString first reads it.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 4 matches the four ids put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      // The ids are contiguous from 0 to 3, and each is paired with exactly one name.
      sKeys.put(0, "_all");
      sKeys.put(1, "item");
      sKeys.put(2, "listener");
      sKeys.put(3, "position");
    }
  }

  /**
   * Holder class for the reverse of the tag check in getDataBinder. Its keys must match, character
   * for character, the literals compared there, or getLayoutId and getDataBinder will disagree
   * about a layout.
   */
  private static class InnerLayoutIdLookup {
    /**
     * A HashMap with requested capacity 33 rounds its table up to 64 slots, with a resize
     * threshold of 64 × 0.75 = 48. The 33 entries below therefore fit without any rehash.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(33);

    static {
      // Every key has the form "layout/<name>_0" and maps to R.layout.<name>. The _0 suffix is the
      // only form getDataBinder accepts for a single root view.
      sKeys.put("layout/activity_about_me_0", com.quavinor.lullaby.R.layout.activity_about_me);
      sKeys.put("layout/activity_audio_import_0", com.quavinor.lullaby.R.layout.activity_audio_import);
      sKeys.put("layout/activity_edit_audio_0", com.quavinor.lullaby.R.layout.activity_edit_audio);
      sKeys.put("layout/activity_main_0", com.quavinor.lullaby.R.layout.activity_main);
      sKeys.put("layout/activity_player_0", com.quavinor.lullaby.R.layout.activity_player);
      sKeys.put("layout/activity_record_0", com.quavinor.lullaby.R.layout.activity_record);
      sKeys.put("layout/activity_welcome_0", com.quavinor.lullaby.R.layout.activity_welcome);
      sKeys.put("layout/common_dialog_loading_0", com.quavinor.lullaby.R.layout.common_dialog_loading);
      sKeys.put("layout/default_toolbar_0", com.quavinor.lullaby.R.layout.default_toolbar);
      sKeys.put("layout/dialog_common_0", com.quavinor.lullaby.R.layout.dialog_common);
      sKeys.put("layout/dialog_loading_0", com.quavinor.lullaby.R.layout.dialog_loading);
      sKeys.put("layout/dialog_privacy_0", com.quavinor.lullaby.R.layout.dialog_privacy);
      sKeys.put("layout/dialog_select_countdown_0", com.quavinor.lullaby.R.layout.dialog_select_countdown);
      sKeys.put("layout/fragment_clip_0", com.quavinor.lullaby.R.layout.fragment_clip);
      sKeys.put("layout/fragment_create_selector_0", com.quavinor.lullaby.R.layout.fragment_create_selector);
      sKeys.put("layout/fragment_local_audio_selector_0", com.quavinor.lullaby.R.layout.fragment_local_audio_selector);
      sKeys.put("layout/fragment_my_create_0", com.quavinor.lullaby.R.layout.fragment_my_create);
      sKeys.put("layout/fragment_recent_play_0", com.quavinor.lullaby.R.layout.fragment_recent_play);
      sKeys.put("layout/fragment_record_0", com.quavinor.lullaby.R.layout.fragment_record);
      sKeys.put("layout/fragment_voice_0", com.quavinor.lullaby.R.layout.fragment_voice);
      sKeys.put("layout/fragment_white_noise_0", com.quavinor.lullaby.R.layout.fragment_white_noise);
      sKeys.put("layout/item_common_audio_0", com.quavinor.lullaby.R.layout.item_common_audio);
      sKeys.put("layout/item_create_audio_info_0", com.quavinor.lullaby.R.layout.item_create_audio_info);
      sKeys.put("layout/item_creation_0", com.quavinor.lullaby.R.layout.item_creation);
      sKeys.put("layout/item_local_audio_info_0", com.quavinor.lullaby.R.layout.item_local_audio_info);
      sKeys.put("layout/item_recently_0", com.quavinor.lullaby.R.layout.item_recently);
      sKeys.put("layout/item_sorted_voice_0", com.quavinor.lullaby.R.layout.item_sorted_voice);
      sKeys.put("layout/item_sound_card_0", com.quavinor.lullaby.R.layout.item_sound_card);
      sKeys.put("layout/item_sys_audio_0", com.quavinor.lullaby.R.layout.item_sys_audio);
      sKeys.put("layout/item_sys_sorted_music_0", com.quavinor.lullaby.R.layout.item_sys_sorted_music);
      sKeys.put("layout/item_voice_small_0", com.quavinor.lullaby.R.layout.item_voice_small);
      sKeys.put("layout/layout_empty_0", com.quavinor.lullaby.R.layout.layout_empty);
      sKeys.put("layout/layout_no_file_select_0", com.quavinor.lullaby.R.layout.layout_no_file_select);
    }
  }
}
