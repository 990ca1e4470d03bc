/*
 * Binds one article to a row. Setting the article marks dirty bit 0x1 and requests a rebind;
 * executeBindings later copies the title, and the tags passed through TagUtils.removeMobileAppTag,
 * into the two text views. The dirty-flag word is guarded by synchronizing on the binding, and bit
 * 0x2 forces the first bind.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.input.TagUtils;
import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

public class ArticleItemBinding extends ArticleItemBaseBinding  {

    /**
     * Slot 3 of the bindings array is the background image, found by its view id. Slots 0 to 2 are
     * the tagged container, title and tags views.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.articleBackground, 3);
    }

    public ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings returns a 4-slot array of the layout's views, which the private constructor
        // casts to each view type.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sViewsWithIds));
    }
    private ArticleItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tk.misalia.is.teogkaffi.type.RoundRectCornerImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.container.setTag(null);
        this.tagsText.setTag(null);
        this.titleText.setTag(null);
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // Only the initial-bind bit is set. The first bind runs because 0x2 & 0x3 is
                // non-zero, so the text views are filled even before any article is set.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted. Any other id returns false and leaves the binding
        // unchanged.
        if (1 == variableId) {
            this.mArticle = (TKShopifyArticle) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(1);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a setVariable arriving during the
            // bind sets a fresh bit and gets its own rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String articleTags = null;
        java.lang.String articleTitle = null;
        java.lang.String articleTagsRemoveMobileAppTag = null;
        tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle article = mArticle;

        if ((dirtyFlags & 0x3L) != 0) {



                    // With a null article, the title and tags both stay null, and the null tags
                    // are still passed to removeMobileAppTag.
                    if (article != null) {
                        // read article.tags
                        articleTags = article.getTags();
                        // read article.title
                        articleTitle = article.getTitle();
                    }

                    // read TagUtils.removeMobileAppTag(article.tags)
                    articleTagsRemoveMobileAppTag = TagUtils.removeMobileAppTag(articleTags);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, articleTagsRemoveMobileAppTag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleTitle);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): article
        flag 1 (0x2L): null
    flag mapping end*/
}
