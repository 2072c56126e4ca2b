/*
 * Reads and writes an enum as strings, using each constant's @Json name when present and its
 * constant name otherwise. Unrecognized input falls back to a default value, which may be null.
 */
package com.lanmezo.universal.api;

import androidx.annotation.Nullable;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;

import java.io.IOException;
import java.lang.reflect.Field;

public final class FallbackEnumFieldJsonAdapter<T extends Enum<T>> extends JsonAdapter<T> {
  final Class<T> enumType;
  final @Nullable T defaultValue;
  final T[] constants;
  final String[] nameStrings;
  final JsonReader.Options options;

  FallbackEnumFieldJsonAdapter(Class<T> enumType, @Nullable T defaultValue) {
    this.enumType = enumType;
    this.defaultValue = defaultValue;
    try {
      constants = enumType.getEnumConstants();
      nameStrings = new String[constants.length];
      for (int i = 0; i < constants.length; i++) {
        T constant = constants[i];
        // Enum constants are public fields named after themselves, so this lookup finds each one
        // and its @Json annotation.
        Field field = enumType.getField(constant.name());
        Json annotation = field.getAnnotation(Json.class);
        // Example: enum { @Json(name = "r") RED, BLUE } gives the names ["r", "BLUE"], so "r"
        // reads as RED and "BLUE" as BLUE.
        nameStrings[i] = annotation != null ? annotation.name() : constant.name();
      }
      options = JsonReader.Options.of(nameStrings);
    } catch (NoSuchFieldException e) {
      throw new AssertionError(e);
    }
  }

  @Override public @Nullable T fromJson(JsonReader reader) throws IOException {
    int index = reader.selectString(options);
    // selectString returns -1 for an unknown string or for a non-string token such as null or a
    // number; skipValue then consumes it before the default is returned.
    if (index != -1) return constants[index];
    reader.skipValue();
    return defaultValue;
  }

  @Override public void toJson(JsonWriter writer, @Nullable T value) throws IOException {
    // nameStrings follows declaration order, so the ordinal indexes the matching name; a null
    // value writes JSON null.
    writer.value(value == null ? null : nameStrings[value.ordinal()]);
  }

  @Override public String toString() {
    return "JsonAdapter(" + enumType.getName() + ")" + ".defaultValue( " + defaultValue + ")";
  }
}
