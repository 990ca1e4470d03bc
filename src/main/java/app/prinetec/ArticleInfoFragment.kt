/*
 * Builds an article page in two steps: onCreateView binds a view model made from the id argument,
 * and onViewCreated, which runs afterwards, uses that same view model to fill the web view and the
 * image and to wire the back button.
 */
package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageButton
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import app.databinding.ViewIds
import app.prinetec.offers.ArticleViewModel
import app.ui.binding.FragmentArticleInfoBaseBinding
import com.bumptech.glide.Glide
import tk.misalia.`is`.teogkaffi.R

/**
 * An article's page: title, tags, image and HTML body of the article "key_article_id".
 */
class ArticleInfoFragment : BaseFragment() {

    var viewModel: ArticleViewModel? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentArticleInfoBaseBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_info, container, false)
        // The id is read as an Int, as ArticleClickListener stores it; requireArguments throws
        // when the fragment has no arguments.
        viewModel = ArticleViewModel(requireArguments().getInt("key_article_id"))
        binding.setArticleViewModel(viewModel)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Pops the back stack of the manager holding this fragment; with a null manager the tap
        // does nothing.
        view.findViewById<ImageButton>(ViewIds.articleBackButton).setOnClickListener { fragmentManager?.popBackStack() }
        // The asset base URL lets relative references in the HTML resolve against the app's
        // bundled assets.
        view.findViewById<WebView>(ViewIds.articlesInfo).loadDataWithBaseURL("file:///android_asset/", viewModel?.html, "text/html", "UTF-8", "")
        // The image is loaded only when stored bytes are present; otherwise the image view keeps
        // its layout state.
        val imageBytes = viewModel?.article?.get()?.imageBytes
        if (imageBytes != null) {
            Glide.with(this).load(imageBytes).into(view.findViewById<ImageView>(ViewIds.articleImage))
        }
    }

    override fun getFragmentTag(): String = "ArticleInfoFragment"
}
