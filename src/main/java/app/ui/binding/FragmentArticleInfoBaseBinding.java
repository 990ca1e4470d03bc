/*
 * Abstract base for the article detail binding. It holds the view model and the title and tags
 * text views that a subclass writes, and it declares the setter through which a subclass stores
 * the view model and schedules a rebind.
 */
package app.ui.binding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.ArticleViewModel;

public abstract class FragmentArticleInfoBaseBinding extends ViewDataBinding {
  public ArticleViewModel articleViewModel;
  public final TextView tagsText;
  public final TextView titleText;

  /**
   * articleBackButton, articleImage and articlesInfo are accepted but not stored, so nothing
   * reaches them through this class.
   */
  public FragmentArticleInfoBaseBinding(Object bindingComponent, View root_,
      int localFieldCount, ImageButton articleBackButton, ImageView articleImage,
      WebView articlesInfo, TextView tagsText, TextView titleText) {
    super(bindingComponent, root_, localFieldCount);
    this.tagsText = tagsText;
    this.titleText = titleText;
  }

  public abstract void setArticleViewModel(ArticleViewModel articleViewModel);
}
