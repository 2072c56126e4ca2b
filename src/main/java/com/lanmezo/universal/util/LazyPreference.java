/*
 * A Lazy value stored in SharedPreferences: subclasses supply init for the first value and put for
 * writing one type to an editor. set updates the cached value through Lazy, then writes it with
 * put and commits with the editor's asynchronous apply.
 */
package com.lanmezo.universal.util;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class LazyPreference<T> extends Lazy<T> {
    @NonNull protected final SharedPreferences prefs;
    @NonNull protected final String key;
    @Nullable protected final T defaultValue;

    protected LazyPreference(@NonNull SharedPreferences prefs, @NonNull String key, @Nullable T defaultValue) {
        this.prefs = prefs;
        this.key = key;
        this.defaultValue = defaultValue;
    }

    @SuppressLint("CommitPrefEdits")
    @CallSuper
    @Override
    public void set(@Nullable T val) {
        super.set(val);
        final SharedPreferences.Editor edit = prefs.edit();
        put(edit, val).apply();
    }

    /**
     * Writes the current value, the init result if none was set, to storage and returns this cast
     * to the caller's type; a wrong target type fails with ClassCastException at the call site.
     */
    public <P extends LazyPreference<T>> P apply() {
        set(get());
        //noinspection unchecked
        return (P) this;
    }

    @NonNull
    protected abstract SharedPreferences.Editor put(@NonNull SharedPreferences.Editor editor, @Nullable T val);

    @Nullable
    @Override
    protected abstract T init();
}
