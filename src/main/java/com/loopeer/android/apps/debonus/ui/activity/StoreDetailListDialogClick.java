package com.loopeer.android.apps.debonus.ui.activity;

import android.content.DialogInterface;

import java.util.List;

/**
 * Binds the list given at creation to this listener. onMapSelected receives that list along with
 * the dialog and the clicked index.
 */
final class StoreDetailListDialogClick implements DialogInterface.OnClickListener {
    private final StoreDetailActivity activity;
    private final List list;

    private StoreDetailListDialogClick(StoreDetailActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    public static DialogInterface.OnClickListener create(StoreDetailActivity activity, List list) {
        return new StoreDetailListDialogClick(activity, list);
    }

    @Override public void onClick(DialogInterface dialog, int which) {
        this.activity.onMapSelected(this.list, dialog, which);
    }
}
