package app.prinetec

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.prinetec.offers.ArticlesViewModel
import app.databinding.ViewIds
import app.ui.binding.ArticleItemBaseBinding
import app.ui.binding.ArticleListBaseBinding
import com.bumptech.glide.Glide
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import tk.misalia.`is`.teogkaffi.realmDb.TKArticleImage
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle
import tk.misalia.`is`.teogkaffi.type.RoundRectCornerImageView
import tk.misalia.`is`.teogkaffi.webUtil.WebServiceHelperClass

class ArticlesFragment : BaseFragment() {

  private var viewCache: MutableMap<Int, View?>? = null
  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
    // Built on every view creation. It needs an attached fragment, a callback with an image store
    // and a MainApplication host, or the !! and casts throw.
    viewModel = ArticlesViewModel(context!!, callback?.getImageStore()!!, (activity?.application as MainApplication).requireHttpClient())
    // A view made again (back from an article) needs its list set again in onResume.
    reloadPending = true

    // The layout's binding must be an ArticleListBaseBinding, or the cast throws.
    val binding: ArticleListBaseBinding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_information, container, false) as ArticleListBaseBinding
    val view: View = binding.root
    binding.setViewModel(viewModel)
    return view
  }

  override fun onDestroyView() {
    super.onDestroyView()
    viewCache?.clear()
  }

  var viewModel: ArticlesViewModel? = null

  var reloadPending: Boolean = true

  override fun onResume() {
    super.onResume()
    // The flag is cleared first, so one pending request causes one adapter swap; each new view sets
    // it, so the resume after it shows the stored articles.
    if (reloadPending) {
      reloadPending = false
      val adapter: ArticleAdapter = ArticleAdapter(viewModel!!.articles?.get()!!)
      (findCachedView(ViewIds.gridView) as RecyclerView).adapter = adapter
    }
  }

  override fun getFragmentTag(): String {
    return "ArticlesFragment"
  }

  /**
   * The adapter reads the live results directly, so the count and items reflect the list at each
   * call.
   */
  inner class ArticleAdapter(val articles: List<TKShopifyArticle>) : RecyclerView.Adapter<ArticleAdapter.ArticleViewHolder>() {
    override fun getItemCount(): Int {
      return articles.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ArticleAdapter.ArticleViewHolder {
      val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_article, parent, false) as ArticleItemBaseBinding
      return ArticleViewHolder(binding)
    }

    override fun onBindViewHolder(viewHolder: ArticleAdapter.ArticleViewHolder, position: Int) {
      // A null article is still passed to the binding and to the click listener.
      val article: TKShopifyArticle? = articles.get(position)
      // binding variable id 1 holds the article
      viewHolder.binding.setVariable(1, article)
      viewHolder.binding.executePendingBindings()

      (viewHolder.itemView?.findViewById<RelativeLayout>(ViewIds.articleContainer) as RelativeLayout).setOnClickListener(ArticleClickListener(viewHolder, article))

      val image: TKArticleImage? = article?.image
      // Stored image bytes take priority. Without them, the image is requested over the network
      // only while isPaused is false, and the result goes to ArticleImageCallback with this holder
      // and article.
      if (article?.imageBytes != null) {
        ((viewHolder.itemView?.findViewById<RoundRectCornerImageView>(ViewIds.articleBackground)) as RoundRectCornerImageView).visibility = View.VISIBLE
        Glide.with(activity!!)
            .load(article.imageBytes)
            .into(viewHolder.itemView.findViewById<RoundRectCornerImageView>(ViewIds.articleBackground))
      } else if (!isPaused) {
        WebServiceHelperClass.getImage(image?.src, activity, (activity?.application as MainApplication).requireHttpClient(), ArticleImageCallback(viewHolder, this@ArticlesFragment, article))
      }
    }

    inner class ArticleViewHolder(val binding: ArticleItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
      val fragment get() = this@ArticlesFragment
    }

  }

  fun findCachedView(id: Int): View? {
    if (viewCache == null) {
      viewCache = mutableMapOf()
    }

    var cachedView = viewCache?.get(id)
    if (cachedView == null) {
      // Before the view exists, or after it is destroyed, the lookup returns null without caching
      // anything.
      val root = view ?: return null
      cachedView = root.findViewById<View>(id)
      viewCache?.put(id, cachedView)
    }
    return cachedView
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    (findCachedView(ViewIds.backButton) as ImageButton).setOnClickListener({
      // This pops the enclosing fragment manager's back stack, not this fragment's child stack.
      fragmentManager?.popBackStack()
    })

    callback?.getImageStore()
  }

  override fun clearCachedViews() {
    viewCache?.clear()

  }


}
