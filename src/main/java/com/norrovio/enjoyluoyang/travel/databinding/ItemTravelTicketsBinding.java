/*
 * Declares the typed view holder for the ticket list item layout. It exposes the background image
 * and three text views of item_travel_tickets as final fields, and it holds two bindable
 * variables: a scenic hit named menu and an image path. Callers get an instance from an inflate or
 * bind factory and then set the variables. The subclass setters schedule a rebind that pushes
 * those values into the views. Every factory ends in inflateInternal or bind with the same layout
 * id and differs only in parent, attachment and binding component.
 */
package com.norrovio.enjoyluoyang.travel.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.travel.R;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.bean.HotScenicBean;

public abstract class ItemTravelTicketsBinding extends ViewDataBinding {

    /**
     * Assigned once in the constructor from views that the subclass maps out of the inflated
     * layout.
     */
    public final AlphaImageView ivTravelTicketsBg;
    public final AlphaTextView tvTravelTicketsPrice;
    public final AlphaTextView tvTravelTicketsQi;
    public final AlphaTextView tvTravelTicketsTitle;

    /**
     * Read by the subclass on each rebind to fill the title and price label. A null item leaves
     * the title empty and hides the label.
     */
    @Bindable
    protected HotScenicBean.DataBean.HitsBeanX.HitsBean mMenu;
    @Bindable
    protected String mImagePath;

    public HotScenicBean.DataBean.HitsBeanX.HitsBean getMenu() {
        return mMenu;
    }

    /**
     * Implemented to store the item, observe it and request a rebind. Null is accepted.
     */
    public abstract void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean menu);


    public String getImagePath() {
        return mImagePath;
    }

    public abstract void setImagePath(@Nullable String imagePath);

    protected ItemTravelTicketsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AlphaImageView ivTravelTicketsBg, AlphaTextView tvTravelTicketsPrice
        , AlphaTextView tvTravelTicketsQi, AlphaTextView tvTravelTicketsTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivTravelTicketsBg = ivTravelTicketsBg;
        this.tvTravelTicketsPrice = tvTravelTicketsPrice;
        this.tvTravelTicketsQi = tvTravelTicketsQi;
        this.tvTravelTicketsTitle = tvTravelTicketsTitle;
    }


    public static ItemTravelTicketsBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelTicketsBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemTravelTicketsBinding>inflateInternal(inflater, R.layout.item_travel_tickets, root, attachToRoot, component);
    }


    /**
     * Inflates with no parent and no attachment, so no layout params from a parent are applied.
     */
    public static ItemTravelTicketsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelTicketsBinding inflate(@NonNull LayoutInflater inflater
        , @Nullable Object component) {
        return ViewDataBinding.<ItemTravelTicketsBinding>inflateInternal(inflater, R.layout.item_travel_tickets, null, false, component);
    }


    public static ItemTravelTicketsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemTravelTicketsBinding bind(@NonNull View view, @Nullable Object component) {
        // The view must be the root of an item_travel_tickets layout, because the result is cast
        // to this type.
        return (ItemTravelTicketsBinding) bind(component, view, R.layout.item_travel_tickets);
    }
}
