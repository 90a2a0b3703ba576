package com.ralmebex.widget;

import android.content.Context;
import android.support.v7.app.AppCompatDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ralmebex.R;

/**
 * The loading dialog: a spinner with an optional message under it.
 */
public class ProgressLoading extends AppCompatDialog {

    private final TextView messageView;

    public ProgressLoading(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_progress_loading);
        messageView = (TextView) findViewById(R.id.progress_loading_message);
    }

    /**
     * A null or empty message hides the text, leaving the spinner alone.
     */
    public void setMessage(CharSequence message) {
        messageView.setText(message);
        messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
    }
}
