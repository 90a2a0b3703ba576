/*
 * Turns named app actions into analytics calls. Each public method passes a fixed event name and
 * its parameter pairs to log. log builds an ordered map and hands it to the one static sink.
 * Nothing else is shared, and events sent before setSink is called are dropped, not queued.
 */
package com.loopeer.android.apps.debonus.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The app's analytics events. Each one goes to the sink set with setSink; with no sink set,
 * nothing is logged.
 */
public final class AnalyticsEvents {

    /**
     * Receives each event by name, with its parameters by name.
     */
    public interface EventSink {
        void logEvent(String event, Map<String, String> params);
    }

    /**
     * Held statically, so one sink serves the whole process. Calling setSink again replaces it,
     * and setSink(null) turns logging off.
     */
    private static EventSink sink;

    private AnalyticsEvents() {
    }

    public static void setSink(EventSink eventSink) {
        sink = eventSink;
    }

    /**
     * keyValues alternate parameter names and values.
     */
    private static void log(String event, String... keyValues) {
        // Returning first means no map is built while logging is off.
        if (sink == null) return;
        // LinkedHashMap keeps the pairs in the order given. A repeated name keeps its first
        // position but takes the later value.
        Map<String, String> params = new LinkedHashMap<>();
        // Pairs are read two at a time, and an unpaired trailing name is dropped. For example,
        // ("a", "1", "b") gives {a=1}. Events with no pairs get an empty map, not null.
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            // A null value is stored as is, so logHomeMapShopClick(null) sends {store_id=null}.
            params.put(keyValues[i], keyValues[i + 1]);
        }
        sink.logEvent(event, params);
    }

    public static void logEnterPinConfirm(String storeId) {
        log("EnterPIN_Confirm", "store_id", storeId);
    }

    public static void logFeaturedCategoryClick(String pageTitle) {
        log("Featured_Category_Click", "page_title", pageTitle);
    }

    public static void logFeaturedListAdvClick(String pageTitle, String adId) {
        log("Featured_ListAdv_Click", "page_title", pageTitle, "ad_id", adId);
    }

    public static void logHomeMapShopClick(String storeId) {
        log("HomeMap_Shop_Click", "store_id", storeId);
    }

    public static void logHomeMapShopMoreClick(String storeId) {
        log("HomeMap_ShopMore_Click", "store_id", storeId);
    }

    public static void logLogInForgetPasswordClick() {
        log("LogIn_ForgetPassword_Click");
    }

    public static void logLogInShutDownClick() {
        log("LogIn_ShutDown_Click");
    }

    public static void logLogInSignUpClick() {
        log("LogIn_SignUp_Click");
    }

    public static void logLogInSuccessful() {
        log("LogIn_Successful");
    }

    public static void logMineAboutUsClick() {
        log("Mine_AboutUs_Click");
    }

    public static void logMineLogInClick() {
        log("Mine_LogIn_Click");
    }

    public static void logMineProfileClick() {
        log("Mine_Profile_Click");
    }

    public static void logMineRebateRecordClick() {
        log("Mine_RebateRecord_Click");
    }

    public static void logMineSettingClick() {
        log("Mine_Setting_Click");
    }

    public static void logPinDoneSuccessful(String storeId) {
        log("PIN_Done_Successful", "store_id", storeId);
    }

    public static void logSearchAdvPicClick(String bannerId) {
        log("Search_AdvPic_Click", "banner_id", bannerId);
    }

    public static void logSearchClassificationClick(String categoryName) {
        // The parameter is sent under the name "category", not "category_name".
        log("Search_Classification_Click", "category", categoryName);
    }

    public static void logSearchResultsShopClick(String storeId) {
        log("SearchResults_Shop_Click", "store_id", storeId);
    }

    public static void logShopInfoEnterAmountConfirm(String storeId) {
        log("ShopInfo_EnterAmount_Confirm", "store_id", storeId);
    }

    public static void logShopNavigationClick(String storeId) {
        log("Shop_Navigation_Click", "store_id", storeId);
    }

    public static void logSignUpThirdStepSignUpClick() {
        log("SignUp_ThirdStep_SignUp_Click");
    }
}
