/*
 * Marks a JSON property as one to read from the server but never send back, with ADAPTER_FACTORY
 * doing the work: for a marked type it reads through the adapter Moshi gives for the remaining
 * qualifiers and writes null in its place.
 */
package com.lanmezo.universal.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.Set;

/**
 * On a field: read from the server's JSON but never written back.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface Transient {
    JsonAdapter.Factory ADAPTER_FACTORY = (type, annotations, moshi) -> {
        // nextAnnotations returns null when Transient is absent, so the factory declines and Moshi
        // tries its other factories.
        Set<? extends Annotation> rest = Types.nextAnnotations(annotations, Transient.class);
        if (rest == null) return null;
        final JsonAdapter<Object> delegate = moshi.adapter(type, rest);
        return new JsonAdapter<Object>() {
            @Override public Object fromJson(JsonReader reader) throws IOException {
                return delegate.fromJson(reader);
            }

            @Override public void toJson(JsonWriter writer, Object value) throws IOException {
                // Moshi drops the property's name along with the null unless the writer serializes
                // nulls.
                writer.nullValue();
            }
        };
    };
}
