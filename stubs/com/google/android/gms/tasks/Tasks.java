// Stand-in for Google Play services tasks' Tasks: forResult gives a task that has already
// succeeded; each success listener gets the result on its executor.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class Tasks {
    private Tasks() {
    }

    public static <TResult> Task<TResult> forResult(final TResult result) {
        return new Task<TResult>() {
            @Override
            public Task<TResult> addOnSuccessListener(Executor executor, final OnSuccessListener<? super TResult> listener) {
                executor.execute(new Runnable() {
                    @Override
                    public void run() {
                        listener.onSuccess(result);
                    }
                });
                return this;
            }
        };
    }
}
