/*
 * Turns an inflated root view and its layout id into the binding object for this module's one
 * layout, activity_wx_entry. It also translates between layout tags, layout ids and variable
 * names. Layout ids are first mapped to small local ids, where 0 means the layout belongs to
 * another module and the call yields null. collectDependencies names the mappers of the feature
 * and library modules, so the lookups this mapper declines can be answered by them.
 */
package com.norrovio.enjoyluoyang;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Mapper of the app module: maps its own layout to its binding class and lists the mappers of
 * every module the app is built from, so the root mapper reaches all of them.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYWXENTRY = 1;

  /**
   * Local ids start at 1 because SparseIntArray.get returns 0 for a missing key.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_wx_entry, LAYOUT_ACTIVITYWXENTRY);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id missing from the table reads as 0, which skips straight to returning null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A root with no tag cannot be matched to a layout, so this fails loudly rather than
        // returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYWXENTRY: {
          // For example, R.layout.activity_wx_entry maps to local id 1, and the root's tag must
          // then equal this exact string to get ActivityWxEntryBindingImpl.
          if ("layout/activity_wx_entry_0".equals(tag)) {
            return new com.norrovio.enjoyluoyang.databinding.ActivityWxEntryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_wx_entry is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views,
      int layoutId) {
    // Multi-root layouts only; this module has none.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Even with a known id and a tagged first view, no binding is built here.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // This is the reverse lookup: "layout/activity_wx_entry_0" gives R.layout.activity_wx_entry,
    // and unknown or null tags give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Returns null for an id outside 0 to 4.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 8 matches the eight mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(8);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    result.add(new com.norrovio.enjoyluoyang.home.DataBinderMapperImpl());
    result.add(new com.norrovio.enjoyluoyang.surrounding.DataBinderMapperImpl());
    result.add(new com.norrovio.enjoyluoyang.travel.DataBinderMapperImpl());
    result.add(new com.norrovio.enjoyluoyang.city_service.DataBinderMapperImpl());
    result.add(new com.norrovio.enjoy_luoyang.my.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder classes are initialized only when first used, so each table is built on the first
   * lookup of its kind.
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

  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

    static {
      sKeys.put("layout/activity_wx_entry_0", R.layout.activity_wx_entry);
    }
  }
}
