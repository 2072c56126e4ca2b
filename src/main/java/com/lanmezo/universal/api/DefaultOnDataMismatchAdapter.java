/*
 * Wraps the next Moshi adapter for one exact type so that a type mismatch in the data yields a
 * fixed default instead of an exception. Writing is passed straight to the wrapped adapter.
 */
package com.lanmezo.universal.api;

import androidx.annotation.Nullable;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Set;

public final class DefaultOnDataMismatchAdapter<T> extends JsonAdapter<T> {

  private final JsonAdapter<T> delegate;
  private final T              defaultValue;

  private DefaultOnDataMismatchAdapter(JsonAdapter<T> delegate, T defaultValue) {
    this.delegate = delegate;
    this.defaultValue = defaultValue;
  }

  @Override public T fromJson(JsonReader reader) throws IOException {
    // Reading the whole value into a tree first means a failed decode still leaves the reader past
    // this value. Malformed JSON thrown here is not caught.
    final Object value = reader.readJsonValue();
    try {
      return delegate.fromJsonValue(value);
    } catch (JsonDataException dataMismatch) {
      return defaultValue;
    }
  }

  @Override public void toJson(JsonWriter writer, T view) throws IOException {
    delegate.toJson(writer, view);
  }

  public static <T> JsonAdapter.Factory newFactory(final Class<T> type, final T defaultValue) {
    return new JsonAdapter.Factory() {
      @Override @Nullable
      public JsonAdapter<?> create(Type fixedType, Set<? extends Annotation> annotations, Moshi moshi) {
        // Matches by identity with the given Class, so parameterized types never match;
        // annotations are passed along unchanged.
        if (type != fixedType) {
          return null;
        }
        final JsonAdapter<T> delegate = moshi.nextAdapter(this, type, annotations);
        return new DefaultOnDataMismatchAdapter<T>(delegate, defaultValue);
      }
    };
  }
}
