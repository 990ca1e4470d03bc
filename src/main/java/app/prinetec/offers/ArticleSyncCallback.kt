/*
 * Applies a blog response to the Realm copy of the articles in one transaction: fetched articles
 * are upserted, stored articles missing from the response are deleted, and image rows left without
 * an article are purged. Every outcome resets the view model's isRefreshing and hasArticles flags.
 * A successful sync also calls onComplete on the optional callback and saves the current time in
 * shared preferences.
 */
package app.prinetec.offers

import android.content.Context
import io.realm.Realm
import io.realm.RealmResults
import org.json.JSONException
import org.json.JSONObject
import tk.misalia.`is`.teogkaffi.realmDb.TKArticleImage
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyBlogResponse
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.RequestCallback
import tk.misalia.`is`.teogkaffi.webUtil.Responses.GetOffersResponse

/**
 * existingArticles is read only for its size in the emptiness check; the list of stale articles is
 * queried again inside the transaction.
 */
class ArticleSyncCallback(val viewModel: HomeViewModel,val existingArticles:RealmResults<TKShopifyArticle>, val callback:LoadCallback?) : RequestCallback<GetOffersResponse> {

    override fun error(error: String) {
        callback?.error(error)
        viewModel.isRefreshing.set(false)
        viewModel.hasArticles.set(false)
    }

    override fun ok(response: String?) {
        try {
            val blog = TKShopifyBlogResponse.fromJson(JSONObject(response))
            // A null list fails, and so does an empty response when nothing is stored: with 0
            // stored and 0 fetched, error("") runs and hasArticles becomes false.
            if(blog?.articles!=null && (existingArticles.size>0 || blog.articles.size>0)) {
                viewModel.realm.executeTransaction { transactionRealm: Realm ->
                    val storedArticles = viewModel.realm.copyFromRealm(viewModel.realm.where(TKShopifyArticle::class.java).findAll())
                    for (article in blog.articles) {
                        // Each fetched id is struck from the detached copy, so what remains is
                        // stale: stored {1,2,3} and fetched {2,3,4} leave {1}.
                        for (i in storedArticles.indices) {
                            if (storedArticles[i].id == article.id) {
                                storedArticles.removeAt(i)
                                break
                            }
                        }
                        val alreadySaved = transactionRealm.where(TKShopifyArticle::class.java).equalTo("id", article.id).findFirst()
                        // The same image URL keeps the stored row's bytes and src. With no stored
                        // row, a fetched article whose image or src is null also matches and takes
                        // nulls.
                        if(article.image?.src==alreadySaved?.src){
                            article.imageBytes = alreadySaved?.imageBytes
                            article.src = alreadySaved?.src
                        }
                        viewModel.realm.copyToRealmOrUpdate(article)
                    }
                    if (storedArticles.size > 0) {
                        for (staleArticle in storedArticles) {
                            viewModel.realm.where(TKShopifyArticle::class.java)
                                    .equalTo("id", staleArticle.id)
                                    .findAll()
                                    .deleteAllFromRealm()
                        }
                    }

                    // Removes image rows that no longer link to an article, such as those of the
                    // stale articles just deleted.
                    transactionRealm.where(TKArticleImage::class.java).isNull("article").findAll().deleteAllFromRealm()
                }
                callback?.onComplete()
                viewModel.isRefreshing.set(false)
                viewModel.hasArticles.set(true)
                val time = System.currentTimeMillis()
                // Remember when the articles were last synced
                val preferences = viewModel.context.getSharedPreferences("GET_ARTICLES_NEW", Context.MODE_PRIVATE)
                val editor = preferences.edit()
                editor.putLong("GET_ARTICLES_NEW", time)
                editor.apply()
            } else {
                // This resolves to the class's own error override, so the callback gets an empty
                // message and the flags reset.
                error("")
            }
        } catch (e: JSONException) {
            // Malformed JSON reports an error to the callback, and hasArticles becomes false.
            e.printStackTrace()
            callback?.error("")
            viewModel.isRefreshing.set(false)
            viewModel.hasArticles.set(false)
        }
    }
}
