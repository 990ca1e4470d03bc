// Stand-in for Google Play services vision's Detector: no camera frames exist here, so the
// detections come from the test hook in BarcodeDetector and go to the registered processor.
package com.google.android.gms.vision;

import android.util.SparseArray;

public abstract class Detector<T> {
    private Processor<T> processor;

    public void setProcessor(Processor<T> processor) {
        synchronized (this) {
            this.processor = processor;
        }
    }

    public void release() {
        synchronized (this) {
            if (processor != null) {
                processor.release();
                processor = null;
            }
        }
    }

    /** Hands one frame's detected items to the processor; false when none is registered. */
    protected boolean receiveDetections(SparseArray<T> items) {
        Processor<T> target;
        synchronized (this) {
            target = processor;
        }
        if (target == null) {
            return false;
        }
        target.receiveDetections(new Detections<>(items));
        return true;
    }

    public interface Processor<T> {
        void receiveDetections(Detections<T> detections);

        void release();
    }

    public static class Detections<T> {
        private final SparseArray<T> detectedItems;

        public Detections(SparseArray<T> detectedItems) {
            this.detectedItems = detectedItems;
        }

        public SparseArray<T> getDetectedItems() {
            return detectedItems;
        }
    }
}
