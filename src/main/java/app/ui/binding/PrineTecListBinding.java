/*
 * Drives the progress bar and empty message of the product list screen from a PrineTecProducts
 * model. setViewModel raises 0x2, a change to the observed loading field raises 0x1, and the
 * constructor raises 0x4. executeBindings takes and clears those bits under the instance lock and
 * checks whether the product list is empty; only then does it read and observe loading. The
 * progress bar shows only while the list is empty and loading is true, and the empty message only
 * while the list is empty and loading is false; a non-empty or null list hides both.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.prinetec.offers.PrineTecProducts;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;

public class PrineTecListBinding extends PrineTecListBaseBinding {

    public final RelativeLayout rootLayout;
    public long dirtyFlags = -1L;
    public final TextView emptyMessage;
    public final ProgressBar progressBar;
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        // Only the RecyclerView carries no binding expression; it lands in slot 3 of the four-slot
        // array returned by mapBindings.
        VIEW_IDS.put(R.id.recycler, 3);
    }

    public PrineTecListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 4, VIEW_IDS));
    }

    private PrineTecListBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // One local field is observed: the loading ObservableField, registered as id 0.
        super(bindingComponent, view, 1, (RecyclerView) bindings[3]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag("PrineTecListFragment");
        this.progressBar = (ProgressBar) bindings[1];
        this.progressBar.setTag(null);
        this.emptyMessage = (TextView) bindings[2];
        this.emptyMessage.setTag(null);
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // 0x4 lies inside the 0x7 mask, so the first pass computes and writes both
            // visibilities.
            dirtyFlags = 0x4L;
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
        // 5 is the only variable id accepted; any other id returns false.
        if (5 == variableId) {
            setViewModel((PrineTecProducts) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(PrineTecProducts viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelLoading((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField viewModelLoading, int fieldId) {
        // Only a whole-value change, fieldId 0, raises bit 0x1 and makes the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        PrineTecProducts viewModel = this.viewModel;
        // 0x7 covers every input bit, so a loading change also re-reads the product list. The list
        // itself is not observed and is picked up only when one of these bits is pending.
        long dirtyViewModel = dirtyFlags & 0x7L;
        Boolean viewModelLoadingGet = null;
        int progressBarVisibility = View.VISIBLE;
        boolean viewModelProductsEmpty;

        if (dirtyViewModel != 0L) {
            List<TKShopifyProduct> viewModelProducts;

            if (viewModel != null) {
                // read viewModel.products
                viewModelProducts = viewModel.getProducts();
            } else {
                viewModelProducts = null;
            }

            // read viewModel.products.isEmpty()
            viewModelProductsEmpty = ViewDataBinding.safeUnbox(viewModelProducts != null ? viewModelProducts.isEmpty() : false);
            if (dirtyViewModel != 0L) {
                // 0x10 and 0x40 mark the empty branch, 0x8 and 0x20 the non-empty one; only 0x10
                // and 0x40 are tested below.
                if (viewModelProductsEmpty) {
                    dirtyFlags |= 0x10L;
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x8L;
                    dirtyFlags |= 0x20L;
                }
            }
        } else {
            viewModelProductsEmpty = false;
        }

        // the loading state is only read while the product list is empty
        boolean viewModelLoading;
        boolean emptyMessageShown;
        // 0x50 is only set in the empty branch, so loading is read and its observer registered
        // only while the list is empty. A null field yields false through safeUnbox.
        if ((dirtyFlags & 0x50L) != 0L) {
            androidx.databinding.ObservableField viewModelLoadingField;
            if (viewModel != null) {
                // read viewModel.loading
                viewModelLoadingField = viewModel.loading;
            } else {
                viewModelLoadingField = null;
            }
            updateRegistration(0, viewModelLoadingField);
            // read viewModel.loading.get()
            viewModelLoading = ViewDataBinding.safeUnbox(viewModelLoadingField != null ? (Boolean) viewModelLoadingField.get() : viewModelLoadingGet);
            if ((dirtyFlags & 0x10L) != 0L) {
                emptyMessageShown = !viewModelLoading;
            } else {
                emptyMessageShown = false;
            }
        } else {
            viewModelLoading = false;
            emptyMessageShown = false;
        }

        long dirtyVisibility = dirtyFlags & 0x7L;
        int emptyMessageVisibility;
        if (dirtyVisibility != 0L) {
            // A non-empty list forces both flags to false, whatever was read above.
            if (!viewModelProductsEmpty) {
                emptyMessageShown = false;
            }
            if (!viewModelProductsEmpty) {
                viewModelLoading = false;
            }
            if (dirtyVisibility != 0L) {
                dirtyFlags |= emptyMessageShown ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x7L) != 0L) {
                dirtyFlags |= viewModelLoading ? 0x100L : 0x80L;
            }
            emptyMessageVisibility = emptyMessageShown ? View.VISIBLE : View.GONE;
            // progressBarVisibility starts as VISIBLE and is lowered only here. Example: an empty
            // list with loading true gives progress VISIBLE and message GONE; when loading turns
            // false, onFieldChange raises 0x1 and the next pass gives message VISIBLE and progress
            // GONE.
            if (!viewModelLoading) {
                progressBarVisibility = View.GONE;
            }
        } else {
            emptyMessageVisibility = 0;
        }

        // Both views are written together under the same 0x7 mask that guarded their computation.
        if ((dirtyFlags & 0x7L) != 0L) {

            this.progressBar.setVisibility(progressBarVisibility);
            this.emptyMessage.setVisibility(emptyMessageVisibility);

        }
    }
}
