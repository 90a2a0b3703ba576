/*
 * Gives each bindable variable and property one int id. Bindings use these ids in setVariable and
 * notifyPropertyChanged; StoreDetailBinding, for example, switches on 2, 32 and 36.
 * DataBinderMapper's name table must list the names in exactly this order. Adding a property
 * shifts the numbers after it, so both must change together.
 */
package com.loopeer.android.apps.debonus;

/**
 * Data-binding variable and property ids, in the generator's alphabetical order. The bindings and
 * view models use these numbers directly.
 */
public class BR {
    /**
     * 0 is reserved for "_all", the id that data binding uses to report that every property has
     * changed.
     */
    public static final int _all = 0;
    public static final int account = 1;
    public static final int activity = 2;
    public static final int address = 3;
    public static final int amount = 4;
    public static final int avatar = 5;
    public static final int birthday = 6;
    public static final int cacheSize = 7;
    public static final int captcha = 8;
    public static final int checked = 9;
    public static final int code = 10;
    public static final int contact = 11;
    public static final int content = 12;
    public static final int email = 13;
    public static final int emailValidated = 14;
    public static final int enable = 15;
    public static final int feedback = 16;
    public static final int fragment = 17;
    public static final int gender = 18;
    public static final int invitedId = 19;
    public static final int logo = 20;
    public static final int name = 21;
    public static final int passport = 22;
    public static final int passportId = 23;
    public static final int password = 24;
    public static final int passwordConfirm = 25;
    public static final int passwordNew = 26;
    public static final int passwordOld = 27;
    public static final int passwordSure = 28;
    public static final int realname = 29;
    public static final int rebate = 30;
    public static final int searchCategory = 31;
    public static final int store = 32;
    public static final int storeAd = 33;
    public static final int tab = 34;
    public static final int userId = 35;
    public static final int viewModel = 36;
}
