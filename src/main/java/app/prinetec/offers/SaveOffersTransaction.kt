package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyImage
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyOffersResponse
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

/**
 * Aligns stored "PrineTecProduct" products with the response. Every response product is passed
 * to copyToRealmOrUpdate, and stored products whose id is not in the response are removed.
 */
class SaveOffersTransaction(private val response: TKShopifyOffersResponse) : Realm.Transaction {
    override fun execute(transactionRealm: Realm) {
        val realmOffers = transactionRealm.copyFromRealm(transactionRealm.where(TKShopifyProduct::class.java)
                .equalTo("pKey", "PrineTecProduct").findAll())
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

            transactionRealm.copyToRealmOrUpdate(it)
        }

        list.forEach {
            transactionRealm.where(TKShopifyProduct::class.java)
                    .equalTo("id", it.id)
                    .equalTo("pKey", "PrineTecProduct")
                    .findAll().deleteAllFromRealm()
        }

        transactionRealm.where(TKShopifyImage::class.java)
                .isEmpty("product")
                .and()
                .isEmpty("productList")
                .findAll().deleteAllFromRealm()
    }

}
