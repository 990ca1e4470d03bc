/*
 * Drives a scan form's visibilities and input listeners from a PrineTecViewModel's five observable
 * fields. Each field change or view model replacement sets one bit, through onFieldChange() or
 * setVariable(), and asks for a rebind. executeBindings() takes and clears the bits under the
 * lock, reads only the fields that its bits or earlier results require, and applies each view
 * update under the mask that covers its inputs. isCheckingOut is read last, and only when progress
 * is false or the input is not 13 characters long, because otherwise no visibility depends on it.
 */
package app.ui.binding;

import android.text.TextWatcher;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.prinetec.offers.PrineTecViewModel;
import app.input.PersonalNumberWatcher;

import tk.misalia.is.teogkaffi.R;

/**
 * Binds a PrineTecViewModel to the scan form. Dirty bits: 0x1 isSearching, 0x2 isCheckingOut, 0x4
 * progress, 0x8 showContainerOnError, 0x10 input, 0x20 view model replaced, 0x40 first full pass.
 * Bits from 0x80 up are set only on the local copy in executeBindings() to record which branch was taken, and
 * never reach mDirtyFlags.
 */
public class ScanBarcodeBinding extends ScanBarcodeBaseBinding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 7 and 8 are the views found by id. Slots 0 to 6 are the root layout and the other
        // views cast in the constructor.
        sViewsWithIds.put(R.id.barcodeScanner, 7);
        sViewsWithIds.put(R.id.scanBarcodeContainer, 8);
    }
    /**
     * Shared between the field-change callbacks and executeBindings(). Outside the initializer,
     * each access is under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    public final RelativeLayout rootLayout;


    public ScanBarcodeBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots, indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sViewsWithIds));
    }

    private ScanBarcodeBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 local fields, with ids 0 to 4 handled in onFieldChange().
        super(bindingComponent, root, 5
                , (android.widget.ImageView) bindings[7]
                , (android.widget.TextView) bindings[4]
                , (android.widget.EditText) bindings[3]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[2]
                , (android.widget.Button) bindings[5]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.EditText) bindings[1]
        );
        this.label.setTag(null);
        this.input.setTag(null);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.container.setTag(null);
        this.hintText.setTag(null);
        this.submitButton.setTag(null);
        this.secondInput.setTag(null);
        // Lets the root view be mapped back to this binding.
        root.setTag(androidx.databinding.library.R.id.dataBinding, this);
        synchronized (this) {
            // The field initializer has already run by now. This leaves only 0x40, and since every
            // mask in executeBindings() includes 0x40, the first pass refreshes every view.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }


    /**
     * Working on a cleared copy means a field change reported mid-pass sets a new bit for the next
     * pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PrineTecViewModel viewModel = prineTecViewModel;
        // Starts true, so a complete 13-character input keeps the label hidden without reading
        // isCheckingOut.
        boolean hideLabel = true;
        int submitButtonVisibility;
        TextWatcher viewModelTextWatcher;
        PersonalNumberWatcher viewModelPersonalNumberWatcher;
        boolean progress;
        int containerVisibility;
        boolean inputComplete;

        // 0x7f is the union of the seven public bits. With none set, every computed value keeps
        // its default and no view is touched.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x61 covers isSearching, replacement and the first pass. Example: isSearching true
            // shows the submit button, while false or a null field hides it.
            if ((dirtyFlags & 0x61L) != 0) {
                androidx.databinding.ObservableField viewModelIsSearching = null;
                if (viewModel != null) {
                    // read viewModel.isSearching
                    viewModelIsSearching = viewModel.isSearching;
                }
                // Index 0 must match case 0 in onFieldChange(), which sets 0x1. The same pairing holds for
                // indexes 1 to 4 below.
                updateRegistration(0, viewModelIsSearching);
                // read viewModel.isSearching.get()
                boolean isSearching = ViewDataBinding.safeUnbox(viewModelIsSearching != null ? (Boolean) viewModelIsSearching.get() : null);
                if (isSearching) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
                // read viewModel.isSearching.get() ? View.VISIBLE : View.GONE
                submitButtonVisibility = isSearching ? View.VISIBLE : View.GONE;
            } else {
                submitButtonVisibility = 0;
            }

            // The watchers are fetched only on replacement or the first pass; a null view model
            // leaves both null.
            if ((dirtyFlags & 0x60L) != 0 && viewModel != null) {
                // read viewModel.textWatcher
                viewModelTextWatcher = viewModel.getTextWatcher();
                // read viewModel.personalNumberWatcher
                viewModelPersonalNumberWatcher = viewModel.getPersonalNumberWatcher();
            } else {
                viewModelTextWatcher = null;
                viewModelPersonalNumberWatcher = null;
            }

            // 0x66 covers isCheckingOut, progress, replacement and the first pass, which are the
            // bits the hint depends on. progress is re-read even when only isCheckingOut changed,
            // because the hint needs both.
            if ((dirtyFlags & 0x66L) != 0) {
                androidx.databinding.ObservableField viewModelProgress = null;
                if (viewModel != null) {
                    // read viewModel.progress
                    viewModelProgress = viewModel.progress;
                }
                // A false result sets local 0x800, which later causes isCheckingOut to be read.
                updateRegistration(2, viewModelProgress);
                // read viewModel.progress.get()
                progress = ViewDataBinding.safeUnbox(viewModelProgress != null ? (Boolean) viewModelProgress.get() : null);
                if (progress) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            } else {
                progress = false;
            }

            // 0x68 covers showContainerOnError, replacement and the first pass. The container is
            // VISIBLE only when the field is true.
            if ((dirtyFlags & 0x68L) != 0) {
                androidx.databinding.ObservableField viewModelShowContainerOnError = null;
                if (viewModel != null) {
                    // read viewModel.showContainerOnError
                    viewModelShowContainerOnError = viewModel.showContainerOnError;
                }
                updateRegistration(3, viewModelShowContainerOnError);
                // read viewModel.showContainerOnError.get()
                boolean showContainerOnError = ViewDataBinding.safeUnbox(viewModelShowContainerOnError != null ? (Boolean) viewModelShowContainerOnError.get() : null);
                if (showContainerOnError) {
                    dirtyFlags |= 0x4000L;
                } else {
                    dirtyFlags |= 0x2000L;
                }
                // read viewModel.showContainerOnError.get() ? View.VISIBLE : View.GONE
                containerVisibility = showContainerOnError ? View.VISIBLE : View.GONE;
            } else {
                containerVisibility = 0;
            }

            // 0x72 covers isCheckingOut, input, replacement and the first pass, which are the bits
            // the label depends on.
            if ((dirtyFlags & 0x72L) != 0) {
                androidx.databinding.ObservableField viewModelInput = null;
                if (viewModel != null) {
                    // read viewModel.input
                    viewModelInput = viewModel.input;
                }
                updateRegistration(4, viewModelInput);
                String viewModelInputGet = null;
                if (viewModelInput != null) {
                    // read viewModel.input.get()
                    viewModelInputGet = (String) viewModelInput.get();
                }
                // read viewModel.input.get().length() == 13
                inputComplete = ((viewModelInputGet != null) ? viewModelInputGet.length() : 0) == 13;
                // A null field or text counts as length 0. An incomplete input sets local 0x8000,
                // which later causes isCheckingOut to be read.
                if (inputComplete) {
                    dirtyFlags |= 0x10000L;
                } else {
                    dirtyFlags |= 0x8000L;
                }
            } else {
                inputComplete = false;
            }
        } else {
            viewModelTextWatcher = null;
            viewModelPersonalNumberWatcher = null;
            submitButtonVisibility = 0;
            containerVisibility = 0;
            inputComplete = false;
            progress = false;
        }

        boolean notCheckingOut;
        // 0x8800 is set only when progress is false or the input is incomplete, the two cases
        // where a result below uses isCheckingOut. Otherwise the field is neither read nor
        // re-registered, and notCheckingOut stays false.
        if ((dirtyFlags & 0x8800L) != 0) {
            androidx.databinding.ObservableField viewModelIsCheckingOut = null;
            if (viewModel != null) {
                // read viewModel.isCheckingOut
                viewModelIsCheckingOut = viewModel.isCheckingOut;
            }
            // Observed field 1 pairs with case 1 in onFieldChange(), which sets 0x2.
            updateRegistration(1, viewModelIsCheckingOut);
            // read !viewModel.isCheckingOut.get()
            notCheckingOut = !ViewDataBinding.safeUnbox(viewModelIsCheckingOut != null ? (Boolean) viewModelIsCheckingOut.get() : null);
        } else {
            notCheckingOut = false;
        }

        int hintTextVisibility;
        if ((dirtyFlags & 0x66L) != 0) {
            // Example: progress true hides the hint, and so do progress false with isCheckingOut
            // false. Only progress false with isCheckingOut true shows it.
            boolean hideHint = progress ? true : notCheckingOut;
            if (hideHint) {
                dirtyFlags |= 0x40000L;
            } else {
                dirtyFlags |= 0x20000L;
            }
            hintTextVisibility = hideHint ? View.GONE : View.VISIBLE;
        } else {
            hintTextVisibility = 0;
        }

        int labelVisibility;
        if ((dirtyFlags & 0x72L) != 0) {
            // Example: a 13-character input hides the label. A shorter one hides it unless
            // isCheckingOut is true.
            if (!inputComplete) {
                hideLabel = notCheckingOut;
            }
            if (hideLabel) {
                dirtyFlags |= 0x400L;
            } else {
                dirtyFlags |= 0x200L;
            }
            labelVisibility = hideLabel ? View.GONE : View.VISIBLE;
        } else {
            labelVisibility = 0;
        }

        // Each view write tests the same mask as its computation, so the zero defaults of skipped
        // branches never reach a view.
        if ((dirtyFlags & 0x72L) != 0) {
            this.label.setVisibility(labelVisibility);
        }
        // Listeners are attached only on replacement or the first pass, never on a field change.
        if ((dirtyFlags & 0x60L) != 0) {
            this.input.addTextChangedListener(viewModelTextWatcher);
            this.secondInput.addTextChangedListener(viewModelPersonalNumberWatcher);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x66L) != 0) {
            this.hintText.setVisibility(hintTextVisibility);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.submitButton.setVisibility(submitButtonVisibility);
        }
    }

    /**
     * True while any bit awaits executeBindings().
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Each id must equal the updateRegistration() index used for that field in executeBindings();
     * unknown ids return false.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return viewModelIsSearching((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return viewModelIsCheckingOut((androidx.databinding.ObservableField) object, fieldId);
            case 2 :
                return viewModelProgress((androidx.databinding.ObservableField) object, fieldId);
            case 3 :
                return viewModelShowContainerOnError((androidx.databinding.ObservableField) object, fieldId);
            case 4 :
                return viewModelInput((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    /**
     * In this helper and the four below, only field id 0 sets the bit and returns true; other ids
     * change nothing.
     */
    private boolean viewModelIsSearching(androidx.databinding.ObservableField ViewModelIsSearching, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelIsCheckingOut(androidx.databinding.ObservableField ViewModelIsCheckingOut, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelProgress(androidx.databinding.ObservableField ViewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelShowContainerOnError(androidx.databinding.ObservableField ViewModelShowContainerOnError, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean viewModelInput(androidx.databinding.ObservableField ViewModelInput, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Assigns the field directly and sets 0x20, which the mask of every view update contains, so
     * the next pass recomputes every view and re-attaches the watchers. It then announces property
     * 5 and schedules a rebind; other ids return false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 5 is the id of the viewModel variable
        if (5 == variableId) {
            this.prineTecViewModel = (PrineTecViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(5);
            super.requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
