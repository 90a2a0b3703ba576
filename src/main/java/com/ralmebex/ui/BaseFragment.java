/*
 * Fragment base over FastUiFragment that binds ButterKnife fields against the created view and
 * keeps a typed reference to the host when the host is a BaseActivity.
 */
package com.ralmebex.ui;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.fastui.FastUiFragment;

public abstract class BaseFragment extends FastUiFragment {

    /**
     * Set in onAttach only when the host extends BaseActivity and null otherwise, so subclasses
     * must check it before use.
     */
    protected BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binding happens in onViewCreated, after the view has been returned, so the view tree
        // exists by then.
        bindViews(view);
    }

    private void bindViews(View view) {
        ButterKnife.bind(this, view);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof BaseActivity) {
            activity = (BaseActivity) context;
        }
    }

}
