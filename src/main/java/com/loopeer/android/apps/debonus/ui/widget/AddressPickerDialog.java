/*
 * Shows a dialog with three linked wheels for picking a province, a city within it and a district
 * within that city, with names read from the CityDataManager singleton. onCreate loads the data
 * and province names, onCreateDialog inflates and fills the wheels, and each change listener
 * rebuilds only the wheels below it. Selected positions live in the index fields and selected text
 * in the name fields. The positive button reports the three names to the listener, and the
 * negative button reports a cancel.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.NumberPicker;

import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.model.CityData;
import com.loopeer.android.apps.debonus.utils.CityDataManager;

public class AddressPickerDialog extends DialogFragment {
    /**
     * Optional; both buttons check it for null before calling it.
     */
    private AddressPickerListener listener;
    private CityData cityData;

    private String[] provinceNames;
    private String[] cityNames;
    private String[] districtNames;
    private StringPicker provincePicker;
    private StringPicker cityPicker;
    private StringPicker districtPicker;

    /**
     * Positions into cityData.cityList and its nested lists. The setup methods use provinceIndex
     * and cityIndex to choose which cities and districts to load, so these must be set before
     * those methods run.
     */
    private int provinceIndex;
    private int cityIndex;
    private int districtIndex;

    /**
     * Text reported on confirm. Each setup method resets its name to the first entry, and the
     * change listeners overwrite it with the picked entry.
     */
    private String provinceName;
    private String cityName;
    private String districtName;
    private String title;
    /**
     * Read only in onCreateDialog, so setDistrictVisible must be called before the dialog is
     * created. When false, the district wheel is hidden but still filled, and its name is still
     * reported.
     */
    private boolean districtVisible = true;

    public void setDistrictVisible(boolean districtVisible) {
        this.districtVisible = districtVisible;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        provinceIndex = 0;
        cityIndex = 0;
        districtIndex = 0;
        // onCreateDialog runs after onCreate in the DialogFragment lifecycle, so provinceNames is
        // ready when the wheels are filled.
        cityData = CityDataManager.getInstance().getCityData();
        provinceNames = CityDataManager.getInstance().getProvinceNames(cityData);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setTitle(title);

        View view = View.inflate(getContext(), R.layout.view_address_picker, null);
        provincePicker = view.findViewById(R.id.picker_province);
        cityPicker = view.findViewById(R.id.picker_city);
        districtPicker = view.findViewById(R.id.picker_district);

        districtPicker.setVisibility(districtVisible ? View.VISIBLE : View.GONE);

        provincePicker.setMinValue(0);
        cityPicker.setMinValue(0);
        districtPicker.setMaxValue(0);
        // Blocks focus on each picker's inner text field, so values can only be scrolled, not
        // typed.
        provincePicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        cityPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        districtPicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);

        // Order matters: the city wheel reads provinceIndex, and the district wheel reads both
        // provinceIndex and cityIndex.
        setupProvincePicker();
        setupCityPicker();
        setupDistrictPicker();

        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                provinceIndex = newVal;
                // The min value is 0, so newVal doubles as the index into the displayed array; for
                // example, the third entry has newVal 2.
                provinceName = picker.getDisplayedValues()[newVal];
                // cityIndex is reset before the rebuild because setupDistrictPicker uses it to
                // choose the districts of the new province's first city.
                cityIndex = 0;
                setupCityPicker();
                setupDistrictPicker();
            }
        });

        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                cityIndex = newVal;
                cityName = picker.getDisplayedValues()[newVal];
                districtIndex = 0;
                setupDistrictPicker();
            }
        });

        districtPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                districtIndex = newVal;
                districtName = picker.getDisplayedValues()[newVal];
            }
        });

        builder.setView(view);
        builder.setPositiveButton(R.string.common_sure, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Passes whatever the name fields hold. These start as the first entries after
                // setup, so confirming without scrolling reports the first province, city and
                // district.
                if (listener != null) listener.onAddressSelected(provinceName, cityName, districtName);
            }
        });

        builder.setNegativeButton(R.string.common_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) listener.onCancel();
            }
        });
        return builder.create();
    }

    public void setupProvincePicker() {
        // The value goes to 0 before the range and labels change, so the current value stays
        // inside the new range.
        provincePicker.setValue(0);
        provincePicker.setMaxValue(maxIndexOf(provinceNames));
        provincePicker.setDisplayedValues(provinceNames);
        provinceName = provinceNames[0];

        // Turns off wrap-around only when the stored index sits at either end of the list.
        if (provinceIndex == 0 || provinceIndex == provinceNames.length - 1) {
            provincePicker.setWrapSelectorWheel(false);
        }
    }

    public void setupCityPicker() {
        cityNames = CityDataManager.getInstance().getCityNames(cityData.cityList.get(provinceIndex));
        // Clearing the old labels first keeps NumberPicker from looking up labels for the new
        // range in the previous array. For example, going from 5 cities to 12 would otherwise ask
        // a 5-entry array for entry 11.
        cityPicker.setDisplayedValues(null);
        cityPicker.setValue(0);
        cityPicker.setMaxValue(maxIndexOf(cityNames));
        cityPicker.setDisplayedValues(cityNames);
        cityName = cityNames[0];

        if (cityIndex == 0 || cityIndex == cityNames.length - 1) {
            cityPicker.setWrapSelectorWheel(false);
        }
    }

    public void setupDistrictPicker() {
        // Walks cityData.cityList by provinceIndex, then its c list by cityIndex, to reach the
        // district source.
        districtNames = CityDataManager.getInstance().getDistrictNames(cityData.cityList.get(provinceIndex).c.get(cityIndex));
        districtPicker.setDisplayedValues(null);
        districtPicker.setValue(0);
        districtPicker.setMaxValue(maxIndexOf(districtNames));
        districtPicker.setDisplayedValues(districtNames);
        districtName = districtNames[0];

        if (districtIndex == 0 || districtIndex == districtNames.length - 1) {
            districtPicker.setWrapSelectorWheel(false);
        }
    }

    private int maxIndexOf(String[] names) {
        // A null array gives a maximum of 0; otherwise the result is the last index, so 34 names
        // give 33.
        return names == null ? 0 : names.length - 1;
    }

    public void setListener(AddressPickerListener listener) {
        this.listener = listener;
    }

    public interface AddressPickerListener {
        void onCancel();
        void onAddressSelected(String province, String city, String county);
    }
}
