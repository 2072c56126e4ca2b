package com.lanmezo.universal.api;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * For requests whose answer nobody reads.
 */
public class EmptyCallback<T> implements Callback<T> {
    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // empty
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // empty
    }
}
