/*
 * Collects the second sign-up page's personal details and hands them on with the sign-up body that
 * came in the intent. onCreate reads one of two bodies, an e-mail RegisterBody or a WeChat
 * LoginBody, and binds a fresh PersonalInfoViewModel to the layout. The birthday and address
 * dialogs write their picks into that model. onBtnClick copies the model into whichever body is
 * present, then opens the invite-code page with the same tab index.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivitySignInfoBinding;
import com.loopeer.android.apps.debonus.model.body.LoginBody;
import com.loopeer.android.apps.debonus.model.body.RegisterBody;
import com.loopeer.android.apps.debonus.ui.widget.AddressPickerDialog;
import com.loopeer.android.apps.debonus.ui.widget.DateTimeDialog;
import com.loopeer.android.apps.debonus.viewmodel.PersonalInfoViewModel;

import java.util.Calendar;

/**
 * Sign-up step 2: name, sex, birthday, passport and home province and city go into whichever
 * sign-up body arrived (e-mail or WeChat), which goes on to the invite code.
 */
public class SignInfoActivity extends DebonusBaseActivity {
    private ActivitySignInfoBinding binding;
    private PersonalInfoViewModel signInfo;
    /**
     * Only one of the two bodies is expected; onBtnClick checks signupBody first, so it wins if
     * both arrive.
     */
    private RegisterBody signupBody;
    private LoginBody weixinSignupBody;

    private int tabIndex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        signupBody = (RegisterBody) intent.getSerializableExtra("extra_signup_body");
        weixinSignupBody = (LoginBody) intent.getSerializableExtra("extra_weixin_signup_body");
        // This is -1 when the extra is absent, and it is only passed on to the next page.
        tabIndex = intent.getIntExtra("extra_tab_index", -1);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_sign_info);
        signInfo = new PersonalInfoViewModel();
        // A WeChat profile brings its name and place along.
        if (weixinSignupBody != null) {
            signInfo.name = weixinSignupBody.realname;
            signInfo.provinceName = weixinSignupBody.provinceName;
            signInfo.cityName = weixinSignupBody.cityName;
        }
        binding.setSignInfo(signInfo);
    }

    public void onBirthdayClick(View v) {
        long now = System.currentTimeMillis();
        // An unset birthday is 0, so the picker opens on today; the max date keeps a future day
        // from being chosen.
        new DateTimeDialog.DateTimeDialogBuilder(this)
                .setTime(signInfo.birthday == 0 ? now : signInfo.birthday)
                .setMaxDate(now)
                .setListener(SignInfoDateSelectListener.create(this))
                .show();
    }

    /**
     * Static and given the activity, so code outside this class can set the private view model's
     * birthday, in milliseconds.
     */
    static void updateBirthday(SignInfoActivity activity, Calendar time) {
        activity.signInfo.setBirthday(time.getTimeInMillis());
    }

    public void onAddressClick(View v) {
        AddressPickerDialog dialog = new AddressPickerDialog();
        // Only province and city are kept, so the district column is hidden and the county
        // argument below is not read; cancelling leaves the old values.
        dialog.setDistrictVisible(false);
        dialog.setListener(new AddressPickerDialog.AddressPickerListener() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onAddressSelected(String province, String city, String county) {
                signInfo.setProvinceName(province);
                signInfo.setCityName(city);
            }
        });
        dialog.show(getSupportFragmentManager(), "address");
    }

    /**
     * The server keeps the birthday in seconds; the view model holds milliseconds.
     */
    public void onBtnClick(View v) {
        // If neither body arrived, the button does nothing.
        if (signupBody != null) {
            signupBody.realname = signInfo.name;
            signupBody.gender = signInfo.sex;
            // Integer division drops the leftover milliseconds, e.g. 1500 ms becomes 1 s; an
            // unpicked birthday goes out as 0.
            signupBody.birthday = signInfo.birthday / 1000;
            signupBody.passportNo = signInfo.passport;
            signupBody.provinceName = signInfo.provinceName;
            signupBody.cityName = signInfo.cityName;
            Navigator.openInvited(this, signupBody, tabIndex);
        } else if (weixinSignupBody != null) {
            weixinSignupBody.realname = signInfo.name;
            weixinSignupBody.gender = signInfo.sex;
            weixinSignupBody.birthday = signInfo.birthday / 1000;
            weixinSignupBody.passportNo = signInfo.passport;
            weixinSignupBody.provinceName = signInfo.provinceName;
            weixinSignupBody.cityName = signInfo.cityName;
            Navigator.openWeixinInvited(this, weixinSignupBody, tabIndex);
        }
    }
}
