/*
 * Holds the five arguments of the permissions screen in a private name-to-value map and converts
 * them between Bundle, SavedStateHandle and typed getters. fromBundle and fromSavedStateHandle
 * fill every key, using the same defaults the camera screen's permissions action writes. Getters
 * on instances made that way therefore always find a value. toBundle and toSavedStateHandle write
 * all five keys back, again with defaults for absent ones. The nested Builder keeps its own map,
 * either empty or copied from an existing instance, and build copies it into a new instance.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PermissionsFragmentArgs implements NavArgs {
  /**
   * Raw map keyed by argument name. Both constructors are private, so the map is filled either by
   * the factory methods or from a Builder.
   */
  private final HashMap arguments = new HashMap();

  private PermissionsFragmentArgs() {
  }

  private PermissionsFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries into this instance's own map, so later Builder setters do not
    // change an instance that was already built.
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionsFragmentArgs fromBundle(@NonNull Bundle bundle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    // Sets the class loader before any read, so values unparcelled from the bundle resolve against
    // this app's classes.
    bundle.setClassLoader(PermissionsFragmentArgs.class.getClassLoader());
    // containsKey is checked first because getBoolean returns false for a missing key, which would
    // hide the true default of the other flags.
    if (bundle.containsKey("ocrEnabled")) {
      boolean ocrEnabled = bundle.getBoolean("ocrEnabled");
      __result.arguments.put("ocrEnabled", ocrEnabled);
    } else {
      __result.arguments.put("ocrEnabled", false);
    }
    if (bundle.containsKey("photoFromAlbumEnabled")) {
      boolean photoFromAlbumEnabled = bundle.getBoolean("photoFromAlbumEnabled");
      __result.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
    } else {
      __result.arguments.put("photoFromAlbumEnabled", true);
    }
    if (bundle.containsKey("topText")) {
      String topText;
      topText = bundle.getString("topText");
      // getString can still return null when the key exists but maps to null; that case is
      // rejected rather than stored.
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topText", topText);
    } else {
      // An absent topText gets the same default literal that toBundle and the action's
      // getArguments write.
      __result.arguments.put("topText", "\"\"");
    }
    if (bundle.containsKey("flashButtonEnabled")) {
      boolean flashButtonEnabled = bundle.getBoolean("flashButtonEnabled");
      __result.arguments.put("flashButtonEnabled", flashButtonEnabled);
    } else {
      __result.arguments.put("flashButtonEnabled", true);
    }
    if (bundle.containsKey("focusCameraEnabled")) {
      boolean focusCameraEnabled = bundle.getBoolean("focusCameraEnabled");
      __result.arguments.put("focusCameraEnabled", focusCameraEnabled);
    } else {
      __result.arguments.put("focusCameraEnabled", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static PermissionsFragmentArgs fromSavedStateHandle(
      @NonNull SavedStateHandle savedStateHandle) {
    PermissionsFragmentArgs __result = new PermissionsFragmentArgs();
    // get returns the stored Object, and assigning it to boolean unboxes it. A key present with a
    // null value therefore throws NullPointerException here, unlike the IllegalArgumentException
    // raised for a null topText.
    if (savedStateHandle.contains("ocrEnabled")) {
      boolean ocrEnabled = savedStateHandle.get("ocrEnabled");
      __result.arguments.put("ocrEnabled", ocrEnabled);
    } else {
      __result.arguments.put("ocrEnabled", false);
    }
    if (savedStateHandle.contains("photoFromAlbumEnabled")) {
      boolean photoFromAlbumEnabled = savedStateHandle.get("photoFromAlbumEnabled");
      __result.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
    } else {
      __result.arguments.put("photoFromAlbumEnabled", true);
    }
    if (savedStateHandle.contains("topText")) {
      String topText;
      topText = savedStateHandle.get("topText");
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topText", topText);
    } else {
      __result.arguments.put("topText", "\"\"");
    }
    if (savedStateHandle.contains("flashButtonEnabled")) {
      boolean flashButtonEnabled = savedStateHandle.get("flashButtonEnabled");
      __result.arguments.put("flashButtonEnabled", flashButtonEnabled);
    } else {
      __result.arguments.put("flashButtonEnabled", true);
    }
    if (savedStateHandle.contains("focusCameraEnabled")) {
      boolean focusCameraEnabled = savedStateHandle.get("focusCameraEnabled");
      __result.arguments.put("focusCameraEnabled", focusCameraEnabled);
    } else {
      __result.arguments.put("focusCameraEnabled", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public boolean getOcrEnabled() {
    // Casts and unboxes. Instances from fromBundle or fromSavedStateHandle always have the key,
    // but one built from an empty Builder lacks it, and unboxing the null throws
    // NullPointerException.
    return (boolean) arguments.get("ocrEnabled");
  }

  @SuppressWarnings("unchecked")
  public boolean getPhotoFromAlbumEnabled() {
    return (boolean) arguments.get("photoFromAlbumEnabled");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTopText() {
    // Returns null for a Builder-made instance without setTopText; the factory methods always
    // store a value.
    return (String) arguments.get("topText");
  }

  @SuppressWarnings("unchecked")
  public boolean getFlashButtonEnabled() {
    return (boolean) arguments.get("flashButtonEnabled");
  }

  @SuppressWarnings("unchecked")
  public boolean getFocusCameraEnabled() {
    return (boolean) arguments.get("focusCameraEnabled");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    // Each key falls back to its default when absent, so a Builder-made instance with unset fields
    // still produces a complete Bundle. For example, an empty map yields ocrEnabled false and the
    // other three flags true.
    if (arguments.containsKey("ocrEnabled")) {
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

  @SuppressWarnings("unchecked")
  @NonNull
  public SavedStateHandle toSavedStateHandle() {
    // Mirrors toBundle key for key, so passing the result to fromSavedStateHandle restores the
    // same values.
    SavedStateHandle __result = new SavedStateHandle();
    if (arguments.containsKey("ocrEnabled")) {
      boolean ocrEnabled = (boolean) arguments.get("ocrEnabled");
      __result.set("ocrEnabled", ocrEnabled);
    } else {
      __result.set("ocrEnabled", false);
    }
    if (arguments.containsKey("photoFromAlbumEnabled")) {
      boolean photoFromAlbumEnabled = (boolean) arguments.get("photoFromAlbumEnabled");
      __result.set("photoFromAlbumEnabled", photoFromAlbumEnabled);
    } else {
      __result.set("photoFromAlbumEnabled", true);
    }
    if (arguments.containsKey("topText")) {
      String topText = (String) arguments.get("topText");
      __result.set("topText", topText);
    } else {
      __result.set("topText", "\"\"");
    }
    if (arguments.containsKey("flashButtonEnabled")) {
      boolean flashButtonEnabled = (boolean) arguments.get("flashButtonEnabled");
      __result.set("flashButtonEnabled", flashButtonEnabled);
    } else {
      __result.set("flashButtonEnabled", true);
    }
    if (arguments.containsKey("focusCameraEnabled")) {
      boolean focusCameraEnabled = (boolean) arguments.get("focusCameraEnabled");
      __result.set("focusCameraEnabled", focusCameraEnabled);
    } else {
      __result.set("focusCameraEnabled", true);
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }

    PermissionsFragmentArgs that = (PermissionsFragmentArgs) object;
    // Presence of each key is compared before its value, so a missing entry on one side returns
    // false before the getter would unbox null. If both sides lack a boolean key, the getter call
    // that follows throws NullPointerException.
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
    // Null-aware comparison of topText, which can be null only on instances built without setting
    // it.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Unlike the action class, no action id is mixed in. With the defaults the value is 31 after
    // ocrEnabled false and 962 after photoFromAlbumEnabled true, then folds in the topText hash
    // and the two remaining flags, wrapping on int overflow.
    result = 31 * result + (getOcrEnabled() ? 1 : 0);
    result = 31 * result + (getPhotoFromAlbumEnabled() ? 1 : 0);
    result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
    result = 31 * result + (getFlashButtonEnabled() ? 1 : 0);
    result = 31 * result + (getFocusCameraEnabled() ? 1 : 0);
    return result;
  }

  @Override
  public String toString() {
    // Calls every boolean getter, so all four boolean keys must be present.
    return "PermissionsFragmentArgs{"
        + "ocrEnabled=" + getOcrEnabled()
        + ", photoFromAlbumEnabled=" + getPhotoFromAlbumEnabled()
        + ", topText=" + getTopText()
        + ", flashButtonEnabled=" + getFlashButtonEnabled()
        + ", focusCameraEnabled=" + getFocusCameraEnabled()
    + "}" ;
  }

  /**
   * Mutable builder with its own map; setters chain and may be called in any order before build.
   */
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull PermissionsFragmentArgs original) {
      // Copies every entry of the original, so edits here leave the original unchanged.
      this.arguments.putAll(original.arguments);
    }

    /**
     * Starts empty: build() then yields an instance whose boolean getters throw until the matching
     * setters are called, though toBundle still writes defaults.
     */
    public Builder() {
    }

    @NonNull
    public PermissionsFragmentArgs build() {
      // The constructor copies the map, so the builder can be reused and later edits do not affect
      // this result.
      PermissionsFragmentArgs result = new PermissionsFragmentArgs(arguments);
      return result;
    }

    @NonNull
    public Builder setOcrEnabled(boolean ocrEnabled) {
      arguments.put("ocrEnabled", ocrEnabled);
      return this;
    }

    @NonNull
    public Builder setPhotoFromAlbumEnabled(boolean photoFromAlbumEnabled) {
      arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
      return this;
    }

    @NonNull
    public Builder setTopText(@NonNull String topText) {
      // Rejects null, so this path never stores a null topText in a built instance.
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      arguments.put("topText", topText);
      return this;
    }

    @NonNull
    public Builder setFlashButtonEnabled(boolean flashButtonEnabled) {
      arguments.put("flashButtonEnabled", flashButtonEnabled);
      return this;
    }

    @NonNull
    public Builder setFocusCameraEnabled(boolean focusCameraEnabled) {
      arguments.put("focusCameraEnabled", focusCameraEnabled);
      return this;
    }

    @SuppressWarnings("unchecked")
    public boolean getOcrEnabled() {
      // Same unboxing rule as the outer getters: throws NullPointerException if the flag was
      // neither set nor copied in.
      return (boolean) arguments.get("ocrEnabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getPhotoFromAlbumEnabled() {
      return (boolean) arguments.get("photoFromAlbumEnabled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopText() {
      // Returns null when topText was neither set nor copied from an original.
      return (String) arguments.get("topText");
    }

    @SuppressWarnings("unchecked")
    public boolean getFlashButtonEnabled() {
      return (boolean) arguments.get("flashButtonEnabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getFocusCameraEnabled() {
      return (boolean) arguments.get("focusCameraEnabled");
    }
  }
}
