/*
 * Builds the navigation step from the permissions screen to the camera screen. A static factory
 * returns an ActionPermissionsToCamera, whose chained setters record in a map only the options the
 * caller sets. getArguments turns that map into a Bundle and fills in a fixed default for each of
 * the seven options left unset. getActionId names the navigation action. The typed getters apply
 * the same defaults, and equals, hashCode and toString are built on them.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.daltalor.app.axa.com.daltalor.R;

import java.util.HashMap;

public class PermissionsFragmentDirections {
  /**
   * The outer class only holds the static factory, and the private constructor keeps it from being
   * instantiated.
   */
  private PermissionsFragmentDirections() {
  }

  @NonNull
  public static ActionPermissionsToCamera actionPermissionsToCamera() {
    // Each call returns a fresh object with an empty map, so options set on one action never carry
    // over to another.
    return new ActionPermissionsToCamera();
  }

  public static class ActionPermissionsToCamera implements NavDirections {
    /**
     * Holds only the options set explicitly, keyed by the same strings the Bundle uses. A missing
     * key means the default applies, which getArguments and the getters resolve. Values go in
     * autoboxed as Integer, Boolean or String, and the casts below unbox them.
     */
    private final HashMap arguments = new HashMap();

    private ActionPermissionsToCamera() {
    }

    @NonNull
    public ActionPermissionsToCamera setPhotoLimit(int photoLimit) {
      arguments.put("photoLimit", photoLimit);
      return this;
    }

    @NonNull
    public ActionPermissionsToCamera setShowPreview(boolean showPreview) {
      arguments.put("showPreview", showPreview);
      return this;
    }

    @NonNull
    public ActionPermissionsToCamera setOcrEnabled(boolean ocrEnabled) {
      arguments.put("ocrEnabled", ocrEnabled);
      return this;
    }

    @NonNull
    public ActionPermissionsToCamera setPhotoFromAlbumEnabled(boolean photoFromAlbumEnabled) {
      arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
      return this;
    }

    @SuppressWarnings("ConstantConditions")
    @NonNull
    public ActionPermissionsToCamera setTopText(@NonNull String topText) {
      // This runtime check backs up the @NonNull annotation, which callers can still bypass.
      // Rejecting null here is what lets getTopText keep its own @NonNull promise.
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      arguments.put("topText", topText);
      return this;
    }

    @NonNull
    public ActionPermissionsToCamera setFlashButtonEnabled(boolean flashButtonEnabled) {
      arguments.put("flashButtonEnabled", flashButtonEnabled);
      return this;
    }

    @NonNull
    public ActionPermissionsToCamera setFocusCameraEnabled(boolean focusCameraEnabled) {
      arguments.put("focusCameraEnabled", focusCameraEnabled);
      return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A new Bundle is built on each call, so the caller can change it without touching this
      // action's map.
      Bundle __result = new Bundle();
      if (arguments.containsKey("photoLimit")) {
        // The cast from Object to int unboxes the Integer that setPhotoLimit stored. It depends on
        // the setters being the only writers to the map.
        int photoLimit = (int) arguments.get("photoLimit");
        __result.putInt("photoLimit", photoLimit);
      }
      else {
        // When only setOcrEnabled(true) was called, the Bundle still gets photoLimit=1,
        // showPreview=true, ocrEnabled=true, photoFromAlbumEnabled=true, topText at its default,
        // and flash and focus both true.
        __result.putInt("photoLimit", 1);
      }
      if (arguments.containsKey("showPreview")) {
        boolean showPreview = (boolean) arguments.get("showPreview");
        __result.putBoolean("showPreview", showPreview);
      }
      else {
        __result.putBoolean("showPreview", true);
      }
      if (arguments.containsKey("ocrEnabled")) {
        boolean ocrEnabled = (boolean) arguments.get("ocrEnabled");
        __result.putBoolean("ocrEnabled", ocrEnabled);
      }
      else {
        // ocrEnabled is the only boolean option whose default is false.
        __result.putBoolean("ocrEnabled", false);
      }
      if (arguments.containsKey("photoFromAlbumEnabled")) {
        boolean photoFromAlbumEnabled = (boolean) arguments.get("photoFromAlbumEnabled");
        __result.putBoolean("photoFromAlbumEnabled", photoFromAlbumEnabled);
      }
      else {
        __result.putBoolean("photoFromAlbumEnabled", true);
      }
      if (arguments.containsKey("topText")) {
        String topText = (String) arguments.get("topText");
        __result.putString("topText", topText);
      }
      else {
        // When topText is unset, the value stored is a two-character string made of two
        // double-quote marks.
        __result.putString("topText", "\"\"");
      }
      if (arguments.containsKey("flashButtonEnabled")) {
        boolean flashButtonEnabled = (boolean) arguments.get("flashButtonEnabled");
        __result.putBoolean("flashButtonEnabled", flashButtonEnabled);
      }
      else {
        __result.putBoolean("flashButtonEnabled", true);
      }
      if (arguments.containsKey("focusCameraEnabled")) {
        boolean focusCameraEnabled = (boolean) arguments.get("focusCameraEnabled");
        __result.putBoolean("focusCameraEnabled", focusCameraEnabled);
      }
      else {
        __result.putBoolean("focusCameraEnabled", true);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // The navigation action this object stands for; it also takes part in equals and hashCode.
      return R.id.action_permissions_to_camera;
    }

    @SuppressWarnings("unchecked")
    public int getPhotoLimit() {
      // Each getter repeats the default used in getArguments, so both views agree. A changed
      // default must be changed in both places.
      return arguments.containsKey("photoLimit") ? (int) arguments.get("photoLimit") : 1;
    }

    @SuppressWarnings("unchecked")
    public boolean getShowPreview() {
      return arguments.containsKey("showPreview") ? (boolean) arguments.get("showPreview") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getOcrEnabled() {
      return arguments.containsKey("ocrEnabled") ? (boolean) arguments.get("ocrEnabled") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getPhotoFromAlbumEnabled() {
      return arguments.containsKey("photoFromAlbumEnabled") ? (boolean) arguments.get("photoFromAlbumEnabled") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopText() {
      return arguments.containsKey("topText") ? (String) arguments.get("topText") : "\"\"";
    }

    @SuppressWarnings("unchecked")
    public boolean getFlashButtonEnabled() {
      return arguments.containsKey("flashButtonEnabled") ? (boolean) arguments.get("flashButtonEnabled") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getFocusCameraEnabled() {
      return arguments.containsKey("focusCameraEnabled") ? (boolean) arguments.get("focusCameraEnabled") : true;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionPermissionsToCamera that = (ActionPermissionsToCamera) object;
      // Presence is compared as well as value, so an action given setPhotoLimit(1) is not equal to
      // one left unset, even though both report 1 and produce the same Bundle.
      if (arguments.containsKey("photoLimit") != that.arguments.containsKey("photoLimit")) {
        return false;
      }
      if (getPhotoLimit() != that.getPhotoLimit()) {
        return false;
      }
      if (arguments.containsKey("showPreview") != that.arguments.containsKey("showPreview")) {
        return false;
      }
      if (getShowPreview() != that.getShowPreview()) {
        return false;
      }
      if (arguments.containsKey("ocrEnabled") != that.arguments.containsKey("ocrEnabled")) {
        return false;
      }
      if (getOcrEnabled() != that.getOcrEnabled()) {
        return false;
      }
      if (arguments.containsKey("photoFromAlbumEnabled") != that.arguments.containsKey("photoFromAlbumEnabled")) {
        return false;
      }
      if (getPhotoFromAlbumEnabled() != that.getPhotoFromAlbumEnabled()) {
        return false;
      }
      if (arguments.containsKey("topText") != that.arguments.containsKey("topText")) {
        return false;
      }
      // getTopText falls back to its default and the setter rejects null, so this amounts to a
      // plain string comparison.
      if (getTopText() != null ? !getTopText().equals(that.getTopText()) : that.getTopText() != null) {
        return false;
      }
      if (arguments.containsKey("flashButtonEnabled") != that.arguments.containsKey("flashButtonEnabled")) {
        return false;
      }
      if (getFlashButtonEnabled() != that.getFlashButtonEnabled()) {
        return false;
      }
      if (arguments.containsKey("focusCameraEnabled") != that.arguments.containsKey("focusCameraEnabled")) {
        return false;
      }
      if (getFocusCameraEnabled() != that.getFocusCameraEnabled()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Only resolved values are hashed, so the two actions in the photoLimit example above share
      // a hash code, which equals permits because unequal objects may collide.
      result = 31 * result + getPhotoLimit();
      result = 31 * result + (getShowPreview() ? 1 : 0);
      result = 31 * result + (getOcrEnabled() ? 1 : 0);
      result = 31 * result + (getPhotoFromAlbumEnabled() ? 1 : 0);
      result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
      result = 31 * result + (getFlashButtonEnabled() ? 1 : 0);
      result = 31 * result + (getFocusCameraEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // The text shows resolved values with their defaults applied, so it cannot tell an option
      // that was set from one that was left unset.
      return "ActionPermissionsToCamera(actionId=" + getActionId() + "){"
          + "photoLimit=" + getPhotoLimit()
          + ", " + "showPreview=" + getShowPreview()
          + ", " + "ocrEnabled=" + getOcrEnabled()
          + ", " + "photoFromAlbumEnabled=" + getPhotoFromAlbumEnabled()
          + ", " + "topText=" + getTopText()
          + ", " + "flashButtonEnabled=" + getFlashButtonEnabled()
          + ", " + "focusCameraEnabled=" + getFocusCameraEnabled()
          + "}";
    }
  }
}
