package it.daltalor.app.axa.com.daltalor.camera.fragments;

import org.jetbrains.annotations.NotNull;

public final class PermissionsFragmentKt {
   private static final int PERMISSIONS_REQUEST_CODE = 10;
   /**
    * Runtime permissions this screen needs; holds only CAMERA.
    */
   @NotNull
   static String[] PERMISSIONS_REQUIRED = new String[]{"android.permission.CAMERA"};
}
