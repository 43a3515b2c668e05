/*
 * Builds the first-splash binding from an inflated tree. The static tables place views in fifteen
 * slots, the constructor casts each slot into a base field, and the three included permission rows
 * are bound as child bindings inside the tagged authority container. The layout has no variables,
 * so the only rebind work is to run the children's pending bindings. mDirtyFlags is guarded by
 * this object's lock and holds one bit per child plus a whole-layout bit. invalidateAll sets it,
 * the change handlers add to it, and executeBindings clears it.
 */
package com.norrovio.enjoyluoyang.home.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.norrovio.enjoyluoyang.home.BR;
import com.norrovio.enjoyluoyang.home.R;

/**
 * Slots: 0 is the root, 1 is ll_authority (tagged, it holds the three item_description
 * includes in slots 2 to 4: phone, location, storage), and 5 to 14 are the id'd views.
 */
public class ActivityFirstSplashBindingImpl extends ActivityFirstSplashBinding {

  /**
   * The includes hang under slot 1, not under the root. All three use the same item_description
   * layout, so only their slot numbers tell them apart.
   */
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = new ViewDataBinding.IncludedLayouts(15);
    sIncludes.setIncludes(1, 
            new String[] {"item_description", "item_description", "item_description"},
            new int[] {2, 3, 4},
            new int[] {com.norrovio.enjoyluoyang.home.R.layout.item_description, com.norrovio.enjoyluoyang.home.R.layout.item_description, com.norrovio.enjoyluoyang.home.R.layout.item_description});
    // Ten views are found by id and placed in slots 5 to 14.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.cl_first_desc, 5);
    sViewsWithIds.put(R.id.title, 6);
    sViewsWithIds.put(R.id.tv_desc, 7);
    sViewsWithIds.put(R.id.tv_service, 8);
    sViewsWithIds.put(R.id.refuse, 9);
    sViewsWithIds.put(R.id.accept, 10);
    sViewsWithIds.put(R.id.rl_advertising, 11);
    sViewsWithIds.put(R.id.home_title_viewpager, 12);
    sViewsWithIds.put(R.id.ll_home_title_viewpager, 13);
    sViewsWithIds.put(R.id.skip, 14);
  }

  // views
  @NonNull
  private final android.widget.FrameLayout mboundView0;

  public ActivityFirstSplashBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // The array size of 15 is the highest slot, 14, plus one.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
  }

  private ActivityFirstSplashBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Slots are passed in constructor parameter order, not slot order. location comes from slot 3
    // and phone from slot 2, so swapping these two casts would swap the rows.
    super(bindingComponent, root, 3
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[5]
        , (androidx.viewpager.widget.ViewPager) bindings[12]
        , (android.widget.LinearLayout) bindings[1]
        , (android.widget.LinearLayout) bindings[13]
        , (com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) bindings[3]
        , (com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) bindings[2]
        , (android.widget.TextView) bindings[9]
        , (android.widget.RelativeLayout) bindings[11]
        , (android.widget.TextView) bindings[14]
        , (com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) bindings[4]
        , (android.widget.TextView) bindings[6]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[8]
        );
    // The authority container drops its mapping tag once it has been mapped, as the root does
    // below; setRootTag then stores this binding on the root.
    this.llAuthority.setTag(null);
    this.mboundView0 = (android.widget.FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Leaves bit 0x8 set and a rebind requested, so the rows are bound on the next frame.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assigning 0x8 replaces any child bits, which the whole-layout bit already covers.
        mDirtyFlags = 0x8L;
    }
    // Invalidation order location, phone, storage matches local field ids 0, 1 and 2.
    location.invalidateAll();
    phone.invalidateAll();
    storage.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    // Returns true as soon as one source is pending: own flags first, then each row in turn.
    if (location.hasPendingBindings()) {
        return true;
    }
    if (phone.hasPendingBindings()) {
        return true;
    }
    if (storage.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
    return variableSet;
  }

  @Override
  public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
    // All three rows receive the same owner as this binding.
    super.setLifecycleOwner(lifecycleOwner);
    location.setLifecycleOwner(lifecycleOwner);
    phone.setLifecycleOwner(lifecycleOwner);
    storage.setLifecycleOwner(lifecycleOwner);
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Local ids follow field order, so id 0 is location even though phone has the lower slot.
    switch (localFieldId) {
      case 0 :
        return onChangeLocation((com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) object, fieldId);
      case 1 :
        return onChangePhone((com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) object, fieldId);
      case 2 :
        return onChangeStorage((com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding) object, fieldId);
    }
    return false;
  }
  private boolean onChangeLocation(com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding Location, int fieldId) {
    // Only BR._all counts. For example, from 0x0 a location change gives 0x1, and a later storage
    // change gives 0x5.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangePhone(com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding Phone, int fieldId) {
    // Bit 0x2 marks phone; any other field id is ignored.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeStorage(com.norrovio.enjoyluoyang.home.databinding.ItemDescriptionBinding Storage, int fieldId) {
    // Bit 0x4 marks storage.
    if (fieldId == BR._all) {
      synchronized(this) {
          mDirtyFlags |= 0x4L;
      }
      return true;
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
        // Cleared before the children run, so a change they raise during this pass leaves a new
        // bit set for the next pass.
        mDirtyFlags = 0;
    }
    // executeBindingsOn runs each row's pending bindings within this pass rather than on a later
    // frame of its own.
    executeBindingsOn(location);
    executeBindingsOn(phone);
    executeBindingsOn(storage);
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): Location
      flag 1 (0x2L): Phone
      flag 2 (0x4L): Storage
      flag 3 (0x8L): null
  flag mapping end*/
}
