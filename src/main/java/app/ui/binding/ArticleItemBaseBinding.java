/*
 * Base binding for an article row. It keeps the row container and the tags and title text views as
 * final fields, and holds the article variable that subclasses read when they bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;
import tk.misalia.is.teogkaffi.type.RoundRectCornerImageView;

public abstract class ArticleItemBaseBinding extends ViewDataBinding  {

    // views
    public final android.widget.RelativeLayout container;
    public final android.widget.TextView tagsText;
    public final android.widget.TextView titleText;
    // variables
    public TKShopifyArticle mArticle;

    /**
     * Callers pass views already found in the inflated layout. localFieldCount tells
     * ViewDataBinding how many observable fields the binding can listen to.
     */
    public ArticleItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , RoundRectCornerImageView articleBackground
        , android.widget.RelativeLayout container
        , android.widget.TextView tagsText
        , android.widget.TextView titleText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tagsText = tagsText;
        this.titleText = titleText;
    }
}
