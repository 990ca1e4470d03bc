/*
 * Declares what a products tab binding shares: two final views set once in the constructor, and a
 * nullable HomeViewModel field.
 */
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
 * Base for the products tab layout. It keeps the header label and startup message. Subclasses supply the
 * views and implement setStoreViewModel.
 */
public abstract class FragmentProductsTabBaseBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerLabel;
    @NonNull
    public final RelativeLayout startupMessage;

    /**
     * Passes the observed-field count to ViewDataBinding first. Of the six views it receives, it
     * then stores headerLabel and startupMessage.
     */
    public FragmentProductsTabBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Button dismissStartupMessage
        , FrameLayout fragmentContainer
        , TextView headerLabel
        , LinearLayout loyaltyPointsContainer
        , RecyclerView recycler
        , RelativeLayout startupMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerLabel = headerLabel;
        this.startupMessage = startupMessage;
    }


    /**
     * Implementations receive the model for the tab and may be handed null.
     */
    public abstract void setStoreViewModel(@Nullable HomeViewModel storeViewModel);

    /**
     * Public and nullable, so any reader must handle a missing model.
     */
    @Nullable
    public HomeViewModel mViewModel;
}
