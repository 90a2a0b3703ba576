package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivityProfileBinding;
import com.loopeer.android.apps.debonus.enums.Gender;
import com.loopeer.android.apps.debonus.event.EmptyMarker;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.ProfileBody;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.ui.widget.AddressPickerDialog;
import com.loopeer.android.apps.debonus.ui.widget.DateTimeDialog;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.ImageUploader;
import com.loopeer.android.apps.debonus.utils.PrefsUtils;
import com.loopeer.android.apps.debonus.viewmodel.ProfileViewModel;
import com.loopeer.android.librarys.imagegroupview.NavigatorImage;
import com.loopeer.android.librarys.imagegroupview.utils.ImageUploadHelper;
import com.ralmebex.rx.RxBus;

import java.util.Calendar;
import java.util.HashMap;

/**
 * The signed-in user's profile. Each edit goes to account/update and the returned user is stored;
 * every account change, TextInputActivity's included, is shown again, and a logout closes it.
 */
public class ProfileActivity extends DebonusBaseActivity {
    private static final int TEXT_MAX_LENGTH = 20;

    private ActivityProfileBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile);
        setTitle(R.string.account_profile);
        showAccount();
        registerSubscription(RxBus.getInstance().ofType(EmptyMarker.class)
                .subscribe(marker -> showAccount()));
    }

    private void showAccount() {
        if (AccountManager.isLoggedIn()) {
            binding.setProfile(new ProfileViewModel(AccountManager.getAccount()));
        } else {
            finish();
        }
    }

    public void onAvatarClick(View view) {
        NavigatorImage.startPickImage(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == NavigatorImage.REQUEST_PICK_IMAGE && resultCode == RESULT_OK && data != null) {
            uploadAvatar(data.getData().toString());
        }
    }

    /**
     * Uploads the picked image under a new key, then saves that key as the avatar.
     */
    private void uploadAvatar(String path) {
        final String key = "avatar_" + AccountManager.getAccountId() + "_" + System.currentTimeMillis() + ".jpg";
        HashMap<String, String> images = new HashMap<>();
        images.put(key, path);
        new ImageUploader(this).upload(images, PrefsUtils.getQiniuToken(this), new ImageUploadHelper.OnImageUploadListener() {
            @Override
            public void onImageUploading() {
                showProgressLoading(null);
            }

            @Override
            public void onImageUploadFinished() {
                dismissProgressLoading();
                updateAccount(new ProfileBody().setAvatar(key));
            }
        });
    }

    public void onRealnameClick(View view) {
        Navigator.openTextInput(this, getString(R.string.sign_info_name),
                getResources().getDimensionPixelSize(R.dimen.form_item_height), TEXT_MAX_LENGTH, 0);
    }

    public void onPassportClick(View view) {
        Navigator.openTextInput(this, getString(R.string.sign_info_passport),
                getResources().getDimensionPixelSize(R.dimen.form_item_height), TEXT_MAX_LENGTH, 1);
    }

    public void onGenderClick(View view) {
        new AlertDialog.Builder(this)
                .setItems(new String[]{Gender.Male.getName(), Gender.Female.getName()},
                        ProfileDialogClickListener.create(this))
                .show();
    }

    static void onGenderSelected(ProfileActivity activity, DialogInterface dialog, int which) {
        activity.updateAccount(new ProfileBody().setGender(Gender.values()[which].getValue()));
    }

    public void onBirthdayClick(View view) {
        Long birthday = AccountManager.getAccount().birthday;
        new DateTimeDialog.DateTimeDialogBuilder(this)
                .setTime(birthday == null ? System.currentTimeMillis() : birthday * 1000)
                .setMaxDate(System.currentTimeMillis())
                .setListener(ProfileDateSelectListener.create(this))
                .show();
    }

    static void updateBirthday(ProfileActivity activity, Calendar time) {
        activity.updateAccount(new ProfileBody().setBirthday(time.getTimeInMillis() / 1000));
    }

    public void onAddressClick(View view) {
        AddressPickerDialog dialog = new AddressPickerDialog();
        dialog.setDistrictVisible(false);
        dialog.setListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onAddressSelected(String province, String city, String county) {
                updateAccount(new ProfileBody().setAddress(province, city));
            }
        });
        dialog.show(getSupportFragmentManager(), "address");
    }

    private void updateAccount(ProfileBody body) {
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.updateAccount(body))
                .doOnNext(ProfileUpdateCallback.create(this))
                .subscribe());
    }

    /**
     * Storing the user posts EmptyMarker, which shows it here and on the Account tab.
     */
    static void saveAccount(ProfileActivity activity, User user) {
        AccountManager.setAccount(user);
    }
}
