/*
 * Fills one product row from a TKShopifyProduct: the title, the first variant's price formatted
 * with a string resource, and the first variant's option1. setVariable with id 3 stores the
 * product and raises 0x1, and the constructor raises 0x2. executeBindings takes and clears these
 * bits under the instance lock and rewrites all three texts and two visibilities when either bit
 * is pending. Nothing is observed, so a change inside an already bound product appears only after
 * the variable is set again.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;
import tk.misalia.is.teogkaffi.type.RoundRectCornerImageView;

public class ProductItemBinding extends ProductItemBaseBinding {
    /**
     * The background image and the info container carry no binding expression and go to slots 4
     * and 5 of the six-slot array returned by mapBindings.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        VIEW_IDS.put(R.id.productsBackground, 4);
        VIEW_IDS.put(R.id.info_container, 5);
    }

    public ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 6, VIEW_IDS));
    }

    private ProductItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The local field count is 0 because nothing observable is bound, which is why onFieldChange() always
        // returns false.
        super(bindingComponent, view, 0, (LinearLayout) bindings[5],
                (RelativeLayout) bindings[0],
                (TextView) bindings[3],
                (RoundRectCornerImageView) bindings[4],
                (TextView) bindings[2],
                (TextView) bindings[1]);
        // The layout's binding tags on the four bound views are cleared once the views are held in
        // fields.
        this.rootLayout.setTag(null);
        this.priceText.setTag(null);
        this.optionText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view so code holding only the row view can get the
        // binding back.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The first-pass bit 0x2 is inside the 0x3 mask, so the first executeBindings() fills every view.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the only variable id this row accepts: the product is stored, 0x1 raised and a
        // rebind scheduled; any other id returns false.
        if (3 == variableId) {
            this.product = (TKShopifyProduct) variable;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(3);
            super.requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Taking and clearing the bits under the lock lets a setVariable during this pass
            // schedule another pass instead of being lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TKShopifyProduct product = this.product;
        long dirtyProduct = dirtyFlags & 0x3L;
        String priceTextStringKronur = null;
        int productVariantsInt0PriceVisibility = View.VISIBLE;
        String productTitle;
        String productVariantsInt0Option;
        int productVariantsInt0OptionVisibility;

        if (dirtyProduct != 0L) {
                io.realm.RealmList<TKShopifyVariant> productVariants;
                if (product != null) {
                    // read product.title
                    productTitle = product.getTitle();
                    // read product.variants
                    productVariants = product.getVariants();
                } else {
                    productVariants = null;
                    productTitle = null;
                }

                TKShopifyVariant productVariantsInt0;
                if (productVariants != null) {
                    // read product.variants.get(0)
                    productVariantsInt0 = ViewDataBinding.getFromList(productVariants, 0);
                } else {
                    productVariantsInt0 = null;
                }

                String productVariantsInt0Price = null;
                if (productVariantsInt0 != null) {
                    // read product.variants.get(0).price
                    productVariantsInt0Price = productVariantsInt0.getPrice();
                    // read product.variants.get(0).option1
                    productVariantsInt0Option = productVariantsInt0.getOption1();
                } else {
                    productVariantsInt0Option = null;
                }

                // read String.format(priceText.resources.getString(R.string.kronur), product.variants.get(0).price)
                priceTextStringKronur = String.format(priceText.getResources().getString(R.string.kronur), productVariantsInt0Price);
                // read product.variants.get(0).price.equalsIgnoreCase("0")
                boolean productVariantsInt0PriceIsZero = (productVariantsInt0Price) != null ? productVariantsInt0Price.equalsIgnoreCase("0") : false;
                // read product.variants.get(0).option1.equalsIgnoreCase("Default title")
                boolean productVariantsInt0OptionIsDefaultTitle = (productVariantsInt0Option) != null ? productVariantsInt0Option.equalsIgnoreCase("Default title") : false;
                boolean productVariantsInt0PriceShown = !productVariantsInt0PriceIsZero;
                // Example: an option1 of "DEFAULT TITLE" matches case-insensitively, so the option
                // is not shown and branch bit 0x4 is set.
                boolean productVariantsInt0OptionShown = !productVariantsInt0OptionIsDefaultTitle;
                if (dirtyProduct != 0L) {
                    dirtyFlags |= productVariantsInt0PriceShown ? 0x20L : 0x10L;
                }
                if ((dirtyFlags & 0x3L) != 0L) {
                    dirtyFlags |= productVariantsInt0OptionShown ? 0x8L : 0x4L;
                }
                productVariantsInt0PriceVisibility = productVariantsInt0PriceShown ? View.VISIBLE : View.GONE;
                // INVISIBLE, unlike the GONE used for the price, keeps the option view's space in
                // the row, so the neighbouring views do not move.
                productVariantsInt0OptionVisibility = productVariantsInt0OptionShown ? View.VISIBLE : View.INVISIBLE;
        } else {
            // These defaults are never written, because the writes below use the same 0x3 mask
            // that failed here.
            productVariantsInt0Option = null;
            productTitle = null;
            productVariantsInt0OptionVisibility = 0;
        }

        // All five writes share one guard, so the row's texts and visibilities always change
        // together from a single read of the product.
        if ((dirtyFlags & 0x3L) != 0L) {
            priceText.setVisibility(productVariantsInt0PriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(priceText, priceTextStringKronur);
            optionText.setVisibility(productVariantsInt0OptionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(optionText, productVariantsInt0Option);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(titleText, productTitle);
        }
    }
}
