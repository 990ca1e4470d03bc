/*
 * Shows products from a PrineTecProducts view model in a two-column grid, each cell with an image
 * and a distance from the device's last known location. onCreateView builds the view model and
 * binds it to the layout. onViewCreated sorts the products by distance, attaches the adapter and
 * starts fetchOffers, whose callbacks redraw or re-sort the grid. Callbacks that arrive while the
 * fragment is paused only raise pendingRefresh or pendingSort, and onResume then does the deferred
 * work once.
 */
package app.prinetec

import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewIds
import app.ui.binding.PrineTecListBaseBinding
import app.ui.binding.PrineTecItemBaseBinding
import app.imagecache.ImageStore
import app.input.TagUtils
import app.prinetec.offers.PrineTecProducts
import com.bumptech.glide.Glide
import java.io.File
import java.text.DecimalFormat
import tk.misalia.`is`.teogkaffi.R
import tk.misalia.`is`.teogkaffi.activity.MainApplication
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyMetafield
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import tk.misalia.`is`.teogkaffi.type.CircularImageView

class PrineTecListFragment : BaseFragment() {

    /**
     * Created in onCreateView and null until then; onViewCreated asserts it is set.
     */
    var viewModel: PrineTecProducts? = null

    /**
     * Set by the fetch callbacks while paused; each flag is cleared as soon as onResume consumes
     * it.
     */
    var pendingRefresh = false
    var pendingSort = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val context = context!!
        // Throws if the fragment is not attached or the callback has no image store.
        val imageStore = callback?.getImageStore()!!

        val httpClient = (activity?.application as MainApplication).requireHttpClient()
        viewModel = PrineTecProducts(context, imageStore, httpClient)

        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.fragment_coffee_house_list, container, false) as PrineTecListBaseBinding
        val root = binding.root

        binding.setViewModel(viewModel)

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {

        // Only request code 1 is handled: if the first permission was granted, all rows are
        // rebound so each one recomputes its distance from the location.
        when (requestCode) {
            1 -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    adapter?.notifyDataSetChanged()
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (pendingRefresh) {
            pendingRefresh = false
            adapter?.notifyDataSetChanged()
        }
        if (pendingSort) {
            pendingSort = false
            // The sort runs only once an adapter exists, but the flag has already been cleared
            // either way.
            adapter?.let {
                // Sorts nearest first, for example rows at 1200 and 250 end up as 250 then 1200; a
                // null distance from getProductDistance throws here.
                viewModel?.products?.sortWith(Comparator { a, b ->
                    val aDistance = viewModel?.getProductDistance(a, context!!)!!
                    val bDistance = viewModel?.getProductDistance(b, context!!)!!
                    aDistance.compareTo(bDistance)
                })
                adapter?.notifyDataSetChanged()
                // Throws ClassCastException unless this fragment is hosted by a
                // PrineTecTabFragment.
                val parent = parentFragment as PrineTecTabFragment
                parent.refreshGpsTab()
            }
        }
    }

    var imageStore: ImageStore? = null

    var adapter : PrineTecAdapter?=null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        imageStore = callback?.getImageStore()

        // Sorting before the adapter is attached means the first layout already shows products in
        // distance order.
        viewModel?.products?.sortWith(Comparator { a, b ->
            val aDistance = viewModel?.getProductDistance(a, context!!)!!
            val bDistance = viewModel?.getProductDistance(b, context!!)!!
            aDistance.compareTo(bDistance)
        })

        val context = context

        // With two columns, positions 0 and 1 form the top row, which the adapter relies on for
        // the separator.
        val layoutManager = GridLayoutManager(context, 2)

        val recyclerView = requireView().findViewById(ViewIds.recycler) as RecyclerView
        recyclerView.layoutManager = layoutManager

        val viewModel = viewModel!!
        val products = viewModel.products

        adapter = PrineTecAdapter(products)

        val rView = requireView().findViewById(ViewIds.recycler) as RecyclerView
        rView.adapter = adapter
        // The cast fails unless this fragment sits inside a PrineTecTabFragment.
        val parent = parentFragment as PrineTecTabFragment
        parent.refreshGpsTab()
        this.viewModel?.fetchOffers(object : PrineTecProducts.SyncCallback{
            override fun onImagesLoaded() {
                // A redraw while paused is deferred through pendingRefresh rather than applied.
                if (!isPaused) {
                    adapter?.notifyDataSetChanged()
                } else {
                    pendingRefresh = true
                }
            }

            // Metafields carry the coordinates, so once they sync the list is re-sorted by
            // distance and the tab is refreshed, or the sort is deferred while paused.
            override fun onMetafieldsSynced() {
                if (!isPaused) {
                    adapter?.let {
                        this@PrineTecListFragment.viewModel?.products?.sortWith(Comparator { a, b ->
                            val aDistance = this@PrineTecListFragment.viewModel?.getProductDistance(a, context!!)!!
                            val bDistance = this@PrineTecListFragment.viewModel?.getProductDistance(b, context!!)!!
                            aDistance.compareTo(bDistance)
                        })
                        adapter?.notifyDataSetChanged()
                        val parent = parentFragment as PrineTecTabFragment
                        parent.refreshGpsTab()
                    }
                } else {
                    pendingSort = true
                }
            }

            // The error text is discarded; the grid keeps whatever it already shows.
            override fun error(error: String?) {

            }
        })
    }

    override fun getFragmentTag(): String {
        return "PrineTecListFragment"
    }

    /**
     * An inner class, so it reads the fragment's imageStore, viewModel, callback and activity
     * directly.
     */
    inner class PrineTecAdapter(val products: List<TKShopifyProduct>) : RecyclerView.Adapter<PrineTecAdapter.PrineTecViewHolder>() {

        override fun getItemCount(): Int {
            return products.size
        }

        override fun onBindViewHolder(holder: PrineTecViewHolder, position: Int) {

            val product = products[position]
            // Variable id 5 of the generated item binding holds the product
            holder.binding.setVariable(5, product)
            holder.binding.executePendingBindings()

            // Views are recycled, so the separator is set visible or gone on every bind, never
            // left from an earlier row.
            if (position == 0 || position == 1) {
                holder.itemView.findViewById<View>(ViewIds.topSeparator).visibility = View.VISIBLE
            } else {
                holder.itemView.findViewById<View>(ViewIds.topSeparator).visibility = View.GONE
            }

            // Elevation exists only from API 21 on, so older devices skip it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                holder.itemView.findViewById<TextView>(ViewIds.prineTecDistance).elevation = 20f
            }

            val imageId = product.getImage()?.getId()
            val imagePath = imageStore?.getPath(imageId.toString())
            var distanceText: String? = null
            // With a cached file, Glide loads it from disk and the placeholder is hidden;
            // otherwise the placeholder shows and a download is requested with the image's source
            // and id, with the holder handed to PrineTecImageCallback.
            if (!TagUtils.TextUtils.isBlank(imagePath)) {

                val uri = Uri.fromFile(File(imagePath))
                holder.itemView.findViewById<View>(ViewIds.prineTecPlaceholder).visibility = View.GONE
                Glide.with(activity!!)
                        .load(uri)
                        .into(holder.itemView.findViewById(ViewIds.prineTecImage) as CircularImageView)

            } else {
                holder.itemView.findViewById<View>(ViewIds.prineTecPlaceholder).visibility = View.VISIBLE
                callback?.downloadImage(product.getImage()?.getSrc(),
                        product.getImage()?.getId().toString(),
                        "PrineTecProduct",
                        PrineTecImageCallback(holder))

            }

            viewModel?.let {
                val productId = product.getId()!!
                val context = context!!

                // Each coordinate is the first metafield whose ownerId is this product's id and
                // whose key is lat or lng.
                val realm = it.realm

                var latitude: TKShopifyMetafield?
                realm.let {
                    val latitudeValue = it.where(TKShopifyMetafield::class.java)
                    latitudeValue.equalTo("ownerId", productId)
                    latitudeValue.equalTo("key", "lat")
                    latitude = latitudeValue.findFirst()
                }

                var longitude: TKShopifyMetafield?
                realm.let {
                    val longitudeValue = it.where(TKShopifyMetafield::class.java)
                    longitudeValue.equalTo("ownerId", productId)
                    longitudeValue.equalTo("key", "lng")
                    longitude = longitudeValue.findFirst()
                }

                val lastLocation = it.getLastKnownLocation(context)
                // A distance is computed only when the location and both coordinates exist;
                // otherwise distanceText stays null and the label is hidden below.
                if (lastLocation != null && latitude != null && longitude != null) {
                    val productLocation = Location("")
                    // parseDouble throws NumberFormatException if a stored value is not numeric.
                    productLocation.latitude = java.lang.Double.parseDouble(latitude!!.value)
                    productLocation.longitude = java.lang.Double.parseDouble(longitude!!.value)
                    // distanceTo gives metres as a float.
                    val distance = productLocation.distanceTo(lastLocation)
                    val distanceString: String
                    // Pattern "#" drops all decimals with half-even rounding: 1530 m becomes 1.53
                    // and shows "2 km", exactly 1000 stays in metres as "1000 m", and 742.6 shows
                    // "743 m".
                    if (distance > 1000) {
                        distanceString = DecimalFormat("#").format((distance / 1000).toDouble()) + " km"
                    } else {
                        distanceString = DecimalFormat("#").format(distance.toDouble()) + " m"
                    }
                    distanceText = distanceString
                }
            }

            if (distanceText != null) {
                holder.itemView.findViewById<TextView?>(ViewIds.prineTecDistance)?.visibility = View.VISIBLE
                holder.itemView.findViewById<TextView?>(ViewIds.prineTecDistance)?.text = distanceText
            } else {
                holder.itemView.findViewById<TextView?>(ViewIds.prineTecDistance)?.visibility = View.GONE
            }

            // The same formatted text, or null, is passed on, so the detail screen receives the
            // string this row shows.
            var listener = PrineTecItemClickListener(holder, product, distanceText)
            holder.itemView.findViewById<LinearLayout>(ViewIds.prineTecItemContainer).setOnClickListener(listener)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrineTecViewHolder {

            // The cast requires item_coffee_house to generate a PrineTecItemBaseBinding.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(layoutInflater, R.layout.item_coffee_house, parent, false) as PrineTecItemBaseBinding
            return PrineTecViewHolder(binding)
        }

        /**
         * Exposes the owning fragment so the click listener can reach its parent tab fragment
         * through the holder.
         */
        inner class PrineTecViewHolder(val binding: PrineTecItemBaseBinding) : RecyclerView.ViewHolder(binding.root) {
            val listFragment: PrineTecListFragment
                get() = this@PrineTecListFragment
        }
    }
}
