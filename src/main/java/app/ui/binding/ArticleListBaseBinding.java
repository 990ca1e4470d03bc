/*
 * Holds the list's RecyclerView for ArticleListBinding, which casts views out of its bindings
 * array into this constructor. The back button is received but never stored.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import app.prinetec.offers.ArticlesViewModel;

/**
 * Base for the article list layout. It keeps only recyclerView. Subclasses supply the views and
 * implement setViewModel.
 */
public abstract class ArticleListBaseBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recyclerView;

    public ArticleListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageButton backButton
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;

    }


    public abstract void setViewModel(@Nullable ArticlesViewModel viewModel);

    /**
     * A null view model reads as neither loading nor failed, so the rebind hides the list and the
     * progress bar and shows the status label.
     */
    @Nullable
    public ArticlesViewModel viewModel;
}
