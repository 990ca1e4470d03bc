/*
 * Deletes every stored TKShopifyMetafield whose "product" field is empty, all in one Realm
 * transaction; PrineTecProducts runs it once a metafield sync finishes.
 */
package app.prinetec.offers

import io.realm.Realm
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield

object ClearMetafieldsTransaction : Realm.Transaction {
    override fun execute(transactionRealm: Realm) {
        transactionRealm.where(TKShopifyMetafield::class.java)
                .isEmpty("product")
                .findAll().deleteAllFromRealm()
    }
}
