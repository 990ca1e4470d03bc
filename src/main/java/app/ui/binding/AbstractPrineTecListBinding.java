package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.offers.PrineTecProducts;

/**
 * Base class for the product list screen. The subclass stores the model in viewModel when
 * setViewModel is called.
 */
public abstract class AbstractPrineTecListBinding extends ViewDataBinding {
    public PrineTecProducts viewModel;

    public AbstractPrineTecListBinding(Object bindingComponent, View root, int localFieldCount, RecyclerView recycler) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setViewModel(PrineTecProducts viewModel);

}
