/*
 * Loads an article's image into a list row and stores that image on the matching article record in
 * the Realm database. error() hides the row's background image view and ok() shows it and fills it
 * with the bitmap through Glide. Both change views only while the fragment is not paused. After
 * that, ok() always runs a Realm transaction that writes the image bytes onto the record.
 */
package app.prinetec

import android.graphics.Bitmap
import android.view.View
import app.databinding.ViewIds
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.realm.Realm
import java.io.ByteArrayOutputStream
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyArticle
import tk.misalia.`is`.teogkaffi.type.RoundRectCornerImageView
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

class ArticleImageCallback(
    private val holder: RecyclerView.ViewHolder,
    private val fragment: BaseFragment,
    private val article: TKShopifyArticle?
): ImageRequestCallback {
    override fun error() {
        // Views change only while the fragment's isPaused flag is false. The database write below
        // runs either way.
        if(!fragment.isPaused) {
            val articleBackground = holder.itemView.findViewById<RoundRectCornerImageView>(ViewIds.articleBackground)
            articleBackground.visibility = View.GONE
        }
    }

    /**
     * The bitmap goes to the view only while the fragment is not paused. The database write after
     * this block runs in either case.
     */
    override fun ok(bitmap: Bitmap?) {
        if(!fragment.isPaused) {
            val articleBackground = holder.itemView.findViewById<RoundRectCornerImageView>(ViewIds.articleBackground)
            articleBackground.visibility = View.VISIBLE
            // The context!! call throws if the fragment has no context at this point.
            Glide.with(fragment.context!!)
                .load(bitmap)
                .into(holder.itemView.findViewById<RoundRectCornerImageView>(ViewIds.articleBackground))
        }
        // Store the downloaded image on the article in the database
        Realm.getDefaultInstance().use { it.executeTransaction(object: Realm.Transaction {
            override fun execute(realm: Realm) {
                val query = realm.where(TKShopifyArticle::class.java)
                // When article is null, null is passed as the id to match.
                query.equalTo("id", article?.id)
                val result = query.findFirst()
                // If no record has this id, the transaction finishes without writing anything.
                if(result != null) {
                    val bos = ByteArrayOutputStream()
                    // A null bitmap skips compression, so bos stays empty and an empty byte array
                    // is stored. PNG is lossless, so the quality value 100 has no effect.
                    bitmap?.compress(Bitmap.CompressFormat.PNG, 100, bos)
                    result.setImageBytes(bos.toByteArray())
                    // Copies src from the record's own image object into the record's src field.
                    result.setSrc(result.image.src)
                    realm.copyToRealmOrUpdate(result)
                }
            }
        }) }
    }
}
