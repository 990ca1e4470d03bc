// Stands in for the view cache that the Kotlin Android Extensions plugin generates into each
// fragment using synthetic view properties (_$_findCachedViewById, cleared in onDestroyView):
// a property is looked up in the fragment's view once and the same view is returned afterwards,
// even when a child fragment later adds a view with the same id to that hierarchy.
package kotlinx.android.extensions

import android.util.SparseArray
import android.view.View
import androidx.fragment.app.Fragment
import java.util.WeakHashMap

// Keyed by the fragment's root view: a view made again after onDestroyView starts a new cache.
private val caches = WeakHashMap<View, SparseArray<View>>()

@Suppress("UNCHECKED_CAST")
fun <T : View> Fragment.findCachedViewById(id: Int): T {
    val root = requireView()
    val cache = caches.getOrPut(root) { SparseArray() }
    var view = cache.get(id)
    if (view == null) {
        view = root.findViewById(id)
        cache.put(id, view)
    }
    return view as T
}
