/*
 * Keeps the row's picture and name in step with two variables using three dirty bits. setMenu sets
 * 0x1, setImagePath sets 0x2, and invalidateAll sets 0x4, meaning everything. executeBindings
 * takes and clears the bits under the lock and updates only the views whose mask matches. Bit 0x4
 * is in both masks, so the first pass after construction writes both views.
 */
package com.norrovio.enjoyluoyang.surrounding.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norrovio.enjoyluoyang.surrounding.BR;
import com.norrovio.enjoyluoyang.surrounding.R;
import com.norrovio.lib_base.widget.AlphaImageView;
import com.norrovio.lib_common.bean.HotScenicBean;

/**
 * Shows image_path as the picture and the source title as the name.
 */
public class ItemSurroundingCategoryBindingImpl extends ItemSurroundingCategoryBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Slots 1 and 2 are the tagged picture and name.
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 3 to 9. Slot 0 is the root.
    sViewsWithIds.put(R.id.tv_hotel_b_location, 3);
    sViewsWithIds.put(R.id.tv_hotel_b_price, 4);
    sViewsWithIds.put(R.id.tv_hotel_b_qi, 5);
    sViewsWithIds.put(R.id.tv_item_surrounding_level, 6);
    sViewsWithIds.put(R.id.tv_tags_tag1, 7);
    sViewsWithIds.put(R.id.tv_tags_tag2, 8);
    sViewsWithIds.put(R.id.tv_tags_tag3, 9);
  }

  // views
  @NonNull
  private final LinearLayout mboundView0;

  public ItemSurroundingCategoryBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Ten slots: the root, the picture, the name and seven views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
  }

  private ItemSurroundingCategoryBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The arguments follow the parent's parameter order, not the slot order. The name is slot 2
    // but the sixth argument, after the views in slots 3 to 6.
    super(bindingComponent, root, 0
        , (AlphaImageView) bindings[1]
        , (TextView) bindings[3]
        , (TextView) bindings[4]
        , (TextView) bindings[5]
        , (TextView) bindings[6]
        , (TextView) bindings[2]
        , (TextView) bindings[7]
        , (TextView) bindings[8]
        , (TextView) bindings[9]
        );
    // Clears the mapping marks on the picture, the root and the name.
    this.ivItemSurrounding.setTag(null);
    this.mboundView0 = (LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.tvItemSurroundingName.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the flags with 0x4, the bit that both masks in executeBindings include.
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
    // Any id other than menu or image_path returns false, telling the caller this layout does not
    // use that variable.
    if (BR.menu == variableId) {
        setMenu((HotScenicBean.DataBean.HitsBeanX.HitsBean) variable);
    }
    else if (BR.image_path == variableId) {
        setImagePath((String) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
  }

  public void setMenu(@Nullable HotScenicBean.DataBean.HitsBeanX.HitsBean Menu) {
    this.mMenu = Menu;
    synchronized(this) {
        // ORing keeps other pending bits; for example, with 0x4 still set the flags become 0x5.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.menu);
    super.requestRebind();
  }

  public void setImagePath(@Nullable String ImagePath) {
    this.mImagePath = ImagePath;
    synchronized(this) {
        // Bit 0x2 reloads only the picture, because 0x2 & 0x5 is 0 and the name is skipped.
        mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.image_path);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        // Reading and clearing under the lock means a setter called during the pass sets a new bit
        // and gets another pass.
        dirtyFlags = mDirtyFlags;
        mDirtyFlags = 0;
    }
    HotScenicBean.DataBean.HitsBeanX.HitsBean menu = mMenu;
    String imagePath = mImagePath;
    HotScenicBean.DataBean.HitsBeanX.HitsBean.SourceBean menuGetSource = null;
    String menuGetSourceGetTitle = null;

    // 0x5 means the menu changed or everything is dirty. The title is worked out before any view
    // is touched.
    if ((dirtyFlags & 0x5L) != 0) {
        if (menu != null) {
            // read menu.get_source()
            menuGetSource = menu.get_source();
        }
        // A null menu, or a null source, leaves the title null.
        if (menuGetSource != null) {
            // read menu.get_source().getTitle()
            menuGetSourceGetTitle = menuGetSource.getTitle();
        }
    }
    // batch finished
    if ((dirtyFlags & 0x6L) != 0) {
        // Example: after setImagePath alone the flags are 0x2, and 0x2 & 0x6 is nonzero, so only
        // this call runs.
        AlphaImageView.setImageUrl(this.ivItemSurrounding, imagePath, false, 0);
    }
    if ((dirtyFlags & 0x5L) != 0) {
        // Runs when bit 0x1 or 0x4 is set. A null title is passed as is.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItemSurroundingName, menuGetSourceGetTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): menu
      flag 1 (0x2L): image_path
      flag 2 (0x4L): null
  flag mapping end*/
}
