/*
 * Base for fragments whose layout may hold a toolbar. When a view with id toolbar is found, it
 * becomes the host activity's action bar, and titles go to its own title TextView.
 */
package com.loopeer.android.apps.debonus.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.ralmebex.ui.BaseFragment;
import com.loopeer.android.apps.debonus.R;
import com.loopeer.android.apps.debonus.ui.activity.DebonusBaseActivity;

public abstract class ToolbarFragment extends BaseFragment {
    protected Toolbar toolbar;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        toolbar = view.findViewById(R.id.toolbar);

        if (toolbar != null) {
            ((DebonusBaseActivity) getActivity()).setSupportActionBar(toolbar);
            toolbar.setTitle("");
        }
    }

    protected void setToolbarTitle(String title) {
        // Silently ignored when no toolbar was found or before onViewCreated runs.
        if (toolbar != null) {
            ((TextView) toolbar.findViewById(R.id.txt_toolbar_title)).setText(title);
        }
    }

}
