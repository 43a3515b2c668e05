/*
 * Connects this module's seven data-bound layouts to their generated binding classes, and BR ids
 * to their names. getDataBinder turns an R.layout id into a local constant through
 * INTERNAL_LAYOUT_ID_LOOKUP. It then checks that the root view's tag is the expected
 * layout/<name>_0 string and constructs the matching binding class; getLayoutId does the reverse,
 * from tag to R.layout id. convertBrIdToString reads the BR name table, and collectDependencies
 * returns the mappers of three other modules. All lookup tables are static and are filled once in
 * static initializers, so every instance shares them.
 */
package com.norrovio.enjoyluoyang.travel;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.databinding.ActivityTravelBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.ItemHotRoutesItemBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelHotelBBindingImpl;
import com.norrovio.enjoyluoyang.travel.databinding.ItemTravelTicketsBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps this module's R.layout ids to the local constants 1 to 7. SparseIntArray.get returns 0
   * for a missing key, which is why the constants start at 1 and 0 means the layout is not handled
   * here.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(7);

  private static final int LAYOUT_ACTIVITYTRAVEL = 1;

  private static final int LAYOUT_FRAGMENTTRAVEL = 2;

  private static final int LAYOUT_FRAGMENTTRAVELITEM = 3;

  private static final int LAYOUT_ITEMHOTROUTES = 4;

  private static final int LAYOUT_ITEMHOTROUTESITEM = 5;

  private static final int LAYOUT_ITEMTRAVELHOTELB = 6;

  private static final int LAYOUT_ITEMTRAVELTICKETS = 7;

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_travel, LAYOUT_ACTIVITYTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel, LAYOUT_FRAGMENTTRAVEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_travel_item, LAYOUT_FRAGMENTTRAVELITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_routes, LAYOUT_ITEMHOTROUTES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hot_routes_item, LAYOUT_ITEMHOTROUTESITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_hotel_b, LAYOUT_ITEMTRAVELHOTELB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_travel_tickets, LAYOUT_ITEMTRAVELTICKETS);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For example, R.layout.item_hot_routes gives 4, which selects the case that requires the tag
    // layout/item_hot_routes_0. A layout from another module gives 0 and falls through to return
    // null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // The tag is checked before the switch, so a known layout whose root has no tag throws
      // RuntimeException rather than the per-layout IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYTRAVEL: {
          if ("layout/activity_travel_0".equals(tag)) {
            return new ActivityTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVEL: {
          if ("layout/fragment_travel_0".equals(tag)) {
            return new FragmentTravelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAVELITEM: {
          if ("layout/fragment_travel_item_0".equals(tag)) {
            return new FragmentTravelItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_travel_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTROUTES: {
          if ("layout/item_hot_routes_0".equals(tag)) {
            return new ItemHotRoutesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_routes is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTROUTESITEM: {
          if ("layout/item_hot_routes_item_0".equals(tag)) {
            return new ItemHotRoutesItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hot_routes_item is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELHOTELB: {
          if ("layout/item_travel_hotel_b_0".equals(tag)) {
            return new ItemTravelHotelBBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_travel_hotel_b is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTRAVELTICKETS: {
          if ("layout/item_travel_tickets_0".equals(tag)) {
            return new ItemTravelTicketsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_travel_tickets is invalid. Received: " + tag);
        }
      }
    }
    // Null means this mapper does not handle the layout.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no cases, so after the tag check every call returns null; none of the seven
      // layouts is bound through the multi-view path.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag and an unknown tag both give 0. For example, layout/fragment_travel_0 gives
    // R.layout.fragment_travel, the reverse of the tag checks in getDataBinder.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id outside 0 to 4; for example, 3 gives num, matching
    // BR.num.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Returns the base adapters library mapper and the mappers of two other modules, each created
    // anew on every call.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * The JVM initializes nested holder classes only on first access, so these tables are built only
   * when convertBrIdToString or getLayoutId first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(5);

    static {
      // Keys and names repeat BR's constants, so convertBrIdToString(BR.menu) returns menu.
      sKeys.put(0, "_all");
      sKeys.put(1, "image_path");
      sKeys.put(2, "menu");
      sKeys.put(3, "num");
      sKeys.put(4, "value");
    }
  }

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(7);

    static {
      // Each tag here is the one getDataBinder expects for the same layout.
      sKeys.put("layout/activity_travel_0", com.norrovio.enjoyluoyang.travel.R.layout.activity_travel);
      sKeys.put("layout/fragment_travel_0", com.norrovio.enjoyluoyang.travel.R.layout.fragment_travel);
      sKeys.put("layout/fragment_travel_item_0", com.norrovio.enjoyluoyang.travel.R.layout.fragment_travel_item);
      sKeys.put("layout/item_hot_routes_0", com.norrovio.enjoyluoyang.travel.R.layout.item_hot_routes);
      sKeys.put("layout/item_hot_routes_item_0", com.norrovio.enjoyluoyang.travel.R.layout.item_hot_routes_item);
      sKeys.put("layout/item_travel_hotel_b_0", com.norrovio.enjoyluoyang.travel.R.layout.item_travel_hotel_b);
      sKeys.put("layout/item_travel_tickets_0", com.norrovio.enjoyluoyang.travel.R.layout.item_travel_tickets);
    }
  }
}
