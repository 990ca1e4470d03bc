package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.offers.HomeViewModel;

/**
 * Base for the products tab layout. It keeps the header label and root layout. Subclasses supply the
 * views and implement setStoreViewModel.
 */
public abstract class FragmentProductsTabBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final RelativeLayout rootLayout;

    public FragmentProductsTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button cardAllOffers
        , FrameLayout container
        , TextView headerLabel
        , LinearLayout rootContainer
        , RecyclerView rvStoreItems
        , RelativeLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLabel = headerLabel;
        this.rootLayout = rootLayout;
    }


    public abstract void setStoreViewModel(@Nullable HomeViewModel storeViewModel);

    /**
     * Holds the view model for the setter that subclasses implement.
     */
    @Nullable
    public HomeViewModel mViewModel;
}
