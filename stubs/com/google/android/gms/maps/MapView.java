// Stand-in for Google Play services maps' MapView: a plain FrameLayout (no map renderer runs here)
// that follows the lifecycle calls and hands its one GoogleMap to getMapAsync callbacks on the
// main thread, once the view has been created.
package com.google.android.gms.maps;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap();
    private final List<OnMapReadyCallback> pending = new ArrayList<>();
    private boolean created;

    public MapView(Context context) {
        super(context);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void onCreate(Bundle savedInstanceState) {
        created = true;
        deliver();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
        created = false;
        pending.clear();
    }

    public void onLowMemory() {
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        pending.add(callback);
        deliver();
    }

    private void deliver() {
        if (!created) {
            return;
        }
        final List<OnMapReadyCallback> ready = new ArrayList<>(pending);
        pending.clear();
        if (!ready.isEmpty()) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    for (OnMapReadyCallback callback : ready) {
                        callback.onMapReady(map);
                    }
                }
            });
        }
    }
}
