/*
 * Drives a terms screen from a TermsViewState. The loading flag sets the progress bar's
 * visibility, the title and a Spanned body fill two text views, and the accepted flag chooses
 * between the back and close buttons. setViewModel stores the state and marks bit 0x10.
 * executeBindings registers the state's four ObservableFields under local ids 0 to 3, and their
 * changes reach onFieldChange, which sets bits 0x1 to 0x8. executeBindings then recomputes and
 * applies only the sections whose bits are pending, together with the view-model bit 0x10 and the
 * initial bit 0x20.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.TermsViewState;
import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.view.AutoResizeTextView;

public class TermsBinding extends TermsBaseBinding  {

    /**
     * Only the toolbar is found by id, in slot 6. The other six views come from tagged elements in
     * the 7-slot bindings array.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 6);
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar progressBar;

    public TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, sViewsWithIds));
    }
    private TermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observable fields the binding can listen to, one for each local
        // id handled in onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageButton) bindings[1]
            , (android.widget.ImageButton) bindings[3]
            , (AutoResizeTextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.RelativeLayout) bindings[6]
            );
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (android.widget.ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.titleView.setTag(null);
        this.bodyText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Setting only 0x20 makes the first bind run every section, because 0x20 is in
                // each of the masks 0x31, 0x32, 0x34 and 0x38.
                mDirtyFlags = 0x20L;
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
        // Variable id 5 is routed through setViewModel, so both paths mark the same bit. Other ids
        // return false.
        if (5 == variableId) {
            setViewModel((TermsViewState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(TermsViewState ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in all four section masks. Replacing the view model therefore re-reads
            // every field and moves each listener to the new state's fields.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration: 0 loading, 1 title, 2
        // accepted, 3 body. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelTitle((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangeViewModelAccepted((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangeViewModelBody((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.databinding.ObservableField ViewModelLoading, int fieldId) {
        // ObservableField.set reports a change with fieldId 0. Only then is the bit set and true
        // returned, and returning true makes ViewDataBinding request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelTitle(androidx.databinding.ObservableField ViewModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccepted(androidx.databinding.ObservableField ViewModelAccepted, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBody(androidx.databinding.ObservableField ViewModelBody, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The local copy is taken and the shared flags zeroed under the lock. Field changes during
        // the bind then set new bits and cause another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelLoadingGetValue = false;
        boolean viewModelLoadingBooleanValue = false;
        int viewModelLoadingBooleanValueViewVISIBLEViewGONE = 0;
        java.lang.String viewModelTitleGet = null;
        int viewModelAcceptedBooleanValueViewVISIBLEViewGONE = 0;
        boolean viewModelAcceptedBooleanValue = false;
        int viewModelAcceptedBooleanValueViewGONEViewVISIBLE = 0;
        android.text.Spanned viewModelBodyGet = null;
        app.prinetec.offers.TermsViewState viewModel = mViewModel;
        androidx.databinding.ObservableField viewModelLoading = null;
        androidx.databinding.ObservableField viewModelTitle = null;
        boolean viewModelAcceptedGetValue = false;
        androidx.databinding.ObservableField viewModelBody = null;
        androidx.databinding.ObservableField viewModelAccepted = null;

        // 0x3f covers bits 0 to 5, so the reads run only when a field, the view model or the
        // initial bind is pending.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Loading is re-read when its field (0x1), the view model (0x10) or the initial bind
            // (0x20) is pending.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.getLoading();
                    }
                    // updateRegistration listens to the current loading field under id 0 and drops
                    // any listener on a previous one. Passing null, when there is no view model,
                    // removes the listener.
                    updateRegistration(0, viewModelLoading);
        
                    // safeUnbox turns a null Boolean into false. The value is negated below, so
                    // loading false or absent gives VISIBLE, and loading true gives GONE.
                    if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGetValue = safeUnbox((Boolean) viewModelLoading.get());
                    }


                    // read !ViewModelLoading.get()
                    viewModelLoadingBooleanValue = !viewModelLoadingGetValue;
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelLoadingBooleanValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }


                    // read !ViewModelLoading.get() ? View.VISIBLE : View.GONE
                    viewModelLoadingBooleanValueViewVISIBLEViewGONE = ((viewModelLoadingBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.title
                        viewModelTitle = viewModel.getTitle();
                    }
                    // The title is registered under id 1. Without a view model or a value, the
                    // title text is set to null.
                    updateRegistration(1, viewModelTitle);
        
                    if (viewModelTitle != null) {
                        // read viewModel.title.get()
                        viewModelTitleGet = (java.lang.String) viewModelTitle.get();
                    }
            }
            // Example: the accepted field changes, so the flags are 0x4. Both 0x4 & 0x31 and 0x4 &
            // 0x32 are 0, but 0x4 & 0x34 is not, so only this section and the button update run.
            // Accepted true gives back VISIBLE and close GONE; false gives the reverse.
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accepted
                        viewModelAccepted = viewModel.getAccepted();
                    }
                    // Accepted is registered under id 2, and a null value unboxes to false.
                    updateRegistration(2, viewModelAccepted);
        
                    if (viewModelAccepted != null) {
                        // read viewModel.accepted.get()
                        viewModelAcceptedGetValue = safeUnbox((Boolean) viewModelAccepted.get());
                    }


                    // read ViewModelAccepted.get()
                    viewModelAcceptedBooleanValue = viewModelAcceptedGetValue;
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAcceptedBooleanValue) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelAcceptedBooleanValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }


                    // read ViewModelAccepted.get() ? View.VISIBLE : View.GONE
                    viewModelAcceptedBooleanValueViewVISIBLEViewGONE = ((viewModelAcceptedBooleanValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    // read ViewModelAccepted.get() ? View.GONE : View.VISIBLE
                    viewModelAcceptedBooleanValueViewGONEViewVISIBLE = ((viewModelAcceptedBooleanValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.body
                        viewModelBody = viewModel.getBody();
                    }
                    // The body is registered under id 3, and its value is cast to Spanned, so a
                    // value of any other type would throw ClassCastException.
                    updateRegistration(3, viewModelBody);
        
                    if (viewModelBody != null) {
                        // read viewModel.body.get()
                        viewModelBodyGet = (android.text.Spanned) viewModelBody.get();
                    }
            }
        }
        // Each view update reuses its section's mask, so the default values left by skipped
        // sections are never applied to the views.
        if ((dirtyFlags & 0x34L) != 0) {

            this.backButton.setVisibility(viewModelAcceptedBooleanValueViewVISIBLEViewGONE);
            this.closeButton.setVisibility(viewModelAcceptedBooleanValueViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.progressBar.setVisibility(viewModelLoadingBooleanValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, viewModelTitleGet);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.bodyText, viewModelBodyGet);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.loading
        flag 1 (0x2L): viewModel.title
        flag 2 (0x4L): viewModel.accepted
        flag 3 (0x8L): viewModel.body
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.accepted.get() ? View.VISIBLE : View.GONE
        flag 7 (0x80L): viewModel.accepted.get() ? View.VISIBLE : View.GONE
        flag 8 (0x100L): !viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 9 (0x200L): !viewModel.loading.get() ? View.VISIBLE : View.GONE
        flag 10 (0x400L): viewModel.accepted.get() ? View.GONE : View.VISIBLE
        flag 11 (0x800L): viewModel.accepted.get() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
