/*
 * Keeps the feedback form's content and contact EditTexts in step with a FeedbackViewModel in both
 * directions. Typed text reaches the model through two InverseBindingListeners, which are attached
 * as text watchers. Model notifications reach onFieldChange, which sets dirty bits;
 * executeBindings() later calls only the getters whose bit is set and writes the results back into
 * the fields. mDirtyFlags is shared between these paths under the object's monitor. Until
 * setViewModel() runs, typed text is dropped, and a pass writes null into both fields.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.viewmodel.FeedbackViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Two-way binding of content and contact text with FeedbackViewModel. Dirty bits: 0x1 means the
 * view model was replaced or field id 0 changed. 0x2 is field id 12 (content), 0x4 is field id 11
 * (contact), and 0x8 is a full pass from invalidateAll().
 */
public class ActivityFeedbackBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final EditText contactEdit;
    private final EditText contentEdit;

    private FeedbackViewModel mViewModel;
    /**
     * Reads the field's current text and passes it to setContent. With no model set, the text is
     * dropped. If that setter notifies field 12, bit 0x2 is set and a later pass writes the same
     * text back.
     */
    private android.databinding.InverseBindingListener mContentChanged = new android.databinding.InverseBindingListener(){
        @Override
        public void onChange(){
            String contentEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(contentEdit);
            FeedbackViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setContent((String) contentEditandroidTextJava);
            }
        }
    };
    /**
     * Does the same for the contact field, through setContact.
     */
    private android.databinding.InverseBindingListener mContactChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            String contactEditandroidTextJava = android.databinding.adapters.TextViewBindingAdapter.getTextString(contactEdit);
            FeedbackViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setContact((String) contactEditandroidTextJava);
            }
        }
    };
    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;

    static {
        // No view here is found by id; all three come from binding tags.
        sViewsWithIds = null;
    }
    public ActivityFeedbackBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves one observed-object slot, which the view model uses as local field id 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.contactEdit = (EditText) bindings[2];
        this.contactEdit.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which is in every mask executeBindings() tests (0xf, 0xd, 0xb,
            // 0x8).
            mDirtyFlags = 0x8L;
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
                case 16:
                {
                    setViewModel((FeedbackViewModel) variable);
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

    public void setViewModel(FeedbackViewModel ViewModel) {
        // Registers the new model under local id 0 so that its property notifications arrive in
        // onFieldChange.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // 0x1 lies in both the 0xd mask and the 0xb mask, so a new model rereads and rewrites
            // both fields.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under id 16, the same id that setVariable routes
        // here.
        notifyPropertyChanged(16);
        super.requestRebind();
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Only slot 0 is registered, so any other local id is ignored and returns false.
            return onChangeViewModel((FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Id 0 is the library's notification for all properties, so it is handled like a
            // replaced model.
            case 0: {
                synchronized (this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
            case 11: {
                synchronized (this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
            case 12: {
                synchronized (this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        // Field ids other than 0, 11 and 12 leave the flags alone and report no relevant change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelContactJavaLangString = null;
        String viewModelContentJavaLangString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;

        // 0xf is the union of all four bits. The nested masks then decide which getters are
        // called.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd is 0x8, 0x4 and 0x1 combined. For example, a content-only notification gives
            // 0x2, and 0x2 & 0xd is 0, so the contact is neither read nor written.
            if ((dirtyFlags & 0xdL) != 0) {
                if (viewModel != null) {
                    // read viewModel.contact
                    viewModelContactJavaLangString = viewModel.getContact();
                }
            }
            if ((dirtyFlags & 0xbL) != 0) {
                    if (viewModel != null) {
                        // read viewModel.content
                        viewModelContentJavaLangString = viewModel.getContent();
                    }
            }
        }
        // Each write uses the same mask as its read, so a field is set only when its value was
        // just fetched. The adapter's setText skips text equal to the current text, which stops
        // the watcher from bouncing the value back into the model.
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelContentJavaLangString);
        }
        // Watchers are attached only on a full pass: after construction and after each
        // invalidateAll(). A model change does not reattach them.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mContentChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contactEdit, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mContactChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.contactEdit, viewModelContactJavaLangString);
        }
    }
    /**
     * Checks the root's tag before mapping, so that a view from another layout throws here instead
     * of failing at a cast.
     */
    public static ActivityFeedbackBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
