package app.prinetec.offers

import app.realm.proxy.y
import io.realm.RealmQuery
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield

/**
 * Run by syncMetafields once every product's metafields have been requested.
 */
object ClearMetafieldsTransaction : y.a_2 {
    override fun a(transactionRealm: y) {
        RealmQuery(transactionRealm.apply { a() }, TKShopifyMetafield::class.java)
                .e("product")
                .c().c()
    }
}
