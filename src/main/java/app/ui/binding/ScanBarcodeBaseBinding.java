package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.PrineTecViewModel;

/**
 * Base class for a form: a label, two text inputs, a container, a hint and a submit button, plus
 * the PrineTecViewModel that the subclass binds to them.
 */
public abstract class ScanBarcodeBaseBinding extends ViewDataBinding {

    public PrineTecViewModel prineTecViewModel;
    public final TextView label;
    public final EditText input;
    public final LinearLayout container;
    public final TextView hintText;
    public final Button submitButton;
    public final EditText secondInput;

    public ScanBarcodeBaseBinding(Object bindingComponent, View root,
                                  int localFieldCount, ImageView barcodeScanner, TextView label, EditText input,
                                  LinearLayout container, TextView hintText, Button submitButton, LinearLayout scanBarcodeContainer,
                                  EditText secondInput) {
        super(bindingComponent, root, localFieldCount);
        this.label = label;
        this.input = input;
        this.container = container;
        this.hintText = hintText;
        this.submitButton = submitButton;
        this.secondInput = secondInput;
    }
}
