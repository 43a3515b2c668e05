/*
 * Resolves this module's data-binding layouts in two steps: a layout resource id is first turned
 * into a small local index, then the root view's tag is checked against the expected
 * "layout/<name>_0" string before the matching generated binding class is built. Tag strings and
 * variable ids can also be looked up in reverse through two nested tables, each filled when its
 * class is first used. Layout ids this table does not know give null or 0. The three mappers from
 * collectDependencies cover the libraries this module builds on.
 */
package com.norrovio.enjoyluoyang.home;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.home.databinding.ActivityAllServiceBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ActivityFirstSplashBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ActivityHomeBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ActivitySplashBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.FragmentActivityItemBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.FragmentHomeBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.FragmentServiceItemBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ItemHomeImageBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ItemHomeLuoyangImpressionBindingImpl;
import com.norrovio.enjoyluoyang.home.databinding.ItemTabMainBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indexes run 1 to 11. Index 0 is kept free because SparseIntArray.get returns 0 for an
   * absent key, and getDataBinder reads 0 as "not one of this module's layouts".
   */
  private static final int LAYOUT_ACTIVITYALLSERVICE = 1;

  private static final int LAYOUT_ACTIVITYFIRSTSPLASH = 2;

  private static final int LAYOUT_ACTIVITYHOME = 3;

  private static final int LAYOUT_ACTIVITYSPLASH = 4;

  private static final int LAYOUT_FRAGMENTACTIVITYITEM = 5;

  private static final int LAYOUT_FRAGMENTHOME = 6;

  private static final int LAYOUT_FRAGMENTSERVICEITEM = 7;

  private static final int LAYOUT_ITEMDESCRIPTION = 8;

  private static final int LAYOUT_ITEMHOMEIMAGE = 9;

  private static final int LAYOUT_ITEMHOMELUOYANGIMPRESSION = 10;

  private static final int LAYOUT_ITEMTABMAIN = 11;

  /**
   * Sized for the eleven layouts, and maps each R.layout id to its local index.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    // Each entry needs a matching case in getDataBinder and a tag key in InnerLayoutIdLookup, so
    // adding a layout means changing all three places together.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.activity_all_service, LAYOUT_ACTIVITYALLSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.activity_first_splash, LAYOUT_ACTIVITYFIRSTSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.activity_home, LAYOUT_ACTIVITYHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.fragment_activity_item, LAYOUT_FRAGMENTACTIVITYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.fragment_home, LAYOUT_FRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.fragment_service_item, LAYOUT_FRAGMENTSERVICEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.item_description, LAYOUT_ITEMDESCRIPTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.item_home_image, LAYOUT_ITEMHOMEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.item_home_luoyang_impression, LAYOUT_ITEMHOMELUOYANGIMPRESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.home.R.layout.item_tab_main, LAYOUT_ITEMTABMAIN);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.activity_home gives 3 here, while a layout id from another module
    // gives 0 and falls through to the null return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A null tag throws a RuntimeException instead of returning null, because without a tag the
      // layout variant cannot be checked.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLSERVICE: {
          if ("layout/activity_all_service_0".equals(tag)) {
            return new ActivityAllServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_service is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFIRSTSPLASH: {
          if ("layout/activity_first_splash_0".equals(tag)) {
            return new ActivityFirstSplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_first_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOME: {
          // The tag must name this same layout. A root tagged "layout/fragment_home_0" but passed
          // with the activity_home id throws below instead of building the wrong binding.
          if ("layout/activity_home_0".equals(tag)) {
            return new ActivityHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTACTIVITYITEM: {
          if ("layout/fragment_activity_item_0".equals(tag)) {
            return new FragmentActivityItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_activity_item is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHOME: {
          if ("layout/fragment_home_0".equals(tag)) {
            return new FragmentHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICEITEM: {
          if ("layout/fragment_service_item_0".equals(tag)) {
            return new FragmentServiceItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDESCRIPTION: {
          if ("layout/item_description_0".equals(tag)) {
            return new ItemDescriptionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_description is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMEIMAGE: {
          if ("layout/item_home_image_0".equals(tag)) {
            return new ItemHomeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOMELUOYANGIMPRESSION: {
          if ("layout/item_home_luoyang_impression_0".equals(tag)) {
            return new ItemHomeLuoyangImpressionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_home_luoyang_impression is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTABMAIN: {
          if ("layout/item_tab_main_0".equals(tag)) {
            return new ItemTabMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_tab_main is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the id is missing from INTERNAL_LAYOUT_ID_LOOKUP, since every matched case
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup or tag check.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so even a known layout id returns null once the first view's tag
      // passes the null check.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, the same "not found" value the layout lookup uses.
    if (tag == null) {
      return 0;
    }
    // The first call here loads InnerLayoutIdLookup and fills its HashMap.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, because SparseArray.get is called without a default.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 matches the three mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Names are indexed by the same numbers as the BR constants, so id 1 returns "image_path", and
   * the two must change together.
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
   * The inverse of the tag check in getDataBinder: each key is the exact tag string that method
   * accepts for its layout.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_all_service_0", com.norrovio.enjoyluoyang.home.R.layout.activity_all_service);
      sKeys.put("layout/activity_first_splash_0", com.norrovio.enjoyluoyang.home.R.layout.activity_first_splash);
      sKeys.put("layout/activity_home_0", com.norrovio.enjoyluoyang.home.R.layout.activity_home);
      sKeys.put("layout/activity_splash_0", com.norrovio.enjoyluoyang.home.R.layout.activity_splash);
      sKeys.put("layout/fragment_activity_item_0", com.norrovio.enjoyluoyang.home.R.layout.fragment_activity_item);
      sKeys.put("layout/fragment_home_0", com.norrovio.enjoyluoyang.home.R.layout.fragment_home);
      sKeys.put("layout/fragment_service_item_0", com.norrovio.enjoyluoyang.home.R.layout.fragment_service_item);
      sKeys.put("layout/item_description_0", com.norrovio.enjoyluoyang.home.R.layout.item_description);
      sKeys.put("layout/item_home_image_0", com.norrovio.enjoyluoyang.home.R.layout.item_home_image);
      sKeys.put("layout/item_home_luoyang_impression_0", com.norrovio.enjoyluoyang.home.R.layout.item_home_luoyang_impression);
      sKeys.put("layout/item_tab_main_0", com.norrovio.enjoyluoyang.home.R.layout.item_tab_main);
    }
  }
}
