/*
 * Event type that carries no data; callers can share the single static instance instead of
 * allocating one.
 */
package com.loopeer.android.apps.debonus.event;

public class EmptyHolder {
    public static final EmptyHolder instance = new EmptyHolder();
}
