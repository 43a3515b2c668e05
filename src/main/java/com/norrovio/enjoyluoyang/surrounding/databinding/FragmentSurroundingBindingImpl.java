/*
 * Concrete binding for fragment_surrounding. A static table maps 19 slots: slots 0 to 2 are views
 * found by their layout tags, slots 3 and 7 to 18 are id-bearing views, and slots 4 to 6 are
 * included layouts placed inside slots 0 and 1. The constructor passes those slots to the parent,
 * associates the binding with the root and invalidates everything. mDirtyFlags holds one bit per
 * nested binding plus a bit for this layout. invalidateAll, hasPendingBindings, setLifecycleOwner
 * and executeBindings each forward to the three nested bindings, so their work runs inside this
 * object's rebind.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.norrovio.enjoyluoyang.surrounding.BR;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.enjoyluoyang.surrounding.widget.DiffuseView;
import com.norrovio.enjoyluoyang.surrounding.widget.DropDownMenu;
import com.norrovio.lib_base.databinding.EmptyDataViewBinding;
import com.norrovio.lib_base.databinding.LayoutLoadingViewBinding;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.widget.MinWidthTabLayout;

public class FragmentSurroundingBindingImpl extends FragmentSurroundingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 19 is the slot count; setIncludes records, for each parent slot, the layouts included
        // there, their target slots and their layout resources.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        // Slot 0, the root container, includes one layout_loading_view bound into slot 4, which
        // becomes surroundingLoadingView.
        sIncludes.setIncludes(0, 
            new String[] {"layout_loading_view"},
            new int[] {4},
            new int[] {com.norrovio.lib_base.R.layout.layout_loading_view});
        // Slot 1, the bottom-sheet container, includes a loading view at slot 5 (loadingView) and
        // an empty_data_view at slot 6 (empty); the three arrays must stay the same length and in
        // matching order.
        sIncludes.setIncludes(1, 
            new String[] {"layout_loading_view", "empty_data_view"},
            new int[] {5, 6},
            new int[] {com.norrovio.lib_base.R.layout.layout_loading_view,
                        com.norrovio.lib_base.R.layout.empty_data_view});
        sViewsWithIds = new SparseIntArray();
        // Id-bearing views get fixed slots here, and slots 4 to 6 are skipped because the includes
        // above fill them.
        sViewsWithIds.put(R.id.dixian, 3);
        sViewsWithIds.put(R.id.tv_search, 7);
        sViewsWithIds.put(R.id.surrounding_map, 8);
        sViewsWithIds.put(R.id.diffuseView, 9);
        sViewsWithIds.put(R.id.iv_location, 10);
        sViewsWithIds.put(R.id.ll_surrounding_dialog, 11);
        sViewsWithIds.put(R.id.iv_bottom_sheet, 12);
        sViewsWithIds.put(R.id.ll_arr_detail, 13);
        sViewsWithIds.put(R.id.surrounding_tab, 14);
        sViewsWithIds.put(R.id.drop_down_menu, 15);
        sViewsWithIds.put(R.id.surrounding_refresh, 16);
        sViewsWithIds.put(R.id.scroll, 17);
        sViewsWithIds.put(R.id.surrounding_recycle, 18);
    }

    public FragmentSurroundingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the tree and fills all 19 slots from the tags, ids and includes
        // registered above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentSurroundingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed local fields, matching the three cases in onFieldChange;
        // each argument is cast from its slot, so changing a slot number in the tables without
        // changing it here makes the cast fail.
        super(bindingComponent, root, 3
            , (DiffuseView) bindings[9]
            , (View) bindings[3]
            , (DropDownMenu) bindings[15]
            , (EmptyDataViewBinding) bindings[6]
            , (AlphaImageView) bindings[12]
            , (ImageView) bindings[10]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[13]
            , (LinearLayout) bindings[11]
            , (LayoutLoadingViewBinding) bindings[5]
            , (NestedScrollView) bindings[17]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[0]
            , (LayoutLoadingViewBinding) bindings[4]
            , (MapView) bindings[8]
            , (RecyclerView) bindings[18]
            , (SmartRefreshLayout) bindings[16]
            , (MinWidthTabLayout) bindings[14]
            , (TextView) bindings[7]
            );
        // These three views were found through their layout tags; the tags are cleared after
        // mapping, and setRootTag then associates this binding with the root.
        this.ll.setTag(null);
        this.surroundingBottomSheet.setTag(null);
        this.surroundingLl.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8L is flag 3, this layout's own bit; the nested bindings are invalidated
                // separately on the next lines, so bits 0x1L to 0x4L are not set here.
                mDirtyFlags = 0x8L;
        }
        surroundingLoadingView.invalidateAll();
        loadingView.invalidateAll();
        empty.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here; these checks run after the
        // lock is released.
        if (surroundingLoadingView.hasPendingBindings()) {
            return true;
        }
        if (loadingView.hasPendingBindings()) {
            return true;
        }
        if (empty.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Accepts every variable id and stores nothing.
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Forwards the owner to each nested binding so that the included layouts share this
        // binding's lifecycle owner.
        super.setLifecycleOwner(lifecycleOwner);
        surroundingLoadingView.setLifecycleOwner(lifecycleOwner);
        loadingView.setLifecycleOwner(lifecycleOwner);
        empty.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId follows the flag mapping: 0 is loadingView, 1 is surroundingLoadingView and
        // 2 is empty, and any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingView((LayoutLoadingViewBinding) object, fieldId);
            case 1 :
                return onChangeSurroundingLoadingView((LayoutLoadingViewBinding) object, fieldId);
            case 2 :
                return onChangeEmpty((EmptyDataViewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingView(LayoutLoadingViewBinding LoadingView, int fieldId) {
        // Only a whole-binding change (BR._all) marks the flag: a change of loadingView sets bit
        // 0x1L and returns true, which lets the base class schedule a rebind, while a change to a
        // single field id returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSurroundingLoadingView(LayoutLoadingViewBinding SurroundingLoadingView, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x2L for surroundingLoadingView under the same BR._all rule.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeEmpty(EmptyDataViewBinding Empty, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Sets bit 0x4L for empty under the same BR._all rule.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the nested bindings run, so a change that arrives
            // during this pass sets a fresh bit and is not wiped out.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs each nested binding's pending work within this pass, in the order
        // surroundingLoadingView, loadingView, empty.
        executeBindingsOn(surroundingLoadingView);
        executeBindingsOn(loadingView);
        executeBindingsOn(empty);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loadingView
        flag 1 (0x2L): surroundingLoadingView
        flag 2 (0x4L): empty
        flag 3 (0x8L): null
    flag mapping end*/
}
