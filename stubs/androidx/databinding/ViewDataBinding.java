// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served):
// the base of the app's binding classes. It finds the layout's views by their tags and ids, observes
// the fields a binding registers, and after a change posts a rebind to the main thread.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class ViewDataBinding extends BaseObservable {
    private final View mRoot;
    private final Observable[] mObserved;
    private final Observable.OnPropertyChangedCallback[] mObservers;
    private final Handler mUIThreadHandler = new Handler(Looper.getMainLooper());
    private boolean mPendingRebind;
    private boolean mIsExecutingPendingBindings;
    private final Runnable mRebindRunnable = new Runnable() {
        @Override
        public void run() {
            synchronized (ViewDataBinding.this) {
                mPendingRebind = false;
            }
            executePendingBindings();
        }
    };

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        mRoot = root;
        mObserved = new Observable[localFieldCount];
        mObservers = new Observable.OnPropertyChangedCallback[localFieldCount];
    }

    /** Writes the bound views from the binding's variables and the fields it observes. */
    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean setVariable(int variableId, Object value);

    /** Marks the binding dirty for a change of observed field localFieldId; true asks for a rebind. */
    protected abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return mRoot;
    }

    /** Schedules executePendingBindings on the main thread, once however often it is asked. */
    protected void requestRebind() {
        synchronized (this) {
            if (mPendingRebind) {
                return;
            }
            mPendingRebind = true;
        }
        mUIThreadHandler.post(mRebindRunnable);
    }

    public void executePendingBindings() {
        if (mIsExecutingPendingBindings) {
            requestRebind();
            return;
        }
        if (!hasPendingBindings()) {
            return;
        }
        mIsExecutingPendingBindings = true;
        try {
            executeBindings();
        } finally {
            mIsExecutingPendingBindings = false;
        }
    }

    /**
     * Observes observable as field localFieldId (null stops observing it). Returns true when the
     * observed object changed.
     */
    protected boolean updateRegistration(final int localFieldId, Observable observable) {
        Observable old = mObserved[localFieldId];
        if (old == observable) {
            return false;
        }
        if (old != null) {
            old.removeOnPropertyChangedCallback(mObservers[localFieldId]);
            mObserved[localFieldId] = null;
        }
        if (observable == null) {
            return true;
        }
        if (mObservers[localFieldId] == null) {
            mObservers[localFieldId] = new Observable.OnPropertyChangedCallback() {
                @Override
                public void onPropertyChanged(Observable sender, int propertyId) {
                    if (onFieldChange(localFieldId, sender, propertyId)) {
                        requestRebind();
                    }
                }
            };
        }
        mObserved[localFieldId] = observable;
        observable.addOnPropertyChangedCallback(mObservers[localFieldId]);
        return true;
    }

    protected static boolean safeUnbox(Boolean boxed) {
        return boxed != null && boxed;
    }

    protected static <T> T getFromList(List<T> list, int index) {
        if (list == null || index < 0 || index >= list.size()) {
            return null;
        }
        return list.get(index);
    }

    /** The binding stored on a layout's root view, if any. */
    static ViewDataBinding getBinding(View view) {
        Object binding = view.getTag(androidx.databinding.library.R.id.dataBinding);
        return binding instanceof ViewDataBinding ? (ViewDataBinding) binding : null;
    }

    /**
     * Collects a layout's views into numBindings slots: the root tagged "layout/<name>_<n>" into
     * slot n, each view tagged "binding_<n>" into slot n, and each other view whose id is in
     * viewsWithIds into the slot given there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapBindings(root, bindings, viewsWithIds, true);
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds, boolean isRoot) {
        if (getBinding(view) != null) {
            return;
        }
        Object objTag = view.getTag();
        String tag = objTag instanceof String ? (String) objTag : null;
        int index = -1;
        if (isRoot && tag != null && tag.startsWith("layout")) {
            index = parseIndex(tag, tag.lastIndexOf('_') + 1);
        } else if (tag != null && tag.startsWith("binding_")) {
            index = parseIndex(tag, "binding_".length());
        }
        if (index >= 0) {
            if (bindings[index] == null) {
                bindings[index] = view;
            }
        } else if (view.getId() > 0 && viewsWithIds != null) {
            int slot = viewsWithIds.get(view.getId(), -1);
            if (slot >= 0 && bindings[slot] == null) {
                bindings[slot] = view;
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    private static int parseIndex(String tag, int start) {
        if (start <= 0 || start >= tag.length()) {
            return -1;
        }
        int value = 0;
        for (int i = start; i < tag.length(); i++) {
            char c = tag.charAt(i);
            if (c < '0' || c > '9') {
                return -1;
            }
            value = value * 10 + (c - '0');
        }
        return value;
    }
}
