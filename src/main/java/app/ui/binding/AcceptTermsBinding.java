/*
 * Applies a RegistrationForm to the terms acceptance layout and keeps it current. Changes arrive
 * by two paths: setViewModel marks the model bit, and the resendEnabled, inputEnabled and
 * displayPhone observables each report through onFieldChange, which marks one bit per field. Both
 * paths request a rebind. executeBindings later takes a snapshot of the bits, reads only the model
 * fields those bits cover, and sets the visibilities, the phone hint and the text watchers. Every
 * bit update takes the binding's lock, so marks made during a pass are kept for the next one.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.R;

public class AcceptTermsBinding extends AcceptTermsBaseBinding {
    /**
     * Maps the ids of views that carry no binding expression to fixed slots 7 to 12 of the array
     * that mapBindings fills. Slots 0 to 6 hold the tagged views. The constructor casts each slot
     * to a widget type, so these numbers must match its casts.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.backButton, 7);
        sViewsWithIds.put(R.id.inputScroller, 8);
        sViewsWithIds.put(R.id.termsCheckbox, 9);
        sViewsWithIds.put(R.id.acceptTermsText, 10);
        sViewsWithIds.put(R.id.keyboardContainer, 11);
        sViewsWithIds.put(R.id.termsContainer, 12);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.RelativeLayout headerLayout;

    /**
     * Bits 0x1, 0x2 and 0x4 mark resendEnabled, inputEnabled and displayPhone, 0x8 marks the view
     * model and 0x10 the first bind. Higher bits are set only in the local copy inside
     * executeBindings. The -1 start is replaced by 0x10 in the constructor.
     */
    public long dirtyFlags = -1;
    // The watchers the last pass added, taken off before a new model's are added.
    private TextWatcher addedInputWatcher;
    private TextWatcher addedPersonalNumberWatcher;
    public AcceptTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Asks for 13 slots, one per numbered view, so every index the private constructor reads
        // exists.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sViewsWithIds));
    }
    private AcceptTermsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots, 0 to 2, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 3
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ScrollView) bindings[8]
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[1]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[4]
            , (android.widget.ImageButton) bindings[9]
            , (android.widget.LinearLayout) bindings[12]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // The tags that mapBindings used to find these views are cleared once the views are found.
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.RelativeLayout) bindings[3];
        this.headerLayout.setTag(null);
        this.phoneError.setTag(null);
        this.phoneInput.setTag(null);
        this.resendSms.setTag(null);
        this.ssnError.setTag(null);
        this.ssnInput.setTag(null);
        // Stores the binding on the root under the library's dataBinding id, so code that holds
        // the view can look the binding up again.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the first-bind bit is set. It is in every mask in executeBindings, so the
                // first pass evaluates everything even before a model exists.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any bit is still set, for example between setViewModel and the
     * next executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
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
        // Only variable id 5 is accepted. Any other id leaves the binding untouched and returns
        // false, so the caller knows the variable was not set.
        if (5 == variableId) {
            setViewModel((app.prinetec.offers.RegistrationForm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(app.prinetec.offers.RegistrationForm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x8 is in every mask, so a new model re-reads all fields and replaces both watchers.
            dirtyFlags |= 0x8L;
        }
        // notifyPropertyChanged lets observers of the binding see the swap. requestRebind then
        // schedules executeBindings instead of running it at once.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is resendEnabled, 1 is
        // inputEnabled and 2 is displayPhone. Any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelResendEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelInputEnabled((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDisplayPhone((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelResendEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelResendEnabled, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports on set. Other ids mark
        // nothing and return false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelInputEnabled(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelInputEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDisplayPhone(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelDisplayPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing the bits under the lock means a change that arrives while the
            // views are being updated sets a fresh bit and causes another pass instead of being
            // lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int viewModelResendEnabledViewVISIBLEViewGONE = 0;
        app.prinetec.offers.RegistrationForm viewModel = mViewModel;
        boolean viewModelDisplayPhoneGet = false;
        java.lang.String viewModelPhoneHint = null;
        int viewModelInputEnabledViewGONEViewVISIBLE = 0;
        app.input.PersonalNumberWatcher viewModelPersonalNumberWatcher = null;
        int viewModelDisplayPhoneViewGONEViewVISIBLE = 0;
        TextWatcher viewModelInputWatcher = null;
        java.lang.String viewModelSmsHint = null;
        int viewModelDisplayPhoneViewVISIBLEViewGONE = 0;
        ObservableField<Boolean> viewModelResendEnabled = null;
        ObservableField<Boolean> viewModelDisplayPhone = null;
        ObservableField<Boolean> viewModelInputEnabled = null;

        // 0x1f covers every bit that setViewModel and onFieldChange can set, so a pass with none
        // of them skips all model reads.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resendEnabled
                        viewModelResendEnabled = viewModel.resendEnabled;
                    }
                    // This is called even with a null field, so a model swap moves the slot 0
                    // listener to the new field or clears it.
                    updateRegistration(0, viewModelResendEnabled);

                    // read viewModel.resendEnabled.get()
                    boolean viewModelResendEnabledGet = safeUnbox(viewModelResendEnabled != null ? viewModelResendEnabled.get() : null);

                    // read viewModel.resendEnabled.get() ? View.VISIBLE : View.GONE
                    viewModelResendEnabledViewVISIBLEViewGONE = ((viewModelResendEnabledGet) ? (View.VISIBLE) : (View.GONE));
                if((dirtyFlags & 0x19L) != 0) {
                    if(viewModelResendEnabledGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.inputEnabled
                        viewModelInputEnabled = viewModel.inputEnabled;
                    }
                    // As with slot 0, passing a possibly null field keeps the slot 1 listener on
                    // the current model's field only.
                    updateRegistration(1, viewModelInputEnabled);

                    // read viewModel.inputEnabled.get()
                    boolean viewModelInputEnabledGet = safeUnbox(viewModelInputEnabled != null ? viewModelInputEnabled.get() : null);

                    // read viewModel.inputEnabled.get() ? View.GONE : View.VISIBLE
                    viewModelInputEnabledViewGONEViewVISIBLE = ((viewModelInputEnabledGet) ? (View.GONE) : (View.VISIBLE));
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelInputEnabledGet) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
            }
            // personalNumberWatcher and inputWatcher are plain fields, not observed, so they are picked up
            // only on the first bind or a new view model.
            if ((dirtyFlags & 0x18L) != 0) {

                    // The two watchers are not observable, so they are fetched only under the
                    // model and first-bind bits. A plain change to them on the same model is not
                    // picked up.
                    if (viewModel != null) {
                        // read viewModel.personalNumberWatcher
                        viewModelPersonalNumberWatcher = viewModel.getPersonalNumberWatcher();
                    }
                    if (viewModel != null) {
                        // read viewModel.inputWatcher
                        viewModelInputWatcher = viewModel.getInputWatcher();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.displayPhone
                        viewModelDisplayPhone = viewModel.displayPhone;
                    }
                    // The displayPhone slot is refreshed under mask 0x1c, which also drives the
                    // hint choice and the header and resend visibilities.
                    updateRegistration(2, viewModelDisplayPhone);

                    // read viewModel.displayPhone.get()
                    viewModelDisplayPhoneGet = safeUnbox(viewModelDisplayPhone != null ? viewModelDisplayPhone.get() : null);

                    // read viewModel.displayPhone.get() ? View.GONE : View.VISIBLE
                    viewModelDisplayPhoneViewGONEViewVISIBLE = ((viewModelDisplayPhoneGet) ? (View.GONE) : (View.VISIBLE));

                    // read viewModel.displayPhone.get() ? View.VISIBLE : View.GONE
                    viewModelDisplayPhoneViewVISIBLEViewGONE = ((viewModelDisplayPhoneGet) ? (View.VISIBLE) : (View.GONE));
                // Exactly one of 0x400 and 0x200 is set here. That bit chooses which hint getter
                // runs below, so only the hint that will be shown is fetched.
                if((dirtyFlags & 0x1cL) != 0) {
                    if(viewModelDisplayPhoneGet) {
                            dirtyFlags |= 0x100L | 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L | 0x200L;
                    }
                    if(viewModelDisplayPhoneGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
        }
        // Example: displayPhone true sets 0x100 and 0x400, so getPhoneHint runs, getSmsHint is
        // skipped, and viewModelSmsHint stays null until it is overwritten below.
        if ((dirtyFlags & 0x400L) != 0) {

                if (viewModel != null) {
                    // read viewModel.phoneHint
                    viewModelPhoneHint = viewModel.getPhoneHint();
                }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.smsHint
                    viewModelSmsHint = viewModel.getSmsHint();
                }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

                // read viewModel.displayPhone.get() ? viewModel.phoneHint : viewModel.smsHint
                viewModelSmsHint = ((viewModelDisplayPhoneGet) ? (viewModelPhoneHint) : (viewModelSmsHint));
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // displayPhone true shows headerLayout and hides resendSms. False, null or a null
            // model does the reverse.
            this.headerLayout.setVisibility(viewModelDisplayPhoneViewVISIBLEViewGONE);
            // The hint is set under the same mask as the two visibilities, so every displayPhone
            // change or model swap refreshes it.
            this.phoneInput.setHint(viewModelSmsHint);
            this.resendSms.setVisibility(viewModelDisplayPhoneViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            // Inverted: phoneError is GONE while inputEnabled is true and VISIBLE otherwise,
            // including for null.
            this.phoneError.setVisibility(viewModelInputEnabledViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only under 0x18, that is, on the first bind or when the view model is replaced.
            // The old model's watchers come off; a null model adds none.
            this.phoneInput.removeTextChangedListener(addedInputWatcher);
            this.ssnInput.removeTextChangedListener(addedPersonalNumberWatcher);
            // The new watchers are stored even when a null model yields none, so the next swap
            // removes exactly what this pass added.
            addedInputWatcher = viewModelInputWatcher;
            addedPersonalNumberWatcher = viewModelPersonalNumberWatcher;
            if (viewModel != null) {
                this.phoneInput.addTextChangedListener(viewModelInputWatcher);
                this.ssnInput.addTextChangedListener(viewModelPersonalNumberWatcher);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // ssnError is VISIBLE only when resendEnabled holds true.
            this.ssnError.setVisibility(viewModelResendEnabledViewVISIBLEViewGONE);
        }
    }
}
