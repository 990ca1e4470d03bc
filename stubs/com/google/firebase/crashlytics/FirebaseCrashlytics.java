// Stand-in for Firebase Crashlytics (reports can't be uploaded here): recorded exceptions are
// kept in memory.
package com.google.firebase.crashlytics;

import java.util.ArrayList;
import java.util.List;

public class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> reports = new ArrayList<>();

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        if (throwable == null) {
            return;
        }
        synchronized (reports) {
            reports.add(throwable);
        }
    }
}
