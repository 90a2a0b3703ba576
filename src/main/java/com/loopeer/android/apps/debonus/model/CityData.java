package com.loopeer.android.apps.debonus.model;

import com.ralmebex.model.BaseModel;

import java.util.List;

public class CityData extends BaseModel {

    /**
     * Top of a three-level tree: provinces, then their cities, then their districts.
     */
    public List<Province> cityList;

    // Field names are the JSON keys: p = province name, c = cities, n = city name, a = areas, s = area name
    public class Province extends BaseModel {
        public String p;
        public List<City> c;
        public class City extends BaseModel {
            public String n;
            public List<District> a;

            public class District extends BaseModel {
                public String s;
            }
        }
    }

}
