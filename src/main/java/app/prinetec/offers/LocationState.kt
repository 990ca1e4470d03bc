/*
 * Mutable flags and the latest location, starting false and null, beside a default Realm instance.
 */
package app.prinetec.offers

import android.location.Location
import io.realm.Realm

class LocationState {
    val realm = Realm.getDefaultInstance()
    var started: Boolean = false
    var markersLoaded: Boolean = false
    var ready: Boolean = false
    var location: Location? = null

}
