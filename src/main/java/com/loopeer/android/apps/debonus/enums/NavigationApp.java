/*
 * Enum of three map apps, each holding an Android package name and a string resource id for its
 * title.
 */
package com.loopeer.android.apps.debonus.enums;

import android.support.annotation.StringRes;

import com.loopeer.android.apps.debonus.R;

public enum NavigationApp {
    GOOGLE_MAP("com.google.android.apps.maps", R.string.store_detail_navigation_google),
    BAIDU_MAP("com.baidu.BaiduMap", R.string.store_detail_navigation_baidu),
    A_MAP("com.autonavi.minimap", R.string.store_detail_navigation_amap),;

    public String packageName;
    public int titleId;

    NavigationApp(String packageName, @StringRes int titleId) {
        this.packageName = packageName;
        this.titleId = titleId;
    }
}
