/*
 * Implements OnViewClickListener for the invite screen, passing each clicked view on to the
 * activity's onContractClick.
 */
package com.loopeer.android.apps.debonus.ui.activity;

import android.view.View;

import com.loopeer.developutils.view.OnViewClickListener;

final class InvitedViewClickListener implements OnViewClickListener {
    private final InvitedActivity activity;

    private InvitedViewClickListener(InvitedActivity activity) {
        this.activity = activity;
    }

    public static OnViewClickListener create(InvitedActivity activity) {
        return new InvitedViewClickListener(activity);
    }

    /**
     * The view is handed on unchanged, so the activity can tell which view fired when one listener
     * is shared by several views.
     */
    @Override public void onViewClick(View view) {
        this.activity.onContractClick(view);
    }
}
