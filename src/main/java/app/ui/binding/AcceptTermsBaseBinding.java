package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.RegistrationForm;

/**
 * Abstract base for the accept-terms layout, keeping the views that executeBindings writes.
 * Subclasses cast the inflated views and implement setViewModel.
 */
public abstract class AcceptTermsBaseBinding extends ViewDataBinding {
    public final android.widget.TextView titleText;
    public final android.widget.EditText emailInput;
    public final android.widget.Button nextButton;
    public final android.widget.TextView termsText;
    public final android.widget.EditText nameInput;
    /**
     * Set only through setViewModel and read on each binding pass.
     */
    public RegistrationForm mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    public AcceptTermsBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.TextView acceptTermsText, android.widget.ImageButton backButton, android.widget.ScrollView inputScroller
            , android.widget.FrameLayout keyboardContainer, android.widget.TextView titleText, android.widget.EditText emailInput
            , android.widget.Button nextButton, android.widget.TextView termsText, android.widget.EditText nameInput
            , android.widget.ImageButton termsCheckbox, android.widget.LinearLayout termsContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.emailInput = emailInput;
        this.nextButton = nextButton;
        this.termsText = termsText;
        this.nameInput = nameInput;
    }

    public abstract void setViewModel(RegistrationForm viewModel);
}
