/*
 * Resolves this module's data-binding layouts: given a layout resource id and an inflated root
 * view, it builds the matching generated binding class. A static table turns the eleven resource
 * ids into local codes 1 to 11. The root view's tag, of the form "layout/<name>_0", must agree
 * with that code before a binding is built. Two holder tables answer the reverse questions: which
 * resource id a tag names, and which variable name a BR id stands for. Mappers from three other
 * modules are listed as dependencies, so layout ids that are not matched here return null and can
 * be resolved there.
 */
package com.norrovio.enjoyluoyang.surrounding;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.databinding.ActivitySurroundingBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.FilterSortBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.FragmentSurroundingBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemHotelBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemListDropDownBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemPoiTagBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ItemSurroundingCategoryBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ScenicAreaBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.ScenicTagsSortBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.SurrPopupwindowBindingImpl;
import com.norrovio.enjoyluoyang.surrounding.databinding.SurroundingMapWindowBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local codes start at 1 so that 0, which SparseIntArray.get returns for an absent key, can mean
   * that the layout is not from this module.
   */
  private static final int LAYOUT_ACTIVITYSURROUNDING = 1;

  private static final int LAYOUT_FILTERSORT = 2;

  private static final int LAYOUT_FRAGMENTSURROUNDING = 3;

  private static final int LAYOUT_ITEMHOTEL = 4;

  private static final int LAYOUT_ITEMLISTDROPDOWN = 5;

  private static final int LAYOUT_ITEMPOITAG = 6;

  private static final int LAYOUT_ITEMSURROUNDINGCATEGORY = 7;

  private static final int LAYOUT_SCENICAREA = 8;

  private static final int LAYOUT_SCENICTAGSSORT = 9;

  private static final int LAYOUT_SURRPOPUPWINDOW = 10;

  private static final int LAYOUT_SURROUNDINGMAPWINDOW = 11;

  /**
   * Keyed by R.layout id, with one entry for each of the eleven layouts put in the static block
   * below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(11);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_surrounding, LAYOUT_ACTIVITYSURROUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.filter_sort, LAYOUT_FILTERSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_surrounding, LAYOUT_FRAGMENTSURROUNDING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_hotel, LAYOUT_ITEMHOTEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_drop_down, LAYOUT_ITEMLISTDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_poi_tag, LAYOUT_ITEMPOITAG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_surrounding_category, LAYOUT_ITEMSURROUNDINGCATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenic_area, LAYOUT_SCENICAREA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.scenic_tags_sort, LAYOUT_SCENICTAGSSORT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surr_popupwindow, LAYOUT_SURRPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.surrounding_map_window, LAYOUT_SURROUNDINGMAPWINDOW);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table yields 0 and falls through to return null, so another mapper
    // can handle it.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // Every layout here needs its root tag to name the variant, so a known layout without a tag
      // is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYSURROUNDING: {
          // The tag must match exactly; for example, a root tagged "layout/filter_sort_0" arriving
          // under LAYOUT_ACTIVITYSURROUNDING throws instead of building the wrong binding.
          if ("layout/activity_surrounding_0".equals(tag)) {
            return new ActivitySurroundingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_surrounding is invalid. Received: " + tag);
        }
        case  LAYOUT_FILTERSORT: {
          if ("layout/filter_sort_0".equals(tag)) {
            return new FilterSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for filter_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSURROUNDING: {
          if ("layout/fragment_surrounding_0".equals(tag)) {
            return new FragmentSurroundingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_surrounding is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHOTEL: {
          if ("layout/item_hotel_0".equals(tag)) {
            return new ItemHotelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_hotel is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTDROPDOWN: {
          if ("layout/item_list_drop_down_0".equals(tag)) {
            return new ItemListDropDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_drop_down is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPOITAG: {
          if ("layout/item_poi_tag_0".equals(tag)) {
            return new ItemPoiTagBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_poi_tag is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSURROUNDINGCATEGORY: {
          if ("layout/item_surrounding_category_0".equals(tag)) {
            return new ItemSurroundingCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_surrounding_category is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENICAREA: {
          if ("layout/scenic_area_0".equals(tag)) {
            return new ScenicAreaBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scenic_area is invalid. Received: " + tag);
        }
        case  LAYOUT_SCENICTAGSSORT: {
          if ("layout/scenic_tags_sort_0".equals(tag)) {
            return new ScenicTagsSortBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for scenic_tags_sort is invalid. Received: " + tag);
        }
        case  LAYOUT_SURRPOPUPWINDOW: {
          if ("layout/surr_popupwindow_0".equals(tag)) {
            return new SurrPopupwindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surr_popupwindow is invalid. Received: " + tag);
        }
        case  LAYOUT_SURROUNDINGMAPWINDOW: {
          if ("layout/surrounding_map_window_0".equals(tag)) {
            return new SurroundingMapWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for surrounding_map_window is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input to the multi-root variant gives null at once.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // No layout here is mapped from several roots, so this method returns null in every case; it
    // throws only when a known layout's first view has no tag.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Returns 0 for a null or unknown tag, which matches the 0 used for "not found" in the layout
    // table.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup loads that nested class and runs its static block,
    // so the map is filled on first use.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for any id outside 0 to 4, because SparseArray.get returns null for an absent
    // key.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Builds a new list on each call, holding the base adapters mapper and the mappers of the two
    // shared project modules this one imports.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    return result;
  }

  /**
   * Mirrors the BR constants as names; as a static nested class it is initialized only when first
   * used.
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
   * Reverse of the tag checks in getDataBinder: maps each root tag string to its R.layout id for
   * getLayoutId.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(11);

    static {
      sKeys.put("layout/activity_surrounding_0", com.norrovio.enjoyluoyang.surrounding.R.layout.activity_surrounding);
      sKeys.put("layout/filter_sort_0", com.norrovio.enjoyluoyang.surrounding.R.layout.filter_sort);
      sKeys.put("layout/fragment_surrounding_0", com.norrovio.enjoyluoyang.surrounding.R.layout.fragment_surrounding);
      sKeys.put("layout/item_hotel_0", com.norrovio.enjoyluoyang.surrounding.R.layout.item_hotel);
      sKeys.put("layout/item_list_drop_down_0", com.norrovio.enjoyluoyang.surrounding.R.layout.item_list_drop_down);
      sKeys.put("layout/item_poi_tag_0", com.norrovio.enjoyluoyang.surrounding.R.layout.item_poi_tag);
      sKeys.put("layout/item_surrounding_category_0", com.norrovio.enjoyluoyang.surrounding.R.layout.item_surrounding_category);
      sKeys.put("layout/scenic_area_0", com.norrovio.enjoyluoyang.surrounding.R.layout.scenic_area);
      sKeys.put("layout/scenic_tags_sort_0", com.norrovio.enjoyluoyang.surrounding.R.layout.scenic_tags_sort);
      sKeys.put("layout/surr_popupwindow_0", com.norrovio.enjoyluoyang.surrounding.R.layout.surr_popupwindow);
      sKeys.put("layout/surrounding_map_window_0", com.norrovio.enjoyluoyang.surrounding.R.layout.surrounding_map_window);
    }
  }
}
