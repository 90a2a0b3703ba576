/*
 * Registers a Gson factory that handles every enum type by number rather than by name. Each enum
 * value is written as its ordinal, and a JSON integer is read back as the constant at that index.
 * For example, in an enum {A, B, C}, B is written as 1 and 1 is read back as B.
 */
package com.loopeer.android.apps.debonus.utils.gson;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class EnumTypeAdapterFactory implements TypeAdapterFactory {

  @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // For a non-enum type this returns null, which makes Gson try its next factory.
    Class<? super T> rawType = type.getRawType();
    return rawType.isEnum() ? (TypeAdapter<T>) new EnumTypeAdapter(rawType) : null;
  }

  // Serializes enum values by their ordinal instead of their name.
  public static class EnumTypeAdapter<E extends Enum<E>> extends TypeAdapter<E> {

    private final E[] enumConstants;

    public EnumTypeAdapter(Class<E> enumType) {
      this.enumConstants = enumType.getEnumConstants();
    }

    @Override public void write(JsonWriter out, E value) throws IOException {
      if (value == null) {
        out.nullValue();
      } else {
        out.jsonValue(String.valueOf(value.ordinal()));
      }
    }

    @Override public E read(JsonReader reader) throws IOException {
      if (reader.peek() == JsonToken.NULL) {
        reader.nextNull();
        return null;
      }
      // An integer outside 0 to constant count minus one throws ArrayIndexOutOfBoundsException.
      return enumConstants[reader.nextInt()];
    }
  }
}
