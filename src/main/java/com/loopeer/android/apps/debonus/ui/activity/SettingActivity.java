/*
 * Shows the settings screen through a data binding, whose cache-size value is refreshed from
 * CacheUtils on creation and after each clear. The on…Click methods take the clicked View and
 * either open another screen through Navigator, clear the cache, or ask before logging out.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.loopeer.android.apps.debonus.Navigator;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.ActivitySettingsBinding;
import com.loopeer.android.apps.debonus.utils.AccountManager;
import com.loopeer.android.apps.debonus.utils.CacheUtils;

/**
 * The cache size and clearing it, and feedback; for a signed-in user also the password change and
 * logging out (after confirming).
 */
public class SettingActivity extends DebonusBaseActivity {
    private ActivitySettingsBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflates the layout and keeps its binding; showCacheSize below writes into it, so the
        // assignment must come first.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings);
        setTitle(R.string.account_setting);
        showCacheSize();
    }

    /**
     * In megabytes.
     */
    private void showCacheSize() {
        // Divides a byte count by 1,048,576 as a double so fractions survive, e.g. 1,572,864 bytes
        // gives 1.5.
        binding.setCacheSize(CacheUtils.getCacheSize(this) / (1024.0 * 1024));
    }

    public void onResetPassClick(View view) {
        Navigator.openResetPass(this);
    }

    public void onClearCacheClick(View view) {
        CacheUtils.clearCache(this);
        // Re-read after clearing, so the shown size matches what is left.
        showCacheSize();
    }

    public void onFeedbackClick(View view) {
        Navigator.openFeedback(this);
    }

    public void onLogoutClick(View view) {
        // Cancel has a null listener and only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.setting_logout_confirm)
                .setNegativeButton(R.string.common_cancel, null)
                .setPositiveButton(R.string.common_sure, SettingDialogClickListener.create(this))
                .show();
    }

    /**
     * Logging out posts EmptyMarker, so the Account tab shows the log-in button again.
     */
    static void onLogoutConfirmed(SettingActivity activity, DialogInterface dialog, int which) {
        // Clears the account before closing the screen; the dialog and button arguments are not
        // used.
        AccountManager.logout();
        activity.finish();
    }
}
