/*
 * Event type that carries no data; callers can share the single static instance instead of
 * allocating one.
 */
package com.loopeer.android.apps.debonus.event;

public class EmptyMarker {
    public static final EmptyMarker instance = new EmptyMarker();
}
