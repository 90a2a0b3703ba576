// Stand-in for the maker's data-binding library (com.loopeer.databindpack), which can't be had:
// reports a form's enable state as a switch, written from its caller (FeedbackCallback).
package com.loopeer.databindpack.binding;

import android.databinding.Observable;

import com.loopeer.databindpack.validator.BaseValidator;

public final class BindingObserver {

    public interface OnSwitchChangedListener {
        void onSwitchChanged(boolean on);
    }

    private BindingObserver() {
    }

    /**
     * Reports the validator's enable state now and then each time it changes. The returned
     * callback can be removed from the validator to stop.
     */
    public static Observable.OnPropertyChangedCallback observeEnable(BaseValidator validator,
                                                                     final OnSwitchChangedListener listener) {
        final boolean[] last = {validator.isEnable()};
        listener.onSwitchChanged(last[0]);
        Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                if (propertyId != 0 && propertyId != BaseValidator.ENABLE) return;
                boolean enable = ((BaseValidator) sender).isEnable();
                if (enable != last[0]) {
                    last[0] = enable;
                    listener.onSwitchChanged(enable);
                }
            }
        };
        validator.addOnPropertyChangedCallback(callback);
        return callback;
    }
}
