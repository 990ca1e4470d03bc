/*
 * Abstract base for the points list item binding. Its constructor takes the date, points, title
 * and icon views but keeps none of them, passing only the root and the field count up.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.type.CircularImageView;

public abstract class ItemPointsBaseBinding extends ViewDataBinding {
  public ItemPointsBaseBinding(Object bindingComponent, View root_,
      int localFieldCount, TextView itemDate, TextView itemPoints, TextView itemTitle,
      CircularImageView locationIcon) {
    super(bindingComponent, root_, localFieldCount);
  }
}
