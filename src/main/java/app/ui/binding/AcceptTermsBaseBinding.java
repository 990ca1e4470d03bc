/*
 * Base of the data binding for the terms acceptance screen. It exposes the phone and SSN inputs,
 * their error labels and the resend button as public final fields, and holds the RegistrationForm
 * that a subclass binds. The constructor receives eleven views from the subclass but keeps only
 * those five as fields. setViewModel is left to the subclass.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.RegistrationForm;

public abstract class AcceptTermsBaseBinding extends ViewDataBinding {
    public final android.widget.TextView phoneError;
    public final android.widget.EditText phoneInput;
    public final android.widget.Button resendSms;
    public final android.widget.TextView ssnError;
    public final android.widget.EditText ssnInput;
    /**
     * Written by the subclass's setViewModel; it stays null until that is called.
     */
    public RegistrationForm mViewModel;

    /**
     * The views are passed in by the subclass after it has cast each slot of its mapBindings
     * array, so their order here must match the subclass's cast order.
     */
    public AcceptTermsBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.TextView acceptTermsText, android.widget.ImageButton backButton, android.widget.ScrollView inputScroller
            , android.widget.FrameLayout keyboardContainer, android.widget.TextView phoneError, android.widget.EditText phoneInput
            , android.widget.Button resendSms, android.widget.TextView ssnError, android.widget.EditText ssnInput
            , android.widget.ImageButton termsCheckbox, android.widget.LinearLayout termsContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.phoneError = phoneError;
        this.phoneInput = phoneInput;
        this.resendSms = resendSms;
        this.ssnError = ssnError;
        this.ssnInput = ssnInput;
    }

    public abstract void setViewModel(RegistrationForm viewModel);
}
