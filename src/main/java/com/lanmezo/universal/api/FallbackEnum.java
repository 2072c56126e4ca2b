/*
 * Annotation and Moshi adapter factory that read unknown values of an annotated enum type as a
 * chosen constant. The factory claims only unqualified enum types that carry the annotation, and
 * wraps FallbackEnumFieldJsonAdapter in nullSafe.
 */
package com.lanmezo.universal.api;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * On an enum: values Moshi does not know are read as the constant {@link #name()}.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface FallbackEnum {
    String name();

    @SuppressWarnings({"unchecked", "rawtypes"})
    JsonAdapter.Factory ADAPTER_FACTORY = (type, annotations, moshi) -> {
        Class raw = Types.getRawType(type);
        FallbackEnum fallback = (FallbackEnum) raw.getAnnotation(FallbackEnum.class);
        if (!annotations.isEmpty() || !raw.isEnum() || fallback == null) return null;
        // Enum.valueOf throws here, when the adapter is built, if name matches no constant.
        return new FallbackEnumFieldJsonAdapter(raw, Enum.valueOf(raw, fallback.name())).nullSafe();
    };
}
