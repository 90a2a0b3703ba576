// Stand-in for the maker's data-binding library (com.loopeer.databindpack), which can't be had:
// the base of the app's form view models, written from its callers (viewmodel/*, the bindings).
package com.loopeer.databindpack.validator;

import android.databinding.BaseObservable;

/**
 * An observable form whose "enable" property is whether its fields allow submitting. Subclasses
 * say when in checkEnable and call notifyEnable after each edit.
 */
public abstract class BaseValidator extends BaseObservable {

    /** The binding id of the enable property; every binding of a form listens for it. */
    public static final int ENABLE = 15;

    public abstract boolean checkEnable();

    public boolean isEnable() {
        return checkEnable();
    }

    public void notifyEnable() {
        notifyPropertyChanged(ENABLE);
    }

    /** Checks run on submit, beyond checkEnable; a form with none passes. */
    public boolean isValidated() {
        return true;
    }

    /** The form's main text, for forms that have one. */
    public String getContent() {
        return null;
    }
}
