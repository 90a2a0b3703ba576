/*
 * Wraps a WechatUser; the no-argument constructor leaves user null, so readers should check it
 * before use.
 */
package com.loopeer.android.apps.debonus.event;

import com.loopeer.android.apps.debonus.model.WechatUser;

public class UserWrapper {

    public WechatUser user;

    public UserWrapper() {
    }

    public UserWrapper(WechatUser user) {
        this.user = user;
    }
}
