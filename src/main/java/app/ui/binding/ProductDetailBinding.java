/*
 * Fills the product detail labels from a ProductDescriptionViewModel. The title comes from the
 * product in its product ObservableField, and the option and price come from the first variant.
 * The option is hidden when it reads Default title, and the price when it is the string 0. Bits
 * 0x1 (product field changed), 0x2 (view model replaced) and 0x4 (first pass) all share the single
 * 0x7 mask, so any change redoes every label.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyVariant;

import app.prinetec.offers.ProductDescriptionViewModel;

public class ProductDetailBinding extends ProductDetailBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 4 to 9 are the views found by id. As the constructor casts show, slots 0 to 3 are
        // the root layout and the option, title and price labels.
        sViewsWithIds.put(R.id.pager, 4);
        sViewsWithIds.put(R.id.pageIndicator, 5);
        sViewsWithIds.put(R.id.backButton, 6);
        sViewsWithIds.put(R.id.productsInfo, 7);
        sViewsWithIds.put(R.id.findNextPrineTec, 8);
        sViewsWithIds.put(R.id.viewInShop, 9);
    }
    @NonNull
    public final RelativeLayout rootLayout;


    public ProductDetailBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots, indexes 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sViewsWithIds));
    }

    private ProductDetailBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the product observable, with id 0 in onFieldChange().
        super(bindingComponent, root, 1
                , (android.widget.ImageButton) bindings[6]
                , (android.widget.Button) bindings[8]
                , (com.viewpagerindicator.CirclePageIndicator) bindings[5]
                , (androidx.viewpager.widget.ViewPager) bindings[4]
                , (android.widget.TextView) bindings[3]
                , (android.webkit.WebView) bindings[7]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[1]
                , (android.widget.Button) bindings[9]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.priceLabel.setTag(null);
        this.optionLabel.setTag(null);
        this.titleLabel.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Overwrites the all-ones initializer with 0x4, the first-pass bit inside the 0x7
            // mask.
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
        ProductDescriptionViewModel viewModel = this.viewModel;
        String viewModelProductPrice = null;
        int priceLabelVisibility = 0;
        String viewModelProductTitle;
        int optionVisibility;
        String viewModelProductOption;

        if ((dirtyFlags & 0x7L) != 0) {
            androidx.databinding.ObservableField viewModelProduct = null;
            if (viewModel != null) {
                // read viewModel.product
                viewModelProduct = viewModel.product;
            }
            // Observed field 0 pairs with case 0 in onFieldChange(), which sets 0x1 when the field
            // reports a change.
            updateRegistration(0, viewModelProduct);

            TKShopifyProduct product = null;
            if (viewModelProduct != null) {
                // read viewModel.product.get()
                product = (TKShopifyProduct) viewModelProduct.get();
            }
            io.realm.RealmList<TKShopifyVariant> variants;
            // A null view model, field or product leaves the title and variants null.
            if (product != null) {
                viewModelProductTitle = product.getTitle();
                variants = product.getVariants();
            } else {
                variants = null;
                viewModelProductTitle = null;
            }
            TKShopifyVariant variant = null;
            // getFromList returns null for an empty list, so a product with no variants shows a
            // null option and price, both visible.
            if (variants != null) {
                // read viewModel.product.get().getVariants().get(0)
                variant = ViewDataBinding.getFromList(variants, 0);
            }
            viewModelProductOption = null;
            if (variant != null) {
                viewModelProductOption = variant.getOption1();
                viewModelProductPrice = variant.getPrice();
            }
            // Example: option Default Title and price 0 give the option INVISIBLE, which keeps its
            // space, and the price GONE. A price of 0.00 does not equal 0, so it stays visible.
            boolean isDefaultTitle = viewModelProductOption != null ? viewModelProductOption.equalsIgnoreCase("Default title") : false;
            boolean isPriceZero = viewModelProductPrice != null ? viewModelProductPrice.equalsIgnoreCase("0") : false;
            boolean showOption = !isDefaultTitle;
            boolean showPrice = !isPriceZero;
            // Bits 0x8 to 0x40 only mark the branch taken in the local copy.
            if (showOption) {
                    dirtyFlags |= 0x10L;
            }
            else {
                    dirtyFlags |= 0x8L;
            }
            if (showPrice) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
            // read isDefaultTitle ? View.INVISIBLE : View.VISIBLE
            optionVisibility = showOption ? View.VISIBLE : View.INVISIBLE;
            // read isPriceZero ? View.GONE : View.VISIBLE
            priceLabelVisibility = showPrice ? View.VISIBLE : View.GONE;
        } else {
            viewModelProductOption = null;
            viewModelProductTitle = null;
            optionVisibility = 0;
        }
        // Each label gets its visibility before its text. The else defaults above are never
        // applied, because this block tests the same mask.
        if ((dirtyFlags & 0x7L) != 0) {
            this.priceLabel.setVisibility(priceLabelVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceLabel, viewModelProductPrice);
            this.optionLabel.setVisibility(optionVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.optionLabel, viewModelProductOption);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleLabel, viewModelProductTitle);
        }
    }

    /**
     * True while any bit awaits executeBindings().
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
     * Only local field 0, the product field, is observed.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelProduct((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 marks 0x1 and returns true. Only the field itself is observed here, so edits
     * inside the product or its variants show only after the field is set again or the model is
     * replaced.
     */
    private boolean viewModelProduct(androidx.databinding.ObservableField ViewModelProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Id 5 is the only variable; others return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setProductDetailViewModel((ProductDescriptionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets 0x2, which lies inside the 0x7 mask, then announces property 5 and schedules a rebind.
     */
    @Override
    public void setProductDetailViewModel(@Nullable ProductDescriptionViewModel productDetailViewModel) {
        this.viewModel = productDetailViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * All ones until the constructor sets 0x4. Each later access is under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
