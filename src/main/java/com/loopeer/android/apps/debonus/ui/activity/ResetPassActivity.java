package com.loopeer.android.apps.debonus.ui.activity;

/**
 * Shell for the screen Navigator opens; its own issue fills it in.
 */
public class ResetPassActivity extends DebonusBaseActivity {
}
