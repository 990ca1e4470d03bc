/*
 * Reads one stored product and its contact and location metafields from the default Realm at
 * construction, exposes each through an observable field, and builds an HTML page from the product
 * body. Every metafield lookup matches ownerId against houseId plus a fixed key, and takes the
 * first match or null. The Realm instance is kept in the realm field because the product it
 * returns is a managed object read through it.
 */
package app.prinetec.offers

import android.content.Context
import androidx.databinding.ObservableField
import app.imagecache.ImageStore
import app.input.TagUtils
import io.realm.Realm
import java.util.Observable
import okhttp3.OkHttpClient
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct

class ProductViewModel(houseId: String, imageStore: ImageStore, context: Context?, client: OkHttpClient) : Observable() {

    val realm = Realm.getDefaultInstance()
    val product: ObservableField<TKShopifyProduct?>
    val phone: ObservableField<String?>
    val email: ObservableField<String?>
    val streetAddress: ObservableField<String?>
    val locality: ObservableField<String?>
    val postalCode: ObservableField<String?>
    val longitude: ObservableField<String?>
    val latitude: ObservableField<String?>
    val html: String
    private val bodyHtml: String?

    init {
        // Matches only when pKey is PrineTecProduct and id is houseId; with no match, product
        // holds null.
        val productQuery = realm.where(TKShopifyProduct::class.java)
        productQuery.equalTo("pKey", "PrineTecProduct")
        productQuery.equalTo("id", houseId)
        val result = productQuery.findFirst()
        // findFirst returns a managed object tied to this Realm, so product can only be read while
        // realm is open and on the thread that opened it.
        product = ObservableField(result)

        // A key with no stored metafield leaves its field null, and only the first matching
        // metafield is read.
        val phoneQuery = realm.where(TKShopifyMetafield::class.java)
        phoneQuery.equalTo("ownerId", houseId)
        phoneQuery.equalTo("key", "tel")
        val phoneField = phoneQuery.findFirst()
        phone = ObservableField(phoneField?.value)

        val emailQuery = realm.where(TKShopifyMetafield::class.java)
        emailQuery.equalTo("ownerId", houseId)
        emailQuery.equalTo("key", "email")
        val emailField = emailQuery.findFirst()
        email = ObservableField(emailField?.value)

        val streetAddressQuery = realm.where(TKShopifyMetafield::class.java)
        streetAddressQuery.equalTo("ownerId", houseId)
        streetAddressQuery.equalTo("key", "streetAddress")
        val streetAddressField = streetAddressQuery.findFirst()
        streetAddress = ObservableField(streetAddressField?.value)

        val localityQuery = realm.where(TKShopifyMetafield::class.java)
        localityQuery.equalTo("ownerId", houseId)
        localityQuery.equalTo("key", "addressLocality")
        val localityField = localityQuery.findFirst()
        locality = ObservableField(localityField?.value)

        val postalCodeQuery = realm.where(TKShopifyMetafield::class.java)
        postalCodeQuery.equalTo("ownerId", houseId)
        postalCodeQuery.equalTo("key", "postalCode")
        val postalCodeField = postalCodeQuery.findFirst()
        postalCode = ObservableField(postalCodeField?.value)

        val longitudeQuery = realm.where(TKShopifyMetafield::class.java)
        longitudeQuery.equalTo("ownerId", houseId)
        // Coordinates are kept as the stored strings and are not parsed into numbers.
        longitudeQuery.equalTo("key", "lng")
        val longitudeField = longitudeQuery.findFirst()
        longitude = ObservableField(longitudeField?.value)

        val latitudeQuery = realm.where(TKShopifyMetafield::class.java)
        latitudeQuery.equalTo("ownerId", houseId)
        latitudeQuery.equalTo("key", "lat")
        val latitudeField = latitudeQuery.findFirst()
        latitude = ObservableField(latitudeField?.value)

        // isBlank also treats whitespace-only text and the text null as blank, so those bodies are
        // replaced too.
        bodyHtml = if (!TagUtils.TextUtils.isBlank(product.get()?.bodyHtml)) {
            product.get()?.bodyHtml
        } else {
            //Set html content to something, no matter what.
            "<p></p>"
        }

        // Wraps the body in a page whose style loads a font from fonts/Telefon-Blond.otf, resolved
        // against the base URL the page is loaded with, and sets the text size and a grey color.
        html = "<html><style type='text/css'>@font-face { font-family: MyFont; src: url('fonts/Telefon-Blond.otf') } body { font-size: 17; font-family: MyFont; color: #5e5e5e }</style><body>" + bodyHtml + "</body></html>"
    }
}
