/*
 * Applies a RequestLoyaltyCardViewModel to the loyalty card request layout. setViewModel and the
 * four observables mark bits under the binding's lock and request a rebind. executeBindings then
 * copies and clears the bits and recomputes only what they cover. The request and register buttons
 * follow disabled, and the input container follows enabled. The message text depends on whether
 * the account reference is 13 characters long and on isLoading. The account TextWatcher is moved
 * from one model to the next.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;

/**
 * Binds RequestLoyaltyCardViewModel. Bits 0x1 to 0x8 follow disabled, isLoading, enabled and
 * accountReference in localFieldId order. 0x10 marks the view model and 0x20 the first bind. Bits
 * from 0x40 up exist only in the local copy in executeBindings.
 */
public class RequestLoyaltyCardBinding extends RequestLoyaltyCardBaseBinding {
    /**
     * Slots 6 and 7 of the 8 that mapBindings fills hold views without binding expressions. Slots
     * 0 to 5 are found by tag, and the constructor's casts depend on both sets of numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.barcodeScanner, 6);
        sViewsWithIds.put(R.id.scanBarcodeContainer, 7);
    }
    public final android.widget.RelativeLayout rootLayout;

    /**
     * Starts at -1, with every bit set, until the constructor body writes 0x20.
     */
    public long dirtyFlags = -1;
    // The watcher the last pass added, taken off before a new model's is added.
    private TextWatcher addedAccountWatcher;
    public RequestLoyaltyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sViewsWithIds));
    }
    private RequestLoyaltyCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 4 observable slots, 0 to 3, matching onFieldChange.
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.Button) bindings[3]
            , (android.widget.Button) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            );
        this.messageText.setTag(null);
        this.codeInput.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // rootLayout keeps this string tag, while the tags of the bound views are cleared.
        this.rootLayout.setTag("RequestLoyaltyCardFragment");
        this.inputContainer.setTag(null);
        this.requestCard.setTag(null);
        this.registerCard.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit is set. Every mask includes it, so the first pass
                // computes every view even without a model.
                dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True while any bit is set, for example after setViewModel and before executeBindings has
        // run.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Variable id 5 is the only one accepted. Other ids return false.
        if (5 == variableId) {
            setViewModel((app.prinetec.offers.RequestLoyaltyCardViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.prinetec.offers.RequestLoyaltyCardViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is in every mask, so a new model re-reads all fields and replaces the account
            // watcher.
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots are 0 disabled, 1 isLoading, 2 enabled and 3 accountReference, as passed to
        // updateRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDisabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelIsLoading((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelAccountReference((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDisabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisabled, int fieldId) {
        // fieldId 0, the whole-value change of an ObservableField, is the only id that marks a bit
        // and causes a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsLoading(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAccountReference(androidx.databinding.ObservableField<java.lang.String> ViewModelAccountReference, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during the pass sets a new
            // bit and leads to another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // True by default, so a complete reference hides the message without isLoading ever being
        // read.
        boolean hideMessage = true;
        int viewModelDisabledViewVISIBLEViewGONE = 0;
        TextWatcher viewModelAccountWatcher = null;
        int viewModelEnabledViewVISIBLEViewGONE = 0;
        boolean accountReferenceComplete = false;

        app.prinetec.offers.RequestLoyaltyCardViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<Boolean> viewModelDisabled = null;
                if (viewModel != null) {
                    // read viewModel.disabled
                    viewModelDisabled = viewModel.getDisabled();
                }
                // This is called even with a null field, so swapping models moves or clears the
                // slot 0 listener.
                updateRegistration(0, viewModelDisabled);

                // read viewModel.disabled.get()
                boolean viewModelDisabledGet = safeUnbox(viewModelDisabled != null ? viewModelDisabled.get() : null);
                if((dirtyFlags & 0x31L) != 0) {
                    if(viewModelDisabledGet) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }

                // read viewModel.disabled.get() ? View.VISIBLE : View.GONE
                viewModelDisabledViewVISIBLEViewGONE = ((viewModelDisabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            // The watcher is not observable, so it is fetched only under the model and first-bind
            // bits.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.accountWatcher
                        viewModelAccountWatcher = viewModel.getAccountWatcher();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<Boolean> viewModelEnabled = null;
                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 2 follows the current model's enabled field. A null model clears it, and
                // the container is then GONE.
                updateRegistration(2, viewModelEnabled);

                // read viewModel.enabled.get()
                boolean viewModelEnabledGet = safeUnbox(viewModelEnabled != null ? viewModelEnabled.get() : null);
                if((dirtyFlags & 0x34L) != 0) {
                    if(viewModelEnabledGet) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read viewModel.enabled.get() ? View.VISIBLE : View.GONE
                viewModelEnabledViewVISIBLEViewGONE = ((viewModelEnabledGet) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x3aL) != 0) {
                ObservableField<String> viewModelAccountReference = null;
                if (viewModel != null) {
                    // read viewModel.accountReference
                    viewModelAccountReference = viewModel.getAccountReference();
                }
                updateRegistration(3, viewModelAccountReference);

                String viewModelAccountReferenceGet = null;
                if (viewModelAccountReference != null) {
                    // read viewModel.accountReference.get()
                    viewModelAccountReferenceGet = viewModelAccountReference.get();
                }

                // read viewModel.accountReference.get().length() == 13
                accountReferenceComplete = ((viewModelAccountReferenceGet != null) ? viewModelAccountReferenceGet.length() : 0) == 13;
                // A null field or null value counts as length 0 and is never complete. Only
                // exactly 13 characters counts as complete; longer text does not.
                if((dirtyFlags & 0x3aL) != 0) {
                    if(accountReferenceComplete) {
                            // 0x1000, set when the reference is incomplete, gates the isLoading
                            // read below.
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
            }
        }
        boolean viewModelNotLoading = false;
        // isLoading is read, and slot 1 re-registered, only while the reference is incomplete.
        // Because 0x2 is inside the 0x3a mask, an isLoading change still re-runs the reference
        // check that leads here.
        if ((dirtyFlags & 0x1000L) != 0) {
            ObservableField<Boolean> viewModelIsLoading = null;
            if (viewModel != null) {
                // read viewModel.isLoading
                viewModelIsLoading = viewModel.isLoading();
            }
            updateRegistration(1, viewModelIsLoading);

            // read !viewModel.isLoading.get()
            viewModelNotLoading = !safeUnbox(viewModelIsLoading != null ? viewModelIsLoading.get() : null);
        }
        int messageTextVisibility = 0;
        // Example: a 5-character reference with isLoading true gives hideMessage false, so the
        // message is VISIBLE. isLoading false or null, or a 13-character reference, gives GONE.
        if ((dirtyFlags & 0x3aL) != 0) {
            // the message hides once the reference has 13 characters or nothing is loading
            if (!accountReferenceComplete) {
                hideMessage = viewModelNotLoading;
            }
            if((dirtyFlags & 0x3aL) != 0) {
                if(hideMessage) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
            messageTextVisibility = ((hideMessage) ? (View.GONE) : (View.VISIBLE));
        }
        if ((dirtyFlags & 0x3aL) != 0) {
            this.messageText.setVisibility(messageTextVisibility);
        }
        if ((dirtyFlags & 0x30L) != 0) {
            // Runs only under 0x30, that is, on the first bind or when the view model is replaced.
            // The old model's watcher comes off; a null model adds none.
            this.codeInput.removeTextChangedListener(addedAccountWatcher);
            // The watcher is stored even when it is null, so the next model swap removes exactly
            // what this pass added.
            addedAccountWatcher = viewModelAccountWatcher;
            if (viewModel != null) {
                this.codeInput.addTextChangedListener(viewModelAccountWatcher);
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // inputContainer is VISIBLE only when enabled holds true. False, null or a null model
            // gives GONE.
            this.inputContainer.setVisibility(viewModelEnabledViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            // Both card buttons share one visibility: VISIBLE only when disabled holds true, and
            // GONE for false, null or a null model.
            this.requestCard.setVisibility(viewModelDisabledViewVISIBLEViewGONE);
            this.registerCard.setVisibility(viewModelDisabledViewVISIBLEViewGONE);
        }
    }
}
