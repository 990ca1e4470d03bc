/*
 * On a tap, opens a detail fragment for one article inside the owning fragment's child fragment
 * manager. It shows the container frame, passes the article id in the arguments, then swaps in the
 * fragment with slide animations and adds it to the back stack.
 */
package app.prinetec

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.databinding.ViewIds
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle

class ArticleOpenListener(private val holder: ProductsTabFragment.ProductAdapter.ArticleViewHolder,
                                          private val article: TKShopifyArticle?) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fm = holder.fragment.childFragmentManager
        // The transaction runs only when the child back stack is empty, so a repeat tap while a
        // detail fragment is open does nothing.
        if (fm.backStackEntryCount == 0) {
            val frameLayout = holder.fragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
            frameLayout.visibility = View.VISIBLE

            // The !! throws if the listener was built with a null article.
            val articleId = this.article!!.id

            val bundle = Bundle()
            bundle.putInt("key_article_id", articleId)

            val articleFragment = ArticleInfoFragment()
            articleFragment.arguments = bundle

            val ft = fm.beginTransaction()
            // The four animations are, in order: enter, exit, pop enter and pop exit.
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_left, R.anim.slide_in_left, R.anim.slide_out_right)
            val fragmentContainer = holder.fragment.requireView().findViewById<FrameLayout>(ViewIds.fragmentContainer)
            ft.replace(fragmentContainer.id, articleFragment, "ArticleInfoFragment")
            ft.addToBackStack("ArticleInfoFragment")
            ft.commit()
        }
    }
}
