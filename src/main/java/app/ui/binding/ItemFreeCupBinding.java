/*
 * Binds a coupon's type, name and description to three text views of a list item. The constructor
 * maps seven views, clears their tags, marks the initial-bind bit and requests a rebind.
 * setVariable with id 2 stores the coupon and sets bit 0, and executeBindings takes and clears the
 * flags, then writes all three texts. No observable field is registered, so a change inside the
 * same coupon shows only after the variable is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tk.misalia.is.teogkaffi.realmDb.Coupon;
import tk.misalia.is.teogkaffi.type.RoundRectCornerImageView;

public class ItemFreeCupBinding extends ItemFreeCupBaseBinding  {
  public static final SparseIntArray sViewsWithIds = new SparseIntArray();
  // bit 0: coupon changed, bit 1: initial bind
  public long mDirtyFlags = -1L;
  static {
    // These ids fill slots 4 to 6. Slots 0 to 3 are the container and the type, name and
    // description texts, as the constructor's casts show.
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.couponImage, 4);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.lottieSpinner, 5);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.info_container, 6);
  }

  public ItemFreeCupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 7 is the array size and covers the highest slot, 6.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
  }

  private ItemFreeCupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 0 is used because this binding observes nothing.
    super(bindingComponent, root, 0, (RoundRectCornerImageView) bindings[4], (RelativeLayout) bindings[0]
        , (TextView) bindings[1], (TextView) bindings[2], (LinearLayout) bindings[6]
        , (LottieAnimationView) bindings[5], (TextView) bindings[3]);
    this.couponContainer.setTag(null);
    this.typeText.setTag(null);
    this.nameText.setTag(null);
    this.descriptionText.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // This overwrites the -1 field initializer, which runs before this body. Only the
        // initial-bind bit stays set, so the first executeBindings() pass writes all three texts even with no
        // coupon.
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  /**
   * Reports pending work until executeBindings() has cleared every dirty bit.
   */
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Any id other than 2 leaves the coupon and the flags untouched and returns false.
    if (2 == variableId) {
      this.coupon = (Coupon) variable;
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      notifyPropertyChanged(2);
      super.requestRebind();
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered, so no change notification can set a dirty bit here.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    String couponType = null;
    Coupon coupon = this.coupon;
    String couponName = null;
    String couponDescription = null;

    // 0x3 covers both bits. Example: on the first pass the flags are 0x2 and the coupon is still
    // null, so all three texts are set to null.
    if ((dirtyFlags & 0x3L) != 0) {
        if (coupon != null) {
          couponType = coupon.getType();
          couponName = coupon.getName();
          couponDescription = coupon.getDescription();
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeText, couponType);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, couponName);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, couponDescription);
    }
  }
}
