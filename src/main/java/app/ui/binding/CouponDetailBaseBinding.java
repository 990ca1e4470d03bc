/*
 * Base for the coupon detail binding. It holds the text views and action button that
 * CouponDetailBinding updates, plus the current CouponTracker. The subclass passes all eleven
 * views from its mapped array and implements setCouponViewModel to store the tracker and request a
 * rebind.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import app.prinetec.offers.CouponTracker;

public abstract class CouponDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView countDownTimer;
    @NonNull
    public final TextView countDownHeader;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextView nameLabel;

    /**
     * Calls ViewDataBinding's constructor with the count of observed fields first, then assigns
     * the six final view fields once. CouponDetailBinding calls setTag on them right after this
     * returns.
     */
    public CouponDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageButton backButton
        , LinearLayout bottomContainer
        , TextView countDownHeader
        , TextView countDownTimer
        , ImageView couponImage
        , TextView typeLabel
        , LinearLayout infoContainer
        , LottieAnimationView lottieSpinner
        , TextView descriptionLabel
        , TextView nameLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;

        this.countDownHeader = countDownHeader;
        this.descriptionLabel = descriptionLabel;
        this.nameLabel = nameLabel;
        this.countDownTimer = countDownTimer;
        this.typeLabel = typeLabel;

    }


    public abstract void setCouponViewModel(@Nullable CouponTracker couponViewModel);

    /**
     * Written by setCouponViewModel() and read at the start of each executeBindings(). It may be
     * null, in which case the labels get null text and expired reads as false.
     */
    @Nullable
    public CouponTracker viewModel;
}
