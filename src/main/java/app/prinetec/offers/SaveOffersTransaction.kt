package app.prinetec.offers

import app.realm.proxy.y
import io.realm.RealmQuery
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyImage
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyOffersResponse
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

/**
 * Aligns stored "PrineTecProduct" products with the response. Every response product is passed
 * to O, and stored products whose id is not in the response are removed.
 */
class SaveOffersTransaction(private val response: TKShopifyOffersResponse) : y.a_2 {
    override fun a(transactionRealm: y) {
        val realmOffers = transactionRealm.s(RealmQuery(transactionRealm.apply { a() }, TKShopifyProduct::class.java)
                .b("pKey", "PrineTecProduct").c())
        // A mutable copy lets matched products be struck off without touching the query result.
        val list = realmOffers.toMutableList()

        // Whatever is left in the list afterwards is no longer offered and gets deleted
        response.products.forEach {
            for ((index, tkShopifyOffer) in list.withIndex()) {
                if (tkShopifyOffer.id == it.id) {
                    // Breaking right after removeAt keeps the loop off the shrunken list. Only the
                    // first stored entry with that id is struck off.
                    list.removeAt(index)
                    break
                }
            }

            transactionRealm.O(it)
        }

        list.forEach {
            RealmQuery(transactionRealm.apply { a() }, TKShopifyProduct::class.java)
                    .b("id", it.id)
                    .b("pKey", "PrineTecProduct")
                    .c().c()
        }

        RealmQuery(transactionRealm.apply { a() }, TKShopifyImage::class.java)
                .e("product")
                .apply { b.a() }
                .e("productList")
                .c().c()
    }

}
