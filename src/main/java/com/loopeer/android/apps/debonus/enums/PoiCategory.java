/*
 * Point-of-interest categories, each read by Gson from a string code "0" to "6". Each constant
 * carries an int code, a display name and three drawable resource ids: a map marker, a selected
 * marker and a header image. The static block fills an int-to-constant map once, after all
 * constants and the empty map exist, so fromValue is a single lookup.
 */
package com.loopeer.android.apps.debonus.enums;

import com.google.gson.annotations.SerializedName;
import com.loopeer.android.apps.debonus.R;

import java.util.HashMap;
import java.util.Map;

public enum PoiCategory {

    @SerializedName("0") HOTEL(0, "酒店", R.drawable.ic_map_hotel, R.drawable.ic_map_hotel_seleted, R.drawable.ic_map_hotel_header),
    @SerializedName("1") FOOD(1, "餐饮", R.drawable.ic_map_food, R.drawable.ic_map_food_selected, R.drawable.ic_map_food_header),
    @SerializedName("2") LUXURY(2, "奢侈品", R.drawable.ic_map_luxury, R.drawable.ic_map_luxury_selected, R.drawable.ic_map_luxury_header),
    @SerializedName("3") CLOTHING(3, "服装百货", R.drawable.ic_map_clothing, R.drawable.ic_map_clothing_selected, R.drawable.ic_map_clothing_header),
    @SerializedName("4") COSMETICS(4, "化妆品日用", R.drawable.ic_map_cosmetics, R.drawable.ic_map_cosmetics_selected, R.drawable.ic_map_cosmetics_header),
    @SerializedName("5") OTHER(5, "其他", R.drawable.ic_map_other, R.drawable.ic_map_other_selected, R.drawable.ic_map_other_header),
    /**
     * NEAR has its own code and name but reuses the three drawables of OTHER.
     */
    @SerializedName("6") NEAR(6, "附近", R.drawable.ic_map_other, R.drawable.ic_map_other_selected, R.drawable.ic_map_other_header),;

    private final int mValue;
    private final String mName;
    private final int mapMarkRes;
    private final int mapSelectedMarkRes;
    private final int windowImgRes;
    private static final Map<Integer, PoiCategory> VALUE_MAPPING = new HashMap<>();

    static {
        for (PoiCategory each : PoiCategory.values()) {
            VALUE_MAPPING.put(each.getValue(), each);
        }
    }

    PoiCategory(int value, String name, int markRes, int selectedMarkRes, int windowImgRes) {
        mValue = value;
        mName = name;
        mapMarkRes = markRes;
        mapSelectedMarkRes = selectedMarkRes;
        this.windowImgRes = windowImgRes;
    }

    public String getName() {
        return mName;
    }

    public int getValue() {
        return mValue;
    }

    public int getMapMarkRes() {
        return mapMarkRes;
    }

    public int getMapSelectedMarkRes() {
        return mapSelectedMarkRes;
    }

    public int getWindowImgRes() {
        return windowImgRes;
    }

    /**
     * Returns the constant whose code equals key, or null for a code outside 0 to 6, such as 7.
     */
    public static PoiCategory fromValue(int key) {
        return VALUE_MAPPING.get(key);
    }
}
