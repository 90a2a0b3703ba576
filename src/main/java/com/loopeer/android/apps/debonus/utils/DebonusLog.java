/*
 * Routes debug and error messages under the tag "DebonusLog" to log, whose body is empty, so no
 * message is written anywhere.
 */
package com.loopeer.android.apps.debonus.utils;

public class DebonusLog {

  public static void d(String message) {
    log("DebonusLog", message, null);
  }

  public static void e(String message, Throwable e) {
    log("DebonusLog", message, e);
  }

  public static void log(String tag, String message, Throwable e) {
  }
}
