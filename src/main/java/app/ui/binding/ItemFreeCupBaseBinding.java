/*
 * Abstract base for the coupon list item binding. It stores the coupon plus a container and three
 * text views that the subclass writes. couponImage, infoContainer and lottieSpinner are accepted
 * by the constructor but not kept.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;

import tk.misalia.is.teogkaffi.realmDb.Coupon;
import tk.misalia.is.teogkaffi.type.RoundRectCornerImageView;

public abstract class ItemFreeCupBaseBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setVariable and read only in executeBindings. No typed setter is
   * declared here.
   */
  public Coupon coupon;
  public final RelativeLayout couponContainer;
  public final TextView typeText;
  public final TextView nameText;
  public final TextView descriptionText;

  public ItemFreeCupBaseBinding(Object bindingComponent, View root_,
      int localFieldCount, RoundRectCornerImageView couponImage, RelativeLayout couponContainer,
      TextView typeText, TextView nameText, LinearLayout infoContainer,
      LottieAnimationView lottieSpinner, TextView descriptionText) {
    super(bindingComponent, root_, localFieldCount);
    this.couponContainer = couponContainer;
    this.typeText = typeText;
    this.nameText = nameText;
    this.descriptionText = descriptionText;
  }
}
