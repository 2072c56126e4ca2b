/*
 * Finds a package's BuildConfig class by reflection and reads its static fields, returning a
 * fallback or null when the class or field can't be reached. One constructor takes a package name
 * directly. The other starts from the app's package name and, if that class doesn't load, looks up
 * a manifest meta-data entry named after the library's package plus ".context" to get a second
 * package to try. Each constructor resolves the class once into a final field, which stays null on
 * failure, and both find methods only read that field.
 */
package com.lanmezo.universal.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;

import com.lanmezo.pratik.logs.Logger;

/**
 * Tries to find the correct BuildConfig class containing the library tag.
 * <p>
 * There are two ways the library will try to find your BuildConfig class:<br>
 * 1- By using your applicationId()<br>
 * 2- By using metaData defined in your AndroidManifest.<br>
 * <p>
 * While the first one is very straightforward if not using Proguard, the second one might be trickier to use as you need to define one metaData per library using the library:
 * <pre>{@code
 *          <application>
 *               ... Whatever you need to declare ...
 *               <meta-data
 *                   android:name="your.library.package.context"
 *                   android:value="@string/your_library_package_context" />
 *        </application>
 * }</pre>
 */
@SuppressWarnings("WeakerAccess")
public class BuildConfigFinder {

    /**
     * Null when every lookup failed; both find methods then skip reflection and return their
     * fallback or null.
     */
    private final Class<?> clazz;

    /**
     * A missing class is only printed, not rethrown, so construction never fails on it and the
     * finder just yields fallbacks.
     */
    public BuildConfigFinder(String packageName) {
        Class<?> result = null;
        try {
            result = findClass(packageName);
        } catch (ClassNotFoundException e) {
            e.printStackTrace();
        }
        clazz = result;
    }

    /**
     * get(null) reads a static field; any exception, such as no field with that name or a
     * non-static field, returns the fallback instead of propagating.
     */
    public Object find(String field, Object fallback) {
        if (clazz == null) {
            return fallback;
        }
        try {
            return clazz.getDeclaredField(field).get(null);
        } catch (Exception e) {
            return fallback;
        }
    }

    /**
     * Same lookup as the two-argument form, but every failure yields null, so a field whose value
     * is null can't be told apart from a missing one.
     */
    public Object find(final String field) {
        if (clazz == null) {
            return null;
        }

        try {
            return clazz.getDeclaredField(field).get(null);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Example: app package "com.example.app" with librarySource in "com.lib" tries
     * com.example.app.BuildConfig first, then the package named by meta-data "com.lib.context".
     */
    public BuildConfigFinder(@NonNull Context context, Class<?> librarySource) {
        final String packageName = context.getPackageName();
        Class<?> tClazz = null;

        try {
            tClazz = findClass(packageName);
        } catch (ClassNotFoundException e) {
            final PackageManager pm = context.getPackageManager();
            try {
                final ApplicationInfo ai = pm.getApplicationInfo(packageName, PackageManager.GET_META_DATA);
                final Bundle metaData = ai.metaData;
                // When the library class has no Package, the meta-data step is skipped without
                // logging and the class stays null.
                final Package libraryPackage = librarySource.getPackage();
                if (libraryPackage != null) {
                    final String libraryName = libraryPackage.getName();
                    final String metaDataKey = libraryName + ".context";
                    // With no meta-data bundle or no matching key, only the advice message is
                    // logged and the class stays null.
                    if (metaData != null && metaData.containsKey(metaDataKey)) {
                        final String contextPackageName = metaData.getString(metaDataKey);
                        try {
                            tClazz = findClass(contextPackageName);
                        } catch (ClassNotFoundException e3) {
                            Logger.INSTANCE.e(librarySource.getSimpleName() + "Unable to find fallback " + contextPackageName
                                    + ".BuildConfig class.\nThis file might have been removed during the build." +
                                    " Add this rule to your Proguard config:\n" +
                                    "-keep class " + contextPackageName + ".BuildConfig { *; }", e3);
                        }
                    } else {
                        Logger.INSTANCE.e(librarySource.getSimpleName() + "Unable to find " + packageName
                                + ".BuildConfig class.\nThis file might have been removed during the build." +
                                " Add this rule to your Proguard config:\n" +
                                "-keep class " + packageName + ".BuildConfig { *; }\n" +
                                "Or the PackageName might be different from the applicationId." +
                                " Add this meta-data to your AndroidManifest file:\n" +
                                "<meta-data android:name=\"" + metaDataKey + "\" android:value=\"ORIGINAL-PACKAGE-NAME-HERE\" />",null);
                    }
                }

            } catch (PackageManager.NameNotFoundException e2) {
                // Only printed; the class stays null and the finder falls back on every read.
                e2.printStackTrace();
            }
        }
        clazz = tClazz;
    }

    private static Class<?> findClass(String clazzName) throws ClassNotFoundException {
        // Appends ".BuildConfig" to the package name, e.g. "com.example.app" becomes
        // "com.example.app.BuildConfig".
        return Class.forName(clazzName + ".BuildConfig");
    }
}
