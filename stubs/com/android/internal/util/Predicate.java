/*
 * Stand-in for the Android platform's hidden com.android.internal.util.Predicate, which newer
 * Android releases (the one the app runs on here included) no longer ship. The image library
 * (Fresco 1.5.0) uses it as its cache-key filter type.
 */
package com.android.internal.util;

public interface Predicate<T> {

    boolean apply(T t);
}
