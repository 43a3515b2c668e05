/*
 * Keeps the hotel row's name text in step with the menu variable through a dirty-flag scheme.
 * setMenu stores the value, sets bit 0x1 and asks for a rebind. executeBindings later takes and
 * clears all bits under the lock and rewrites the name only if a relevant bit was set. The
 * constructor finds the views first and then marks everything dirty, so the first pass writes the
 * name even if setMenu is never called.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.BR;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.lib_base.widget.AlphaTextView;
import com.norrovio.lib_common.bean.HotScenicBean;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows the source title as the name. num is kept for the layout but shown by no view: the
 * adapter sets the rating itself.
 */
public class ItemHotelBindingImpl extends ItemHotelBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slot 1 is the tagged name.
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 2 and 3, and slot 0 is the root. The slot numbers must match the
    // indexes read in the private constructor.
    sViewsWithIds.put(R.id.iv_item_surrounding, 2);
    sViewsWithIds.put(R.id.rating_bar, 3);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemHotelBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Four slots: root, name, picture and rating bar. mapBindings walks the view tree once and
    // returns the views in an array indexed by slot.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }

  private ItemHotelBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The casts follow the parent constructor's parameter order, not the slot order: the picture
    // is slot 2, the rating bar slot 3 and the name slot 1.
    super(bindingComponent, root, 0
        , (CircleImageView) bindings[2]
        , (RatingBar) bindings[3]
        , (AlphaTextView) bindings[1]
        );
    this.mboundView0 = (LinearLayout) bindings[0];
    // Clears the marks left on the root and the name that were used to find them during mapping.
    this.mboundView0.setTag(null);
    this.tvItemSurroundingName.setTag(null);
    // Stores this binding on the root so a later lookup from the view returns it.
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags rather than ORing into them. Bit 0x2 alone stands for "refresh
        // everything", and the 0x3 mask in executeBindings includes it.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        // Any set bit, whether from setMenu or invalidateAll, means a pass is still owed.
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    // Any id other than menu or num returns false, so the caller can tell the variable is not part
    // of this layout.
    if (BR.menu == variableId) {
        setMenu((HotScenicBean.DataBean.HitsBeanX.HitsBean) variable);
    }
    else if (BR.num == variableId) {
        setNum((String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean Menu) {
    this.mMenu = Menu;
    synchronized(this) {
        // ORing keeps a pending full refresh: after construction the flags are 0x2, and setMenu
        // makes them 0x3.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    // Asks for a pass instead of writing the view here, so the name changes only in
    // executeBindings.
    super.requestRebind();
  }

  public void setNum(@Nullable String Num) {
    // Only stores the value. No dirty bit is set and no rebind is requested, so setting num never
    // causes a pass in this binding.
    this.mNum = Num;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, because the parent was given a count of 0, so nothing can mark
    // this binding dirty this way.
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and zeroing the flags under one lock means a setter running during the pass sets
        // a fresh bit and asks for another pass, rather than being lost.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HotScenicBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
    HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
    String menuGetSourceGetTitle = null;

    // 0x3 covers setMenu (0x1) and invalidateAll (0x2). If the flags are 0x0, nothing is written.
    if ((dirtyFlags & 0x3L) != 0) {
        if (menu != null) {
            // read menu.get_source()
            menuGetSource = menu.get_source();
        }
        // A null menu, or a menu whose source is null, leaves the title null.
        if (menuGetSource != null) {
            // read menu.get_source().getTitle()
            menuGetSourceGetTitle = menuGetSource.getTitle();
        }
        // The title is passed as is, so a null title sets the name from null.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSurroundingName, menuGetSourceGetTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): menu
      flag 1 (0x2L): null
  flag mapping end*/
}
