package app.ui.binding;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.TermsViewState;

/**
 * Abstract base for the terms layout, keeping the back and close buttons, title and body text.
 * Subclasses supply the views and implement setViewModel.
 */
public abstract class TermsBaseBinding extends ViewDataBinding {
    public final android.widget.ImageButton backButton;
    public final android.widget.ImageButton closeButton;
    public final tk.misalia.is.teogkaffi.view.AutoResizeTextView titleView;
    public final android.widget.TextView bodyText;
    /**
     * Holds the TermsViewState passed to setViewModel; it is null until then.
     */
    public TermsViewState mViewModel;

    /**
     * _localFieldCount is passed to ViewDataBinding as the number of observable fields the
     * subclass tracks.
     */
    public TermsBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageButton backButton, android.widget.ImageButton closeButton
            , tk.misalia.is.teogkaffi.view.AutoResizeTextView titleView, android.widget.TextView bodyText
            , android.widget.RelativeLayout headerLayout
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.closeButton = closeButton;
        this.titleView = titleView;
        this.bodyText = bodyText;
    }

    public abstract void setViewModel(TermsViewState viewModel);
}
