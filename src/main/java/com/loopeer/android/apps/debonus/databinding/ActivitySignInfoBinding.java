/*
 * Binds a personal-information form to a PersonalInfoViewModel. Name and passport are two-way:
 * model values are written into the EditTexts, and two InverseBindingListeners send typed text
 * back through setName and setPassport. Birthday and address are one-way TextViews, the submit
 * button follows isEnable, and RadioGroup choices are forwarded to the model through a reused
 * SexCheckedListener. Model changes arrive through observer slot 0 and onChangeSignInfo, each
 * setting one dirtyFlags bit, and executeBindings rereads and rewrites only the views those bits
 * gate. Six included divider bindings are invalidated, checked and executed together with this
 * binding.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.RadioGroupBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.PersonalInfoViewModel;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivitySignInfoBinding extends ViewDataBinding {

    /**
     * Thirteen slots: the root in slot 0, tagged views in slots 1 to 6, and dividers in slots 7 to
     * 12.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(13);

    private static final SparseIntArray sViewsWithIds;

    static {
        // Five copies of one divider layout, then a white variant in slot 12, all directly under
        // the root.
        sIncludes.setIncludes(0, new String[]{"view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin", "view_divider_with_37_margin_white"}, new int[]{7, 8, 9, 10, 11, 12}, new int[]{R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin, R.layout.view_divider_with_37_margin_white});
        sViewsWithIds = null;
    }

    private final InsetLinearLayout root;
    private final ViewDivider37MarginBinding dividerName;
    private final ViewDivider37MarginBinding dividerSex;
    private final ViewDivider37MarginBinding dividerBirthday;
    private final ViewDivider37MarginBinding dividerPassport;
    private final ViewDivider37MarginBinding dividerAddress;
    private final ViewDivider37MarginWhiteBinding dividerLast;
    private final EditText name;
    private final TextView birthday;
    private final EditText passport;
    private final TextView address;
    private final Button submitButton;
    public final RadioGroup sexGroup;

    /**
     * Created on the first pass that has a model and reused after that; each model swap replaces
     * the model it forwards to.
     */
    private SexCheckedListener sexListener;
    private PersonalInfoViewModel signInfo;
    /**
     * Reads signInfo when the text changes, so edits go to whichever model is bound at that moment
     * and are dropped when none is.
     */
    private InverseBindingListener nameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String informationNameValue = TextViewBindingAdapter.getTextString(name);
            PersonalInfoViewModel signInfoObj = signInfo;

            if (signInfoObj != null) {
                signInfoObj.setName(informationNameValue);
            }
        }
    };
    /**
     * The same pattern applies for passport; birthday and address have no watcher, so their values
     * only flow from the model to the view.
     */
    private InverseBindingListener passportWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String informationPassportValue = TextViewBindingAdapter.getTextString(passport);
            PersonalInfoViewModel signInfoObj = signInfo;

            if (signInfoObj != null) {
                signInfoObj.setPassport(informationPassportValue);
            }
        }
    };

    // Each bit marks a stale binding; invalidateAll() sets the top one.
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is in every mask, and it is the only bit that attaches the text watchers.
            dirtyFlags = 0x40L;
        }
        // Each divider is invalidated too; executeBindings runs them at the end of every pass.
        dividerName.invalidateAll();
        dividerSex.invalidateAll();
        dividerBirthday.invalidateAll();
        dividerPassport.invalidateAll();
        dividerAddress.invalidateAll();
        dividerLast.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Any divider with pending work keeps the whole form pending.
        if (dividerName.hasPendingBindings()) {
            return true;
        }
        if (dividerSex.hasPendingBindings()) {
            return true;
        }
        if (dividerBirthday.hasPendingBindings()) {
            return true;
        }
        if (dividerPassport.hasPendingBindings()) {
            return true;
        }
        if (dividerAddress.hasPendingBindings()) {
            return true;
        }
        if (dividerLast.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {

            // 36 is the only accepted variable id; any other id returns false.
            case 36:
                setSignInfo((PersonalInfoViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setSignInfo(PersonalInfoViewModel signInfo) {
        // Moves observer slot 0 to the new model before storing it, so that model's property
        // changes reach onFieldChange.
        updateRegistration(0, signInfo);
        this.signInfo = signInfo;
        synchronized (this) {
            // 0x1 is in every mask, so a new model refreshes all views and rebuilds the sex
            // listener.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeSignInfo((PersonalInfoViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the BR id of the changed property.
    private boolean onChangeSignInfo(PersonalInfoViewModel SignInfo, int fieldId) {
        // fieldId 21 sets 0x2 (name), 6 sets 0x4 (birthday), 22 sets 0x8 (passport), 3 sets 0x10
        // (address) and 15 sets 0x20 (enable); fieldId 0 sets 0x1 to refresh everything. No
        // property maps to the sex listener, which is rebuilt only on 0x1 or 0x40.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
            case 15: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 21: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 22: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so changes made during this pass set bits for the
            // next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String signInfoAddress = null;
        SexCheckedListener signInfoSexListener = null;
        String signInfoPassport = null;
        String signInfoName = null;
        String signInfoBirthday = null;
        // Stays false without a model, which leaves the submit button disabled.
        boolean signInfoEnable = false;
        PersonalInfoViewModel signInfo = this.signInfo;

        // 0x7f covers all seven bits.
        if ((dirtyFlags & 0x7fL) != 0) {
            // 0x51 = 0x40 + 0x10 + 0x1, so the address is reread only after invalidateAll, a model
            // swap or fieldId 3.
            if ((dirtyFlags & 0x51L) != 0) {
                if (signInfo != null) {
                    signInfoAddress = signInfo.getAddress();
                }
            }
            // 0x41 has no per-property bit, so the listener is refreshed only when the model is
            // swapped or everything is invalidated.
            if ((dirtyFlags & 0x41L) != 0) {
                if (signInfo != null) {

                    // A null model skips this block, so signInfoSexListener stays null and null is
                    // passed to the radio group, while sexListener keeps its previous model.
                    if (sexListener == null) {
                        sexListener = new SexCheckedListener();
                    }
                    // Returns this same instance here, because signInfo is non-null inside this
                    // check.
                    signInfoSexListener = sexListener.setSignInfo(signInfo);
                }
            }
            if ((dirtyFlags & 0x49L) != 0) {
                if (signInfo != null) {
                    signInfoPassport = signInfo.getPassport();
                }
            }
            if ((dirtyFlags & 0x45L) != 0) {
                if (signInfo != null) {
                    signInfoBirthday = signInfo.getBirthday();
                }
            }
            if ((dirtyFlags & 0x43L) != 0) {
                if (signInfo != null) {
                    signInfoName = signInfo.getName();
                }
            }
            if ((dirtyFlags & 0x61L) != 0) {
                if (signInfo != null) {
                    signInfoEnable = signInfo.isEnable();
                }
            }
        }
        if ((dirtyFlags & 0x43L) != 0) {
            TextViewBindings.setTextIfChanged(this.name, signInfoName);
        }
        // The name and passport watchers are attached only on passes after invalidateAll; model
        // swaps keep using them.
        if ((dirtyFlags & 0x40L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.name, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, nameWatcher);
            TextViewBindingAdapter.setTextWatcher(this.passport, (TextViewBindingAdapter.BeforeTextChanged) null, (TextViewBindingAdapter.OnTextChanged) null, (TextViewBindingAdapter.AfterTextChanged) null, passportWatcher);
        }
        if ((dirtyFlags & 0x45L) != 0) {
            TextViewBindings.setTextIfChanged(this.birthday, signInfoBirthday);
        }
        if ((dirtyFlags & 0x49L) != 0) {
            TextViewBindings.setTextIfChanged(this.passport, signInfoPassport);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            TextViewBindings.setTextIfChanged(this.address, signInfoAddress);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.submitButton.setEnabled(signInfoEnable);
        }
        if ((dirtyFlags & 0x41L) != 0) {
            // Passes the listener as the checked-change handler and no inverse listener, so a
            // selection reaches the model only through onSexChecked.
            RadioGroupBindingAdapter.setListeners(this.sexGroup, signInfoSexListener, (InverseBindingListener) null);
        }
        // The dividers run last on every pass, whatever the flags.
        this.dividerName.executePendingBindings();
        this.dividerSex.executePendingBindings();
        this.dividerBirthday.executePendingBindings();
        this.dividerPassport.executePendingBindings();
        this.dividerAddress.executePendingBindings();
        this.dividerLast.executePendingBindings();
    }

    public ActivitySignInfoBinding(DataBindingComponent bindingComponent, View root) {
        // One observer slot, used only for the PersonalInfoViewModel.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.root = (InsetLinearLayout) bindings[0];
        this.root.setTag(null);
        this.dividerName = (ViewDivider37MarginBinding) bindings[7];
        this.dividerSex = (ViewDivider37MarginBinding) bindings[8];
        this.dividerBirthday = (ViewDivider37MarginBinding) bindings[9];
        this.dividerPassport = (ViewDivider37MarginBinding) bindings[10];
        this.dividerAddress = (ViewDivider37MarginBinding) bindings[11];
        this.dividerLast = (ViewDivider37MarginWhiteBinding) bindings[12];
        this.name = (EditText) bindings[1];
        this.name.setTag(null);
        this.birthday = (TextView) bindings[2];
        this.birthday.setTag(null);
        this.passport = (EditText) bindings[4];
        this.passport.setTag(null);
        this.address = (TextView) bindings[5];
        this.address.setTag(null);
        this.submitButton = (Button) bindings[6];
        this.submitButton.setTag(null);
        this.sexGroup = (RadioGroup) bindings[3];
        this.sexGroup.setTag(null);
        setRootTag(root);
        // The first pass fills the fields, attaches the watchers and the sex listener, and runs
        // the dividers.
        invalidateAll();
    }

    public static ActivitySignInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's, including a view with no tag.
        if (!"layout/activity_sign_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySignInfoBinding(bindingComponent, view);
    }

    /**
     * Forwards RadioGroup checked changes to the bound model's onSexChecked, holding that model in
     * value.
     */
    public static class SexCheckedListener implements RadioGroup.OnCheckedChangeListener {
        private PersonalInfoViewModel value;

        // Returns null when no model is bound, so no listener gets attached.
        public SexCheckedListener setSignInfo(PersonalInfoViewModel value) {
            this.value = value;
            return (value == null) ? null : this;
        }

        @Override
        public void onCheckedChanged(RadioGroup radioGroup, int i) {
            // The binding only calls setSignInfo with a non-null model and attaches the result, so
            // value is set whenever this runs.
            this.value.onSexChecked(radioGroup, i);
        }
    }
}
