/*
 * Sorts products smallest first by the view model's getProductDistance, which needs the fragment's
 * context, so the fragment must be attached while sorting.
 */
package app.prinetec

import tk.misalia.`is`.teogkaffi.realmDb.TKShopifyProduct
import java.util.Comparator

class ProductLastKnownDistanceComparator<T>(private val fragment: PrineTecListFragment): Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        o1 as TKShopifyProduct
        o2 as TKShopifyProduct
        // A null context or a null distance throws NullPointerException.
        val distance1 = fragment.viewModel!!.getProductDistance(o1,fragment.context!!)!!
        val distance2 = fragment.viewModel!!.getProductDistance(o2,fragment.context!!)!!
        return distance1.compareTo(distance2)
    }
}
