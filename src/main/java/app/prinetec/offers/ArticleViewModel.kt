package app.prinetec.offers

import androidx.databinding.ObservableField
import app.input.TagUtils
import io.realm.Realm
import java.util.Observable
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle

class ArticleViewModel(id: Int) : Observable() {

    val article: ObservableField<TKShopifyArticle>
    val html: String
    private val bodyHtml: String?

    init {
        article = Realm.getDefaultInstance().use { realm ->
            val query = realm.where(TKShopifyArticle::class.java)
            query.equalTo("id", id)
            val art = query.findFirst()
            // copyFromRealm returns an unmanaged copy, detached from this Realm instance. An
            // article no longer stored (removed by a sync) leaves it empty.
            ObservableField<TKShopifyArticle>(art?.let { realm.copyFromRealm(it) })
        }
        // A blank body, including the text "null", falls back to an empty paragraph, so the page
        // always has a body.
        bodyHtml = if (!TagUtils.TextUtils.isBlank(article.get()?.bodyHtml)) {
            article.get()?.bodyHtml
        } else {
            //Set html content to something, no matter what.
            "<p></p>"
        }

        // The font URL is relative, so it resolves only against a base that contains fonts/.
        html = "<html><style type='text/css'>@font-face { font-family: MyFont; src: url('fonts/Telefon-Blond.otf') } body { font-size: 17; font-family: MyFont; color: #5e5e5e }</style><body>" + bodyHtml + "</body></html>"
    }
}
