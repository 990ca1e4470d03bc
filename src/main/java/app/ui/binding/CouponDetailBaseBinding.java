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

/**
 * Base for coupon layouts. It stores six of the views passed in. Subclasses must pass the views in
 * parameter order, and several share a type, so a swapped pair still compiles.
 */
public abstract class CouponDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final Button actionButton;
    @NonNull
    public final TextView subtitleLabel;
    @NonNull
    public final TextView descriptionLabel;
    @NonNull
    public final TextView typeLabel;
    @NonNull
    public final TextView nameLabel;
    @NonNull
    public final TextView titleLabel;

    public CouponDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button actionButton
        , ImageButton backButton
        , LinearLayout bottomContainer
        , TextView descriptionLabel
        , TextView longDescriptionLabel
        , ImageView couponImage
        , TextView divider
        , LinearLayout infoContainer
        , LottieAnimationView lottieSpinner
        , TextView nameLabel
        , TextView subtitleLabel
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;

        this.descriptionLabel = descriptionLabel;
        this.nameLabel = nameLabel;
        this.titleLabel = subtitleLabel;
        this.subtitleLabel = longDescriptionLabel;
        this.typeLabel = divider;

    }


    public abstract void setCouponViewModel(@Nullable CouponTracker couponViewModel);

    /**
     * Read by the subclass rebind. Set it through setCouponViewModel so the dirty bit is raised.
     */
    @Nullable
    public CouponTracker viewModel;
}
