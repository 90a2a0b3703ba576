// Stand-in for the maker's utility library (com.loopeer.developutils), which can't be had:
// a click callback, written from its callers (InvitedActivity, InvitedViewClickListener).
package com.loopeer.developutils.view;

import android.view.View;

public interface OnViewClickListener {
    void onViewClick(View view);
}
