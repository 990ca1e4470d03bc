// Stands in for the per-fragment and per-activity view cache that the Kotlin Android Extensions
// plugin generates (_$_findCachedViewById): a view is looked up once, from the root it was first
// seen under, and then taken from the cache, so ids that pages added later repeat don't shadow it.
package kotlinx.android.synthetic

import android.view.View
import java.util.WeakHashMap

private val caches = WeakHashMap<View, HashMap<Int, View>>()

@Suppress("UNCHECKED_CAST")
fun <T : View> View.cachedView(id: Int): T {
    val cache = synchronized(caches) { caches.getOrPut(this) { HashMap() } }
    return (cache[id] ?: findViewById<View>(id)?.also { cache[id] = it }) as T
}
