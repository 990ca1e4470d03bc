package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;
import tk.misalia.is.teogkaffi.type.CircularImageView;

/**
 * Base for coffee-house rows. Distance, image, placeholder and separator are accepted but not kept.
 * Only container, tags and title are stored as fields.
 */
public abstract class PrineTecItemBaseBinding extends ViewDataBinding  {

    // views
    public final android.widget.LinearLayout container;
    public final android.widget.TextView tagsText;
    public final android.widget.TextView titleText;
    // variables
    public TKShopifyProduct mProduct;

    public PrineTecItemBaseBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView prineTecDistance
        , CircularImageView prineTecImage
        , android.widget.LinearLayout container
        , android.widget.TextView tagsText
        , android.widget.TextView titleText
        , ImageView prineTecPlaceholder
        , View topSeparator
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.tagsText = tagsText;
        this.titleText = titleText;
    }
}
