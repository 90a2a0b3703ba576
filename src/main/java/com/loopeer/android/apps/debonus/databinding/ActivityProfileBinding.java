/*
 * Keeps a profile screen's avatar and seven text rows in step with a ProfileViewModel. setProfile
 * registers the model in observer slot 0, so each property change reaches onFieldChange and then
 * onChangeProfile, which sets one bit in dirtyFlags; invalidateAll sets 0x200 to mark everything.
 * executeBindings takes and clears those bits under the lock, rereads only the getters whose bit
 * (or 0x1 or 0x200) is set, and pushes the values into the matching views. The constructor
 * captures every view through mapBindings and ends with invalidateAll, so the first pass fills
 * every view.
 */
package com.loopeer.android.apps.debonus.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.viewmodel.ProfileViewModel;
import com.loopeer.android.apps.debonus.ui.widget.FormTextItem;
import com.loopeer.android.librarys.imagegroupview.view.SingleImageView;
import com.loopeer.compatinset.InsetLinearLayout;

public class ActivityProfileBinding extends ViewDataBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps a view id to its slot in the bindings array; imgArrow has no binding tag, so it is
     * found by id and stored in slot 9, just past the tagged views in slots 0 to 8.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgArrow, 9);
    }

    public final SingleImageView avatar;
    /**
     * Only reached by id and never written in executeBindings.
     */
    public final ImageView arrow;
    public final FormTextItem invitedId;
    private final InsetLinearLayout root;
    private final FormTextItem userId;
    private final FormTextItem realname;
    private final FormTextItem gender;
    private final FormTextItem birthday;
    private final FormTextItem address;
    private final FormTextItem passportId;

    /**
     * A null model is allowed and makes every bound row show null.
     */
    private ProfileViewModel profile;

    // Each bit marks a stale binding; invalidateAll() sets the top one.
    private long dirtyFlags = -1;

    public void invalidateAll() {
        synchronized (this) {
            // This replaces the flags rather than ORing them in; 0x200 is part of every per-view
            // mask, so this one bit forces all eight views to be rebound.
            dirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any bit is set, including the all-ones start value.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 36 is the only variable id this binding accepts; any other id returns false so the
        // caller knows nothing was set.
        switch (variableId) {

            case 36:
                setProfile((ProfileViewModel) variable);
                variableSet = true;
                break;
            default:
                variableSet = false;
        }

        return variableSet;
    }

    public void setProfile(ProfileViewModel profile) {
        // Moves observer slot 0 to the new model before storing it, so that model's later property
        // changes come back through onFieldChange with localFieldId 0.
        updateRegistration(0, profile);
        this.profile = profile;
        synchronized (this) {
            // Bit 0x1 is in every per-view mask, so swapping the model rereads all eight getters.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot; changes from any other slot are ignored.
        switch (localFieldId) {
            case 0:
                return onChangeProfile((ProfileViewModel) object, fieldId);
        }
        return false;
    }

    // fieldId is the BR id of the changed property.
    private boolean onChangeProfile(ProfileViewModel ProfileViewModel, int fieldId) {
        // Each property maps to its own bit; for example, fieldId 18 sets 0x10, which only the
        // gender row's 0x211 mask tests, and fieldId 0 sets 0x1 to refresh every row. Unknown ids
        // return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
            case 3: {
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            }
            case 5: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 6: {
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            }
            case 18: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
            case 19: {
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            }
            case 23: {
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            }
            case 29: {
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            }
            case 35: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies and clears the flags in one locked step, so a change that arrives while the views
        // are being updated sets fresh bits for the next pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String profileGender = null;
        String profileAddress = null;
        String profileInvitedId = null;
        String profileUserId = null;
        String profileBirthday = null;
        String profilePassportId = null;
        String profileAvatar = null;
        String profileRealname = null;
        ProfileViewModel profile = this.profile;

        // 0x3ff covers all ten bits; when no bit is set, no getter is called.
        if ((dirtyFlags & 0x3ffL) != 0) {
            // Each mask is 0x200 plus 0x1 plus the view's own bit, so 0x211 = 0x200 + 0x10 + 0x1
            // for gender. If only fieldId 18 fired, dirtyFlags is 0x10, and just this block and
            // the gender setter below run.
            if ((dirtyFlags & 0x211L) != 0) {
                if (profile != null) {
                    profileGender = profile.getGender();
                }
            }
            if ((dirtyFlags & 0x241L) != 0) {
                if (profile != null) {
                    profileAddress = profile.getAddress();
                }
            }
            if ((dirtyFlags & 0x301L) != 0) {
                if (profile != null) {
                    profileInvitedId = profile.getInvitedId();
                }
            }
            if ((dirtyFlags & 0x205L) != 0) {
                if (profile != null) {
                    profileUserId = profile.getUserId();
                }
            }
            if ((dirtyFlags & 0x221L) != 0) {
                if (profile != null) {
                    profileBirthday = profile.getBirthday();
                }
            }
            if ((dirtyFlags & 0x281L) != 0) {
                if (profile != null) {
                    profilePassportId = profile.getPassportId();
                }
            }
            if ((dirtyFlags & 0x203L) != 0) {
                if (profile != null) {
                    profileAvatar = profile.getAvatar();
                }
            }
            if ((dirtyFlags & 0x209L) != 0) {
                if (profile != null) {
                    profileRealname = profile.getRealname();
                }
            }
        }
        // A null profile leaves every value null, and the views are still written with those
        // nulls.
        if ((dirtyFlags & 0x203L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageUri(this.avatar, profileAvatar);
        }
        if ((dirtyFlags & 0x301L) != 0) {
            this.invitedId.setContentText(profileInvitedId);
        }
        if ((dirtyFlags & 0x205L) != 0) {
            this.userId.setContentText(profileUserId);
        }
        if ((dirtyFlags & 0x209L) != 0) {
            this.realname.setContentText(profileRealname);
        }
        if ((dirtyFlags & 0x211L) != 0) {
            this.gender.setContentText(profileGender);
        }
        if ((dirtyFlags & 0x221L) != 0) {
            this.birthday.setContentText(profileBirthday);
        }
        if ((dirtyFlags & 0x241L) != 0) {
            this.address.setContentText(profileAddress);
        }
        if ((dirtyFlags & 0x281L) != 0) {
            this.passportId.setContentText(profilePassportId);
        }
    }

    public ActivityProfileBinding(DataBindingComponent bindingComponent, View root) {
        // The 1 is the number of observer slots, matching the single slot that setProfile
        // registers.
        super(bindingComponent, root, 1);
        // Collects ten views: slots 0 to 8 by their binding tags and slot 9 through sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.avatar = (SingleImageView) bindings[1];
        // Each tagged view has its binding tag cleared once it is captured; the root gets
        // setRootTag instead.
        this.avatar.setTag(null);
        this.arrow = (ImageView) bindings[9];
        this.invitedId = (FormTextItem) bindings[8];
        this.invitedId.setTag(null);
        this.root = (InsetLinearLayout) bindings[0];
        this.root.setTag(null);
        this.userId = (FormTextItem) bindings[2];
        this.userId.setTag(null);
        this.realname = (FormTextItem) bindings[3];
        this.realname.setTag(null);
        this.gender = (FormTextItem) bindings[4];
        this.gender.setTag(null);
        this.birthday = (FormTextItem) bindings[5];
        this.birthday.setTag(null);
        this.address = (FormTextItem) bindings[6];
        this.address.setTag(null);
        this.passportId = (FormTextItem) bindings[7];
        this.passportId.setTag(null);
        setRootTag(root);
        // Starting with 0x200 makes the first executeBindings fill every view.
        invalidateAll();
    }

    public static ActivityProfileBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, including null, throws a
        // RuntimeException.
        if (!"layout/activity_profile_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProfileBinding(bindingComponent, view);
    }

}
