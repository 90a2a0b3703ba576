/*
 * Connects layout resources to their binding classes in both directions and maps property ids back
 * to names. getLayoutId reads the tag on an inflated layout's root view, such as
 * "layout/activity_about_0", and returns that layout's id. getDataBinder takes such an id with the
 * root view and returns a new binding from the matching class's static bind. convertBrIdToString
 * turns a BR property id into its name through a table indexed the same way as BR. getLayoutId and
 * getDataBinder cover the same layouts. Unknown input gives 0 or null rather than an exception.
 */
package android.databinding;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.databinding.*;

/**
 * What the data-binding compiler generates for the app: each layout id to its binding's bind(),
 * and each root tag to its layout id.
 */
class DataBinderMapper {
    /**
     * The lowest Android API level these bindings are meant to run on.
     */
    final static int TARGET_MIN_SDK = 16;

    public DataBinderMapper() {
    }

    /**
     * Works out the binding class from layoutId alone, so the view passed in must be the root of
     * that layout. StoreDetailBinding.bind, for one, throws a RuntimeException when the view's tag
     * is not "layout/activity_store_detail_0". A new layout needs a case here and a matching one
     * in getLayoutId, or it can never be bound through this mapper.
     */
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
        switch (layoutId) {
            case R.layout.activity_about:
                return ActivityAboutBinding.bind(view, bindingComponent);
            case R.layout.activity_album:
                return ActivityAlbumBinding.bind(view, bindingComponent);
            case R.layout.activity_base_recycler_view:
                return ActivityBaseRecyclerViewBinding.bind(view, bindingComponent);
            case R.layout.activity_feedback:
                return ActivityFeedbackBinding.bind(view, bindingComponent);
            case R.layout.activity_forget_pass:
                return ActivityForgetPassBinding.bind(view, bindingComponent);
            case R.layout.activity_invited:
                return ActivityInvitedBinding.bind(view, bindingComponent);
            case R.layout.activity_login:
                return ActivityLoginBinding.bind(view, bindingComponent);
            case R.layout.activity_main:
                return ActivityMainBinding.bind(view, bindingComponent);
            case R.layout.activity_pin_enter:
                return ActivityPinEnterBinding.bind(view, bindingComponent);
            case R.layout.activity_pin_result:
                return ActivityPinResultBinding.bind(view, bindingComponent);
            case R.layout.activity_profile:
                return ActivityProfileBinding.bind(view, bindingComponent);
            case R.layout.activity_reset_pass:
                return ActivityResetPassBinding.bind(view, bindingComponent);
            case R.layout.activity_settings:
                return ActivitySettingsBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_info:
                return ActivitySignInfoBinding.bind(view, bindingComponent);
            case R.layout.activity_sign_up:
                // Binding class names do not always follow the layout file name. activity_sign_up
                // binds as SignUpBinding, activity_store_detail as StoreDetailBinding and
                // fragment_boutioue as FragmentBoutiqueBinding, so check the class before changing
                // a case.
                return SignUpBinding.bind(view, bindingComponent);
            case R.layout.activity_store_detail:
                return StoreDetailBinding.bind(view, bindingComponent);
            case R.layout.activity_text_input:
                return TextInputBinding.bind(view, bindingComponent);
            case R.layout.activity_web:
                return WebBinding.bind(view, bindingComponent);
            case R.layout.fragment_account:
                return FragmentAccountBinding.bind(view, bindingComponent);
            case R.layout.fragment_boutioue:
                return FragmentBoutiqueBinding.bind(view, bindingComponent);
            case R.layout.fragment_map:
                return FragmentMapBinding.bind(view, bindingComponent);
            case R.layout.fragment_search:
                return FragmentSearchBinding.bind(view, bindingComponent);
            case R.layout.list_item_boutioue_hot:
                return ListItemBoutioueHotBinding.bind(view, bindingComponent);
            case R.layout.list_item_boutioue_product:
                return ListItemBoutioueProductBinding.bind(view, bindingComponent);
            case R.layout.list_item_boutioue_store:
                return ListItemBoutioueStoreBinding.bind(view, bindingComponent);
            case R.layout.list_item_rebate_header:
                return ListItemRebateHeaderBinding.bind(view, bindingComponent);
            case R.layout.list_item_rebate_new:
                return ListItemRebateNewBinding.bind(view, bindingComponent);
            case R.layout.list_item_search_category:
                return ListItemSearchCategoryBinding.bind(view, bindingComponent);
            case R.layout.list_item_search_category_header:
                return ListItemSearchCategoryHeaderBinding.bind(view, bindingComponent);
            case R.layout.list_item_store:
                return ListItemStoreBinding.bind(view, bindingComponent);
            case R.layout.tab_host_indicator:
                return TabHostIndicatorBinding.bind(view, bindingComponent);
            case R.layout.view_divider_with_16_margin:
                return ViewDivider16MarginBinding.bind(view, bindingComponent);
            case R.layout.view_divider_with_37_margin:
                return ViewDivider37MarginBinding.bind(view, bindingComponent);
            case R.layout.view_divider_with_37_margin_white:
                return ViewDivider37MarginWhiteBinding.bind(view, bindingComponent);
            case R.layout.view_logo:
                return ViewLogoBinding.bind(view, bindingComponent);
            case R.layout.view_map_info_window:
                return ViewMapInfoWindowBinding.bind(view, bindingComponent);
            case R.layout.view_map_info_window_bottom:
                return ViewMapInfoWindowBottomBinding.bind(view, bindingComponent);
            case R.layout.view_store_detail_with_barcode:
                return ViewStoreDetailWithBarcodeBinding.bind(view, bindingComponent);
            case R.layout.view_store_detail_without_barcode:
                return ViewStoreDetailWithoutBarcodeBinding.bind(view, bindingComponent);
        }
        // A layout id with no case here, including 0 from a failed getLayoutId, yields null, so
        // callers must be ready for a null binding.
        return null;
    }

    /**
     * The multi-root form returns null for every layout id, so only layouts with a single root
     * view can be bound through this mapper.
     */
    ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
        return null;
    }

    /**
     * The tag has the form "layout/<layout name>_0". An exact match returns that layout's resource
     * id. For example, "layout/fragment_map_0" gives R.layout.fragment_map, while
     * "layout/fragment_map_1" or any other unknown string falls through to 0, which stands for no
     * match.
     */
    int getLayoutId(String tag) {
        // A switch on a null String throws NullPointerException, so an untagged view has to be
        // caught here and reported as 0.
        if (tag == null) {
            return 0;
        }
        // Matching is exact and case-sensitive; extra whitespace or another suffix finds nothing.
        switch (tag) {
            case "layout/activity_about_0":
                return R.layout.activity_about;
            case "layout/activity_album_0":
                return R.layout.activity_album;
            case "layout/activity_base_recycler_view_0":
                return R.layout.activity_base_recycler_view;
            case "layout/activity_feedback_0":
                return R.layout.activity_feedback;
            case "layout/activity_forget_pass_0":
                return R.layout.activity_forget_pass;
            case "layout/activity_invited_0":
                return R.layout.activity_invited;
            case "layout/activity_login_0":
                return R.layout.activity_login;
            case "layout/activity_main_0":
                return R.layout.activity_main;
            case "layout/activity_pin_enter_0":
                return R.layout.activity_pin_enter;
            case "layout/activity_pin_result_0":
                return R.layout.activity_pin_result;
            case "layout/activity_profile_0":
                return R.layout.activity_profile;
            case "layout/activity_reset_pass_0":
                return R.layout.activity_reset_pass;
            case "layout/activity_settings_0":
                return R.layout.activity_settings;
            case "layout/activity_sign_info_0":
                return R.layout.activity_sign_info;
            case "layout/activity_sign_up_0":
                return R.layout.activity_sign_up;
            case "layout/activity_store_detail_0":
                return R.layout.activity_store_detail;
            case "layout/activity_text_input_0":
                return R.layout.activity_text_input;
            case "layout/activity_web_0":
                return R.layout.activity_web;
            case "layout/fragment_account_0":
                return R.layout.fragment_account;
            case "layout/fragment_boutioue_0":
                return R.layout.fragment_boutioue;
            case "layout/fragment_map_0":
                return R.layout.fragment_map;
            case "layout/fragment_search_0":
                return R.layout.fragment_search;
            case "layout/list_item_boutioue_hot_0":
                return R.layout.list_item_boutioue_hot;
            case "layout/list_item_boutioue_product_0":
                return R.layout.list_item_boutioue_product;
            case "layout/list_item_boutioue_store_0":
                return R.layout.list_item_boutioue_store;
            case "layout/list_item_rebate_header_0":
                return R.layout.list_item_rebate_header;
            case "layout/list_item_rebate_new_0":
                return R.layout.list_item_rebate_new;
            case "layout/list_item_search_category_0":
                return R.layout.list_item_search_category;
            case "layout/list_item_search_category_header_0":
                return R.layout.list_item_search_category_header;
            case "layout/list_item_store_0":
                return R.layout.list_item_store;
            case "layout/tab_host_indicator_0":
                return R.layout.tab_host_indicator;
            case "layout/view_divider_with_16_margin_0":
                return R.layout.view_divider_with_16_margin;
            case "layout/view_divider_with_37_margin_0":
                return R.layout.view_divider_with_37_margin;
            case "layout/view_divider_with_37_margin_white_0":
                return R.layout.view_divider_with_37_margin_white;
            case "layout/view_logo_0":
                return R.layout.view_logo;
            case "layout/view_map_info_window_0":
                return R.layout.view_map_info_window;
            case "layout/view_map_info_window_bottom_0":
                return R.layout.view_map_info_window_bottom;
            case "layout/view_store_detail_with_barcode_0":
                return R.layout.view_store_detail_with_barcode;
            case "layout/view_store_detail_without_barcode_0":
                return R.layout.view_store_detail_without_barcode;
        }
        return 0;
    }

    /**
     * Looks the id up by position in sKeys. For example, 32 gives "store", 36 gives "viewModel"
     * and 0 gives "_all". Any id below 0 or past the last entry, such as 37, gives null instead of
     * throwing.
     */
    String convertBrIdToString(int id) {
        // Bounds check first, so an out-of-range id cannot raise ArrayIndexOutOfBoundsException.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
    }

    /**
     * Keeping the table in a nested class means the JVM builds the array only when
     * convertBrIdToString first touches InnerBrLookup, not when DataBinderMapper loads.
     */
    private static class InnerBrLookup {
        /**
         * Index i must hold the name of the BR constant whose value is i. Adding or removing a BR
         * property means shifting this list in step, or every later lookup returns the wrong name.
         */
        static String[] sKeys = new String[] {
            "_all",
            "account",
            "activity",
            "address",
            "amount",
            "avatar",
            "birthday",
            "cacheSize",
            "captcha",
            "checked",
            "code",
            "contact",
            "content",
            "email",
            "emailValidated",
            "enable",
            "feedback",
            "fragment",
            "gender",
            "invitedId",
            "logo",
            "name",
            "passport",
            "passportId",
            "password",
            "passwordConfirm",
            "passwordNew",
            "passwordOld",
            "passwordSure",
            "realname",
            "rebate",
            "searchCategory",
            "store",
            "storeAd",
            "tab",
            "userId",
            "viewModel"
        };
    }
}
