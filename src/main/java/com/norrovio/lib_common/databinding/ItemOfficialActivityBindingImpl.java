/*
 * Turns a HitsBean into an image load: executeBindings takes the bean's source object, reads its
 * title image, puts a fixed prefix in front and passes the result to AlphaImageView.setImageUrl.
 * Both the bean and its source are watched: setMenu registers the bean in slot 0, and each pass
 * re-registers the source in slot 1. A whole-object change notification from either one therefore
 * sets a dirty bit and causes a new pass. Every bit, including the invalidate-all bit 0x4, leads
 * to the same single image refresh.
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

public class ItemOfficialActivityBindingImpl extends ItemOfficialActivityBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both are null: there are no included layouts and no views found by id, so the bindings
        // array holds only tagged views.
        sViewsWithIds = null;
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ItemOfficialActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 slots: the root at index 0 and the image view at index 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemOfficialActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: the menu and its source.
        super(bindingComponent, root, 2
            , (com.norrovio.lib_base.widget.AlphaImageView) bindings[1]
            );
        this.ivOfficialActivity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit, which the 0x7 mask in executeBindings covers.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.menu == variableId) {
            setMenu((com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean) variable);
        }
        else {
            // Any id other than menu is ignored and reported with false.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMenu(@Nullable com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean Menu) {
        // Registers the new bean in slot 0 so its notifications reach onFieldChange; the source is
        // registered separately during binding.
        updateRegistration(0, Menu);
        this.mMenu = Menu;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.menu);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean) object, fieldId);
            case 1 :
                // Slot 1 holds whatever source the current menu returned at the last pass.
                return onChangeMenuGetSource((com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean.SourceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean MenuMenu, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuGetSource(com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean.SourceBean MenuGetSource, int fieldId) {
        // Only a whole-object notification from the source marks bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock, so bits that setters set during this pass cause a
            // later pass.
            mDirtyFlags = 0;
        }
        com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        com.norrovio.lib_common.bean.OfficialActivityBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
        // Fixed prefix joined in front of the title image path.
        java.lang.String PROTOCOL_FILEString = "https://console.example/wtcp-file";
        java.lang.String menuGetSourceGetTitleImageString = null;
        java.lang.String menuGetSourceGetTitleImage = null;

        if ((dirtyFlags & 0x7L) != 0) {


            if ((dirtyFlags & 0x7L) != 0) {
                    if (menu != null) {
                        // read menu.get_source()
                        menuGetSource = menu.get_source();
                    }
                    // Re-registering on every pass keeps slot 1 on the current source; a null menu
                    // or source registers null, so the old source stops being observed.
                    updateRegistration(1, menuGetSource);


                // A null source leaves the title image null.
                if (menuGetSource != null) {
                    // read menu.get_source().getTitleImage()
                    menuGetSourceGetTitleImage = menuGetSource.getTitleImage();
                }


                    // read PROTOCOL_FILE + (menu.get_source().getTitleImage())
                    menuGetSourceGetTitleImageString = (PROTOCOL_FILEString) + (menuGetSourceGetTitleImage);
            }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Java concatenation writes a null title image as the text null, so a missing menu or
            // source still passes a non-null string that starts with the prefix.
            com.norrovio.lib_base.widget.AlphaImageView.setImageUrl(this.ivOfficialActivity, menuGetSourceGetTitleImageString, false, 0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): menu
        flag 1 (0x2L): menu.get_source()
        flag 2 (0x4L): null
    flag mapping end*/
}
