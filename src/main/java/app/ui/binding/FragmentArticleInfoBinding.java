/*
 * Binds an article view model to a title text view and a tags text view. The constructor maps the
 * inflated hierarchy into six slots, marks the initial-bind bit and requests a rebind.
 * setArticleViewModel, or a change in the observed article field, sets further dirty bits.
 * executeBindings reads and clears those bits under the lock, then writes the article's title and
 * its tags after passing them through TagUtils.removeMobileAppTag.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.ArticleViewModel;
import app.input.TagUtils;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyArticle;

public class FragmentArticleInfoBinding extends FragmentArticleInfoBaseBinding  {
  /**
   * Ids in this table fill slots 3 to 5 of the bindings array. Slots 0 to 2 hold the root scroll
   * view, the title and the tags, as the constructor's casts show.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.articleImage, 3);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.articleBackButton, 4);
    sViewsWithIds.put(tk.misalia.is.teogkaffi.R.id.articlesInfo, 5);
  }
  public final ScrollView scrollView;

  public FragmentArticleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    // 6 is the size of the bindings array and must cover the highest slot, 5.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sViewsWithIds));
  }

  private FragmentArticleInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A localFieldCount of 1 gives one observable slot, which is registration 0 used for the
    // article field. Slot 2 goes to tagsText and slot 1 to titleText, following the base
    // constructor's parameter order.
    super(bindingComponent, root, 1, (ImageButton) bindings[4], (ImageView) bindings[3]
        , (WebView) bindings[5], (TextView) bindings[2], (TextView) bindings[1]);
    this.scrollView = (ScrollView) bindings[0];
    // Clearing the tags removes the markers used only to locate these views during mapping.
    this.scrollView.setTag(null);
    this.tagsText.setTag(null);
    this.titleText.setTag(null);
    // Tagging the root with this binding lets the library find the binding again from the view.
    root.setTag(androidx.databinding.library.R.id.dataBinding, this);
    synchronized(this) {
        // Replaces the all-ones field initializer, so only the initial-bind bit (0x4) is pending
        // for the first pass.
        mDirtyFlags = 0x4L;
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
    // Only variable id 5 is handled. Any other id returns false so the caller knows the variable
    // was not set.
    if (5 == variableId) {
      setArticleViewModel((ArticleViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Sets bit 1, so the next executeBindings() pass re-reads the view model and its article.
   */
  @Override
  public void setArticleViewModel(ArticleViewModel articleViewModel) {
    this.articleViewModel = articleViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(5);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Only local field 0, the article ObservableField registered in executeBindings, is tracked.
    if (localFieldId != 0) {
      return false;
    }
    androidx.databinding.ObservableField articleViewModelArticle = (androidx.databinding.ObservableField) object;
    // Returning true makes the base class schedule a rebind. Other field ids leave the flags as
    // they are.
    if (fieldId == 0) {
      synchronized(this) {
          mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Taking the snapshot and clearing it under one lock means that changes arriving during the
      // pass set fresh bits for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    ArticleViewModel articleViewModel = this.articleViewModel;
    String articleViewModelArticleTags = null;
    String articleViewModelArticleTitle = null;
    TKShopifyArticle articleViewModelArticle = null;
    androidx.databinding.ObservableField articleViewModelArticle1 = null;

    // 0x7 covers all three bits, so any cause re-reads everything. Example: after
    // setArticleViewModel the flags are 0x2, and 0x2 & 0x7 = 2, which is not 0.
    if ((dirtyFlags & 0x7L) != 0) {
                if (articleViewModel != null) {
                    articleViewModelArticle1 = articleViewModel.getArticle();
                }
                // observe the article field for later changes
                updateRegistration(0, articleViewModelArticle1);

                // A null view model or an empty field leaves both the title and the tags null.
                if (articleViewModelArticle1 != null) {
                    articleViewModelArticle = (TKShopifyArticle) articleViewModelArticle1.get();
                }

                if (articleViewModelArticle != null) {
                    articleViewModelArticleTags = articleViewModelArticle.getTags();
                    articleViewModelArticleTitle = articleViewModelArticle.getTitle();
                }

                // This also runs when there is no article, in which case it receives null.
                articleViewModelArticleTags = TagUtils.removeMobileAppTag(articleViewModelArticleTags);
    }
    if ((dirtyFlags & 0x7L) != 0) {
      // A null value clears each text view.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, articleViewModelArticleTags);
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, articleViewModelArticleTitle);
    }
  }
  // bit 0: article field changed, bit 1: view model set, bit 2: initial bind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
