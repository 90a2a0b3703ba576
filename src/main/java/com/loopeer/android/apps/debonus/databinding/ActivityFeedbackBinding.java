package com.loopeer.android.apps.debonus.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import com.loopeer.android.apps.debonus.viewmodel.FeedbackViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

/**
 * Two-way binding of content and contact text with FeedbackViewModel. Dirty bits: 0x1 means the
 * view model was replaced or field id 0 changed. 0x2 is field id 12 (content), 0x4 is field id 11
 * (contact), and 0x8 is a full pass from h().
 */
public class ActivityFeedbackBinding extends android.databinding.m {

    private static final android.databinding.m.b_2 sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    private final EditText contactEdit;
    private final EditText contentEdit;

    private FeedbackViewModel mViewModel;
    /**
     * Copies edits back into the view model. Edits are dropped while no view model is set.
     */
    private android.databinding.f mContentChanged = new android.databinding.f(){
        @Override
        public void a(){
            String contentEditandroidTextJava = android.databinding.a.e.a(contentEdit);
            FeedbackViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setContent((String) contentEditandroidTextJava);
            }
        }
    };
    private android.databinding.f mContactChanged = new android.databinding.f() {
        @Override
        public void a() {
            String contactEditandroidTextJava = android.databinding.a.e.a(contactEdit);
            FeedbackViewModel viewModel = mViewModel;
            if ((viewModel != null) ? true : false) {
                viewModel.setContact((String) contactEditandroidTextJava);
            }
        }
    };
    private long mDirtyFlags = -1;
    private final InsetLinearLayout rootLayout;

    static {
        sViewsWithIds = null;
    }
    public ActivityFeedbackBinding(android.databinding.d_2 bindingComponent, View root) {
        super(bindingComponent, root, 1);
        final Object[] bindings = a(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (InsetLinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentEdit = (EditText) bindings[1];
        this.contentEdit.setTag(null);
        this.contactEdit = (EditText) bindings[2];
        this.contactEdit.setTag(null);
        a(root);
        h();
    }

    public void h() {
        synchronized (this) {
            // Replaces pending bits with 0x8, which is in every mask b() tests (0xf, 0xd, 0xb,
            // 0x8).
            mDirtyFlags = 0x8L;
        }
        f();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean a(int variableId, Object variable) {
        boolean variableSet = true;
            switch (variableId) {
                // Variable id 16, the view model, is the only one accepted.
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
        a(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(16);
        super.f();
    }
    @Override
    protected boolean a(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((FeedbackViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FeedbackViewModel ViewModel, int fieldId) {
        switch (fieldId) {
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
        return false;
    }

    @Override
    protected void b() {
        long dirtyFlags = 0;
        String viewModelContactJavaLangString = null;
        String viewModelContentJavaLangString = null;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FeedbackViewModel viewModel = mViewModel;

        // Example: field id 11 sets 0x4, which is in 0xd but not in 0xb, so only contact is
        // re-read and rewritten.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xdL) != 0) {
                // With no view model, both strings stay null and are passed to setText as null.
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
        if ((dirtyFlags & 0xbL) != 0) {

            TextBindingAdapter.setText(this.contentEdit, viewModelContentJavaLangString);
        }
        // Watchers are attached only on the 0x8 pass, not on ordinary changes.
        if ((dirtyFlags & 0x8L) != 0) {

            android.databinding.a.e.a(this.contentEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mContentChanged);
            android.databinding.a.e.a(this.contactEdit, (android.databinding.a.e.b_2)null, (android.databinding.a.e.c_2)null, (android.databinding.a.e.a_2)null, mContactChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextBindingAdapter.setText(this.contactEdit, viewModelContactJavaLangString);
        }
    }
    /**
     * Throws RuntimeException unless the view's tag is exactly "layout/activity_feedback_0".
     */
    public static ActivityFeedbackBinding bind(View view, android.databinding.d_2 bindingComponent) {
        // presumes "tag" is not used for anything else
        if (!"layout/activity_feedback_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFeedbackBinding(bindingComponent, view);
    }
}
