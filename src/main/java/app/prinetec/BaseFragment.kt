/*
 * Base for the app's fragments: on attach it requires the host to implement ImageLoaderHost and
 * keeps it as callback. It flips isPaused in onPause and onResume, and calls the clearCachedViews
 * hook when the view is destroyed.
 */
package app.prinetec

import android.content.Context
import androidx.fragment.app.Fragment
import images.loader.ImageLoaderHost

abstract class BaseFragment : androidx.fragment.app.Fragment() {

  var callback: ImageLoaderHost? = null
  /**
   * Starts true, so any check of it treats the fragment as paused until its first onResume.
   */
  var isPaused: Boolean = true

  override fun onAttach(context: Context) {
      super.onAttach(context)
      try {
          callback = context as ImageLoaderHost
      } catch (e: ClassCastException) {
          throw ClassCastException(context.toString() + " must implement ImageLoaderHost")
      }
  }

  open fun onBackPressed(): Boolean {
      return false
  }

  abstract fun getFragmentTag(): String

  override fun onDestroyView() {
      super.onDestroyView()
      clearCachedViews()
  }

  open fun clearCachedViews() {}

  override fun onPause() {
      super.onPause()
      isPaused = true
  }

  override fun onResume() {
      super.onResume()
      isPaused = false
  }
}
