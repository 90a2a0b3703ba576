/*
 * Creates one default Gson on the first call and returns that same instance on later calls.
 */
package com.loopeer.android.apps.debonus.utils.gson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

public class GsonProvider {

  private static Gson gson;

  public static Gson getGson() {
    if (gson == null) {
      gson = new GsonBuilder().create();
    }
    return gson;
  }
}
