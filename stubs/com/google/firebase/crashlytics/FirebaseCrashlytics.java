// Stands in for Firebase Crashlytics (it needs Google's service): reports are kept in memory.
package com.google.firebase.crashlytics;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable != null) recorded.add(throwable);
    }
}
