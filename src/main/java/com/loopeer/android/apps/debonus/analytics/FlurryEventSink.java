package com.loopeer.android.apps.debonus.analytics;

import android.content.Context;

import com.loopeer.android.apps.debonus.utils.DebonusLog;

import java.util.Map;

/**
 * Stand-in for the analytics service (Flurry), whose SDK is not in this project: each event is
 * handed to DebonusLog instead of being sent. The real service is started with the context and
 * its session options; the stand-in needs neither.
 */
public class FlurryEventSink implements AnalyticsEvents.EventSink {

    public FlurryEventSink(Context context, boolean... sessionOptions) {
    }

    @Override
    public void logEvent(String event, Map<String, String> params) {
        DebonusLog.d("Analytics event " + event + " " + params);
    }
}
