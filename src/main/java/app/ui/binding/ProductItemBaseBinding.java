package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.type.RoundRectCornerImageView;

/**
 * Holds the product bound to one list item and the four views the subclass writes. Only product is
 * mutable; the subclass assigns it through setVariable().
 */
public abstract class ProductItemBaseBinding extends ViewDataBinding {

    public TKShopifyProduct product;
    public final RelativeLayout rootLayout;
    public final TextView priceText;
    public final TextView optionText;
    public final TextView titleText;

    public ProductItemBaseBinding(Object bindingComponent, View root, int localFieldCount,
                                   LinearLayout infoContainer, RelativeLayout rootLayout,
                                   TextView priceText, RoundRectCornerImageView productImage, TextView optionText,
                                   TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.priceText = priceText;
        this.optionText = optionText;
        this.titleText = titleText;
    }

}
