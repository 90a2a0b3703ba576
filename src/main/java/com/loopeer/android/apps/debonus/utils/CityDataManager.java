/*
 * Parses the bundled asset city.json into one CityData tree of provinces, cities and districts,
 * held by a lazily created singleton. Each name method turns one level's list into a String array
 * of that level's name field, in list order. The holder class builds the instance on the first
 * getInstance call, so DebonusApp.getInstance must be able to open assets by then. If reading the
 * asset fails, the stack trace is printed and getCityData returns null.
 */
package com.loopeer.android.apps.debonus.utils;

import com.google.gson.Gson;
import com.loopeer.android.apps.debonus.DebonusApp;
import com.loopeer.android.apps.debonus.model.CityData;

import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;

public class CityDataManager {
    private CityData cityData;

    private CityDataManager() {
        Gson gson = new Gson();
        // try-with-resources closes the reader, and through it the asset stream, whether parsing
        // succeeds or throws.
        try (InputStreamReader reader = new InputStreamReader(DebonusApp.getInstance().getAssets().open("city.json"))) {
            cityData = gson.fromJson(reader, CityData.class);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * The JVM initializes this nested class only on first access and does so once, so the single
     * instance is built without explicit locking.
     */
    protected static class InstanceHolder{
        private static CityDataManager instance = new CityDataManager();
    }

    public static CityDataManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Works on the CityData passed in, not on the loaded field.
     */
    public String[] getProvinceNames(CityData cityData) {
        String[] provinceNames;
        List<CityData.Province> provinces = cityData.cityList;
        // A null list gives a one-element array holding a single space; an empty list gives an
        // empty array.
        if(provinces == null) {
            provinceNames = new String[] {" "};
        } else {
            int size = provinces.size();
            provinceNames = new String[size];
            for (int i = 0; i < size; i++) {
                provinceNames[i] = provinces.get(i).p;
            }
        }
        return provinceNames;
    }

    public String[] getCityNames(CityData.Province province) {
        String[] cityNames;
        List<CityData.Province.City> cities = province.c;
        // Example: a province whose c holds two cities named A and B gives {"A", "B"}.
        if (cities == null) {
            cityNames = new String[] {" "};
        } else {
            int size = cities.size();
            cityNames = new String[size];
            for (int i = 0; i < size; i++) {
                cityNames[i] = cities.get(i).n;
            }
        }
        return cityNames;
    }

    public String[] getDistrictNames(CityData.Province.City city) {
        String[] districtNames;
        List<CityData.Province.City.District> districts = city.a;
        if (districts == null) {
            districtNames = new String[] {" "};
        } else {
            int size = districts.size();
            districtNames = new String[size];
            for (int i = 0; i < size; i++) {
                districtNames[i] = districts.get(i).s;
            }
        }
        return districtNames;
    }

    public CityData getCityData() {
        return cityData;
    }
}
