package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.offers.PrineTecProducts;

/**
 * Base class for the coffee-house list screen. The subclass stores the model in viewModel when
 * setViewModel is called.
 */
public abstract class PrineTecListBaseBinding extends ViewDataBinding {
    public PrineTecProducts viewModel;

    public PrineTecListBaseBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PrineTecProducts viewModel);

}
