/*
 * Builds the HTML page for one offer product's description. The product is found by id among the
 * "OfferProduct" rows and copied out inside a use block, so the Realm is closed afterwards. Its
 * body HTML is then wrapped in a styled page with a custom font.
 */
package app.prinetec.offers

import app.input.TagUtils
import androidx.databinding.ObservableField
import io.realm.Realm
import java.util.Observable
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

class ProductDescriptionViewModel(productId: String) : Observable() {

    /**
     * The product is a detached copy, so it can still be read after the Realm has closed.
     */
    @JvmField val product: ObservableField<TKShopifyProduct>
    val bodyHtml: String?
    val html: String

    init {
        // A product no longer stored (removed by a sync) leaves it empty.
        product = Realm.getDefaultInstance().use { realm ->
            ObservableField<TKShopifyProduct>(
                realm.where(TKShopifyProduct::class.java)
                        .equalTo("pKey", "OfferProduct")
                        .equalTo("id", productId)
                        .findFirst()?.let { realm.copyFromRealm(it) })
        }

        // When there is no product or its body is blank, an empty paragraph is used instead.
        bodyHtml = if (!TagUtils.TextUtils.isBlank(product.get()?.bodyHtml)) product.get()?.bodyHtml else "<p></p>"

        // The body is added without escaping, and the font URL is relative, so it resolves against
        // whatever base URL the page is loaded with.
        html =
                ("<html><style type='text/css'>@font-face { "
                        + "font-family: MyFont; "
                        + "src: url('fonts/Telefon-Blond.otf')"
                        + " } body { font-size: 17; font-family: MyFont; color: #5e5e5e }</style><body>"
                        + bodyHtml
                        + "</body></html>")
    }
}
