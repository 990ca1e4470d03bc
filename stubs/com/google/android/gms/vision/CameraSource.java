// Stand-in for Google Play services vision's CameraSource: there is no camera here, so start and
// stop have no preview to run; release releases the detector, as the library does. Detections
// reach the detector through BarcodeDetector.deliver.
package com.google.android.gms.vision;

import android.content.Context;
import android.view.SurfaceHolder;

import java.io.IOException;

public class CameraSource {
    private final Detector<?> detector;

    private CameraSource(Detector<?> detector) {
        this.detector = detector;
    }

    public CameraSource start(SurfaceHolder surfaceHolder) throws IOException {
        return this;
    }

    public void stop() {
    }

    public void release() {
        stop();
        detector.release();
    }

    public static class Builder {
        private final Detector<?> detector;

        public Builder(Context context, Detector<?> detector) {
            this.detector = detector;
        }

        public Builder setRequestedPreviewSize(int width, int height) {
            return this;
        }

        public Builder setRequestedFps(float fps) {
            return this;
        }

        public Builder setAutoFocusEnabled(boolean enabled) {
            return this;
        }

        public CameraSource build() {
            return new CameraSource(detector);
        }
    }
}
