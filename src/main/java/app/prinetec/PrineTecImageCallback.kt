/*
 * Handles the result of one row's image request. Each outcome first checks the owning fragment's
 * pause flag, then toggles the placeholder ImageView, and on success hands the bitmap to Glide for
 * the circular image view.
 */
package app.prinetec

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import app.databinding.ViewIds
import com.bumptech.glide.Glide
import tk.misalia.`is`.teogkaffi.type.CircularImageView
import tk.misalia.`is`.teogkaffi.webUtil.Callbacks.ImageRequestCallback

/**
 * Shows a list row's bitmap or its placeholder on error. Both only happen while the holder's
 * fragment reports isPaused as false.
 */
class PrineTecImageCallback(val holder: PrineTecListFragment.PrineTecAdapter.PrineTecViewHolder) : ImageRequestCallback
{
    override fun error()
    {
        if (!holder.listFragment.isPaused)
        {
            holder.itemView.findViewById<ImageView>(ViewIds.prineTecPlaceholder).visibility = View.VISIBLE
        }
    }

    override fun ok(bitmap: Bitmap)
    {
        if (!holder.listFragment.isPaused)
        {
            // The placeholder is hidden on success and shown on error, so the row shows either the
            // image or the placeholder.
            holder.itemView.findViewById<ImageView>(ViewIds.prineTecPlaceholder).visibility = View.GONE

            Glide.with(holder.listFragment.activity!!)
                .load(bitmap)
                .into(holder.itemView.findViewById<CircularImageView>(ViewIds.prineTecImage))
        }
    }
}
