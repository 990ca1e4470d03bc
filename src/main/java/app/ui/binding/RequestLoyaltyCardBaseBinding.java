/*
 * Base of the data binding for the loyalty card request layout. It exposes the message text, code
 * input, input container and the request and register buttons as public final fields, and holds
 * the RequestLoyaltyCardViewModel that a subclass binds. Its constructor receives seven views but
 * keeps only those five as fields. The barcode scanner image and its container are not kept.
 */
package app.ui.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.RequestLoyaltyCardViewModel;

public abstract class RequestLoyaltyCardBaseBinding extends ViewDataBinding {
    public final android.widget.TextView messageText;
    public final android.widget.EditText codeInput;
    public final android.widget.LinearLayout inputContainer;
    public final android.widget.Button requestCard;
    public final android.widget.Button registerCard;
    /**
     * Written by the subclass's setViewModel and read during each binding pass.
     */
    public RequestLoyaltyCardViewModel mViewModel;

    /**
     * The subclass passes these views in the order of its casts from the mapBindings array, so the
     * parameter order must match them.
     */
    public RequestLoyaltyCardBaseBinding(Object _bindingComponent, android.view.View _root, int _localFieldCount
            , android.widget.ImageView barcodeScanner, TextView messageText, EditText codeInput
            , android.widget.LinearLayout inputContainer, android.widget.Button requestCard, android.widget.Button registerCard
            , android.widget.LinearLayout scanBarcodeContainer
            ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.messageText = messageText;
        this.codeInput = codeInput;
        this.inputContainer = inputContainer;
        this.requestCard = requestCard;
        this.registerCard = registerCard;
    }

    public abstract void setViewModel(RequestLoyaltyCardViewModel viewModel);
}
