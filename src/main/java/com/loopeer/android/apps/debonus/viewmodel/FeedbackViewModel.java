/*
 * Form state for feedback with content and contact text. Each setter rechecks enablement, which
 * only needs non-empty content, so contact may stay empty. getContent overrides a method of the
 * base validator.
 */
package com.loopeer.android.apps.debonus.viewmodel;

import android.text.TextUtils;

import com.loopeer.databindpack.validator.BaseValidator;

public class FeedbackViewModel extends BaseValidator {

    public String content;
    public String contact;

    @Override
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyEnable();
    }

    public String getContact() {
        return contact;
    }

    public void setContact(String contact) {
        this.contact = contact;
        notifyEnable();
    }

    @Override
    public boolean checkEnable() {
        return !TextUtils.isEmpty(content);
    }
}
