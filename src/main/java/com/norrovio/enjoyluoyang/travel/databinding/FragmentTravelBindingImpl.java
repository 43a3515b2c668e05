/*
 * Concrete binding for fragment_travel that declares no variables and only coordinates seven
 * included-layout bindings. The static tables tell mapBindings where each view lands in a
 * seventeen-slot array: slot 0 is the root travelLl, slot 1 an inner LinearLayout, slots 2 to 8
 * the included layouts and slots 9 to 16 the views found by id. The constructor then casts those
 * slots into the parent's fields. Each child is tracked as a local field with its own dirty bit,
 * and invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings all fan out to the
 * same seven children. This class's own executeBindings only clears flags; the binding work runs
 * in the children.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.travel.BR;

public class FragmentTravelBindingImpl extends FragmentTravelBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seventeen must match the slot count passed to mapBindings and cover the highest index
        // used, 16.
        sIncludes = new ViewDataBinding.IncludedLayouts(17);
        // Includes directly under the root (slot 0): the internet_failed layout lands in slot 2
        // and the loading layout in slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"internet_failed", "layout_loading_view"},
            new int[] {2, 3},
            new int[] {com.norrovio.lib_common.R.layout.internet_failed,
                com.norrovio.lib_base.R.layout.layout_loading_view});
        // Includes inside the inner LinearLayout (slot 1), in layout order: travel item at 4, home
        // item at 5, travel item at 6, home item at 7, tab recycle at 8.
        sIncludes.setIncludes(1, 
            new String[] {"fragment_travel_item", "fragment_home_item", "fragment_travel_item", "fragment_home_item", "item_home_tab_recycle"},
            new int[] {4, 5, 6, 7, 8},
            new int[] {com.norrovio.enjoyluoyang.travel.R.layout.fragment_travel_item,
                com.norrovio.lib_common.R.layout.fragment_home_item,
                com.norrovio.enjoyluoyang.travel.R.layout.fragment_travel_item,
                com.norrovio.lib_common.R.layout.fragment_home_item,
                com.norrovio.lib_common.R.layout.item_home_tab_recycle});
        // Views reached by id rather than by include, numbered 9 to 16 after the includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.ll, 9);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.tv_search, 10);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.travel_refresh, 11);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.scroll, 12);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.ll_rl, 13);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.travel_viewpager, 14);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.ll_travel_viewpager, 15);
        sViewsWithIds.put(com.norrovio.enjoyluoyang.travel.R.id.travel_category_recycle, 16);
    }

    private final android.widget.LinearLayout mboundView1;

    public FragmentTravelBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The slot count 17 matches the IncludedLayouts size above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private FragmentTravelBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 local fields, one per included binding, matching the ids 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.norrovio.lib_common.databinding.FragmentHomeItemBinding) bindings[7]
            , (com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[15]
            , (com.norrovio.lib_common.databinding.InternetFailedBinding) bindings[2]
            , (com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) bindings[3]
            , (com.norrovio.lib_common.databinding.FragmentHomeItemBinding) bindings[5]
            , (com.norrovio.lib_common.widget.StickyScrollView) bindings[12]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (android.widget.LinearLayout) bindings[0]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[11]
            , (com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding) bindings[8]
            , (com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding) bindings[4]
            , (androidx.viewpager.widget.ViewPager) bindings[14]
            , (android.widget.TextView) bindings[10]
            );
        // The inner container has no id, so it is kept only here to clear its tag.
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        // Tags are cleared on the two views that mapBindings located by tag; only the root tag is
        // set next.
        this.mboundView1.setTag(null);
        this.travelLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a full-rebind bit above the seven per-child bits 0x1 to 0x40.
                mDirtyFlags = 0x80L;
        }
        // Each child is invalidated as well, so a full rebind refreshes the includes and not only
        // this binding's flags.
        loadingFailed.invalidateAll();
        loadingView.invalidateAll();
        travelTickets.invalidateAll();
        popularRoutes.invalidateAll();
        hotelB.invalidateAll();
        hotSpecialty.invalidateAll();
        travelTabRecycle.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Any child with pending work makes the whole binding pending; children are checked in the
        // same order as in invalidateAll.
        if (loadingFailed.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (travelTickets.hasPendingBindings()) {
            return true;
        }
        if (popularRoutes.hasPendingBindings()) {
            return true;
        }
        if (hotelB.hasPendingBindings()) {
            return true;
        }
        if (hotSpecialty.hasPendingBindings()) {
            return true;
        }
        if (travelTabRecycle.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist here; every id is reported as set without anything being stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed to each child, so every include uses the same lifecycle owner as
        // this binding.
        super.setLifecycleOwner(lifecycleOwner);
        loadingFailed.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        travelTickets.setLifecycleOwner(lifecycleOwner);
        popularRoutes.setLifecycleOwner(lifecycleOwner);
        hotelB.setLifecycleOwner(lifecycleOwner);
        hotSpecialty.setLifecycleOwner(lifecycleOwner);
        travelTabRecycle.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids follow a different order from the constructor: 0 loadingView, 1
        // travelTickets, 2 popularRoutes, 3 hotSpecialty, 4 hotelB, 5 travelTabRecycle, 6
        // loadingFailed; each sets bit 1 << id, e.g. id 4 sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((com.norrovio.lib_base.databinding.LayoutLoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeTravelTickets((com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding) object, fieldId);
            case 2 :
                return onChangePopularRoutes((com.norrovio.lib_common.databinding.FragmentHomeItemBinding) object, fieldId);
            case 3 :
                return onChangeHotSpecialty((com.norrovio.lib_common.databinding.FragmentHomeItemBinding) object, fieldId);
            case 4 :
                return onChangeHotelB((com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding) object, fieldId);
            case 5 :
                return onChangeTravelTabRecycle((com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding) object, fieldId);
            case 6 :
                return onChangeLoadingFailed((com.norrovio.lib_common.databinding.InternetFailedBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) marks the child dirty; a change to a single property
     * returns false and sets no bit.
     */
    private boolean onChangeLoadingView(com.norrovio.lib_base.databinding.LayoutLoadingViewBinding LoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelTickets(com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding TravelTickets, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePopularRoutes(com.norrovio.lib_common.databinding.FragmentHomeItemBinding PopularRoutes, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotSpecialty(com.norrovio.lib_common.databinding.FragmentHomeItemBinding HotSpecialty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHotelB(com.norrovio.enjoyluoyang.travel.databinding.FragmentTravelItemBinding HotelB, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTravelTabRecycle(com.norrovio.lib_common.databinding.ItemHomeTabRecycleBinding TravelTabRecycle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingFailed(com.norrovio.lib_common.databinding.InternetFailedBinding LoadingFailed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the children run, so a change raised while they bind sets a
            // fresh bit for the next pass.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each included binding's pending work, in a fixed order.
        executeBindingsOn(loadingFailed);
        executeBindingsOn(loadingView);
        executeBindingsOn(travelTickets);
        executeBindingsOn(popularRoutes);
        executeBindingsOn(hotelB);
        executeBindingsOn(hotSpecialty);
        executeBindingsOn(travelTabRecycle);
    }
    // one bit per included layout (0x1..0x40), 0x80 marks a full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
