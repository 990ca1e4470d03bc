// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served):
// maps a layout id and its inflated root to the layout's binding class.
package androidx.databinding;

import android.view.View;

import java.util.Collections;
import java.util.List;

public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);

    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId);

    /** Mappers of the libraries this module depends on; asked when this one knows a layout not. */
    public List<DataBinderMapper> collectDependencies() {
        return Collections.emptyList();
    }
}
