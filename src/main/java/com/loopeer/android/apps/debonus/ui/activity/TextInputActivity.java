/*
 * Edits one text field of the current account, chosen by the extra_text_input_type extra: type 0
 * edits realname, and any other type edits passportNo, with type 1 also limited to ASCII letters
 * and digits. onPostCreate fills the field from AccountManager and applies a length limit and
 * minimum height taken from extras. Each text change stores the trimmed text and invalidates the
 * menu, so onPrepareOptionsMenu can enable Done. Done sends a ProfileBody carrying only that field
 * and hands each result to a TextInputResultConsumer; invokeOnSaved lets package classes call
 * onSaved, which stores the returned account and closes the screen.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.TextInputBinding;
import com.loopeer.android.apps.debonus.model.User;
import com.loopeer.android.apps.debonus.model.body.ProfileBody;
import com.loopeer.android.apps.debonus.network.ResponseTransformers;
import com.loopeer.android.apps.debonus.network.api.AccountApi;
import com.loopeer.android.apps.debonus.utils.AccountManager;

public class TextInputActivity extends DebonusBaseActivity {
    private TextInputBinding binding;
    /**
     * Starts as the untrimmed account value, which may be null; after each edit it holds the
     * trimmed text.
     */
    private String text;
    /**
     * 0 means realname; 1 means passport with the character filter; any other value also edits
     * passportNo, but without the filter.
     */
    private int inputType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_text_input);
        binding.setActivity(this);
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        initContent();
        // Replaces the up arrow with a close icon.
        Drawable closeIcon = getResources().getDrawable(R.drawable.ic_btn_close);
        getSupportActionBar().setHomeAsUpIndicator(closeIcon);
    }

    private void initContent() {
        Intent intent = getIntent();
        String labelName = intent.getStringExtra("extra_title");
        // Without the extras, the limits default to 200 characters and a minimum height of 200
        // pixels.
        int maxLength = intent.getIntExtra("extra_text_input_max_length", 200);
        int minHeight = intent.getIntExtra("extra_text_input_min_height", 200);
        inputType = intent.getIntExtra("extra_text_input_type", 0);
        binding.etInput.setMinHeight(minHeight);
        // The hint is a fixed prefix followed by the label.
        binding.etInput.setHint("请输入" + labelName);
        getSupportActionBar().setTitle(labelName);

        InputFilter idFilter = null;
        // Only type 1 gets the character filter; every other type gets just the length cap.
        if (inputType == 1) idFilter =  TextInputFilter.create(this);
        if (idFilter != null) {
            binding.etInput.setFilters(new InputFilter[] {
                    new InputFilter.LengthFilter(maxLength), idFilter });
        } else {
            binding.etInput.setFilters(new InputFilter[] { new InputFilter.LengthFilter(maxLength) });
        }
        binding.etInput.setOnEditorActionListener(TextInputEditorActionListener.getInstance());
        // Any inputType other than 0 reads passportNo.
        text = inputType == 0 ? AccountManager.getAccount().realname :
                AccountManager.getAccount().passportNo;
        binding.etInput.setText(text);
        // Puts the cursor at the end of the prefilled text; this is skipped when the account value
        // is null.
        if (text != null) {
            binding.etInput.setSelection(text.length());
        }
    }

    /**
     * Returns the inserted range source[start, end) with every character outside 0-9, A-Z and a-z
     * dropped. Because it always returns a String and never null, the inserted text is always
     * replaced and any spans on it are lost. Example: pasting "AB-12 c" inserts "AB12c". dest,
     * dstart and dend are not read, so text already in the field is never filtered again.
     */
    final CharSequence filterInput(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        StringBuilder filteredStringBuilder = new StringBuilder();

        for (int i = start; i < end; i++) {
            char currentChar = source.charAt(i);
            if(isAllowedChar(currentChar)) {
                filteredStringBuilder.append(currentChar);
            }
        }

        return filteredStringBuilder.toString();
    }

    /**
     * Returns true, marking the action as handled, only for Enter key events. The keyboard's
     * action button sends no event.
     */
    static boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER;
    }

    /**
     * Accepts only ASCII digits and letters; accented and full-width characters are rejected.
     */
    private boolean isAllowedChar(char keyChar) {
        return ('0' <= keyChar && keyChar <= '9') ||
                ('A' <= keyChar && keyChar <= 'Z') ||
                ('a' <= keyChar && keyChar <= 'z');
    }

    public void onTextChanged(Editable editable) {
        // Trimming before storing means a value made only of spaces counts as empty in the Done
        // check.
        text = editable.toString().trim();
        invalidateOptionsMenu();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_done, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        boolean isEnable = true;
        MenuItem item = menu.findItem(R.id.menu_done);

        if (inputType == 0) {
            // Example: "A" disables Done for a name, while "Al" enables it; for the other types
            // any non-empty text enables it.
            if (text == null || text.isEmpty() || text.length() <= 1) {
                isEnable = false;
            }
        } else {
            if (text == null || text.isEmpty()) {
                isEnable = false;
            }
        }

        item.setEnabled(isEnable);
        return super.onPrepareOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean handled = false;
        if (item.getItemId() == R.id.menu_done) {
            handled = true;
            submit();
        }
        // Every other item, including the close icon, is left to the base class.
        return handled ? handled : super.onOptionsItemSelected(item);
    }

    private void submit() {
        ProfileBody body;

        // Done is enabled only when text passes the checks in onPrepareOptionsMenu, and the body
        // carries that value alone.
        if (inputType == 0) {
            body = new ProfileBody().setRealname(text);
        } else {
            body = new ProfileBody().setPassportNo(text);
        }
        registerSubscription(ResponseTransformers.unwrapResponse(AccountApi.api.updateAccount(body))
                .doOnNext(TextInputResultConsumer.create(this))
                .subscribe());
    }

    private void onSaved(User res) {
        // Stores the account the server returned, not the text typed here, before closing the
        // screen.
        AccountManager.setAccount(res);
        finish();
    }

    // Lets the listener classes of this package reach the private method.
    static void invokeOnSaved(TextInputActivity activity, User res) {
        activity.onSaved(res);
    }
}
