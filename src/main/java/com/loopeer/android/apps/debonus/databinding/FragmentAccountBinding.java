/*
 * Binds the account screen layout to a User and an AccountFragment presenter through the Android
 * data binding library. Each setter stores its variable, sets a dirty bit (0x1 for account, 0x2
 * for presenter) and asks for a rebind. invalidateAll sets 0x4, which stands for every variable at
 * once. executeBindings takes and clears the bits under the object lock, then updates only the
 * views whose mask matches: 0x5 for the account-driven visibility, name and avatar, and 0x6 for
 * the five click listeners. The included divider binding is invalidated, queried and executed
 * together with this one.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.view.View;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.ui.fragment.AccountFragment;

public class FragmentAccountBinding extends android.databinding.ViewDataBinding {

    /**
     * Sized to match the 11 slots that mapBindings fills in the constructor, one for each bound
     * view or included binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        new android.databinding.ViewDataBinding.IncludedLayouts(11);
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // The first argument 7 is the bindings index of layoutItems. The divider include takes slot
        // 10, the last of the 11 slots.
        INCLUDES.setIncludes(7, new String[]{"view_divider_with_16_margin"}, new int[]{10}, new int[]{R.layout.view_divider_with_16_margin});
        // No view is looked up by resource id in this layout.
        VIEW_IDS = null;
    }
    // views
    private final android.widget.LinearLayout layoutRoot;
    // variables
    private User account;
    /**
     * The target of all five click listeners. While it is null, the next pass leaves the login
     * button and the four items with no click listener.
     */
    private AccountFragment presenter;
    // listeners
    private ClickListener1 clickListener1;
    /**
     * One cached instance per click handler. Each is created on the first pass that has a
     * presenter and is re-pointed by withPresenter on later passes, so a presenter change does not
     * allocate new listeners.
     */
    private ClickListener2 clickListener2;
    private ClickListener3 clickListener3;
    private ClickListener4 clickListener4;
    private ClickListener5 clickListener5;
    private final android.widget.Button btnLogin;
    private final android.widget.LinearLayout layoutLoggedIn;
    private final android.widget.TextView tvRealname;
    private final com.loopeer.android.apps.debonus.ui.widget.FormTextItem itemProfile;
    private final com.loopeer.android.apps.debonus.ui.widget.FormTextItem itemRebate;
    private final android.widget.LinearLayout layoutItems;
    private final com.loopeer.android.apps.debonus.databinding.ViewDivider16MarginBinding includeDivider;
    private final com.loopeer.android.apps.debonus.ui.widget.FormTextItem itemAbout;
    private final com.loopeer.android.apps.debonus.ui.widget.FormTextItem itemSettings;
    public final com.facebook.drawee.view.SimpleDraweeView imgAvatar;
    /**
     * Every bit stays set until the constructor's invalidateAll replaces the value with 0x4. Every
     * read and write of this field happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public FragmentAccountBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Passes 0 observed local fields. The setters here never register account or presenter for
        // change events.
        super(bindingComponent, root, 0);
        // mapBindings walks the root and returns the 11 slots. The index used in each cast below
        // must agree with the layout's binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, INCLUDES, VIEW_IDS);
        this.layoutRoot = ((android.widget.LinearLayout) bindings[0]);
        // Each tag used to find a view is cleared once the view is captured. setRootTag below then
        // stores this binding on the root.
        this.layoutRoot.setTag(null);
        this.btnLogin = ((android.widget.Button) bindings[1]);
        this.btnLogin.setTag(null);
        this.layoutLoggedIn = ((android.widget.LinearLayout) bindings[2]);
        this.layoutLoggedIn.setTag(null);
        this.tvRealname = ((android.widget.TextView) bindings[4]);
        this.tvRealname.setTag(null);
        this.itemProfile = ((com.loopeer.android.apps.debonus.ui.widget.FormTextItem) bindings[5]);
        this.itemProfile.setTag(null);
        this.itemRebate = ((com.loopeer.android.apps.debonus.ui.widget.FormTextItem) bindings[6]);
        this.itemRebate.setTag(null);
        this.layoutItems = ((android.widget.LinearLayout) bindings[7]);
        this.layoutItems.setTag(null);
        // Slot 10 holds the included divider's own binding rather than a view, so no tag is
        // cleared for it.
        this.includeDivider = ((com.loopeer.android.apps.debonus.databinding.ViewDivider16MarginBinding) bindings[10]);
        this.itemAbout = ((com.loopeer.android.apps.debonus.ui.widget.FormTextItem) bindings[8]);
        this.itemAbout.setTag(null);
        this.itemSettings = ((com.loopeer.android.apps.debonus.ui.widget.FormTextItem) bindings[9]);
        this.itemSettings.setTag(null);
        this.imgAvatar = ((com.facebook.drawee.view.SimpleDraweeView) bindings[3]);
        this.imgAvatar.setTag(null);
        setRootTag(root);
        // Schedules the first pass before any variable is set. With a null account, accountNotNull
        // is false, so btnLogin becomes VISIBLE and layoutLoggedIn becomes GONE.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // Replaces pending bits with 0x4, which both masks in executeBindings() include.
                mDirtyFlags = 0x4L;
        }
        // The included divider is invalidated along with this binding, so both refresh in the same
        // pass.
        includeDivider.invalidateAll();
        requestRebind();
    }

    // whether any binding, own or included, is still pending
    @Override
    public boolean hasPendingBindings() {
        // Own bits are checked first, under the lock. The included binding decides only when they
        // are all clear.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (includeDivider.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // sets a layout variable by its id
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Any id other than 1 (account) or 17 (presenter) sets nothing and returns false.
        boolean variableSet = true;
            switch(variableId) {
                default:
                    variableSet = false;
                break;
            case 1: {
                setAccount((User) variable);
                variableSet = true;
                break;
            }
            case 17: {
                setPresenter((AccountFragment) variable);
                variableSet = true;
                break;
            }
        }
        return variableSet;
    }

    /**
     * Sets bit 0x1 and schedules a pass. That pass redraws visibility, name and avatar but leaves
     * the click listeners alone, because 0x1 & 0x6 is 0. Passing null switches the screen back to
     * showing the login button.
     */
    public void setAccount(User account) {
        this.account = account;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    /**
     * Sets bit 0x2, which only the 0x6 listener mask matches. A presenter change therefore rewires
     * the clicks without touching text or visibility.
     */
    public void setPresenter(AccountFragment presenter) {
        this.presenter = presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }

    // an observed field changed; nothing is observed here
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // applies the dirty values to the views
    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A setter that runs during this pass adds
        // its bit for the next pass, so the change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String userRealname = null;
        java.lang.String userAvatar = null;
        boolean accountNotNull = false;
        int layoutLoggedInVisibility = 0;
        User account = this.account;
        AccountFragment presenter = this.presenter;
        int btnLoginVisibility = 0;
        com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener1 presenterOnSettingsClickAndroidViewViewOnClickListener = null;
        com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener4 presenterOnProfileClickAndroidViewViewOnClickListener = null;
        com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener5 presenterOnLoginClickAndroidViewViewOnClickListener = null;
        com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener3 presenterOnAboutClickAndroidViewViewOnClickListener = null;
        com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener2 presenterOnRebateClickAndroidViewViewOnClickListener = null;

        // Runs when the account changed or everything was invalidated. With a null account, name
        // and avatar stay null and both visibilities take their logged-out values.
        if ((dirtyFlags & 0x5L) != 0) {
                if (account != null) {
                    // read account.realname
                    userRealname = account.realname;
                    // read account.avatar
                    userAvatar = account.avatar;
                }


                // read account != null
                accountNotNull = (account) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(accountNotNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                // read account != null ? View.VISIBLE : View.GONE
                layoutLoggedInVisibility = ((accountNotNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read account != null ? View.GONE : View.VISIBLE
                btnLoginVisibility = ((accountNotNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Points each cached listener at the current presenter. With a null presenter all five
        // locals stay null.
        if ((dirtyFlags & 0x6L) != 0) {
                if (presenter != null) {
                    // read presenter::onSettingsClick
                    presenterOnSettingsClickAndroidViewViewOnClickListener = (((clickListener1) == null) ? (clickListener1 = new com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener1()) : clickListener1).withPresenter(presenter);
                    // read presenter::onRebateClick
                    presenterOnRebateClickAndroidViewViewOnClickListener = (((clickListener2) == null) ? (clickListener2 = new com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener2()) : clickListener2).withPresenter(presenter);
                    // read presenter::onAboutClick
                    presenterOnAboutClickAndroidViewViewOnClickListener = (((clickListener3) == null) ? (clickListener3 = new com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener3()) : clickListener3).withPresenter(presenter);
                    // read presenter::onProfileClick
                    presenterOnProfileClickAndroidViewViewOnClickListener = (((clickListener4) == null) ? (clickListener4 = new com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener4()) : clickListener4).withPresenter(presenter);
                    // read presenter::onLoginClick
                    presenterOnLoginClickAndroidViewViewOnClickListener = (((clickListener5) == null) ? (clickListener5 = new com.loopeer.android.apps.debonus.databinding.FragmentAccountBinding.ClickListener5()) : clickListener5).withPresenter(presenter);
                }
        }
        // Listeners are set whenever 0x6 matches, even when they are null. A null presenter
        // therefore clears the old listener from all five views.
        if ((dirtyFlags & 0x6L) != 0) {

            this.btnLogin.setOnClickListener(presenterOnLoginClickAndroidViewViewOnClickListener);
            this.itemProfile.setOnClickListener(presenterOnProfileClickAndroidViewViewOnClickListener);
            this.itemRebate.setOnClickListener(presenterOnRebateClickAndroidViewViewOnClickListener);
            this.itemAbout.setOnClickListener(presenterOnAboutClickAndroidViewViewOnClickListener);
            this.itemSettings.setOnClickListener(presenterOnSettingsClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Exactly one of btnLogin and layoutLoggedIn is visible. With an account the layout
            // shows and the button is gone; without one it is the reverse.
            this.btnLogin.setVisibility(btnLoginVisibility);
            this.layoutLoggedIn.setVisibility(layoutLoggedInVisibility);
            // Name and avatar are passed on even when null, which is the logged-out case.
            com.loopeer.android.apps.debonus.databinding.TextViewBindings.setTextIfChanged(this.tvRealname, userRealname);
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.imgAvatar, userAvatar);
        }
        // The included divider is brought up to date at the end of every pass, whatever bits were
        // set.
        includeDivider.executePendingBindings();
    }
    public static FragmentAccountBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the root carries this layout's tag. A view with a null tag also fails the
        // equals check and throws.
        if (!"layout/fragment_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentAccountBinding(bindingComponent, view);
    }
    /**
     * Forwards a click to presenter.onSettingsClick. withPresenter returns null for a null
     * presenter, so an attached listener always holds a non-null presenter.
     */
    public static class ClickListener1 implements android.view.View.OnClickListener {
        private AccountFragment presenter;
        @Override
        public void onClick(android.view.View arg0)  {
            presenter.onSettingsClick(arg0);
        }
        public ClickListener1 withPresenter(AccountFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

    }
    /**
     * Same pattern as ClickListener1, forwarding to onRebateClick.
     */
    public static class ClickListener2 implements android.view.View.OnClickListener {
        private AccountFragment presenter;
        @Override
        public void onClick(android.view.View arg0)  {
            presenter.onRebateClick(arg0);
        }
        public ClickListener2 withPresenter(AccountFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

    }
    /**
     * Same pattern, forwarding to onAboutClick.
     */
    public static class ClickListener3 implements android.view.View.OnClickListener {
        private AccountFragment presenter;
        @Override
        public void onClick(android.view.View arg0)  {
            presenter.onAboutClick(arg0);
        }
        public ClickListener3 withPresenter(AccountFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

    }
    /**
     * Same pattern, forwarding to onProfileClick.
     */
    public static class ClickListener4 implements android.view.View.OnClickListener {
        private AccountFragment presenter;
        @Override
        public void onClick(android.view.View arg0)  {
            presenter.onProfileClick(arg0);
        }
        public ClickListener4 withPresenter(AccountFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

    }
    /**
     * Same pattern, forwarding to onLoginClick, which is the login button's handler.
     */
    public static class ClickListener5 implements android.view.View.OnClickListener {
        private AccountFragment presenter;
        @Override
        public void onClick(android.view.View arg0)  {
            presenter.onLoginClick(arg0);
        }
        public ClickListener5 withPresenter(AccountFragment presenter) {
            this.presenter = presenter;
            return presenter == null ? null : this;
        }

    }
}
