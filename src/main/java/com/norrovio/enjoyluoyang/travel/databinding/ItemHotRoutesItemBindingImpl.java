/*
 * Renders one route row from a HitsBean by observing both the bean and its nested source object,
 * then recomputing every bound value in one pass. setMenu and the two change callbacks only set
 * bits in mDirtyFlags and schedule a rebind. executeBindings takes and clears those bits, reads
 * the route name, minimum sale price and start from get_source(), and writes the name, the price
 * label's text, size and visibility, and the topic. The source object is registered again on each
 * recomputing pass, so a replaced source keeps being watched.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.BR;
import com.norrovio.enjoyluoyang.travel.R;

public class ItemHotRoutesItemBindingImpl extends ItemHotRoutesItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without expressions are mapped by id here; slots 1 to 3 (name,
        // topic, price label) are found through their binding tags.
        sViewsWithIds.put(R.id.iv_routes_bg, 4);
        sViewsWithIds.put(R.id.tv_order, 5);
        sViewsWithIds.put(R.id.routes_price, 6);
    }
    @NonNull
    private final com.norrovio.lib_base.widget.AlphaLinearLayout mboundView0;
    // pending rebind bits; 0 means the views are up to date
    private long mDirtyFlags = -1L;

    public ItemHotRoutesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: the root, three tagged expression views and three views found by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ItemHotRoutesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: field 0 watches the menu bean, and field 1 watches its source object.
        super(bindingComponent, root, 2
            , (com.norrovio.enjoyluoyang.travel.ui.RoundImageView) bindings[4]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[1]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (com.norrovio.lib_base.widget.AlphaTextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (com.norrovio.lib_base.widget.AlphaLinearLayout) bindings[0];
        // Clears the binding tags that mapBindings used to find these views.
        this.mboundView0.setTag(null);
        this.routesName.setTag(null);
        this.routesQi.setTag(null);
        this.routesTopic.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 means a full refresh; it falls inside the 0x7 mask that executeBindings
                // tests, so every view is rewritten.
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
        // Only the menu variable is accepted; any other id reports false, so the caller knows the
        // value was not applied.
        if (BR.menu == variableId) {
            setMenu((com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMenu(@Nullable com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean Menu) {
        // Moves the listener for local field 0 onto the new bean and drops the old one; a null
        // bean only unregisters.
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
        // The field ids match the updateRegistration calls: 0 is the bean from setMenu, and 1 is
        // the source read during binding.
        switch (localFieldId) {
            case 0 :
                return onChangeMenu((com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean) object, fieldId);
            case 1 :
                return onChangeMenuGetSource((com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean.SourceBean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMenu(com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean Menu, int fieldId) {
        // Only a whole-object notification (BR._all) marks the row dirty; a change notified for a
        // single property returns false, so no rebind follows.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMenuGetSource(com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean.SourceBean MenuGetSource, int fieldId) {
        // Same rule for the source object, using bit 0x2.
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
            // Taking and clearing the bits under the lock means that changes landing during this
            // pass set fresh bits and cause another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
        java.lang.String menuGetSourceGetMinSalePrice = null;
        java.lang.String menuGetSourceGetRouteName = null;
        com.norrovio.enjoyluoyang.travel.model.TravelHotRoutesBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
        java.lang.String menuGetSourceGetStart = null;
        java.lang.String routesQiText = null;
        boolean menuGetSourceGetMinSalePriceZero = false;
        boolean menuGetSourceGetMinSalePriceEmpty = false;
        java.lang.String menuGetSourceGetStartDotStart = null;
        boolean menuGetSourceGetStartEmpty = false;
        float routesQiTextSize = 0;
        int routesQiVisibility = 0;
        java.lang.String menuGetSourceGetStartStart = null;

        // The 0x7 mask covers a new menu (0x1), a notified source (0x2) and invalidateAll (0x4);
        // all three need every value recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (menu != null) {
                    // read menu.get_source()
                    menuGetSource = menu.get_source();
                }
                // Registered again on each pass, so the listener follows whatever source the
                // current bean returns, or is dropped when that source is null.
                updateRegistration(1, menuGetSource);


                // With no bean or no source, the three strings stay null, which the
                // TextUtils.isEmpty checks below treat as empty.
                if (menuGetSource != null) {
                    // read menu.get_source().getMinSalePrice()
                    menuGetSourceGetMinSalePrice = menuGetSource.getMinSalePrice();
                    // read menu.get_source().getRouteName()
                    menuGetSourceGetRouteName = menuGetSource.getRouteName();
                    // read menu.get_source().getStart()
                    menuGetSourceGetStart = menuGetSource.getStart();
                }


                // read @string/zero.equals(menu.get_source().getMinSalePrice())
                menuGetSourceGetMinSalePriceZero = routesQi.getResources().getString(R.string.zero).equals(menuGetSourceGetMinSalePrice);
                // read TextUtils.isEmpty(menu.get_source().getMinSalePrice())
                menuGetSourceGetMinSalePriceEmpty = android.text.TextUtils.isEmpty(menuGetSourceGetMinSalePrice);
                // read TextUtils.isEmpty(menu.get_source().getStart())
                menuGetSourceGetStartEmpty = android.text.TextUtils.isEmpty(menuGetSourceGetStart);
            if((dirtyFlags & 0x7L) != 0) {
                if(menuGetSourceGetMinSalePriceZero) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(menuGetSourceGetMinSalePriceEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Bit 0x20 marks a non-empty start and gates the suffix concatenation below; 0x40
            // marks the empty case.
            if((dirtyFlags & 0x7L) != 0) {
                if(menuGetSourceGetStartEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // free price ? @dimen/qi_big_size : @dimen/qi_normal_size
                routesQiTextSize = menuGetSourceGetMinSalePriceZero
                    ? routesQi.getResources().getDimension(R.dimen.qi_big_size)
                    : routesQi.getResources().getDimension(R.dimen.qi_normal_size);
                // free price ? @string/free : @string/from
                routesQiText = menuGetSourceGetMinSalePriceZero
                    ? routesQi.getResources().getString(R.string.free)
                    : routesQi.getResources().getString(R.string.from);
                // read TextUtils.isEmpty(menu.get_source().getMinSalePrice()) ? View.GONE : View.VISIBLE
                routesQiVisibility = menuGetSourceGetMinSalePriceEmpty ? android.view.View.GONE : android.view.View.VISIBLE;
        }
        // The suffix is appended only when start is non-empty, so a null start never turns into
        // the text null followed by the suffix.
        if ((dirtyFlags & 0x20L) != 0) {

                // read menu.get_source().getStart() + @string/start
                menuGetSourceGetStartDotStart = menuGetSourceGetStart + routesTopic.getResources().getString(R.string.start);
        }

        // Example: a start of X shows X followed by @string/start; an empty or null start is shown
        // as it is, which leaves the topic empty.
        if ((dirtyFlags & 0x7L) != 0) {

                // read TextUtils.isEmpty(menu.get_source().getStart()) ? menu.get_source().getStart() : menu.get_source().getStart() + @string/start
                menuGetSourceGetStartStart = menuGetSourceGetStartEmpty ? menuGetSourceGetStart : menuGetSourceGetStartDotStart;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routesName, menuGetSourceGetRouteName);
            // Example: a price equal to @string/zero shows @string/free at qi_big_size, and any
            // other non-empty price shows @string/from at qi_normal_size. A null or empty price
            // hides the label, since the zero test on null is false.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routesQi, routesQiText);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.routesQi, routesQiTextSize);
            this.routesQi.setVisibility(routesQiVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.routesTopic, menuGetSourceGetStartStart);
        }
    }
}
