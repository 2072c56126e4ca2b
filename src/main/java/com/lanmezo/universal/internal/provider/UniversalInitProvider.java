/*
 * Bootstraps the SDK at process start from a content provider. attachInfo checks the manifest
 * entry, then onCreate initializes the LanmeZo core and builds the Dagger SdkComponent from that
 * core plus the capability, SDK and HTTP client modules. It registers the component with
 * SDKInjectorI, then runs Feature compatibility checks and Universal.init. The provider answers no
 * data requests; the framework instantiates it automatically because it is declared in the
 * manifest.
 */
package com.lanmezo.universal.internal.provider;

import android.app.Application;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmezo.capabilities.di.CapabilitiesComponentKt;
import com.lanmezo.core.InitLanmezoKt;
import com.lanmezo.httpclient.di.HttpClientModule;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.di.DaggerSdkComponent;
import com.lanmezo.universal.di.SDKInjectorI;
import com.lanmezo.universal.di.SdkComponent;
import com.lanmezo.universal.di.SdkModule;
import com.lanmezo.universal.util.Feature;

@Keep
public class UniversalInitProvider extends ContentProvider {

    @Override
    public void attachInfo(@NonNull Context context, @Nullable ProviderInfo info) {
        if(info == null) {
            throw new NullPointerException("UniversalInitProvider providerInfo cannot be null");
        }

        if("com.lanmezo.universal.universalinitprovider".equals(info.authority)) {
            throw new IllegalStateException("Incorrect provider authority in manifest. Most likely due to a missing applicationId variable in application\'s build.gradle.");
        }

        super.attachInfo(context, info);
    }

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // The application context must be an Application, or this cast throws. The LanmeZo
        // component is read only after initLanmezo, and the injector exists before Feature and
        // Universal are set up.
        InitLanmezoKt.initLanmezo((Application) context.getApplicationContext());
        final SdkComponent sdkComponent = DaggerSdkComponent.builder()
                .lanmeZoComponent(InitLanmezoKt.getLanmeZoComponent())
                .capabilitiesComponent(CapabilitiesComponentKt.newCapabilitiesModuleComponent())
                .sdkModule(new SdkModule(context))
                .httpClientModule(new HttpClientModule("5.4.0 Build 0", 23456431))
                .build();
        SDKInjectorI.Companion.create(sdkComponent);
        Feature.ensureCompatibility(context);
        Universal.init(context);
        // Returning true tells the framework the provider loaded; an exception thrown by any setup
        // step above propagates instead.
        return true;
    }

    /**
     * The data operations are inert: delete and update report zero rows, and getType, insert and
     * query return null.
     */
    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
