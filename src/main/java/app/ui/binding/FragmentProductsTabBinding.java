/*
 * Reflects a HomeViewModel on the products tab: the points text in headerLabel, the visibility of
 * startupMessage and, when nothing is listed, a progress bar or a status text. setStoreViewModel
 * and the six observables (isRefreshing, hasCoupons, points, isRegistered, hasArticles,
 * hasOfferProducts) mark dirty bits under the binding's lock and request a rebind. executeBindings
 * takes the bits and then walks a chain. hasArticles is read only when there are no coupons,
 * hasOfferProducts only when there are also no articles, and isRefreshing only when all three are
 * empty. The result of the chain decides which of progressBar and statusText shows.
 */
package app.ui.binding;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import tk.misalia.is.teogkaffi.R;

public class FragmentProductsTabBinding extends FragmentProductsTabBaseBinding {
    /**
     * Slots 5 to 8 of the 9 that mapBindings fills belong to views without binding expressions.
     * The constructor's casts depend on these numbers.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.loyaltyPointsContainer, 5);
        sViewsWithIds.put(R.id.dismissStartupMessage, 6);
        sViewsWithIds.put(R.id.recycler, 7);
        sViewsWithIds.put(R.id.fragmentContainer, 8);
    }
    public final android.widget.RelativeLayout rootLayout;
    public final android.widget.ProgressBar progressBar;
    public final android.widget.TextView statusText;

    /**
     * Bits 0x1 to 0x20 follow the observables in localFieldId order, 0x40 marks the view model and
     * 0x80 the first bind. Mask 0xf3 joins hasCoupons, hasArticles, hasOfferProducts, isRefreshing
     * and both model bits. A change to any link of the chain therefore re-runs the whole chain.
     * Mask 0xc4 guards points and 0xc8 guards isRegistered.
     */
    public long dirtyFlags = -1;
    public FragmentProductsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }
    private FragmentProductsTabBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are 6 observable slots, 0 to 5, matching the cases in onFieldChange.
        super(bindingComponent, root, 6
            , (android.widget.Button) bindings[6]
            , (android.widget.FrameLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.RelativeLayout) bindings[2]
            );
        this.headerLabel.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // rootLayout keeps a string tag, while the tags of the other bound views are cleared.
        this.rootLayout.setTag("ProductsTabFragment");
        this.progressBar = (android.widget.ProgressBar) bindings[3];
        this.progressBar.setTag(null);
        this.statusText = (android.widget.TextView) bindings[4];
        this.statusText.setTag(null);
        this.startupMessage.setTag(null);
        // Stores the binding on the root under the library's dataBinding id, so it can be found
        // again from the view.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized(this) {
                // The first-bind bit 0x80 is in every mask, so the first pass evaluates every
                // expression, even with a null model.
                dirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any bit still set, including one set by a change made during the previous pass, counts
        // as pending.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted, and it is routed to setStoreViewModel. Any other id returns
        // false.
        if (5 == variableId) {
            setStoreViewModel((app.prinetec.offers.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setStoreViewModel(app.prinetec.offers.HomeViewModel StoreViewModel) {
        this.mViewModel = StoreViewModel;
        synchronized(this) {
            // 0x40 is in every mask, so a new model re-reads every field and re-registers each
            // slot that the chain reaches.
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slots follow the updateRegistration calls: 0 isRefreshing, 1 hasCoupons, 2 points, 3
        // isRegistered, 4 hasArticles and 5 hasOfferProducts.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsRefreshing((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelHasCoupons((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelPoints((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelIsRegistered((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHasArticles((ObservableField<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelHasOfferProducts((ObservableField<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsRefreshing(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRefreshing, int fieldId) {
        // Only fieldId 0, the whole-value change of an ObservableField, marks a bit and triggers a
        // rebind. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasCoupons(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHasCoupons, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPoints(androidx.databinding.ObservableField<java.lang.String> ViewModelPoints, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRegistered(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelIsRegistered, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasArticles(ObservableField<Boolean> ViewModelHasArticles, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHasOfferProducts(ObservableField<Boolean> ViewModelHasOfferProducts, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits under the lock lets a change made during this pass
            // schedule another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        app.prinetec.offers.HomeViewModel viewModel = mViewModel;
        boolean noCoupons = false;
        String viewModelPointsGet = null;
        int startupMessageVisibility = 0;

        if ((dirtyFlags & 0xffL) != 0) {
            if ((dirtyFlags & 0xf3L) != 0) {
                ObservableField<Boolean> viewModelHasCoupons = null;
                if (viewModel != null) {
                    // read viewModel.hasCoupons
                    viewModelHasCoupons = viewModel.hasCoupons;
                }
                // This runs under the chain mask, so any link's change re-registers slot 1 on the
                // current model's hasCoupons, or clears it when the model is null.
                updateRegistration(1, viewModelHasCoupons);

                // read !viewModel.hasCoupons.get()
                noCoupons = !safeUnbox(viewModelHasCoupons != null ? viewModelHasCoupons.get() : null);
                if((dirtyFlags & 0xf3L) != 0) {
                    if(noCoupons) {
                            // Only 0x80000 is tested later. It lets hasArticles be read below.
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                ObservableField<String> viewModelPoints = null;
                if (viewModel != null) {
                    // read viewModel.points
                    viewModelPoints = viewModel.points;
                }
                updateRegistration(2, viewModelPoints);

                // A null points field leaves viewModelPointsGet null, and headerLabel then
                // receives null text.
                if (viewModelPoints != null) {
                    // read viewModel.points.get()
                    viewModelPointsGet = viewModelPoints.get();
                }
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                ObservableField<Boolean> viewModelIsRegistered = null;
                if (viewModel != null) {
                    // read viewModel.isRegistered
                    viewModelIsRegistered = viewModel.isRegistered;
                }
                updateRegistration(3, viewModelIsRegistered);

                // read viewModel.isRegistered.get()
                boolean viewModelIsRegisteredGet = safeUnbox(viewModelIsRegistered != null ? viewModelIsRegistered.get() : null);
                if((dirtyFlags & 0xc8L) != 0) {
                    if(viewModelIsRegisteredGet) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                // read viewModel.isRegistered.get() ? View.VISIBLE : View.GONE
                startupMessageVisibility = viewModelIsRegisteredGet ? View.VISIBLE : View.GONE;
            }
        }
        boolean noArticles = false;
        // hasArticles is read, and its slot 4 registration refreshed, only when noCoupons is true.
        // Otherwise noArticles stays false.
        if ((dirtyFlags & 0x80000L) != 0) {
            ObservableField<Boolean> viewModelHasArticles = null;
            if (viewModel != null) {
                // read viewModel.hasArticles
                viewModelHasArticles = viewModel.hasArticles;
            }
            updateRegistration(4, viewModelHasArticles);

            // read !viewModel.hasArticles.get()
            noArticles = !safeUnbox(viewModelHasArticles != null ? viewModelHasArticles.get() : null);
        }
        // Example: hasCoupons true gives noCoupons false. noArticles is then forced to false,
        // 0x100000 is set instead of 0x200000, and hasOfferProducts is never read.
        if ((dirtyFlags & 0xf3L) != 0) {
            // hasArticles only counts when there are no coupons
            if (!noCoupons) {
                noArticles = false;
            }
            if((dirtyFlags & 0xf3L) != 0) {
                if(noArticles) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
        }
        else {
            // Outside the chain mask no view is updated from noArticles.
            noArticles = false;
        }
        boolean noOfferProducts = false;
        // Second link: hasOfferProducts is read, and slot 5 refreshed, only when both coupons and
        // articles are absent.
        if ((dirtyFlags & 0x200000L) != 0) {
            ObservableField<Boolean> viewModelHasOfferProducts = null;
            if (viewModel != null) {
                // read viewModel.hasOfferProducts
                viewModelHasOfferProducts = viewModel.hasOfferProducts;
            }
            updateRegistration(5, viewModelHasOfferProducts);

            // read !viewModel.hasOfferProducts.get()
            noOfferProducts = !safeUnbox(viewModelHasOfferProducts != null ? viewModelHasOfferProducts.get() : null);
        }
        if ((dirtyFlags & 0xf3L) != 0) {
            if (!noArticles) {
                noOfferProducts = false;
            }
            if((dirtyFlags & 0xf3L) != 0) {
                if(noOfferProducts) {
                        // 0x800 and 0x20000 are always set together, so either one in the 0x20800
                        // mask below means nothing at all is listed.
                        dirtyFlags |= 0x800L | 0x20000L;
                }
                else {
                        dirtyFlags |= 0x400L | 0x10000L;
                }
            }
        }
        else {
            noOfferProducts = false;
        }
        int statusTextVisibility = 0;
        boolean viewModelIsRefreshingGet = false;
        boolean notRefreshing = false;
        // Third link: isRefreshing is read, and slot 0 refreshed, only when nothing is listed.
        // notRefreshing is its negation.
        if ((dirtyFlags & 0x20800L) != 0) {
            ObservableField<Boolean> viewModelIsRefreshing = null;
            if (viewModel != null) {
                // read viewModel.isRefreshing
                viewModelIsRefreshing = viewModel.isRefreshing;
            }
            updateRegistration(0, viewModelIsRefreshing);

            // read viewModel.isRefreshing.get()
            viewModelIsRefreshingGet = safeUnbox(viewModelIsRefreshing != null ? viewModelIsRefreshing.get() : null);
            if((dirtyFlags & 0x20000L) != 0) {
                notRefreshing = !viewModelIsRefreshingGet;
            }
        }
        int progressBarVisibility = 0;
        // Example: no coupons, no articles, no offer products and isRefreshing true give
        // progressBar VISIBLE and statusText GONE. With isRefreshing false it is the reverse. If
        // anything is listed, both are GONE.
        if ((dirtyFlags & 0xf3L) != 0) {
            // progress and status text only show when nothing at all is listed
            if (!noOfferProducts) {
                viewModelIsRefreshingGet = false;
            }
            if (!noOfferProducts) {
                notRefreshing = false;
            }
            if((dirtyFlags & 0xf3L) != 0) {
                if(viewModelIsRefreshingGet) {
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                }
            }
            if((dirtyFlags & 0xf3L) != 0) {
                if(notRefreshing) {
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x4000L;
                }
            }
            // At most one of the two views is VISIBLE, because viewModelIsRefreshingGet and
            // notRefreshing are never both true here.
            progressBarVisibility = viewModelIsRefreshingGet ? View.VISIBLE : View.GONE;
            statusTextVisibility = notRefreshing ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // headerLabel shows points. A null model or null field passes null text to
            // TextViewBindingAdapter.setText.
            TextViewBindingAdapter.setText(this.headerLabel, viewModelPointsGet);
        }
        if ((dirtyFlags & 0xf3L) != 0) {
            // Both views are set under the chain mask, so an isRefreshing change alone re-runs the
            // full chain from hasCoupons before they are updated.
            this.progressBar.setVisibility(progressBarVisibility);
            this.statusText.setVisibility(statusTextVisibility);
        }
        if ((dirtyFlags & 0xc8L) != 0) {
            // startupMessage shows only when isRegistered holds true. A null field or null value hides
            // it with GONE.
            this.startupMessage.setVisibility(startupMessageVisibility);
        }
    }
}
