/*
 * Base for the product detail binding. It keeps the title, price and option labels and the current
 * ProductDescriptionViewModel, while ProductDetailBinding passes in all nine views and implements
 * setProductDetailViewModel.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.CirclePageIndicator;

import app.prinetec.offers.ProductDescriptionViewModel;

public abstract class ProductDetailBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView optionLabel;
    @NonNull
    public final TextView priceLabel;
    @NonNull
    public final TextView titleLabel;

    /**
     * Field names differ from parameter names: productPrice becomes priceLabel, showHideOption
     * becomes optionLabel and productTitle becomes titleLabel. The super call with the
     * observed-field count comes first.
     */
    public ProductDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , Button findNextPrineTec
        , CirclePageIndicator pageIndicator
        , ViewPager pager
        , TextView productPrice
        , WebView productsInfo
        , TextView productTitle
        , TextView showHideOption
        , Button viewInShop
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.priceLabel = productPrice;
        this.optionLabel = showHideOption;
        this.titleLabel = productTitle;

    }


    public abstract void setProductDetailViewModel(@Nullable ProductDescriptionViewModel productDetailViewModel);

    /**
     * Read at the start of each executeBindings(); null leaves the labels with null text.
     */
    @Nullable
    public ProductDescriptionViewModel viewModel;
}
