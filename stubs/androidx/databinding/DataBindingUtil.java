// Stands in for the AndroidX data-binding runtime (androidx.databinding:databinding-runtime, not served):
// inflates a layout and builds its binding through the app's mapper, as the generated
// DataBinderMapperImpl would.
package androidx.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import app.databinding.LayoutDataBinderMapper;

public class DataBindingUtil {
    private static final DataBinderMapper sMapper = new LayoutDataBinderMapper();

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToParent) {
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (parent != null && attachToParent) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, layoutId);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, int layoutId) {
        ViewDataBinding binding = sMapper.getDataBinder(null, root, layoutId);
        if (binding == null) {
            for (DataBinderMapper dependency : sMapper.collectDependencies()) {
                binding = dependency.getDataBinder(null, root, layoutId);
                if (binding != null) {
                    break;
                }
            }
        }
        return (T) binding;
    }
}
