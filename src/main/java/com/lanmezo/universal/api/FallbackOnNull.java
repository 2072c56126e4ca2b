/*
 * Qualifier and Moshi factory that turn a JSON null into a fixed value for primitive fields, which
 * cannot hold null. The factory strips its own annotation, builds the ordinary adapter for the
 * remaining qualifiers, and wraps it so that only null is intercepted.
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
 * On a primitive field: a JSON null is read as the fallback of the field's type.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface FallbackOnNull {
    boolean fallbackBoolean() default false;

    int fallbackInt() default 0;

    long fallbackLong() default 0L;

    double fallbackDouble() default 0.0;

    JsonAdapter.Factory ADAPTER_FACTORY = (type, annotations, moshi) -> {
        // nextAnnotations returns null when FallbackOnNull is absent, which makes the factory
        // decline.
        Set<? extends Annotation> rest = Types.nextAnnotations(annotations, FallbackOnNull.class);
        if (rest == null || !(type instanceof Class) || !((Class<?>) type).isPrimitive()) return null;
        FallbackOnNull on = null;
        for (Annotation annotation : annotations) {
            if (annotation instanceof FallbackOnNull) on = (FallbackOnNull) annotation;
        }
        // Chooses the member that matches the field's primitive: boolean, int and long have their
        // own, and every other primitive uses fallbackDouble. For example, fallbackInt = 5 on an
        // int field reads null as 5; with no member set it reads as 0.
        final Object fallback = type == boolean.class ? (Object) on.fallbackBoolean()
                : type == int.class ? (Object) on.fallbackInt()
                : type == long.class ? (Object) on.fallbackLong() : (Object) on.fallbackDouble();
        final JsonAdapter<Object> delegate = moshi.adapter(type, rest);
        return new JsonAdapter<Object>() {
            @Override public Object fromJson(JsonReader reader) throws IOException {
                if (reader.peek() != JsonReader.Token.NULL) return delegate.fromJson(reader);
                // Consumes the null so the reader moves past it before the fallback is returned.
                reader.nextNull();
                return fallback;
            }

            @Override public void toJson(JsonWriter writer, Object value) throws IOException {
                // Writing is unchanged: the field's actual value is written, never the fallback.
                delegate.toJson(writer, value);
            }
        };
    };
}
