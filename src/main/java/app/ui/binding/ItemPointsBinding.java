/*
 * Binding for a points list item that writes nothing to its views. The constructor maps five
 * views, keeps only the root LinearLayout, marks the initial-bind bit and requests a rebind.
 * executeBindings only clears the flags. setVariable reports two variable ids as handled and every
 * other id as not handled.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.LoyaltyPointsViewModel;

import tk.misalia.is.teogkaffi.BR;
import tk.misalia.is.teogkaffi.realmDb.Transactions;
import tk.misalia.is.teogkaffi.type.CircularImageView;

public class ItemPointsBinding extends ItemPointsBaseBinding  {
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    // These ids fill slots 1 to 4. Slot 0 is the root LinearLayout.
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.locationIcon, 1);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.itemTitle, 2);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.itemDate, 3);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.itemPoints, 4);
  }
  public final LinearLayout rootLayout;

  public ItemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 5 is the array size and covers the highest slot, 4.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
  }

  private ItemPointsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots are passed in the base constructor's order: 3 for the date, 4 for the points, 2 for
    // the title and 1 for the icon.
    super(bindingComponent, root, 0, (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[2]
        , (CircularImageView) bindings[1]);
    this.rootLayout = (LinearLayout) bindings[0];
    // Clears the marker used only to locate the root during mapping.
    this.rootLayout.setTag(null);
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Replaces the all-ones initializer, leaving only bit 0x4 so the first pass has something
        // to clear.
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
  public boolean setVariable(int variableId, Object variable)  {
    // Returns true for id 5 and for BR.obj, and false for any other id.
    boolean variableSet = true;
    if (5 == variableId) {
      LoyaltyPointsViewModel loyalty = (LoyaltyPointsViewModel) variable;
    }
    else if (BR.obj == variableId) {
      Transactions transaction = (Transactions) variable;
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No field is registered, so a field change never dirties this binding.
    return false;
  }

  /**
   * Only clears the flags and writes no view, so hasPendingBindings() turns false after the first pass.
   */
  @Override
  public void executeBindings() {
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  public long mDirtyFlags = 0xffffffffffffffffL;
}
