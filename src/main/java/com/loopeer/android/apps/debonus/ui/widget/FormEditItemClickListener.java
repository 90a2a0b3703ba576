/*
 * Click handler that forwards a tap to the FormEditItem given at creation, passing the stored
 * Context and the tapped view to focusContentEdit.
 */
package com.loopeer.android.apps.debonus.ui.widget;

import android.content.Context;
import android.view.View;

final class FormEditItemClickListener implements View.OnClickListener {
    private final FormEditItem item;
    private final Context context;

    private FormEditItemClickListener(FormEditItem item, Context context) {
        this.item = item;
        this.context = context;
    }

    public static View.OnClickListener create(FormEditItem item, Context context) {
        return new FormEditItemClickListener(item, context);
    }

    @Override
    public void onClick(final View v) {
        item.focusContentEdit(context, v);
    }
}
