/*
 * Maps fragment_city_service, the only layout of the city-service module, to
 * FragmentCityServiceBindingImpl, and answers tag-to-layout and id-to-name lookups for it. A
 * layout id missing from the local table yields null, so another mapper can take it. Its
 * dependencies are the base adapters and the two library modules whose layouts
 * fragment_city_service includes.
 */
package com.norrovio.enjoyluoyang.city_service;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.city_service.databinding.FragmentCityServiceBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps this module's layout, fragment_city_service, to its binding class. Layouts from other
 * modules are left to the mappers returned by collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local id 1; 0 is kept to mean "not this module" in the lookups below.
   */
  private static final int LAYOUT_FRAGMENTCITYSERVICE = 1;

  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.norrovio.enjoyluoyang.city_service.R.layout.fragment_city_service, LAYOUT_FRAGMENTCITYSERVICE);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // For example, R.layout.fragment_city_service reads back as 1, while any other module's layout
    // reads 0 and falls through to null.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_FRAGMENTCITYSERVICE: {
          if ("layout/fragment_city_service_0".equals(tag)) {
            return new FragmentCityServiceBindingImpl(component, view);
          }
          // Any other tag under this layout id throws rather than binding the wrong class.
          throw new IllegalArgumentException("The tag for fragment_city_service is invalid. Received: " + tag);
        }
      }
    }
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
    }
    // The multi-view form never builds a binding here, though a known id with an untagged first
    // view still throws.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Null and unknown tags both give 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Only three mappers are listed: the included layouts come from lib_common and lib_base.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_base.DataBinderMapperImpl());
    result.add(new com.norrovio.lib_common.DataBinderMapperImpl());
    return result;
  }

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
      sKeys.put("layout/fragment_city_service_0", com.norrovio.enjoyluoyang.city_service.R.layout.fragment_city_service);
    }
  }
}
