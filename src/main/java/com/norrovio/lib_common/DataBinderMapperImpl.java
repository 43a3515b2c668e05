/*
 * Maps this module's data-binding layouts to their generated binding classes and back. A static
 * table turns each of the 21 R.layout ids into a local id from 1 to 21. getDataBinder switches on
 * that local id, checks the root view's tag against the expected "layout/<name>_0" string and
 * constructs the matching BindingImpl. getLayoutId goes the other way, from tag string to R.layout
 * id, through a lazily loaded nested HashMap, and convertBrIdToString turns a variable index into
 * its name. Layouts not in these tables yield null or 0, and collectDependencies returns two
 * further mappers, from the androidx base adapters and lib_base.
 */
package com.norrovio.lib_common;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.databinding.ActivityCaptureBindingImpl;
import com.norrovio.lib_common.databinding.ActivityItemServiceDetailBindingImpl;
import com.norrovio.lib_common.databinding.ActivityPublicBetaBindingImpl;
import com.norrovio.lib_common.databinding.ActivityTakePhotoBindingImpl;
import com.norrovio.lib_common.databinding.ActivityWebBindingImpl;
import com.norrovio.lib_common.databinding.FragmentHomeItemBindingImpl;
import com.norrovio.lib_common.databinding.HomeTabTextBindingImpl;
import com.norrovio.lib_common.databinding.InternetFailedBindingImpl;
import com.norrovio.lib_common.databinding.ItemCityServiceMenuBindingImpl;
import com.norrovio.lib_common.databinding.ItemDialogShareBindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeMenu1BindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeMenu2BindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeMenuBindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeScenicSpotBindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeTabBindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeTabRecycleBindingImpl;
import com.norrovio.lib_common.databinding.ItemHomeTravelBindingImpl;
import com.norrovio.lib_common.databinding.ItemOfficialActivityBindingImpl;
import com.norrovio.lib_common.databinding.ItemTravelHotSpecialtyBindingImpl;
import com.norrovio.lib_common.databinding.SurroundingTabTextBindingImpl;
import com.norrovio.lib_common.databinding.TopBarBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local ids start at 1, not 0, because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder treats 0 as "not one of these layouts". Adding a layout needs four changes kept
   * in step: a new unique constant here, a put in the static block, a switch case, and a tag entry
   * in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYCAPTURE = 1;

  private static final int LAYOUT_ACTIVITYITEMSERVICEDETAIL = 2;

  private static final int LAYOUT_ACTIVITYPUBLICBETA = 3;

  private static final int LAYOUT_ACTIVITYTAKEPHOTO = 4;

  private static final int LAYOUT_ACTIVITYWEB = 5;

  private static final int LAYOUT_FRAGMENTHOMEITEM = 6;

  private static final int LAYOUT_HOMETABTEXT = 7;

  private static final int LAYOUT_INTERNETFAILED = 8;

  private static final int LAYOUT_ITEMCITYSERVICEMENU = 9;

  private static final int LAYOUT_ITEMDIALOGSHARE = 10;

  private static final int LAYOUT_ITEMHOMEMENU = 11;

  private static final int LAYOUT_ITEMHOMEMENU1 = 12;

  private static final int LAYOUT_ITEMHOMEMENU2 = 13;

  private static final int LAYOUT_ITEMHOMESCENICSPOT = 14;

  private static final int LAYOUT_ITEMHOMETAB = 15;

  private static final int LAYOUT_ITEMHOMETABRECYCLE = 16;

  private static final int LAYOUT_ITEMHOMETRAVEL = 17;

  private static final int LAYOUT_ITEMOFFICIALACTIVITY = 18;

  private static final int LAYOUT_ITEMTRAVELHOTSPECIALTY = 19;

  private static final int LAYOUT_SURROUNDINGTABTEXT = 20;

  private static final int LAYOUT_TOPBAR = 21;

  /**
   * Keyed by R.layout id and valued by the local constants above. The capacity 21 matches the
   * number of puts below, so the array does not grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // This block runs once, when the class loads, so the table is full before any getDataBinder
    // call.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_capture, LAYOUT_ACTIVITYCAPTURE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_item_service_detail, LAYOUT_ACTIVITYITEMSERVICEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_public_beta, LAYOUT_ACTIVITYPUBLICBETA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_take_photo, LAYOUT_ACTIVITYTAKEPHOTO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_web, LAYOUT_ACTIVITYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_home_item, LAYOUT_FRAGMENTHOMEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_tab_text, LAYOUT_HOMETABTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.internet_failed, LAYOUT_INTERNETFAILED);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_city_service_menu, LAYOUT_ITEMCITYSERVICEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dialog_share, LAYOUT_ITEMDIALOGSHARE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu, LAYOUT_ITEMHOMEMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu1, LAYOUT_ITEMHOMEMENU1);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_menu2, LAYOUT_ITEMHOMEMENU2);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_scenic_spot, LAYOUT_ITEMHOMESCENICSPOT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab, LAYOUT_ITEMHOMETAB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_tab_recycle, LAYOUT_ITEMHOMETABRECYCLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_home_travel, LAYOUT_ITEMHOMETRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_official_activity, LAYOUT_ITEMOFFICIALACTIVITY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_hot_specialty, LAYOUT_ITEMTRAVELHOTSPECIALTY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surrounding_tab_text, LAYOUT_SURROUNDINGTABTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.top_bar, LAYOUT_TOPBAR);
  }

  /**
   * Builds the binding for a single root view in three steps: it looks up the local id, checks the
   * tag, then calls the constructor.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.top_bar maps to 21 and reaches the LAYOUT_TOPBAR case. An id with no
    // put above maps to 0, skips the whole block, and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is compared below with the one string expected for the layout. A missing tag fails
      // with RuntimeException before the switch, even when the layout id is known.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts exactly one tag string. Because the constant is on the left of equals, a
      // tag that is not a String, or a String for another layout, falls through to
      // IllegalArgumentException naming the layout and the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCAPTURE: {
          if ("layout/activity_capture_0".equals(tag)) {
            return new ActivityCaptureBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_capture is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYITEMSERVICEDETAIL: {
          if ("layout/activity_item_service_detail_0".equals(tag)) {
            return new ActivityItemServiceDetailBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_item_service_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPUBLICBETA: {
          if ("layout/activity_public_beta_0".equals(tag)) {
            return new ActivityPublicBetaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_public_beta is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTAKEPHOTO: {
          if ("layout/activity_take_photo_0".equals(tag)) {
            return new ActivityTakePhotoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_take_photo is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEB: {
          if ("layout/activity_web_0".equals(tag)) {
            return new ActivityWebBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_web is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOMEITEM: {
          if ("layout/fragment_home_item_0".equals(tag)) {
            return new FragmentHomeItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home_item is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMETABTEXT: {
          if ("layout/home_tab_text_0".equals(tag)) {
            return new HomeTabTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for home_tab_text is invalid. Received: " + tag);
        }
        case  LAYOUT_INTERNETFAILED: {
          if ("layout/internet_failed_0".equals(tag)) {
            return new InternetFailedBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for internet_failed is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCITYSERVICEMENU: {
          if ("layout/item_city_service_menu_0".equals(tag)) {
            return new ItemCityServiceMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_city_service_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDIALOGSHARE: {
          if ("layout/item_dialog_share_0".equals(tag)) {
            return new ItemDialogShareBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dialog_share is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU: {
          if ("layout/item_home_menu_0".equals(tag)) {
            return new ItemHomeMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU1: {
          if ("layout/item_home_menu1_0".equals(tag)) {
            return new ItemHomeMenu1BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu1 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEMENU2: {
          if ("layout/item_home_menu2_0".equals(tag)) {
            return new ItemHomeMenu2BindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_menu2 is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMESCENICSPOT: {
          if ("layout/item_home_scenic_spot_0".equals(tag)) {
            return new ItemHomeScenicSpotBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_scenic_spot is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETAB: {
          if ("layout/item_home_tab_0".equals(tag)) {
            return new ItemHomeTabBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETABRECYCLE: {
          if ("layout/item_home_tab_recycle_0".equals(tag)) {
            return new ItemHomeTabRecycleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_tab_recycle is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMETRAVEL: {
          if ("layout/item_home_travel_0".equals(tag)) {
            return new ItemHomeTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMOFFICIALACTIVITY: {
          if ("layout/item_official_activity_0".equals(tag)) {
            return new ItemOfficialActivityBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_official_activity is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELHOTSPECIALTY: {
          if ("layout/item_travel_hot_specialty_0".equals(tag)) {
            return new ItemTravelHotSpecialtyBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_travel_hot_specialty is invalid. Received: " + tag);
        }
        case  LAYOUT_SURROUNDINGTABTEXT: {
          if ("layout/surrounding_tab_text_0".equals(tag)) {
            return new SurroundingTabTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surrounding_tab_text is invalid. Received: " + tag);
        }
        // This is the last case, for local id 21. A local id added without a case here would drop
        // out of the switch and return null.
        case  LAYOUT_TOPBAR: {
          if ("layout/top_bar_0".equals(tag)) {
            return new TopBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for top_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids not in INTERNAL_LAYOUT_ID_LOOKUP, since every known id either
    // returns a binding or throws above.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // The array form reads the tag from views[0] only. A null or empty array returns null before
    // any lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so a known layout with a tagged first view still falls through to
      // return null. Only an untagged first view throws.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same value returned for an unknown tag, so callers cannot tell the
    // two apart.
    if (tag == null) {
      return 0;
    }
    // The first use of InnerLayoutIdLookup here loads that nested class, so its map is built on
    // the first call rather than when this mapper loads. For example, "layout/top_bar_0" gives
    // R.layout.top_bar, while "layout/top_bar_1" finds nothing and is returned as 0, with no
    // unboxing of null.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an index with no entry, so 2 yields "menu" while 5 or any
    // negative index yields null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // A new list holding new mapper instances is built on every call. Its capacity of 2 matches
    // the two adds.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    return result;
  }

  /**
   * Indexes must match the generated BR ids. Index 0 is "_all", so 1 to 4 are the named variables.
   */
  private static class InnerBrLookup {
    /**
     * The capacity of 5 matches the five puts, whose keys 0 to 4 leave no gaps.
     */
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
   * The reverse of INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag string, holding the same 21 tags that
   * getDataBinder checks. A tag changed in one place but not the other makes getLayoutId and
   * getDataBinder disagree.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      sKeys.put("layout/activity_capture_0", R.layout.activity_capture);
      sKeys.put("layout/activity_item_service_detail_0", R.layout.activity_item_service_detail);
      sKeys.put("layout/activity_public_beta_0", R.layout.activity_public_beta);
      sKeys.put("layout/activity_take_photo_0", R.layout.activity_take_photo);
      sKeys.put("layout/activity_web_0", R.layout.activity_web);
      sKeys.put("layout/fragment_home_item_0", R.layout.fragment_home_item);
      sKeys.put("layout/home_tab_text_0", R.layout.home_tab_text);
      sKeys.put("layout/internet_failed_0", R.layout.internet_failed);
      sKeys.put("layout/item_city_service_menu_0", R.layout.item_city_service_menu);
      sKeys.put("layout/item_dialog_share_0", R.layout.item_dialog_share);
      sKeys.put("layout/item_home_menu_0", R.layout.item_home_menu);
      sKeys.put("layout/item_home_menu1_0", R.layout.item_home_menu1);
      sKeys.put("layout/item_home_menu2_0", R.layout.item_home_menu2);
      sKeys.put("layout/item_home_scenic_spot_0", R.layout.item_home_scenic_spot);
      sKeys.put("layout/item_home_tab_0", R.layout.item_home_tab);
      sKeys.put("layout/item_home_tab_recycle_0", R.layout.item_home_tab_recycle);
      sKeys.put("layout/item_home_travel_0", R.layout.item_home_travel);
      sKeys.put("layout/item_official_activity_0", R.layout.item_official_activity);
      sKeys.put("layout/item_travel_hot_specialty_0", R.layout.item_travel_hot_specialty);
      sKeys.put("layout/surrounding_tab_text_0", R.layout.surrounding_tab_text);
      sKeys.put("layout/top_bar_0", R.layout.top_bar);
    }
  }
}
