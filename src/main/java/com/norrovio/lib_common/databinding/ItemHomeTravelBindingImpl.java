/*
 * Fills the home travel item from a TravelBean and an image path. Setters record which inputs
 * changed as bits in mDirtyFlags and ask for a rebind; executeBindings later reads and clears
 * those bits and updates only the affected views. The menu object is registered as observable slot
 * 0, so a whole-object change notification from it also marks the menu bit through onFieldChange.
 * The ticket description shows the bean's click count followed by a string resource, and the image
 * view loads the path through AlphaImageView.setImageUrl.
 */
package com.norrovio.lib_common.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.lib_common.BR;
import com.norrovio.lib_common.R;

public class ItemHomeTravelBindingImpl extends ItemHomeTravelBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots 3 to 8 of the bindings array that mapBindings fills; slots 0 to
        // 2 hold the root and the two bound views, found by the tags that the constructor later
        // clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cd_home_travel, 3);
        sViewsWithIds.put(R.id.tv_travel_tickets_category, 4);
        sViewsWithIds.put(R.id.tv_home_travel, 5);
        sViewsWithIds.put(R.id.ll_home_travel, 6);
        sViewsWithIds.put(R.id.tv_travel_tickets_price, 7);
        sViewsWithIds.put(R.id.tv_travel_tickets_qi, 8);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemHomeTravelBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the size of the bindings array, one slot for each index read in the constructor
        // below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemHomeTravelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observable slots, and slot 0 holds the menu.
        super(bindingComponent, root, 1
            , (androidx.cardview.widget.CardView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[6]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[5]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[4]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[7]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[8]
            );
        // Clears the tags that mapBindings used to find these views.
        this.ivHomeTravel.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTravelTicketsDesc.setTag(null);
        // Marks the root so the binding object can later be looked up from the view.
        setRootTag(root);
        // Runs after the field initializer, so the all-ones starting flags are replaced by the
        // single invalidate bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the invalidate-all bit, and both masks in executeBindings (0x9 and 0xc)
                // include it, so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an id this layout does not declare, so the caller can tell the variable
     * was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((com.norrovio.lib_common.bean.TravelBean) variable);
        }
        else if (BR.value == variableId) {
            // This is an unboxing cast: a null variable for this id throws NullPointerException,
            // and a non-Integer throws ClassCastException.
            setValue((int) variable);
        }
        else if (BR.image_path == variableId) {
            setImagePath((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable com.norrovio.lib_common.bean.TravelBean Menu) {
        // Moves the change listener from the previous menu to this one, or drops it when Menu is
        // null, so later notifications from the bean reach onFieldChange.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            // Bit 0x1 makes executeBindings recompute the description text.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }
    public void setValue(int Value) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mValue = Value;
    }
    public void setImagePath(@Nullable java.lang.String ImagePath) {
        this.mImagePath = ImagePath;
        synchronized(this) {
            // Bit 0x4 makes executeBindings reload the image.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.image_path);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.norrovio.lib_common.bean.TravelBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.norrovio.lib_common.bean.TravelBean MenuMenu, int fieldId) {
        // Only a whole-object notification marks the menu dirty; a single-property notification
        // returns false and leaves the views unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a setter called during this pass sets fresh
        // bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.TravelBean menu = mMenu;
        java.lang.String imagePath = mImagePath;
        java.lang.String tvTravelTicketsDescGetClickNumScan = null;

        if ((dirtyFlags & 0x9L) != 0) {



                    // read menu.clickNum
                    int menuClickNum = 0;
                    java.lang.String menuClickNumJavaLangIntegerTvTravelTicketsDescAndroidStringScan = null;
                    // A null menu counts as zero clicks; for example, clickNum 12 gives the text
                    // 12 followed by the scan string.
                    menuClickNum = (menu != null) ? menu.getClickNum() : 0;
                    menuClickNumJavaLangIntegerTvTravelTicketsDescAndroidStringScan = (menuClickNum)
                        + (tvTravelTicketsDesc.getResources().getString(R.string.scan));

                tvTravelTicketsDescGetClickNumScan = menuClickNumJavaLangIntegerTvTravelTicketsDescAndroidStringScan;
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // Runs when the path changed or on a full refresh, and a null path is passed on
            // unchanged.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivHomeTravel, imagePath, false, 0);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // Applied only under the menu or invalidate bit, so a change to the image path alone
            // leaves the text untouched.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTravelTicketsDesc, tvTravelTicketsDescGetClickNumScan);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 2 (0x4L): image_path
        flag 3 (0x8L): null
    flag mapping end*/
}
