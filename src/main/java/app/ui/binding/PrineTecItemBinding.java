/*
 * Binds one product to a row by copying its title and raw tags into two text views when
 * executeBindings runs. setVariable stores the product under variable id 5, sets dirty bit 0x1 and
 * requests a rebind. The constructor seeds bit 0x2, so the first bind happens even with no
 * product. The flag word is read and cleared under a lock on the binding, so changes made during a
 * bind trigger another pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.type.CircularImageView;

public class PrineTecItemBinding extends PrineTecItemBaseBinding  {

    /**
     * Slots 3 to 6 of the 7-slot bindings array are found by view id: the separator, image,
     * placeholder and distance views. Slots 0 to 2 are the tagged container, title and tags views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.topSeparator, 3);
        sViewsWithIds.put(R.id.prineTecImage, 4);
        sViewsWithIds.put(R.id.prineTecPlaceholder, 5);
        sViewsWithIds.put(R.id.prineTecDistance, 6);
    }

    public PrineTecItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private PrineTecItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the base constructor's order (distance, image, container, tags,
        // title, placeholder, separator), so the slot numbers here do not run in sequence.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (CircularImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[3]
            );
        this.container.setTag(null);
        this.tagsText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        // Any id other than 5 returns false, which tells the caller that this layout has no such
        // variable.
        if (5 == variableId) {
            this.mProduct = (TKShopifyProduct) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false, because no observable fields are registered; the local field count
        // passed above is 0.
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String productTags = null;
        java.lang.String productTitle = null;
        tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct product = mProduct;

        // Example: after setVariable the flags are 0x1, and 0x1 & 0x3 is non-zero, so both texts
        // are refreshed. A null product sets both texts to null.
        if ((dirtyFlags & 0x3L) != 0) {



                    if (product != null) {
                        // read product.tags
                        productTags = product.getTags();
                        // read product.title
                        productTitle = product.getTitle();
                    }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, productTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, productTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): product
        flag 1 (0x2L): null
    flag mapping end*/
}
