/*
 * Scans an EAN-13 barcode with the camera and reports it to a listener. onViewCreated wires the
 * handlers, picks the listener, builds the detector and camera source, and starts the camera when
 * the preview surface is created. startCamera requests the camera permission when it is missing,
 * and onRequestPermissionsResult calls it again once the permission is granted. The first detected
 * barcode goes to the listener, and the fragment then pops itself off the back stack.
 */
package app.prinetec

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Point
import android.os.Bundle
import android.view.Display
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.SurfaceHolder
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import app.databinding.ViewIds
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import tk.misalia.`is`.teogkaffi.R
import java.util.HashMap

class ScanBarcodeFragment : BaseFragment(), View.OnClickListener, View.OnTouchListener
{
    // Null until onViewCreated builds it, so the lifecycle calls go through safe calls.
    private var cameraSource: CameraSource? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?
    {
        return inflater.inflate(R.layout.fragment_scan_barcode, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewCache?.clear()
        // The camera source, made with the view, is released only here. onPause and
        // surfaceDestroyed just stop it, so it can be started again on the same instance.
        cameraSource?.release()
    }

    override fun onPause()
    {
        super.onPause()

        cameraSource?.stop()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray)
    {
        when (requestCode)
        {
            // Request code 2 matches the one passed by startCamera. Only the first result is
            // checked because a single permission is requested.
            2 ->
            {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)
                {
                    startCamera()
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        (findCachedViewById(ViewIds.cameraView) as SurfaceView).setOnTouchListener(this)
        (findCachedViewById(ViewIds.cameraView) as SurfaceView).setOnClickListener(this)
        (findCachedViewById(ViewIds.backButton) as ImageButton).setOnClickListener(this)

        // The context is checked first and the parent fragment second, so a parent that implements
        // Listener replaces an activity listener.
        if (context is ScanBarcodeFragment.Listener)
        {
            listener = context as Listener
        }

        val parent = parentFragment
        if (parent != null && parent is ScanBarcodeFragment.Listener)
        {
            listener = parent
        }

        val detector = BarcodeDetector.Builder(context).setBarcodeFormats(Barcode.EAN_13).build()
        val display: Display? = activity?.windowManager?.defaultDisplay // needs to be null-able
        // The screen size in pixels sets the requested preview size. Without a display the size
        // stays 0 by 0.
        val size = Point()
        display?.getSize(size)
        val width = size.x
        val height = size.y
        // Detections arrive off the UI thread, so the fragment-manager call is posted with
        // runOnUiThread. Only the first barcode of the first frame that has one is reported, so a
        // barcode that stays in view is reported and popped once.
        val processor = object : Detector.Processor<Barcode> {
            private var reported = false

            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                // detectedItems is a SparseArray keyed by detection id, so valueAt(0) takes the
                // first entry by position.
                if (barcodes.size() != 0 && !reported) {
                    reported = true
                    listener?.onBarcodeScanned(barcodes.valueAt(0).displayValue)
                    activity?.runOnUiThread(Runnable {
                        fragmentManager?.popBackStack()
                    })
                }
            }

            // The processor holds nothing that needs freeing.
            override fun release() {}
        }

        detector.setProcessor(processor)

        // The camera source is tied to this detector, so each preview frame goes to the processor
        // above.
        cameraSource = CameraSource.Builder(context, detector)
            .setRequestedPreviewSize(height, width)
            .setRequestedFps(15.0f)
            .setAutoFocusEnabled(true)
            .build()

        (findCachedViewById(ViewIds.cameraView) as SurfaceView).holder.addCallback(object : SurfaceHolder.Callback
        {
            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int)
            {
            }

            override fun surfaceDestroyed(holder: SurfaceHolder)
            {
                cameraSource?.stop()
            }

            override fun surfaceCreated(holder: SurfaceHolder)
            {
                // If Play services is unavailable, an error dialog is shown, but the camera start
                // is still attempted.
                val resultCode = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context)
                if (resultCode != ConnectionResult.SUCCESS)
                {
                    GoogleApiAvailability.getInstance().getErrorDialog(activity, resultCode, 9001, null).show()
                }

                if (cameraSource != null)
                {
                    startCamera()
                }
            }
        })
    }

    override fun onClick(view: View?)
    {
        val id = view?.id
        when (id)
        {
            R.id.backButton ->
            {
                // Assumes the parent is a RequestLoyaltyCardFragment, and shows the home tabs
                // again before popping back.
                val parent = parentFragment as RequestLoyaltyCardFragment
                val home = parent.activity?.supportFragmentManager?.findFragmentByTag("HomeFragment") as HomeFragment
                home.setTabsVisible(true)

                fragmentManager?.popBackStack()
            }
        }
    }

    override fun onTouch(view: View?, event: MotionEvent?): Boolean
    {
        val id = view?.id

        when (id)
        {
        }

        // Each touch event on the camera view is consumed.
        return true
    }

    fun startCamera()
    {
        // Without the permission it only makes the request and returns. The camera is started
        // later from onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(context!!, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED)
        {
            val permissions = arrayOf(Manifest.permission.CAMERA)

            if (!ActivityCompat.shouldShowRequestPermissionRationale(activity!!, Manifest.permission.CAMERA))
            {
                requestPermissions(permissions, 2)
            }
            else
            {
                requestPermissions(permissions, 2)
            }

            return
        }
        else
        {
            try
            {
                // Any exception from start is printed and swallowed, so the screen is left without
                // a preview.
                cameraSource?.start((findCachedViewById(ViewIds.cameraView) as SurfaceView).holder)
            }
            catch (e: Exception)
            {
                e.printStackTrace()
            }
        }
    }

    // Works like the info fragment's lazy id-to-view cache: null entries are looked up again, and
    // nothing is cached before the view exists.
    private var viewCache: HashMap<Int, View?>? = null

    fun findCachedViewById(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }

        var view = viewCache!![id]
        if (view == null) {
            val root = getView() ?: return null
            view = root.findViewById(id)
            viewCache!![id] = view
        }
        return view
    }

    override fun clearCachedViews() {
        viewCache?.clear()
    }

    override fun getFragmentTag(): String {
        return "ScanBarcodeFragment"
    }
    // Set in onViewCreated. If neither the context nor the parent implements Listener it stays
    // null, and scans are dropped, but the fragment still pops.
    private var listener: Listener? = null

    // Receives the display value of the scanned barcode.
    interface Listener
    {
        fun onBarcodeScanned(code: String)
    }
}
