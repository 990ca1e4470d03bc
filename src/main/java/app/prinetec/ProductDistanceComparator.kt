/*
 * Sorts products smallest first by getDistanceFromLocation for the given location. The fragment's
 * view model is asked again for each comparison.
 */
package app.prinetec

import android.location.Location
import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import java.util.Comparator

class ProductDistanceComparator<T> (private val fragment: PrineTecListFragment, private val location: Location): Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        // Items that are not products throw ClassCastException. A null view model or a null
        // distance throws NullPointerException.
        o1 as TKShopifyProduct
        o2 as TKShopifyProduct
        val distance1 = fragment.viewModel!!.getDistanceFromLocation(o1,location)!!
        val distance2 = fragment.viewModel!!.getDistanceFromLocation(o2,location)!!
        return distance1.compareTo(distance2)
    }
}
