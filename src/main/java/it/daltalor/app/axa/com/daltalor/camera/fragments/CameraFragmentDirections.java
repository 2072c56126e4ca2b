/*
 * Builds the navigation requests that leave the camera screen. Two static factory methods each
 * create one action object, and each action keeps its arguments in a private map keyed by argument
 * name. A caller creates an action, may chain setters on it, and hands it to navigation, which
 * reads getActionId and getArguments. getArguments copies the map into a Bundle, and for the
 * permissions action it fills in defaults for keys that were never set. The gallery action gets
 * root_directory at construction, while the permissions action starts with an empty map.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import it.daltalor.app.axa.com.daltalor.R;

import java.util.HashMap;

public class CameraFragmentDirections {

  /**
   * Private, so the class cannot be instantiated from outside and only its static members are
   * used.
   */
  private CameraFragmentDirections() {}

  /**
   * Returns a gallery action that already holds rootDirectory; a null argument throws
   * IllegalArgumentException from the constructor instead of producing an action without it.
   */
  @NonNull
  public static ActionCameraToGallery actionCameraToGallery(@NonNull String rootDirectory) {
    return new ActionCameraToGallery(rootDirectory);
  }

  /**
   * Returns a permissions action with an empty argument map, so each getter except getTopText, and
   * getArguments, fall back to defaults until setters are called.
   */
  @NonNull
  public static ActionCameraToPermissions actionCameraToPermissions() {
    return new ActionCameraToPermissions();
  }

  /**
   * Navigation action to the gallery with one required string argument stored under
   * root_directory.
   */
  public static class ActionCameraToGallery implements NavDirections {
    /**
     * Raw map from argument name to value; the constructor always puts root_directory, so a
     * constructed instance is never without it.
     */
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionCameraToGallery that = (ActionCameraToGallery) object;
      // For two constructed instances the presence check is always equal, because both
      // constructors put root_directory; the value and action id comparisons decide the result.
      if (arguments.containsKey("root_directory") != that.arguments.containsKey("root_directory")) {
          return false;
      }
      if (getRootDirectory() != null ? !getRootDirectory().equals(that.getRootDirectory()) : that.getRootDirectory() != null) {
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
      // Folds the directory hash and the action id with multiplier 31: with directory hash h and
      // action id a the result is 31*(31+h)+a, wrapping on int overflow, and it covers the same
      // fields equals compares.
      result = 31 * result + (getRootDirectory() != null ? getRootDirectory().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToGallery setRootDirectory(@NonNull String rootDirectory) {
        // Checked at run time because @NonNull is only an annotation and does not stop a null from
        // reaching this call.
        if (rootDirectory == null) {
            throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
        }
        // Replaces the value stored at construction and returns this so calls can be chained.
        this.arguments.put("root_directory", rootDirectory);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Copies root_directory into the Bundle under the same key name, so the receiving screen
      // reads it by that key.
      if (arguments.containsKey("root_directory")) {
        String rootDirectory = (String) arguments.get("root_directory");
        __result.putString("root_directory", rootDirectory);
      }
      return __result;
    }

    @Override
    public String toString() {
      return "ActionCameraToGallery(actionId=" + getActionId() + "){"
          + "rootDirectory=" + getRootDirectory()
      + "}";
    }

    /**
     * Private, so instances come only from actionCameraToGallery, which guarantees the required
     * argument is present.
     */
    private ActionCameraToGallery(@NonNull String rootDirectory) {
      if (rootDirectory == null) {
        throw new IllegalArgumentException("Argument \"root_directory\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("root_directory", rootDirectory);
    }

    @Override
    public int getActionId() {
      // Resource id of the navigation action, constant for the class; equals and hashCode still
      // include it.
      return R.id.action_camera_to_gallery;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getRootDirectory() {
      return (String) arguments.get("root_directory");
    }
  }

  /**
   * Navigation action to the permissions screen carrying five optional arguments; any argument
   * left unset takes its default.
   */
  public static class ActionCameraToPermissions implements NavDirections {
    private final HashMap arguments = new HashMap();

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }

      ActionCameraToPermissions that = (ActionCameraToPermissions) object;
      // Presence of each key is compared before its value. As a result, an action that called
      // setOcrEnabled(false) is not equal to one that never set it, even though getOcrEnabled
      // returns false for both.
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
      // getTopText has no default, so when neither side set it both return null and the null
      // branch treats them as equal.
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
      // Uses the getters' effective values, with booleans as 1 or 0. With nothing set, ocrEnabled
      // gives 31*1+0=31, then photoFromAlbumEnabled gives 31*31+1=962. Equal objects share every
      // getter value, so they get the same hash.
      result = 31 * result + (getOcrEnabled() ? 1 : 0);
      result = 31 * result + (getPhotoFromAlbumEnabled() ? 1 : 0);
      result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
      result = 31 * result + (getFlashButtonEnabled() ? 1 : 0);
      result = 31 * result + (getFocusCameraEnabled() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToPermissions setOcrEnabled(boolean ocrEnabled) {
        // Stores a boxed Boolean that overrides the default used by both the getter and
        // getArguments.
        this.arguments.put("ocrEnabled", ocrEnabled);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToPermissions setPhotoFromAlbumEnabled(boolean photoFromAlbumEnabled) {
        this.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToPermissions setTopText(@NonNull String topText) {
        // Only topText needs this check, because the boolean arguments cannot be null.
        if (topText == null) {
            throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("topText", topText);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToPermissions setFlashButtonEnabled(boolean flashButtonEnabled) {
        this.arguments.put("flashButtonEnabled", flashButtonEnabled);
        return this;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionCameraToPermissions setFocusCameraEnabled(boolean focusCameraEnabled) {
        this.arguments.put("focusCameraEnabled", focusCameraEnabled);
        return this;
    }

    @SuppressWarnings("unchecked")
    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // Every key is written whether or not it was set: ocrEnabled defaults to false, the other
      // three flags to true, and topText to a fixed literal. The destination therefore always
      // finds all five keys.
      if (arguments.containsKey("ocrEnabled")) {
        // Unboxes the stored Boolean; only the setters write these keys, so the value here is
        // non-null.
        boolean ocrEnabled = (boolean) arguments.get("ocrEnabled");
        __result.putBoolean("ocrEnabled", ocrEnabled);
      } else {
        __result.putBoolean("ocrEnabled", false);
      }
      if (arguments.containsKey("photoFromAlbumEnabled")) {
        boolean photoFromAlbumEnabled = (boolean) arguments.get("photoFromAlbumEnabled");
        __result.putBoolean("photoFromAlbumEnabled", photoFromAlbumEnabled);
      } else {
        __result.putBoolean("photoFromAlbumEnabled", true);
      }
      if (arguments.containsKey("topText")) {
        String topText = (String) arguments.get("topText");
        __result.putString("topText", topText);
      } else {
        // Default written when topText was never set; getTopText does not return this value and
        // returns null in that case.
        __result.putString("topText", "\"\"");
      }
      if (arguments.containsKey("flashButtonEnabled")) {
        boolean flashButtonEnabled = (boolean) arguments.get("flashButtonEnabled");
        __result.putBoolean("flashButtonEnabled", flashButtonEnabled);
      } else {
        __result.putBoolean("flashButtonEnabled", true);
      }
      if (arguments.containsKey("focusCameraEnabled")) {
        boolean focusCameraEnabled = (boolean) arguments.get("focusCameraEnabled");
        __result.putBoolean("focusCameraEnabled", focusCameraEnabled);
      } else {
        __result.putBoolean("focusCameraEnabled", true);
      }
      return __result;
    }

    @Override
    public String toString() {
      return "ActionCameraToPermissions(actionId=" + getActionId() + "){"
          + "ocrEnabled=" + getOcrEnabled()
          + ", photoFromAlbumEnabled=" + getPhotoFromAlbumEnabled()
          + ", topText=" + getTopText()
          + ", flashButtonEnabled=" + getFlashButtonEnabled()
          + ", focusCameraEnabled=" + getFocusCameraEnabled()
      + "}";
    }

    /**
     * Private, so instances come only from actionCameraToPermissions.
     */
    private ActionCameraToPermissions() {
    }

    @Override
    public int getActionId() {
      return R.id.action_camera_to_permissions;
    }

    @SuppressWarnings("unchecked")
    public boolean getOcrEnabled() {
      // Falls back to false when unset, the same default that getArguments writes.
      return arguments.containsKey("ocrEnabled") ? (boolean) arguments.get("ocrEnabled") : false;
    }

    @SuppressWarnings("unchecked")
    public boolean getPhotoFromAlbumEnabled() {
      // Falls back to true when unset, matching getArguments; the flash and focus getters below
      // follow the same rule.
      return arguments.containsKey("photoFromAlbumEnabled") ? (boolean) arguments.get("photoFromAlbumEnabled") : true;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopText() {
      // Has no fallback, unlike the boolean getters: returns null until setTopText is called,
      // while getArguments substitutes the default literal.
      return (String) arguments.get("topText");
    }

    @SuppressWarnings("unchecked")
    public boolean getFlashButtonEnabled() {
      return arguments.containsKey("flashButtonEnabled") ? (boolean) arguments.get("flashButtonEnabled") : true;
    }

    @SuppressWarnings("unchecked")
    public boolean getFocusCameraEnabled() {
      return arguments.containsKey("focusCameraEnabled") ? (boolean) arguments.get("focusCameraEnabled") : true;
    }
  }
}
