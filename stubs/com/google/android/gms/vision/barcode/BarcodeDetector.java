// Stand-in for Google Play services vision's BarcodeDetector. No camera or decoder runs here:
// a run hands the value that a scan would read to deliver(value), which passes it, as one
// detected barcode of the detector's format, to the processor of every detector not yet released.
package com.google.android.gms.vision.barcode;

import android.content.Context;
import android.util.SparseArray;

import com.google.android.gms.vision.Detector;

import java.util.ArrayList;
import java.util.List;

public final class BarcodeDetector extends Detector<Barcode> {
    private static final List<BarcodeDetector> live = new ArrayList<>();

    private final int formats;

    private BarcodeDetector(int formats) {
        this.formats = formats;
    }

    @Override
    public void release() {
        synchronized (live) {
            live.remove(this);
        }
        super.release();
    }

    /**
     * Test hook: a scan reading {@code value}. Delivered on the calling thread; returns how many
     * processors received it.
     */
    public static int deliver(String value) {
        List<BarcodeDetector> detectors;
        synchronized (live) {
            detectors = new ArrayList<>(live);
        }
        int delivered = 0;
        for (BarcodeDetector detector : detectors) {
            SparseArray<Barcode> items = new SparseArray<>();
            items.append(0, new Barcode(detector.formats, value, value));
            if (detector.receiveDetections(items)) {
                delivered++;
            }
        }
        return delivered;
    }

    public static class Builder {
        private int formats = Barcode.ALL_FORMATS;

        public Builder(Context context) {
        }

        public Builder setBarcodeFormats(int formats) {
            this.formats = formats;
            return this;
        }

        public BarcodeDetector build() {
            BarcodeDetector detector = new BarcodeDetector(formats);
            synchronized (live) {
                live.add(detector);
            }
            return detector;
        }
    }
}
