/*
 * Fragment tabs must be set up in a fixed order: setup first, then addTab for each tab, then
 * attachment to a window. Before attachment only TabInfo records are kept. The first switch
 * happens in onAttachedToWindow, which also picks up fragments the FragmentManager restored. After
 * that, each tab change from TabHost reaches onTabChanged, and both paths go through switchTo.
 * switchTo uses lastTab to know which fragment to hide. The current tab's tag is saved and
 * restored through SavedState.
 */
package android.support.v4.app;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TabHost;

import java.util.ArrayList;

/**
 * A TabHost whose tabs are fragments, like FragmentTabHost, except that a tab change hides the
 * previous tab's fragment and shows the new one (adding it the first time) instead of detaching
 * it, so every tab keeps its views and state.
 */
public class HideFragmentTabHost extends TabHost implements TabHost.OnTabChangeListener {

    /**
     * Kept in addTab order. If two tabs share a tag, switchTo picks the later one.
     */
    private final ArrayList<TabInfo> tabs = new ArrayList<>();
    private Context context;
    private FragmentManager fragmentManager;
    private int containerId;
    /**
     * The tab whose fragment is currently shown; null until the first switch, or after a switch to
     * an unknown tag.
     */
    private TabInfo lastTab;
    /**
     * While false, tab changes are recorded by TabHost but no fragment transaction is made.
     * onAttachedToWindow then switches to whatever tab is current.
     */
    private boolean attached;

    public HideFragmentTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Fragment switching depends on this host being the listener. Calling
        // setOnTabChangedListener with another listener would stop tabs from changing fragments.
        setOnTabChangedListener(this);
    }

    /**
     * The layout holds the TabWidget (android.R.id.tabs) and the tab content
     * (android.R.id.tabcontent); the fragments go into containerId.
     */
    public void setup(Context context, FragmentManager manager, int containerId) {
        // Must run before any addTab. addTab's content factory and switchTo both use context, and
        // TabHost needs its widget found before tabs are added.
        setup();
        this.context = context;
        this.fragmentManager = manager;
        this.containerId = containerId;
        // Without an id the current tab would not be saved with the window's state.
        if (getId() == View.NO_ID) {
            setId(android.R.id.tabhost);
        }
    }

    public void addTab(TabSpec tabSpec, Class<?> clss, Bundle args) {
        // The tab's own content is an empty placeholder view; what the user sees is the fragment
        // placed in containerId.
        tabSpec.setContent(tag -> new View(context));
        // The TabInfo goes into the list before TabHost.addTab, so any tab change that call
        // reports can already find the tab.
        tabs.add(new TabInfo(tabSpec.getTag(), clss, args));
        addTab(tabSpec);
    }

    /**
     * Fragments the FragmentManager restored are found again by tag, and only the current tab's
     * one stays shown.
     */
    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        String currentTag = getCurrentTabTag();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (TabInfo tab : tabs) {
            // Looks up each tab's fragment by tag, which finds fragments restored after a
            // configuration change. For example, with tabs "a" and "b", current "b" and both
            // restored, "a" is hidden, "b" is shown, lastTab becomes b, and switchTo then returns
            // at once.
            tab.fragment = fragmentManager.findFragmentByTag(tab.tag);
            if (tab.fragment != null && tab.tag.equals(currentTag)) {
                transaction.show(tab.fragment);
                lastTab = tab;
            } else if (tab.fragment != null) {
                transaction.hide(tab.fragment);
            }
        }
        attached = true;
        // Adds the current tab's fragment if none was found for it; otherwise this changes
        // nothing.
        switchTo(currentTag, transaction);
        transaction.commit();
        // Runs the commit now rather than later, so the shown fragment's views exist once
        // attachment finishes.
        fragmentManager.executePendingTransactions();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        attached = false;
    }

    @Override
    public void onTabChanged(String tabId) {
        // Changes before attachment are dropped here; onAttachedToWindow catches up with the
        // current tab.
        if (attached) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            switchTo(tabId, transaction);
            transaction.commit();
        }
    }

    /**
     * For example, from tab "a" to "b" for the first time: a's fragment is hidden, b's is created
     * from its class and args and added under tag "b", and lastTab becomes b. Going back to "a"
     * hides b and shows a again. An unknown tag hides the last fragment, shows nothing and leaves
     * lastTab null.
     */
    private void switchTo(String tag, FragmentTransaction transaction) {
        TabInfo newTab = null;
        for (TabInfo tab : tabs) {
            if (tab.tag.equals(tag)) {
                newTab = tab;
            }
        }
        // The same tab again, or null to null, needs no transaction.
        if (newTab == lastTab) {
            return;
        }
        if (lastTab != null && lastTab.fragment != null) {
            transaction.hide(lastTab.fragment);
        }
        if (newTab != null) {
            if (newTab.fragment == null) {
                newTab.fragment = Fragment.instantiate(context, newTab.clss.getName(), newTab.args);
                transaction.add(containerId, newTab.fragment, newTab.tag);
            } else {
                transaction.show(newTab.fragment);
            }
        }
        lastTab = newTab;
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        SavedState state = new SavedState(super.onSaveInstanceState());
        // Only the tag is kept; the fragments save their own state through the FragmentManager.
        state.currentTab = getCurrentTabTag();
        return state;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // Assumes the state passed in is the SavedState built by onSaveInstanceState.
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        // Selecting the tab goes through onTabChanged, which switches fragments only while
        // attached.
        setCurrentTabByTag(savedState.currentTab);
    }

    private static final class TabInfo {
        final String tag;
        final Class<?> clss;
        final Bundle args;
        Fragment fragment;

        TabInfo(String tag, Class<?> clss, Bundle args) {
            this.tag = tag;
            this.clss = clss;
            this.args = args;
        }
    }

    /**
     * writeToParcel and the Parcel constructor must handle the same fields in the same order: the
     * superclass state first, then currentTab.
     */
    static class SavedState extends BaseSavedState {
        String currentTab;

        SavedState(Parcelable superState) {
            super(superState);
        }

        SavedState(Parcel in) {
            super(in);
            currentTab = in.readString();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeString(currentTab);
        }

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {
            @Override
            public SavedState createFromParcel(Parcel in) {
                return new SavedState(in);
            }

            @Override
            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }
        };
    }
}
