/*
 * Base class for Retrofit callbacks that may carry a Holder snapshot of the call, its response and
 * any throwable. Each accessor returns null when no holder was given or when that part is absent.
 * Holder factories make a success snapshot with no throwable, a failure snapshot with no response,
 * any mix of the three, or a copy of another callback's snapshot so it can be passed on.
 */
package com.lanmezo.universal.api;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import retrofit2.Call;
import retrofit2.Response;

public abstract class ApiCallback<T> {

  private final @Nullable Holder<T> holder;

  protected ApiCallback() {
    this.holder = null;
  }

  protected ApiCallback(@NonNull Holder<T> holder) {
    this.holder = holder;
  }

  public @Nullable Call<T> call() {
    return holder != null ? holder.call : null;
  }

  public @Nullable Response<T> response() {
    return holder != null ? holder.response : null;
  }

  public @Nullable Throwable throwable() {
    return holder != null ? holder.throwable : null;
  }

  @SuppressWarnings("unused")
  public static class Holder<T> {

    public static <T> Holder<T> hold(@NonNull Call<T> call, @NonNull Response<T> response) {
      return new Holder<>(call, response, null);
    }

    public static <T> Holder<T> hold(@NonNull Call<T> call, @NonNull Throwable throwable) {
      return new Holder<>(call, null, throwable);
    }

    public static <T> Holder<T> hold(@Nullable Call<T> call, @Nullable Response<T> response, @Nullable Throwable throwable) {
      return new Holder<>(call, response, throwable);
    }

    /**
     * Copies the three values through the accessors, so a callback without a holder yields a
     * holder of three nulls.
     */
    public static <T> Holder<T> hold(@NonNull ApiCallback<T> callback) {
      return new Holder<>(callback.call(), callback.response(), callback.throwable());
    }

    private final @Nullable Call<T> call;
    private final @Nullable Response<T> response;
    private final @Nullable Throwable throwable;

    private Holder(@Nullable Call<T> call, @Nullable Response<T> response, @Nullable Throwable throwable) {
      this.call = call;
      this.response = response;
      this.throwable = throwable;
    }
  }
}
