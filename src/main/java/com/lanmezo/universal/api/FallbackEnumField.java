/*
 * Qualifier form of FallbackEnum: placed on a field, method or parameter, it gives that single use
 * a fallback constant for values the enum does not know. The factory wraps the adapter in
 * nullSafe, so JSON null stays null.
 */
package com.lanmezo.universal.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonQualifier;
import com.squareup.moshi.Types;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an enum field: values Moshi does not know are read as the constant {@link #name()}.
 */
@JsonQualifier
@Retention(RetentionPolicy.RUNTIME)
@Target({ElementType.FIELD, ElementType.METHOD, ElementType.PARAMETER})
public @interface FallbackEnumField {
    String name();

    @SuppressWarnings({"unchecked", "rawtypes"})
    JsonAdapter.Factory ADAPTER_FACTORY = (type, annotations, moshi) -> {
        Class raw = Types.getRawType(type);
        if (!raw.isEnum()) return null;
        // The first FallbackEnumField among the qualifiers wins; an enum without one is left to
        // other factories.
        for (Annotation annotation : annotations) {
            if (annotation instanceof FallbackEnumField) {
                return new FallbackEnumFieldJsonAdapter(raw, Enum.valueOf(raw, ((FallbackEnumField) annotation).name())).nullSafe();
            }
        }
        return null;
    };
}
