package com.loopeer.android.apps.debonus.ui.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.loopeer.android.apps.debonus.R;

/**
 * The app's logo and version.
 */
public class AboutActivity extends DebonusBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_about);
        setTitle(R.string.account_about);
    }
}
