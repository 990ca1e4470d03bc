/*
 * Shows a Google map inside a fragment, forwards the fragment's lifecycle events to its MapView,
 * centres the camera, and adds pins built from stored metafields. onViewCreated creates the
 * MapView and asks for the map. onMapReady then stores the map, marks mapState ready, loads the
 * markers, and either jumps to the device's last known location or restores a saved camera target.
 * mapState flags are shared by these methods and guard against repeated work. findView caches view
 * lookups until onDestroyView clears them.
 */
package app.prinetec

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.app.ActivityCompat
import app.prinetec.offers.LocationState
import app.databinding.ViewIds
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield
import java.util.HashMap

class PrineTecGpsFragment : BaseFragment(), OnMapReadyCallback {

    /**
     * This is a fragment field, so it outlives each view. Because started and location survive, a
     * recreated map can go back to its last target instead of searching again.
     */
    private val mapState = LocationState()
    var googleMap: GoogleMap? = null
    /**
     * A null lookup is stored too, but it reads back as a miss, so the next call searches again.
     */
    private var viewCache = HashMap<Int, View?>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_coffee_house_gps, container, false)
    }

    override fun getFragmentTag(): String {
        return "PrineTecGpsFragment"
    }


    /**
     * Only the view lookup cache is dropped; mapState keeps its flags.
     */
    override fun clearCachedViews() {
        viewCache.clear()
    }

    // The MapView goes with the view, so it is destroyed here, while findView still reaches it.
    override fun onDestroyView() {
        findView<MapView>(ViewIds.mapView)?.onDestroy()
        super.onDestroyView()
        clearCachedViews()
    }

    override fun onPause() {
        super.onPause()
        findView<MapView>(ViewIds.mapView)?.onPause()
    }

    override fun onResume() {
        super.onResume()
        findView<MapView>(ViewIds.mapView)?.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // onCreate must run before getMapAsync. The !! throws if the inflated layout has no view
        // with ViewIds.mapView.
        findView<MapView>(ViewIds.mapView)!!.onCreate(savedInstanceState)
        findView<MapView>(ViewIds.mapView)!!.onResume()

        try {
            // Exceptions here are only printed, so getMapAsync below is still reached.
            MapsInitializer.initialize(this.activity?.applicationContext)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        findView<MapView>(ViewIds.mapView)!!.getMapAsync(this)
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        // loadMetafieldMarkers returns early while ready is false, so ready must be set before
        // that call.
        mapState.ready = true
        val ctx = this.context
        if (ctx != null) {
            if (ActivityCompat.checkSelfPermission(
                    ctx,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                googleMap.isMyLocationEnabled = true
            }

            loadMetafieldMarkers()

            // A map becoming ready for the first time moves to the last known location. Once
            // moveCamera has saved a location, a later ready map returns there at zoom 17. If
            // started is true but no location was saved, the camera is left alone.
            if (!mapState.started) {
                mapState.started = true
                moveToLastKnownLocation()
            } else mapState.location?.let {
                moveCamera(it)
            }
        }
    }

    override fun onLowMemory() {
        super.onLowMemory()
        findView<MapView>(ViewIds.mapView)?.onLowMemory()
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findView(id: Int): T? {
        var found = viewCache[id]
        if (found == null) {
            // Before the view exists, or after it is gone, this returns null without caching
            // anything.
            val root = view ?: return null
            found = root.findViewById(id)
            viewCache[id] = found
        }
        // The cast is unchecked, so a wrong T only fails where the caller uses the result.
        return found as T?
    }

    fun moveToLastKnownLocation() {
        // The fragment must be attached; otherwise the !! throws.
        val ctx = this.context!!
        var bestLocation: Location? = null
        if (ActivityCompat.checkSelfPermission(
                ctx,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            val locationManager: LocationManager =
                ctx.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            // Passing true lists only the providers that are enabled.
            val providers: List<String>? = locationManager.getProviders(true)
            if (providers != null) {
                for (provider in providers) {
                    val l: Location = locationManager.getLastKnownLocation(provider)
                        ?: continue
                    // A lower accuracy value is a tighter radius in metres, so a 12 m fix replaces
                    // a 40 m one.
                    if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        // Found a more accurate last known location
                        bestLocation = l
                    }
                }
            }
        }
        // Without a map nothing moves, and the chosen point is not saved in mapState.
        googleMap?.let {
            // Fall back to a fixed position when no location is known
            val latLng = LatLng(
                bestLocation?.latitude ?: 64.126500,
                bestLocation?.longitude ?: -21.810000
            )
            val update = CameraUpdateFactory.newLatLngZoom(
                latLng,
                16F
            )
            it.moveCamera(update)
        }
    }

    fun moveCamera(location: Location) {
        // The location is recorded even when the map is not ready yet, so onMapReady can restore
        // it later.
        mapState.apply {
            started = true
            this.location = location
        }
        googleMap?.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(location.latitude, location.longitude),
                17F
            )
        )
    }

    fun loadMetafieldMarkers() {
        mapState.apply {
            // return@apply leaves the apply block, which ends the method.
            if (markersLoaded || !ready) return@apply

            val longitude = realm.where(TKShopifyMetafield::class.java)
                .equalTo("key", "lng")
                .findAll()

            val latitude = realm.where(TKShopifyMetafield::class.java)
                .equalTo("key", "lat")
                .findAll()

            val waypoints = mutableListOf<MarkerOptions>()

            longitude.forEach { long ->
                latitude.firstOrNull { lat ->
                    lat.ownerId == long.ownerId
                }?.let { lat ->
                    waypoints += MarkerOptions().apply {
                        position(LatLng(lat.value.toDouble(), long.value.toDouble()))
                        icon(BitmapDescriptorFactory.fromResource(R.drawable.map_pin))
                    }
                }
            }

            // Only a non-empty result sets markersLoaded, so an empty one lets a later call try again.
            if (waypoints.size > 0) {
                markersLoaded = true // Don't try again.
            }

            // When googleMap is null, the markers built here are dropped.
            waypoints.forEach { marker ->
                googleMap?.addMarker(marker)
            }
        }
    }
}
