/*
 * Shows a CouponTracker's coupon on the detail screen. Its name, descriptions and type go into
 * text views, and its expired ObservableField switches between the action button and the countdown
 * views with their divider. Replacing the tracker (bit 0x2) refreshes everything, while a change
 * to expired alone (bit 0x1) only redoes the visibilities; the constructor sets 0x4 for the first
 * full pass. executeBindings() takes and clears the bits under the lock, reads what they cover,
 * then writes to the views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.Coupon;

import app.prinetec.offers.CouponTracker;

public class CouponDetailBinding extends CouponDetailBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Ids for the views mapped to slots 9 to 13. Slots 0 to 8 hold the remaining views, which
        // the constructor unpacks by index.
        sViewsWithIds.put(R.id.lottieSpinner, 10);
        sViewsWithIds.put(R.id.couponImage, 9);
        sViewsWithIds.put(R.id.info_container, 11);
        sViewsWithIds.put(R.id.backButton, 12);
        sViewsWithIds.put(R.id.bottomContainer, 13);
    }

    @NonNull
    public final LinearLayout rootLayout;
    @NonNull
    public final TextView longDescriptionLabel;
    @NonNull
    public final View dividerView;


    public CouponDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 14 slots, indexes 0 to 13.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sViewsWithIds));
    }

    private CouponDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: isExpired, with id 0 in onFieldChange().
        super(bindingComponent, root, 1
                , (android.widget.Button) bindings[8]
                , (android.widget.ImageButton) bindings[12]
                , (android.widget.LinearLayout) bindings[13]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[7]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.LinearLayout) bindings[11]
                , (com.airbnb.lottie.LottieAnimationView) bindings[10]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[2]
        );
        this.actionButton.setTag(null);
        this.countDownHeader.setTag(null);
        this.typeLabel.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.longDescriptionLabel = (TextView) bindings[4];
        this.longDescriptionLabel.setTag(null);
        this.dividerView = (View) bindings[6];
        this.dividerView.setTag(null);
        this.countDownTimer.setTag(null);
        this.nameLabel.setTag(null);
        this.descriptionLabel.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Only 0x4 is left, and the 0x7 mask in executeBindings() covers it, so the first pass updates every
            // view.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CouponTracker viewModel = this.viewModel;
        String viewModelCouponDescription = null;
        String viewModelCouponLongDescription = null;
        String viewModelCouponType = null;
        androidx.databinding.ObservableField viewModelIsExpired = null;
        String viewModelCouponName = null;
        int viewModelIsExpiredViewGONEViewVISIBLE = 0;
        int viewModelIsExpiredViewVISIBLEViewGONE = 0;

        if ((dirtyFlags & 0x7L) != 0) {
            if (viewModel != null) {
                // read viewModel.isExpired
                viewModelIsExpired = viewModel.expired;
            }
            // expired is read directly as a public field on the tracker. Observed field 0 pairs
            // with case 0 in onFieldChange(), which sets bit 0x1.
            updateRegistration(0, viewModelIsExpired);
            // read viewModel.isExpired.get()
            boolean isExpired = ViewDataBinding.safeUnbox(viewModelIsExpired != null ? (Boolean) viewModelIsExpired.get() : null);
            // safeUnbox gives false for a null field or value, so with no tracker the action
            // button shows and the countdown views hide. Bits 0x8 to 0x40 only record the branch
            // taken in the local copy.
            if (isExpired) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
            }

            // read viewModel.isExpired.get() ? View.GONE : View.VISIBLE
            viewModelIsExpiredViewGONEViewVISIBLE = isExpired ? View.GONE : View.VISIBLE;
            // read viewModel.isExpired.get() ? View.VISIBLE : View.GONE
            viewModelIsExpiredViewVISIBLEViewGONE = isExpired ? View.VISIBLE : View.GONE;

            // The coupon is not an observable and is not registered, so its text is read only on
            // tracker replacement or the first pass; a change to expired alone skips this. A null
            // tracker or coupon leaves all four strings null.
            if ((dirtyFlags & 0x6L) != 0) {
                Coupon viewModelCoupon = null;
                if (viewModel != null) {
                    // read viewModel.coupon
                    viewModelCoupon = viewModel.getCoupon();
                }
                if (viewModelCoupon != null) {
                    viewModelCouponName = viewModelCoupon.getName();
                    viewModelCouponDescription = viewModelCoupon.getDescription();
                    viewModelCouponLongDescription = viewModelCoupon.getLongDescription();
                    viewModelCouponType = viewModelCoupon.getType();
                }
            }
        }
        // Example: expired true hides the action button and shows the countdown header, timer and
        // divider; expired false does the reverse.
        if ((dirtyFlags & 0x7L) != 0) {
            this.actionButton.setVisibility(viewModelIsExpiredViewGONEViewVISIBLE);
            this.countDownHeader.setVisibility(viewModelIsExpiredViewVISIBLEViewGONE);
            this.countDownTimer.setVisibility(viewModelIsExpiredViewVISIBLEViewGONE);
            this.dividerView.setVisibility(viewModelIsExpiredViewVISIBLEViewGONE);
        }
        // This runs under 0x6 only, so a change to expired never rewrites the texts.
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.typeLabel, viewModelCouponType);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.longDescriptionLabel, viewModelCouponLongDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionLabel, viewModelCouponDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameLabel, viewModelCouponName);
        }
    }

    /**
     * True while any bit awaits the next executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only local field 0, expired, is observed; other ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelIsExpired((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks bit 0x1 and returns true; other ids change nothing.
     */
    private boolean viewModelIsExpired(androidx.databinding.ObservableField ViewModelIsExpired, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is the only variable; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setCouponViewModel((CouponTracker) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 is inside both the 0x7 and 0x6 masks, so the next pass redoes the visibilities and
     * the text. Property 5 is then announced and a rebind scheduled.
     */
    @Override
    public void setCouponViewModel(@Nullable CouponTracker couponViewModel) {
        this.viewModel = couponViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * All ones until the constructor sets it to 4. Each later access is under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
