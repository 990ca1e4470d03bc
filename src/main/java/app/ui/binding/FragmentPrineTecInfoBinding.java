/*
 * Binds the observable contact and product fields of a ProductViewModel to the info screen's text
 * views, map button and header. Field observers and setPrineTecViewModel only OR a bit into
 * dirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * instance lock, re-reads just the fields whose masks hold a pending bit, re-registers observers
 * with updateRegistration and writes the matching views. Visibility follows nullness: a null
 * phone, email or street address hides its view, and the map button shows only when longitude and
 * latitude are both non-null. Field callbacks and the binding pass share dirtyFlags, so every
 * access to it is synchronized on the instance.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import app.prinetec.offers.ProductViewModel;

import com.viewpagerindicator.CirclePageIndicator;

import tk.misalia.is.teogkaffi.R;
import tk.misalia.is.teogkaffi.realmDb.TKShopifyProduct;

/**
 * Binds a ProductViewModel to the coffee-house info views. In dirtyFlags, bits 0x1 through 0x80 are the
 * eight observed fields: longitude, latitude, phone, product, postal code, locality, street
 * address and email. Bit 0x100 is the view model itself and 0x200 is the first pass. Higher bits
 * record which branch each visibility test took.
 */
public class FragmentPrineTecInfoBinding extends FragmentPrineTecInfoBaseBinding  {

    public final ScrollView rootView;
    /**
     * Held in this class rather than the superclass; executeBindings gives it the same visibility
     * as the street address, so the header disappears together with the address.
     */
    public final TextView headerText;
    /**
     * Starts with every bit set, but the constructor replaces it with 0x200 before any pass can
     * run.
     */
    public long dirtyFlags = -1L;
    /**
     * Maps the ids of views that carry no binding expression to slots 8 to 12 of the array that
     * mapBindings returns; slots 0 to 7 hold the views that are bound and retagged in the
     * constructor.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    static {
        VIEW_IDS.put(R.id.pager,8);
        VIEW_IDS.put(R.id.pageIndicator,9);
        VIEW_IDS.put(R.id.backButton,10);
        VIEW_IDS.put(R.id.distance,11);
        VIEW_IDS.put(R.id.prineTecInfo,12);
    }
    public FragmentPrineTecInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The 13 is the slot count, one more than the highest index, 12, used in VIEW_IDS and in
        // the casts of the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, VIEW_IDS));
    }

    private FragmentPrineTecInfoBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 8 matches the eight local field ids, 0 to 7, handled in onFieldChange(). The casts must follow
        // the superclass parameter order. Slot 3 is kept here as headerText instead.
        super(bindingComponent, view, 8, (TextView) bindings[2],
                (ImageButton) bindings[10],
                (WebView) bindings[12],
                (TextView) bindings[11],
                (TextView) bindings[5],
                (Button) bindings[7],
                (TextView) bindings[4],
                (CirclePageIndicator) bindings[9],
                (ViewPager) bindings[8],
                (TextView) bindings[6],
                (TextView) bindings[1]);
        // The layout's binding tags are only needed by mapBindings, so they are cleared once the
        // views are held in fields.
        this.tagsText.setTag(null);
        this.emailText.setTag(null);
        this.mapButton.setTag(null);
        this.addressText.setTag(null);
        this.rootView = (ScrollView) bindings[0];
        this.rootView.setTag("ProductsInfoFragment");
        this.headerText = (TextView) bindings[3];
        this.headerText.setTag(null);
        this.phoneText.setTag(null);
        this.titleText.setTag(null);
        // Registers this binding on the root view under the data-binding id, so code holding only
        // the view can get the binding back.
        view.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
            // Every mask tested in executeBindings() includes 0x200, so the first pass computes and writes every
            // view. This is an assignment, not an OR, so the initial -1 is discarded.
            dirtyFlags = 0x200L;
        }
        // Schedules executeBindings; with 0x200 pending, that pass fills every view even before a
        // view model is set, using null values.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        // Only bits 0x1 to 0x200 ever reach the field, because the branch bits are set on the
        // local copy in executeBindings. Any nonzero value therefore means a change not yet
        // written to the views.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateRegistration in executeBindings, and each case
        // sets bit 1 shifted left by that id. An unknown id returns false, so no rebind is
        // requested.
        switch (localFieldId) {
            case 0 :
                return onChangePrineTecViewModelLongitude((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangePrineTecViewModelLatitude((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return onChangePrineTecViewModelPhone((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return onChangePrineTecViewModelProduct((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return onChangePrineTecViewModelPostalCode((androidx.databinding.ObservableField) object, fieldId);
            case 5 :
                return onChangePrineTecViewModelLocality((androidx.databinding.ObservableField) object, fieldId);
            case 6 :
                return onChangePrineTecViewModelStreetAddress((androidx.databinding.ObservableField) object, fieldId);
            case 7 :
                return onChangePrineTecViewModelEmail((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangePrineTecViewModelLongitude(androidx.databinding.ObservableField prineTecViewModelLongitude, int fieldId) {
        // fieldId 0 marks a change of the whole field value. Returning true makes the base class
        // request a rebind, and the bit makes the next pass recompute the map button through mask
        // 0x303.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is in mask 0x303 only, so a latitude change recomputes the map button and nothing
     * else, re-reading longitude along the way.
     */
    private boolean onChangePrineTecViewModelLatitude(androidx.databinding.ObservableField prineTecViewModelLatitude, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 feeds mask 0x304, so the phone text and its visibility are rebuilt together.
     */
    private boolean onChangePrineTecViewModelPhone(androidx.databinding.ObservableField prineTecViewModelPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 feeds mask 0x308, which rewrites both the title and the tags text from one read of
     * the product.
     */
    private boolean onChangePrineTecViewModelProduct(androidx.databinding.ObservableField prineTecViewModelProduct, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 feeds mask 0x370, so a postal code change rebuilds the whole address string but
     * leaves the address visibility alone.
     */
    private boolean onChangePrineTecViewModelPostalCode(androidx.databinding.ObservableField prineTecViewModelPostalCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 also feeds 0x370; like the postal code, a locality change alters only the address
     * text.
     */
    private boolean onChangePrineTecViewModelLocality(androidx.databinding.ObservableField prineTecViewModelLocality, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 is in both 0x370 and 0x340, so a street address change updates the address text and
     * the visibility of both addressText and headerText.
     */
    private boolean onChangePrineTecViewModelStreetAddress(androidx.databinding.ObservableField prineTecViewModelStreetAddress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x40;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 feeds mask 0x380, which covers the email text and its visibility.
     */
    private boolean onChangePrineTecViewModelEmail(androidx.databinding.ObservableField prineTecViewModelEmail, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x80;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 5 is the only variable id this layout accepts; returning false for any other id tells
        // the caller the variable does not belong to this binding.
        if (5 == variableId) {
            setPrineTecViewModel((ProductViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPrineTecViewModel(ProductViewModel prineTecViewModel) {
        // The field is assigned before the bit is raised, so the pass triggered by requestRebind
        // reads the new model. Bit 0x100 is in every mask, so a new model, or null, recomputes and
        // writes every view.
        this.prineTecViewModel = prineTecViewModel;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        // Notifies listeners on this binding that variable 5 changed, then schedules a pass.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and zeroing under the lock means a field change that arrives during this
            // pass sets a bit for the next pass instead of being lost. The branch bits below go
            // only into the local copy.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        ProductViewModel prineTecViewModel = this.prineTecViewModel;
        boolean prineTecViewModelLongitudeIsNull;
        String prineTecViewModelPhoneString;
        int prineTecViewModelPhoneVisibility;
        String prineTecViewModelProductTitle;
        String prineTecViewModelProductTags;
        int prineTecViewModelStreetAddressVisibility;
        String prineTecViewModelAddressString;
        String prineTecViewModelEmailGet;
        int prineTecViewModelEmailVisibility;
        // 0x3ff covers bits 0x1 to 0x200. When none of them is set, every value keeps its default,
        // and each write at the end is guarded by a mask inside 0x3ff, so no view is touched.
        if ((dirtyFlags & 0x3ffL) != 0L) {
            // Mask 0x303 includes the latitude bit, so a latitude change also re-reads longitude;
            // the null test below decides whether latitude is read at all.
            long dirtyLongitude = dirtyFlags & 0x303L;
            if (dirtyLongitude != 0L) {
                androidx.databinding.ObservableField prineTecViewModelLongitude;
                if (prineTecViewModel != null) {
                    // read prineTecViewModel.longitude
                    prineTecViewModelLongitude = prineTecViewModel.getLongitude();
                } else {
                    prineTecViewModelLongitude = null;
                }
                // Moves the observer for local id 0 onto the current longitude field, or drops it
                // when the field is null, so a later change to that field reaches onFieldChange
                // with id 0.
                updateRegistration(0, prineTecViewModelLongitude);
                // True when the model, the field or its value is null; only a non-null value sets
                // 0x40000, which enables the latitude read further down.
                prineTecViewModelLongitudeIsNull = (prineTecViewModelLongitude != null ? (String) prineTecViewModelLongitude.get() : null) == null;
                if (dirtyLongitude != 0L) {
                    if (prineTecViewModelLongitudeIsNull) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }
            } else {
                prineTecViewModelLongitudeIsNull = false;
            }
            long dirtyPhone = dirtyFlags & 0x304L;
            if (dirtyPhone != 0L) {
                androidx.databinding.ObservableField prineTecViewModelPhone;
                if (prineTecViewModel != null) {
                    // read prineTecViewModel.phone
                    prineTecViewModelPhone = prineTecViewModel.getPhone();
                } else {
                    prineTecViewModelPhone = null;
                }
                updateRegistration(2, prineTecViewModelPhone);
                String prineTecViewModelPhoneGet;
                if (prineTecViewModelPhone != null) {
                    prineTecViewModelPhoneGet = (String) prineTecViewModelPhone.get();
                } else {
                    prineTecViewModelPhoneGet = null;
                }
                // The string is formatted even for a null phone; the GONE visibility computed next
                // keeps it from showing. An empty string counts as present and stays VISIBLE.
                prineTecViewModelPhoneString = phoneText.getResources().getString(R.string.coffee_house_info_full_phone, prineTecViewModelPhoneGet);
                boolean hasPhone = prineTecViewModelPhoneGet != null;
                if (dirtyPhone != 0L) {
                    dirtyFlags |= hasPhone ? 0x8000L : 0x4000L;
                }
                prineTecViewModelPhoneVisibility = hasPhone ? View.VISIBLE : View.GONE;
            } else {
                prineTecViewModelPhoneString = null;
                // This 0 is never written, because the phone writes use the same 0x304 guard that
                // failed here.
                prineTecViewModelPhoneVisibility = 0;
            }
            if ((dirtyFlags & 0x308L) != 0L) {
                androidx.databinding.ObservableField prineTecViewModelProduct;
                if (prineTecViewModel != null) {
                    // read prineTecViewModel.product
                    prineTecViewModelProduct = prineTecViewModel.getProduct();
                } else {
                    prineTecViewModelProduct = null;
                }
                updateRegistration(3, prineTecViewModelProduct);
                TKShopifyProduct prineTecViewModelProductGet;
                if (prineTecViewModelProduct != null) {
                    prineTecViewModelProductGet = (TKShopifyProduct) prineTecViewModelProduct.get();
                } else {
                    prineTecViewModelProductGet = null;
                }
                // Title and tags come from one get() of the product, so both update together and
                // both become null when there is no product.
                if (prineTecViewModelProductGet != null) {
                    prineTecViewModelProductTitle = prineTecViewModelProductGet.getTitle();
                    prineTecViewModelProductTags = prineTecViewModelProductGet.getTags();
                } else {
                    prineTecViewModelProductTags = null;
                    prineTecViewModelProductTitle = null;
                }
            } else {
                prineTecViewModelProductTags = null;
                prineTecViewModelProductTitle = null;
            }
            // Postal code, locality and street address are read and registered together because
            // they are combined into a single address string; with only 0x10 pending, for example,
            // all three are still re-read.
            if ((dirtyFlags & 0x370L) != 0L) {
                androidx.databinding.ObservableField prineTecViewModelPostalCode;
                androidx.databinding.ObservableField prineTecViewModelLocality;
                androidx.databinding.ObservableField prineTecViewModelStreetAddress;
                if (prineTecViewModel != null) {
                    prineTecViewModelPostalCode = prineTecViewModel.getPostalCode();
                    prineTecViewModelLocality = prineTecViewModel.getLocality();
                    prineTecViewModelStreetAddress = prineTecViewModel.getStreetAddress();
                } else {
                    prineTecViewModelPostalCode = null;
                    prineTecViewModelLocality = null;
                    prineTecViewModelStreetAddress = null;
                }
                updateRegistration(4, prineTecViewModelPostalCode);
                updateRegistration(5, prineTecViewModelLocality);
                updateRegistration(6, prineTecViewModelStreetAddress);
                String prineTecViewModelPostalCodeGet = prineTecViewModelPostalCode != null ? (String) prineTecViewModelPostalCode.get() : null;
                String prineTecViewModelLocalityGet = prineTecViewModelLocality != null ? (String) prineTecViewModelLocality.get() : null;
                String prineTecViewModelStreetAddressGet;
                if (prineTecViewModelStreetAddress != null) {
                    prineTecViewModelStreetAddressGet = (String) prineTecViewModelStreetAddress.get();
                } else {
                    prineTecViewModelStreetAddressGet = null;
                }
                // Only the street address decides visibility. A postal code or locality change
                // alone skips this branch and leaves visibility unwritten, since the write below
                // uses the same 0x340 guard.
                long dirtyStreetAddress = dirtyFlags & 0x340L;
                if (dirtyStreetAddress != 0L) {
                    boolean hasStreetAddress = prineTecViewModelStreetAddressGet != null;
                    if (dirtyStreetAddress != 0L) {
                        dirtyFlags |= hasStreetAddress ? 0x20000L : 0x10000L;
                    }
                    prineTecViewModelStreetAddressVisibility = hasStreetAddress ? View.VISIBLE : View.GONE;
                } else {
                    prineTecViewModelStreetAddressVisibility = 0;
                }
                // Each part is passed as read, null included, to the three-argument resource
                // format, so the text is rebuilt from all three current values.
                prineTecViewModelAddressString = addressText.getResources().getString(R.string.coffee_house_info_full_address,
                        prineTecViewModelStreetAddressGet, prineTecViewModelPostalCodeGet, prineTecViewModelLocalityGet);
            } else {
                prineTecViewModelAddressString = null;
                prineTecViewModelStreetAddressVisibility = 0;
            }
            long dirtyEmail = dirtyFlags & 0x380L;
            if (dirtyEmail != 0L) {
                androidx.databinding.ObservableField prineTecViewModelEmail;
                if (prineTecViewModel != null) {
                    // read prineTecViewModel.email
                    prineTecViewModelEmail = prineTecViewModel.getEmail();
                } else {
                    prineTecViewModelEmail = null;
                }
                updateRegistration(7, prineTecViewModelEmail);
                if (prineTecViewModelEmail != null) {
                    prineTecViewModelEmailGet = (String) prineTecViewModelEmail.get();
                } else {
                    prineTecViewModelEmailGet = null;
                }
                // As with the phone, an empty email counts as present; only null hides the view.
                boolean hasEmail = prineTecViewModelEmailGet != null;
                if (dirtyEmail != 0L) {
                    dirtyFlags |= hasEmail ? 0x800L : 0x400L;
                }
                prineTecViewModelEmailVisibility = hasEmail ? View.VISIBLE : View.GONE;
            } else {
                prineTecViewModelEmailGet = null;
                prineTecViewModelEmailVisibility = 0;
            }
        } else {
            // No relevant bit is pending. These defaults are never written, because each write
            // below needs a bit from 0x3ff.
            prineTecViewModelAddressString = null;
            prineTecViewModelEmailGet = null;
            prineTecViewModelPhoneVisibility = 0;
            prineTecViewModelProductTags = null;
            prineTecViewModelProductTitle = null;
            prineTecViewModelPhoneString = null;
            prineTecViewModelLongitudeIsNull = false;
            prineTecViewModelEmailVisibility = 0;
            prineTecViewModelStreetAddressVisibility = 0;
        }
        // the latitude is only read when the longitude is set
        boolean prineTecViewModelLatitudeIsNull;
        // Example: longitude "64.1" with latitude null gives longitudeIsNull false, so 0x40000 is
        // set and latitude is read and observed; it is null, so the map button ends up GONE. With
        // longitude null, latitude is neither read nor re-registered, and its flag stays false.
        if ((dirtyFlags & 0x40000L) != 0L) {
            androidx.databinding.ObservableField prineTecViewModelLatitude;
            if (prineTecViewModel != null) {
                // read prineTecViewModel.latitude
                prineTecViewModelLatitude = prineTecViewModel.getLatitude();
            } else {
                prineTecViewModelLatitude = null;
            }
            updateRegistration(1, prineTecViewModelLatitude);
            prineTecViewModelLatitudeIsNull = (prineTecViewModelLatitude != null ? (String) prineTecViewModelLatitude.get() : null) == null;
        } else {
            prineTecViewModelLatitudeIsNull = false;
        }
        // This is the same mask that guarded the longitude read, so coordinatesMissing only
        // combines values read in this pass.
        long dirtyCoordinates = dirtyFlags & 0x303L;
        int mapButtonVisibility;
        if (dirtyCoordinates != 0L) {
            // the map button is hidden unless both coordinates are set
            boolean coordinatesMissing = prineTecViewModelLongitudeIsNull || prineTecViewModelLatitudeIsNull;
            if (dirtyCoordinates != 0L) {
                dirtyFlags |= coordinatesMissing ? 0x2000L : 0x1000L;
            }
            mapButtonVisibility = coordinatesMissing ? View.GONE : View.VISIBLE;
        } else {
            mapButtonVisibility = 0;
        }
        // Each write uses the same mask that guarded the computation of its value, so a view is
        // only ever written with a value computed in this pass.
        if ((dirtyFlags & 0x308L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagsText, prineTecViewModelProductTags);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, prineTecViewModelProductTitle);
        }
        if ((dirtyFlags & 0x380L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.emailText, prineTecViewModelEmailGet);
            this.emailText.setVisibility(prineTecViewModelEmailVisibility);
        }
        if ((dirtyFlags & 0x303L) != 0L) {
            this.mapButton.setVisibility(mapButtonVisibility);
        }
        if ((dirtyFlags & 0x370L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.addressText, prineTecViewModelAddressString);
        }
        // headerText shares the street address visibility, so both are GONE when the street
        // address is null, even if the postal code or locality is set.
        if ((dirtyFlags & 0x340L) != 0L) {
            this.addressText.setVisibility(prineTecViewModelStreetAddressVisibility);
            this.headerText.setVisibility(prineTecViewModelStreetAddressVisibility);
        }
        if ((dirtyFlags & 0x304L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneText, prineTecViewModelPhoneString);
            this.phoneText.setVisibility(prineTecViewModelPhoneVisibility);
        }
    }
}
