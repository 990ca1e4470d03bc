package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import app.prinetec.offers.ProductViewModel;

/**
 * Keeps six views in fields. backButton, prineTecInfo, distanceText, indicator and photoPager
 * are accepted but not held, so subclasses cannot reach them through this class. The view model
 * field is typed ProductViewModel.
 */
public abstract class FragmentPrineTecInfoBaseBinding extends ViewDataBinding {
  public ProductViewModel prineTecViewModel;
  public final TextView titleText;
  public final TextView tagsText;
  public final Button mapButton;
  public final TextView addressText;
  public final TextView phoneText;
  public final TextView emailText;

  public FragmentPrineTecInfoBaseBinding(Object bindingComponent, View root_,
      int localFieldCount, TextView titleText, ImageButton backButton, WebView prineTecInfo,
      TextView distanceText, TextView tagsText, Button mapButton, TextView addressText,
      CirclePageIndicator indicator, ViewPager photoPager, TextView phoneText,
      TextView emailText) {
    super(bindingComponent, root_, localFieldCount);
    this.titleText = titleText;
    this.tagsText = tagsText;
    this.mapButton = mapButton;
    this.addressText = addressText;
    this.phoneText = phoneText;
    this.emailText = emailText;
  }

  public abstract void setPrineTecViewModel(ProductViewModel prineTecViewModel);
}
