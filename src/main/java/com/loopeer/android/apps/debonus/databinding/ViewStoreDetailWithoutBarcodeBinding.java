/*
 * Binds an amount field and a submit button to an AmountViewModel and forwards button clicks to a
 * StoreDetailActivity. Typed amounts reach the model through mAmountChanged. The model's amount
 * and enable notifications come back through onFieldChange as dirty bits, and executeBindings()
 * turns these into setText and setEnabled calls. A click goes through mCallback, which carries
 * this binding and source id 1, into _internalCallbackOnClick, which reads mActivity only when the
 * click happens. A model must be set before the field and button reflect anything, and an activity
 * must be set before clicks do anything.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.model.StoreDetailItem;
import com.loopeer.android.apps.debonus.viewmodel.AmountViewModel;
import com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity;

/**
 * Binds the view model's amount and enable state to the amount field and the submit button, and
 * sends clicks on the button to the activity. Dirty bits: 0x1 means the view model was replaced or
 * field id 0 changed. 0x4 is the activity, 0x8 is field id 4 (amount), 0x10 is field id 15
 * (enable), and 0x20 is a full pass requested by invalidateAll().
 */
public class ViewStoreDetailWithoutBarcodeBinding extends android.databinding.ViewDataBinding implements com.loopeer.android.apps.debonus.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Public, so callers can reach the amount field directly. The button stays private.
     */
    public final EditText amountEdit;

    /**
     * Read only inside _internalCallbackOnClick, never during a binding pass.
     */
    private StoreDetailActivity mActivity;

    private AmountViewModel mViewModel;
    /**
     * Copies the field's text into the model's amount. While no model is set, the text is dropped.
     */
    private android.databinding.InverseBindingListener mAmountChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String amountEditamountJavaLangString = android.databinding.adapters.TextViewBindingAdapter.getTextString(amountEdit);
            AmountViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setAmount((java.lang.String) amountEditamountJavaLangString);
            }
        }
    };
    /**
     * Starts with every bit set. The constructor's invalidateAll() call replaces this with 0x20 before any
     * pass runs.
     */
    private long mDirtyFlags = -1;
    private final android.widget.LinearLayout rootLayout;
    private final android.widget.Button submitButton;

    /**
     * A single click listener created in the constructor and attached to the button on each full
     * pass.
     */
    private final android.view.View.OnClickListener mCallback;

    public ViewStoreDetailWithoutBarcodeBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        // Three slots, all from binding tags: 0 is the root, 1 is the amount field and 2 is the
        // button.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.amountEdit = (android.widget.EditText) bindings[1];
        this.amountEdit.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.submitButton = (android.widget.Button) bindings[2];
        this.submitButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.loopeer.android.apps.debonus.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * This assigns rather than ORs, so pending bits are replaced by 0x20. 0x20 lies in every mask
     * executeBindings() tests (0x39, 0x31, 0x29, 0x20), so every view is refreshed and the listeners are
     * attached again.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Id 2 routes to setActivity and id 36 routes to setViewModel. Any id not listed
                // returns false.
                case 2:
                {
                    setActivity((com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity) variable);
                    variableSet= true;
                    break;
                }
                case 32:
                {
                    variableSet= true;
                    break;
                }
                case 36:
                {
                    setViewModel((AmountViewModel) variable);
                    variableSet= true;
                    break;
                }
                default:
                {
                    variableSet = false;
                }
            }
        return variableSet;
    }

    public void setStoreDetailItem(StoreDetailItem storeDetailItem) {
    }
    public void setViewModel(AmountViewModel ViewModel) {
        // Registers the model under local id 0 so that its notifications reach onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in both read masks (0x31 and 0x29), so a new model rereads both amount and
            // enable.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }
    /**
     * Marks 0x4, which no mask in executeBindings() includes. The activity is read only when the button is
     * clicked.
     */
    public void setActivity(StoreDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((AmountViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(AmountViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 means all properties, so it is handled like a newly set model.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
            case 4: {
                synchronized (this) {
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        boolean viewModelEnable = false;
        String viewModelAmountJavaLangString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AmountViewModel viewModel = mViewModel;
        com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity activity = mActivity;

        // 0x39 is 0x20, 0x10, 0x8 and 0x1 combined. The 0x4 activity bit is outside it, so a pass
        // triggered only by setActivity() changes no view.
        if ((dirtyFlags & 0x39L) != 0) {


            // For example, an enable notification sets 0x10. 0x10 & 0x31 is nonzero but 0x10 &
            // 0x29 is zero, so only isEnable() is read and only setEnabled runs.
            if ((dirtyFlags & 0x31L) != 0) {
                if (viewModel != null) {
                    // read viewModel.enable
                    viewModelEnable = viewModel.isEnable();
                }
            }
            if ((dirtyFlags & 0x29L) != 0) {
                    if (viewModel != null) {
                        // read viewModel.amount
                        viewModelAmountJavaLangString = viewModel.getAmount();
                    }
            }
        }
        // With no model, the locals keep their defaults, so the amount text is set to null and the
        // button is disabled.
        if ((dirtyFlags & 0x29L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.amountEdit, viewModelAmountJavaLangString);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.amountEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mAmountChanged);
            // The listener attached here can stay in place across activity changes, because each
            // click looks up mActivity when it happens.
            this.submitButton.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.submitButton.setEnabled(viewModelEnable);
        }
    }


    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reached from mCallback on each button click. If no activity has been set yet, the click
        // is dropped.
        com.loopeer.android.apps.debonus.ui.activity.StoreDetailActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {


            activity.onBtnClick();
        }
    }
    /**
     * Checks the root's tag before the constructor maps anything. A null or foreign tag throws.
     */
    public static ViewStoreDetailWithoutBarcodeBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/view_store_detail_without_barcode_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewStoreDetailWithoutBarcodeBinding(bindingComponent, view);
    }
}
