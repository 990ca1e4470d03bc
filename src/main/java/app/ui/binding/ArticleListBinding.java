/*
 * Keeps a list screen's recycler view, progress bar and status label in step with an
 * ArticlesViewModel. Setting the view model, or a change to its loading or failed ObservableField,
 * sets a bit in mDirtyFlags and asks for a rebind. executeBindings() then takes and clears those
 * bits under the object lock, re-reads the fields, re-registers them as observed fields 1 and 0,
 * and sets only the visibilities those bits touch. The bits are 0x1 failed, 0x2 loading, 0x4 view
 * model replaced and 0x8 first pass; higher bits live only in the local copy during a pass.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;

import app.prinetec.offers.ArticlesViewModel;

public class ArticleListBinding extends ArticleListBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 4);
    }

    @NonNull
    public final LinearLayout rootLayout;

    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final TextView statusLabel;


    public ArticleListBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings() walks the view tree once and returns an array of 5 views, which the
        // private constructor unpacks by index.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sViewsWithIds));
    }

    private ArticleListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: hasError with id 0 and isLoading with id 1, matching the cases in onFieldChange().
        super(bindingComponent, root, 2
                , (android.widget.ImageButton) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[1]
        );
        // Each located view has its tag cleared with setTag(null), except the root layout, which
        // gets the fixed string tag ProductsTabFragment instead.
        this.recyclerView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag("ProductsTabFragment");

        this.progressBar = (ProgressBar) bindings[2];
        this.progressBar.setTag(null);
        this.statusLabel = (TextView) bindings[3];
        this.statusLabel.setTag(null);
        // Registers this binding on the root view under the data-binding tag, so the root can be
        // mapped back to this instance.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // Overwrites the all-ones initializer with just the first-pass bit 0x8. Both the 0xf
            // and 0xe masks contain it, so the first executeBindings() reads both fields and sets
            // every visibility.
            mDirtyFlags = 8L;
        }
        requestRebind();
    }


    /**
     * Copying and clearing mDirtyFlags under the lock first means a change reported while the pass
     * runs sets a fresh bit for the next pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArticlesViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelIsLoading = null;
        androidx.databinding.ObservableField viewModelHasError = null;
        int progressBarVisibility = 0;
        boolean notLoading;
        int recyclerViewVisibility;

        // Any of the four public bits re-reads loading. A failed-only change (0x1) still needs it,
        // because whether failed is used at all depends on loading.
        if ((dirtyFlags & 0xfL) != 0) {
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.getLoading();
            }
            // Observed field 1 must match case 1 in onFieldChange(), which turns later loading
            // changes into bit 0x2. safeUnbox turns a null Boolean, from a missing view model or
            // an unset field, into false.
            updateRegistration(1, viewModelIsLoading);
            // read viewModel.isLoading.get()
            boolean isLoading = ViewDataBinding.safeUnbox(viewModelIsLoading != null ? (Boolean) viewModelIsLoading.get() : null);

            if ((dirtyFlags & 0xeL) != 0) {
                if (isLoading) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }
            // read !viewModel.isLoading.get()
            notLoading = !isLoading;
            // 0x200 and 0x2000 record that loading is false. The 0x2200 test below reads failed
            // only in that case, so while loading the failed field is neither re-read nor
            // re-registered.
            if (notLoading) {
                    dirtyFlags |= 0x200L;
                    dirtyFlags |= 0x2000L;
            }
            else {
                    dirtyFlags |= 0x100L;
                    dirtyFlags |= 0x1000L;
            }
            // This value is only applied under the 0xe mask below. Example: with the view model
            // just set (0x4), loading false gives GONE and loading true gives VISIBLE.
            recyclerViewVisibility = ((dirtyFlags & 0xeL) != 0 && !isLoading) ? View.GONE : View.VISIBLE;
        } else {
            recyclerViewVisibility = 0;
            notLoading = false;
        }

        boolean hasError;
        boolean showStatus;
        // Example: loading false and failed true give hasError true and showStatus false, while
        // failed false gives showStatus true.
        if ((dirtyFlags & 0x2200L) != 0) {
            if (viewModel != null) {
                // read viewModel.hasError
                viewModelHasError = viewModel.getFailed();
            }
            updateRegistration(0, viewModelHasError);
            // read viewModel.hasError.get()
            hasError = ViewDataBinding.safeUnbox(viewModelHasError != null ? (Boolean) viewModelHasError.get() : null);
            if ((dirtyFlags & 0x2000L) != 0) {
                showStatus = !hasError;
            } else {
                showStatus = false;
            }
        } else {
            hasError = false;
            showStatus = false;
        }

        int statusLabelVisibility;
        if ((dirtyFlags & 0xfL) != 0) {
            // While loading, both flags are forced to false whatever was read above, so the
            // progress bar and status label both get GONE.
            if (!notLoading) {
                hasError = false;
            }
            if (!notLoading) {
                showStatus = false;
            }
            if (hasError) {
                    dirtyFlags |= 0x80L;
            }
            else {
                    dirtyFlags |= 0x40L;
            }
            if (showStatus) {
                    dirtyFlags |= 0x20L;
            }
            else {
                    dirtyFlags |= 0x10L;
            }
            // The zero defaults in the skipped branches are never applied, because the setters
            // below test the same masks.
            progressBarVisibility = hasError ? View.VISIBLE : View.GONE;
            statusLabelVisibility = showStatus ? View.VISIBLE : View.GONE;
        } else {
            statusLabelVisibility = 0;
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.recyclerView.setVisibility(recyclerViewVisibility);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
            this.statusLabel.setVisibility(statusLabelVisibility);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit, whether a field change, a view model replacement or the first pass,
        // awaits executeBindings().
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Local field 0 is failed and 1 is loading, matching the updateRegistration() indexes in
     * executeBindings(). Any other id is ignored and returns false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelHasError((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return viewModelIsLoading((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * Only a report with field id 0 marks bit 0x1 and returns true; other field ids leave the
     * flags unchanged.
     */
    private boolean viewModelHasError(androidx.databinding.ObservableField ViewModelHasError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule as above, but for bit 0x2.
     */
    private boolean viewModelIsLoading(androidx.databinding.ObservableField ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Any id other than 5 returns false, so the caller learns the variable does not belong to this
     * layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            setViewModel((ArticlesViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x4, which every mask in executeBindings() includes, so the next pass recomputes
     * everything. It then announces property 5 and schedules a rebind.
     */
    @Override
    public void setViewModel(@Nullable ArticlesViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    /**
     * All ones until the constructor narrows it to 0x8. Every later access in this class is inside
     * synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
