/*
 * Activity base that binds ButterKnife views after each setContentView, manages one lazily created
 * progress dialog together with a loading flag, and hides the soft keyboard on finish. showLoading
 * creates the dialog once and reuses it. dismissLoading and onDestroy take the dialog down, and
 * cancelling it by touching outside clears the flag through the cancel listener.
 */
package com.ralmebex.ui;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;

import butterknife.ButterKnife;

import com.ralmebex.R;
import com.ralmebex.utilities.KeyboardUtils;
import com.ralmebex.widget.ProgressLoading;

public class BaseActivity extends BaseSwipeActivity {

    /**
     * True from showLoading until a dismiss or cancel; onDestroy reads it to decide whether the
     * dialog is still showing.
     */
    private boolean loading;

    private ProgressLoading loadingDialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isLoading() && loadingDialog != null) {
            // dismissLoading skips a finishing activity, and this one is going.
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    private void bindViews() {
        ButterKnife.bind(this);
    }

    @Override
    public void setContentView(@LayoutRes int layoutResID) {
        super.setContentView(layoutResID);
        // Binding has to follow super.setContentView, because the views exist only once the layout
        // is inflated.
        bindViews();
    }

    public void showLoading(String message) {
        if (loadingDialog == null) {
            loadingDialog = new ProgressLoading(this, R.style.ProgressLoadingTheme);
            // Touching outside cancels the dialog, and the cancel listener then resets loading,
            // which a plain dismiss call does not trigger.
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialogInterface) {
                    loading = false;
                }
            });
        }
        // Because the dialog is reused, a null or empty message clears any text left over from an
        // earlier call.
        if (!TextUtils.isEmpty(message))
            loadingDialog.setMessage(message);
        else
            loadingDialog.setMessage(null);

        loading = true;
        loadingDialog.show();
    }

    public boolean isLoading() {
        return loading;
    }

    public void dismissLoading() {
        // On a finishing activity this does nothing and loading stays true, which leaves onDestroy
        // to dismiss the dialog.
        if (loadingDialog != null && isFinishing() == false) {
            loading = false;
            loadingDialog.dismiss();
        }
    }

    /**
     * Copies the intent's data URI under _uri and then all of its extras into a new bundle, and a
     * null intent gives an empty bundle. Because the extras are copied second, an extra named _uri
     * replaces the URI.
     */
    public static Bundle bundleFromIntent(Intent intent) {
        Bundle bundle = new Bundle();
        if (intent != null) {
            Uri uri = intent.getData();
            if (null != uri)
                bundle.putParcelable("_uri", uri);
            if (intent.getExtras() != null) bundle.putAll(intent.getExtras());
        }
        return bundle;
    }

    public void hideKeyboard(){
        try{
            // getCurrentFocus returns null when no view has focus; the resulting exception is
            // swallowed and the keyboard is left as it is.
            KeyboardUtils.hideSoftInput(this,getCurrentFocus().getWindowToken());
        } catch (Exception e){

        }
    }

    @Override
    public void finish() {
        hideKeyboard();
        super.finish();
    }
}
