/*
 * Turns a layout resource id and an inflated root view into the matching binding object for the
 * eleven layouts of this module. It also answers the reverse lookups the data-binding runtime asks
 * for: a layout id from a root view's tag string, and a variable name from a variable id. Each
 * layout id is first reduced to a small local number through INTERNAL_LAYOUT_ID_LOOKUP, then the
 * switch checks the view's tag before constructing. The two inner holder classes keep the reverse
 * tables. Layouts outside this module get null or 0 here.
 */
package com.norrovio.enjoy_luoyang.my;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoy_luoyang.my.databinding.ActivityAboutAppBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityBindPhoneBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityLoginBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ActivityPersonInformationBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ActivitySettingBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.DialogSelectAvatarBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.DialogUpdateNameBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.FragmentMyBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ItemAboutAppBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ItemMyCardBindingImpl;
import com.norrovio.enjoy_luoyang.my.databinding.ItemMyCard1BindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the layouts of the my module (package com.norrovio.enjoyluoyang.my) to their binding
 * classes. Layouts of other modules are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers 1 to 11 are only switch labels; each must be unique and must match one put in
   * the static block and one case in getDataBinder.
   */
  private static final int LAYOUT_ACTIVITYABOUTAPP = 1;

  private static final int LAYOUT_ACTIVITYBINDPHONE = 2;

  private static final int LAYOUT_ACTIVITYLOGIN = 3;

  private static final int LAYOUT_ACTIVITYPERSONINFORMATION = 4;

  private static final int LAYOUT_ACTIVITYSETTING = 5;

  private static final int LAYOUT_DIALOGSELECTAVATAR = 6;

  private static final int LAYOUT_DIALOGUPDATENAME = 7;

  private static final int LAYOUT_FRAGMENTMY = 8;

  private static final int LAYOUT_ITEMABOUTAPP = 9;

  private static final int LAYOUT_ITEMMYCARD = 10;

  private static final int LAYOUT_ITEMMYCARD1 = 11;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Keys are the module's R.layout ids and values are the local numbers above; a layout missing
    // here falls to the null return in getDataBinder even if it has a case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.activity_about_app, LAYOUT_ACTIVITYABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.activity_bind_phone, LAYOUT_ACTIVITYBINDPHONE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.activity_person_information, LAYOUT_ACTIVITYPERSONINFORMATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.dialog_select_avatar, LAYOUT_DIALOGSELECTAVATAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.dialog_update_name, LAYOUT_DIALOGUPDATENAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.fragment_my, LAYOUT_FRAGMENTMY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.item_about_app, LAYOUT_ITEMABOUTAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.item_my_card, LAYOUT_ITEMMYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoy_luoyang.my.R.layout.item_my_card1, LAYOUT_ITEMMYCARD1);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id from another module is absent, so get yields 0 and the > 0 test skips to return null.
    // For example, R.layout.fragment_my maps to 8 and reaches the LAYOUT_FRAGMENTMY case.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a root inflated without a data-binding layout
      // tag fails here rather than inside a binding constructor.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYABOUTAPP: {
          // Comparing against the String literal means a tag of any other type, or a string with a
          // different suffix, ends in the IllegalArgumentException below. Every case follows this
          // check-then-construct shape, and each literal must equal the key used for the same
          // layout in InnerLayoutIdLookup.
          if ("layout/activity_about_app_0".equals(tag)) {
            return new ActivityAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBINDPHONE: {
          if ("layout/activity_bind_phone_0".equals(tag)) {
            return new ActivityBindPhoneBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_bind_phone is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGIN: {
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPERSONINFORMATION: {
          if ("layout/activity_person_information_0".equals(tag)) {
            return new ActivityPersonInformationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_person_information is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGSELECTAVATAR: {
          if ("layout/dialog_select_avatar_0".equals(tag)) {
            return new DialogSelectAvatarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_select_avatar is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGUPDATENAME: {
          if ("layout/dialog_update_name_0".equals(tag)) {
            return new DialogUpdateNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_update_name is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMY: {
          if ("layout/fragment_my_0".equals(tag)) {
            return new FragmentMyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_my is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMABOUTAPP: {
          if ("layout/item_about_app_0".equals(tag)) {
            return new ItemAboutAppBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_about_app is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCARD: {
          if ("layout/item_my_card_0".equals(tag)) {
            return new ItemMyCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMMYCARD1: {
          if ("layout/item_my_card1_0".equals(tag)) {
            return new ItemMyCard1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_my_card1 is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP; every known case either
    // returns a binding or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Multi-root layouts only; this module has none.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag short-circuits to 0 before the map lookup, so 0 is the not-found answer for both
    // null and unknown tags.
    if (tag == null) {
      return 0;
    }
    // Example: "layout/activity_login_0" yields R.layout.activity_login, while
    // "layout/activity_login_1" is absent, so tmpVal is null and the ternary returns 0 instead of
    // unboxing null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a missing key, so ids 0 to 4 give their names (3 gives
    // "num") and any other id, such as 5 or -1, gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Each call builds a new list holding new mapper instances; the capacity of 3 matches the
    // three adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class whose static block runs on the first access to sKeys, not when the outer class
   * loads. Its entries must agree with the constants in BR.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "image_path");
      sKeys.put(2, "menu");
      sKeys.put(3, "num");
      sKeys.put(4, "value");
    }
  }

  /**
   * Inverse of the tag strings checked in getDataBinder. It is used only by getLayoutId and, like
   * InnerBrLookup, is initialised on first use.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_about_app_0", com.norrovio.enjoy_luoyang.my.R.layout.activity_about_app);
      sKeys.put("layout/activity_bind_phone_0", com.norrovio.enjoy_luoyang.my.R.layout.activity_bind_phone);
      sKeys.put("layout/activity_login_0", com.norrovio.enjoy_luoyang.my.R.layout.activity_login);
      sKeys.put("layout/activity_person_information_0", com.norrovio.enjoy_luoyang.my.R.layout.activity_person_information);
      sKeys.put("layout/activity_setting_0", com.norrovio.enjoy_luoyang.my.R.layout.activity_setting);
      sKeys.put("layout/dialog_select_avatar_0", com.norrovio.enjoy_luoyang.my.R.layout.dialog_select_avatar);
      sKeys.put("layout/dialog_update_name_0", com.norrovio.enjoy_luoyang.my.R.layout.dialog_update_name);
      sKeys.put("layout/fragment_my_0", com.norrovio.enjoy_luoyang.my.R.layout.fragment_my);
      sKeys.put("layout/item_about_app_0", com.norrovio.enjoy_luoyang.my.R.layout.item_about_app);
      sKeys.put("layout/item_my_card_0", com.norrovio.enjoy_luoyang.my.R.layout.item_my_card);
      sKeys.put("layout/item_my_card1_0", com.norrovio.enjoy_luoyang.my.R.layout.item_my_card1);
    }
  }
}
