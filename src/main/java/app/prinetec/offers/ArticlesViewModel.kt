package app.prinetec.offers

import android.content.Context
import androidx.databinding.ObservableField
import app.imagecache.ImageStore
import io.realm.Realm
import io.realm.RealmResults
import okhttp3.OkHttpClient
import tk.misalia.`is`.teogkaffi.realmDb.LoyaltyCard
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle

class ArticlesViewModel(context: Context?, imageStore: ImageStore, client: OkHttpClient) {


    private val realm = Realm.getDefaultInstance()!!
    var articles: ObservableField<RealmResults<TKShopifyArticle>>?

    val loading: ObservableField<Boolean>
    val failed: ObservableField<Boolean>

    init {
        // Reads the first stored LoyaltyCard; with none stored it is null and the safe calls skip
        // it.
        val loyaltyCard = realm.where(LoyaltyCard::class.java).findFirst()
        loyaltyCard?.points?.toString()
        // The articles are those the offers feed has stored and tagged for the app (mobileapp_N).
        articles = ObservableField<RealmResults<TKShopifyArticle>>(realm.where(TKShopifyArticle::class.java).contains("tags", "mobileapp_").findAll())
        // loading means loaded, as in TermsViewState: the list shows when there are articles, the
        // status label otherwise. failed starts false.
        loading = ObservableField(!articles?.get().isNullOrEmpty())
        failed = ObservableField(false)
    }
}
