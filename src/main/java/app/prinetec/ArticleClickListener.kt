package app.prinetec

import android.os.Bundle
import android.view.View
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle

/**
 * Opens an article of the information list on the "more" tab's own page stack.
 */
class ArticleClickListener(private val holder: ArticlesFragment.ArticleAdapter.ArticleViewHolder,
                           private val article: TKShopifyArticle?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val articleFragment = ArticleInfoFragment()
        articleFragment.arguments = Bundle().apply { putInt("key_article_id", article!!.id) }
        (holder.fragment.parentFragment as InfoFragment).showInfoPage(articleFragment)
    }
}
