/*
 * Hands out Retrofit implementations of service interfaces. Shared objects are created lazily on
 * first use and chained: Moshi feeds the converter factory, the logging interceptor and
 * refresh-token authenticator feed the OkHttp client, and both feed a base Retrofit. get() copies
 * that base with a different base URL, so every service shares one client and one Moshi. When
 * settings hold a non-empty API base URL, it overrides the environment and a new service is made
 * on each call. Otherwise services are cached per environment and interface.
 */
package com.lanmezo.universal.api;

import android.content.pm.ApplicationInfo;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.lanmezo.httpclient.interceptors.UserAgentInterceptor;
import com.lanmezo.pratik.extensions.ContextExtensionsKt;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.agent.ArOverlayModel;
import com.lanmezo.universal.agent.Consent;
import com.lanmezo.universal.agent.IntegrationScope;
import com.lanmezo.universal.agent.Language;
import com.lanmezo.universal.agent.Location;
import com.lanmezo.universal.agent.OfflineMediaUsecase;
import com.lanmezo.universal.agent.Pincode;
import com.lanmezo.universal.agent.Product;
import com.lanmezo.universal.agent.Provider;
import com.lanmezo.universal.agent.ProviderCustomization;
import com.lanmezo.universal.agent.Usecase;
import com.lanmezo.universal.util.Lazy;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory;
import com.squareup.moshi.adapters.Rfc3339DateJsonAdapter;
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Authenticator;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public final class Apis {

  private static final Lazy<ScalarsConverterFactory> SCALAR_CONVERTER_FACTORY =
    new Lazy<ScalarsConverterFactory>() {
      @Override protected ScalarsConverterFactory init() {
        return ScalarsConverterFactory.create();
      }
    };

  private static final Lazy<HttpLoggingInterceptor> LOGGING_INTERCEPTOR =
    new Lazy<HttpLoggingInterceptor>() {
      @Override protected HttpLoggingInterceptor init() {
        // In debuggable builds, BODY level logs full request and response bodies, including
        // headers; other builds log nothing.
        return new HttpLoggingInterceptor()
          .setLevel((Universal.context().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0
            ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
      }
    };

  private static final Lazy<Authenticator> REFRESH_TOKEN_AUTHENTICATOR =
    new Lazy<Authenticator>() {
      @Override protected RefreshTokenAuthenticator init() {
        return new RefreshTokenAuthenticator();
      }
    };

  private static final Lazy<OkHttpClient> OK_HTTP_CLIENT =
    new Lazy<OkHttpClient>() {
      @NonNull @Override protected OkHttpClient init() {
        return newOkHttpClient();
      }
    };

  private static final Lazy<Moshi> MOSHI =
    new Lazy<Moshi>() {
      @NonNull @Override protected Moshi init() {
        // Moshi tries factories in the order added, so the transient and fallback factories take
        // precedence over the Kotlin reflection factory placed last. The Date adapter is
        // null-safe, so JSON null gives a null Date. Included objects pick their subtype from the
        // "type" label, and an unlisted label gives JsonApi.Included.UNKNOWN instead of an error.
        return new Moshi.Builder()
          .add(Transient.ADAPTER_FACTORY)
          .add(FallbackOnNull.ADAPTER_FACTORY)
          .add(FallbackEnumField.ADAPTER_FACTORY)
          .add(FallbackEnum.ADAPTER_FACTORY)
          .add(Date.class, new Rfc3339DateJsonAdapter().nullSafe())
          .add(new Usecase.MultipleFormatsMultipartyAdapter())
          .add(PolymorphicJsonAdapterFactory.of(JsonApi.Included.class, "type")
            .withSubtype(Usecase.class, "usecases")
            .withSubtype(OfflineMediaUsecase.class, "offline-media-usecases")
            .withSubtype(Consent.class, "agent-consents")
            .withSubtype(ProviderCustomization.class, "provider-customizations")
            .withSubtype(ArOverlayModel.class, "ar-overlay-models")
            .withSubtype(IntegrationScope.class, "integrations")
            .withSubtype(Provider.class, "providers")
            .withSubtype(Product.class, "products")
            .withSubtype(Language.class, "languages")
            .withSubtype(Location.class, "locations")
            .withSubtype(Pincode.class, "pincodes")
            .withDefaultValue(JsonApi.Included.UNKNOWN))
          .add(new KotlinJsonAdapterFactory())
          .build();
      }
    };

  private static final Lazy<MoshiConverterFactory> MOSHI_CONVERTER_FACTORY =
    new Lazy<MoshiConverterFactory>() {
      @Override protected MoshiConverterFactory init() {
        return MoshiConverterFactory.create(moshi());
      }
    };

  private static final Lazy<Retrofit> RETROFIT =
    new Lazy<Retrofit>() {
      @Override protected Retrofit init() {
        return newRetrofit();
      }
    };

  /**
   * Maps each environment to a map from service interface to its created implementation; only
   * get() fills it, and only when no override URL is set.
   */
  private static final Map<Environment, Map<Class<?>, Object>> cache = new HashMap<>();

  /** Classes are expected to be interface classes only. */
  @NonNull
  @SuppressWarnings("unchecked")
  public static <T> T get(@NonNull Class<T> service, @NonNull Environment environment) {
    final String apiBaseUrl = Universal.settings().apiBaseUrl().get();
    // On the override path services skip the cache, so each call creates a fresh implementation.
    if (!TextUtils.isEmpty(apiBaseUrl)) {
      return RETROFIT.get().newBuilder()
        .baseUrl(apiBaseUrl)
        .build()
        .create(service);
    }
    // Creates the inner map the first time an environment is used. For example, the first
    // get(X.class, PROD) adds PROD and caches X under it, and a second call returns that same
    // object.
    Map<Class<?>, Object> map = cache.get(environment);
    if (map == null) {
      map = new HashMap<>();
      cache.put(environment, map);
    }
    Object instance = map.get(service);
    if (instance == null) {
      instance = RETROFIT.get().newBuilder()
        .baseUrl(environment.baseUrl())
        .build()
        .create(service);
      map.put(service, instance);
    }
    // The cast holds because each cache entry is stored under the class it was created from.
    return (T) instance;
  }

  private static OkHttpClient newOkHttpClient() {
    // OkHttp runs application interceptors in the order added: request id, timeout, user agent,
    // then logging. The same logging instance is also a network interceptor, so each exchange is
    // logged twice, the second time with the headers OkHttp adds on the wire. The authenticator is
    // called when a response asks for credentials, such as a 401.
    return new OkHttpClient.Builder()
      .addInterceptor(new RequestIdInterceptor())
      .addInterceptor(new com.lanmezo.universal.agent.TimeoutInterceptor())
      .addInterceptor(new UserAgentInterceptor(
        ContextExtensionsKt.appVersionCode(Universal.context()),
        Universal.context().getPackageName(),
        "5.4.0 Build 0",
        23456431))
      .addInterceptor(loggingInterceptor())
      .addNetworkInterceptor(loggingInterceptor())
      .authenticator(REFRESH_TOKEN_AUTHENTICATOR.get())
      .build();
  }

  private static Retrofit newRetrofit() {
    // The PROD URL only meets Retrofit's need for a base URL, since get() replaces it on both
    // paths. Converter factories are asked in order, so String and primitive bodies go through the
    // scalars converter before Moshi.
    return new Retrofit.Builder()
      .baseUrl(Environment.PROD.baseUrl())
      .addConverterFactory(SCALAR_CONVERTER_FACTORY.get())
      .addConverterFactory(MOSHI_CONVERTER_FACTORY.get())
      .client(OK_HTTP_CLIENT.get())
      // Callbacks on the main thread, as Retrofit does on Android but not on a plain JVM host.
      .callbackExecutor(command -> Universal.uiHandler().post(command))
      .build();
  }

  public static Lazy<Moshi> lazyMoshi() {
    // Returns the holder itself without forcing Moshi to be built.
    return MOSHI;
  }

  public static HttpLoggingInterceptor loggingInterceptor() {
    return LOGGING_INTERCEPTOR.get();
  }

  public static Moshi moshi() {
    return MOSHI.get();
  }

  private Apis() {
    // empty
  }
}
