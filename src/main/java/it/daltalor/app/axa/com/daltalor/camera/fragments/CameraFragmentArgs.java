/*
 * Holds seven navigation arguments in one untyped map and converts them to and from a Bundle or a
 * SavedStateHandle. fromBundle and fromSavedStateHandle read each key when it is present and
 * otherwise store its default: photoLimit 1, ocrEnabled false, topText a string of two quote
 * characters, and every other flag true. Instances they return therefore carry all seven keys.
 * toBundle and toSavedStateHandle write the same keys with the same defaults, so a round trip
 * keeps every value. Builder starts from a copy or from an empty map, and build copies its entries
 * into a new instance.
 */
package it.daltalor.app.axa.com.daltalor.camera.fragments;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.SavedStateHandle;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Implements NavArgs. The key strings must match exactly across the factories, getters, writers
 * and Builder, because each method looks up its keys independently.
 */
@SuppressWarnings("unused")
public class CameraFragmentArgs implements NavArgs {
  /**
   * Raw map from argument name to boxed Integer, Boolean or String. Getters cast entries back, so
   * another type stored under a key makes its getter throw ClassCastException.
   */
  private final HashMap arguments = new HashMap();

  /**
   * Private and used only by the two factory methods, which fill every key themselves.
   */
  private CameraFragmentArgs() {
  }

  /**
   * Copies the entries into this instance's own map, so later setter calls on the Builder do not
   * change an instance it has already built.
   */
  private CameraFragmentArgs(HashMap argumentsMap) {
    this.arguments.putAll(argumentsMap);
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CameraFragmentArgs fromBundle(@NonNull Bundle bundle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    bundle.setClassLoader(CameraFragmentArgs.class.getClassLoader());
    // containsKey is true for a value of any type, and getInt returns 0 for a non-int value, so
    // such a bundle yields photoLimit 0 rather than the default 1.
    if (bundle.containsKey("photoLimit")) {
      int photoLimit;
      photoLimit = bundle.getInt("photoLimit");
      __result.arguments.put("photoLimit", photoLimit);
    } else {
      __result.arguments.put("photoLimit", 1);
    }
    // getBoolean returns false for a non-boolean value under this key, so such a bundle gives
    // false even though the missing-key default is true.
    if (bundle.containsKey("showPreview")) {
      boolean showPreview;
      showPreview = bundle.getBoolean("showPreview");
      __result.arguments.put("showPreview", showPreview);
    } else {
      __result.arguments.put("showPreview", true);
    }
    if (bundle.containsKey("ocrEnabled")) {
      boolean ocrEnabled;
      ocrEnabled = bundle.getBoolean("ocrEnabled");
      __result.arguments.put("ocrEnabled", ocrEnabled);
    } else {
      __result.arguments.put("ocrEnabled", false);
    }
    if (bundle.containsKey("photoFromAlbumEnabled")) {
      boolean photoFromAlbumEnabled;
      photoFromAlbumEnabled = bundle.getBoolean("photoFromAlbumEnabled");
      __result.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
    } else {
      __result.arguments.put("photoFromAlbumEnabled", true);
    }
    if (bundle.containsKey("topText")) {
      String topText;
      topText = bundle.getString("topText");
      // A present key holding a null string is rejected, unlike a missing key, which gets the
      // default below.
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topText", topText);
    } else {
      // The default is the two-character string made of two double-quote marks, not an empty
      // string. toBundle and toSavedStateHandle write the same literal.
      __result.arguments.put("topText", "\"\"");
    }
    if (bundle.containsKey("flashButtonEnabled")) {
      boolean flashButtonEnabled;
      flashButtonEnabled = bundle.getBoolean("flashButtonEnabled");
      __result.arguments.put("flashButtonEnabled", flashButtonEnabled);
    } else {
      __result.arguments.put("flashButtonEnabled", true);
    }
    if (bundle.containsKey("focusCameraEnabled")) {
      boolean focusCameraEnabled;
      focusCameraEnabled = bundle.getBoolean("focusCameraEnabled");
      __result.arguments.put("focusCameraEnabled", focusCameraEnabled);
    } else {
      __result.arguments.put("focusCameraEnabled", true);
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public static CameraFragmentArgs fromSavedStateHandle(@NonNull SavedStateHandle savedStateHandle) {
    CameraFragmentArgs __result = new CameraFragmentArgs();
    if (savedStateHandle.contains("photoLimit")) {
      int photoLimit;
      // get returns a boxed value and assigning it to int unboxes it. A null stored under the key
      // throws NullPointerException and a non-Integer throws ClassCastException, whereas
      // fromBundle falls back to 0.
      photoLimit = savedStateHandle.get("photoLimit");
      __result.arguments.put("photoLimit", photoLimit);
    } else {
      __result.arguments.put("photoLimit", 1);
    }
    if (savedStateHandle.contains("showPreview")) {
      boolean showPreview;
      showPreview = savedStateHandle.get("showPreview");
      __result.arguments.put("showPreview", showPreview);
    } else {
      __result.arguments.put("showPreview", true);
    }
    if (savedStateHandle.contains("ocrEnabled")) {
      boolean ocrEnabled;
      ocrEnabled = savedStateHandle.get("ocrEnabled");
      __result.arguments.put("ocrEnabled", ocrEnabled);
    } else {
      __result.arguments.put("ocrEnabled", false);
    }
    if (savedStateHandle.contains("photoFromAlbumEnabled")) {
      boolean photoFromAlbumEnabled;
      photoFromAlbumEnabled = savedStateHandle.get("photoFromAlbumEnabled");
      __result.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
    } else {
      __result.arguments.put("photoFromAlbumEnabled", true);
    }
    if (savedStateHandle.contains("topText")) {
      String topText;
      topText = savedStateHandle.get("topText");
      // SavedStateHandle can hold null for a key it contains, so this check can fire even though
      // the key exists.
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("topText", topText);
    } else {
      __result.arguments.put("topText", "\"\"");
    }
    if (savedStateHandle.contains("flashButtonEnabled")) {
      boolean flashButtonEnabled;
      flashButtonEnabled = savedStateHandle.get("flashButtonEnabled");
      __result.arguments.put("flashButtonEnabled", flashButtonEnabled);
    } else {
      __result.arguments.put("flashButtonEnabled", true);
    }
    if (savedStateHandle.contains("focusCameraEnabled")) {
      boolean focusCameraEnabled;
      focusCameraEnabled = savedStateHandle.get("focusCameraEnabled");
      __result.arguments.put("focusCameraEnabled", focusCameraEnabled);
    } else {
      __result.arguments.put("focusCameraEnabled", true);
    }
    return __result;
  }

  /**
   * Unboxes the stored Integer. Factory-made instances always hold the key, but an instance built
   * from a no-arg Builder lacks every key that was never set, and then this cast throws
   * NullPointerException.
   */
  public int getPhotoLimit() {
    return (int) arguments.get("photoLimit");
  }

  @SuppressWarnings("unchecked")
  public boolean getShowPreview() {
    return (boolean) arguments.get("showPreview");
  }

  @SuppressWarnings("unchecked")
  public boolean getOcrEnabled() {
    return (boolean) arguments.get("ocrEnabled");
  }

  @SuppressWarnings("unchecked")
  public boolean getPhotoFromAlbumEnabled() {
    return (boolean) arguments.get("photoFromAlbumEnabled");
  }

  @SuppressWarnings("unchecked")
  @NonNull
  public String getTopText() {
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
    // A missing key, which only a Builder-made instance can have, is written with its default. The
    // bundle therefore always carries all seven keys and fromBundle reads back the same values.
    if (arguments.containsKey("photoLimit")) {
      int photoLimit = (int) arguments.get("photoLimit");
      __result.putInt("photoLimit", photoLimit);
    } else {
      __result.putInt("photoLimit", 1);
    }
    if (arguments.containsKey("showPreview")) {
      boolean showPreview = (boolean) arguments.get("showPreview");
      __result.putBoolean("showPreview", showPreview);
    } else {
      __result.putBoolean("showPreview", true);
    }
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
    SavedStateHandle __result = new SavedStateHandle();
    // Mirrors toBundle key for key, defaults included, into a fresh handle that
    // fromSavedStateHandle reads back to an equal instance.
    if (arguments.containsKey("photoLimit")) {
      int photoLimit = (int) arguments.get("photoLimit");
      __result.set("photoLimit", photoLimit);
    } else {
      __result.set("photoLimit", 1);
    }
    if (arguments.containsKey("showPreview")) {
      boolean showPreview = (boolean) arguments.get("showPreview");
      __result.set("showPreview", showPreview);
    } else {
      __result.set("showPreview", true);
    }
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

  /**
   * Requires the exact same class via getClass. For each key it first checks that both instances
   * hold it or both lack it, then compares the value: topText with equals and the rest as
   * primitives.
   */
  @SuppressWarnings("unchecked")
  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    CameraFragmentArgs that = (CameraFragmentArgs) object;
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
    // Null-safe string comparison, in which two null values count as equal.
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

  /**
   * Standard 31-multiplier fold over the same fields equals compares, so equal instances hash
   * alike. Example with the defaults: 1, then 31*1+1=32, then 32*31+1=993 for showPreview true,
   * then 993*31+0=30783 for ocrEnabled false, then 30783*31+1=954274 for photoFromAlbumEnabled,
   * and topText's hash is added next.
   */
  @Override
  public int hashCode() {
    int result = 1;
    result = 31 * result + getPhotoLimit();
    result = 31 * result + (getShowPreview() ? 1 : 0);
    result = 31 * result + (getOcrEnabled() ? 1 : 0);
    result = 31 * result + (getPhotoFromAlbumEnabled() ? 1 : 0);
    result = 31 * result + (getTopText() != null ? getTopText().hashCode() : 0);
    result = 31 * result + (getFlashButtonEnabled() ? 1 : 0);
    result = 31 * result + (getFocusCameraEnabled() ? 1 : 0);
    return result;
  }

  /**
   * Calls all seven getters, so it needs every key present, like equals and hashCode.
   */
  @Override
  public String toString() {
    return "CameraFragmentArgs{"
        + "photoLimit=" + getPhotoLimit()
        + ", showPreview=" + getShowPreview()
        + ", ocrEnabled=" + getOcrEnabled()
        + ", photoFromAlbumEnabled=" + getPhotoFromAlbumEnabled()
        + ", topText=" + getTopText()
        + ", flashButtonEnabled=" + getFlashButtonEnabled()
        + ", focusCameraEnabled=" + getFocusCameraEnabled()
        + "}";
  }

  /**
   * Mutable companion class. The copy constructor starts from another instance's entries and the
   * no-arg constructor starts from an empty map. Setters overwrite one key each and return this
   * for chaining.
   */
  @SuppressWarnings("unused")
  public static final class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(@NonNull CameraFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder() {
    }

    /**
     * Each call copies the current entries into a new instance, so one Builder can produce several
     * independent instances.
     */
    @NonNull
    public CameraFragmentArgs build() {
      CameraFragmentArgs result = new CameraFragmentArgs(arguments);
      return result;
    }

    /**
     * No range check, so zero or negative limits are stored as given.
     */
    @NonNull
    public Builder setPhotoLimit(int photoLimit) {
      this.arguments.put("photoLimit", photoLimit);
      return this;
    }

    @NonNull
    public Builder setShowPreview(boolean showPreview) {
      this.arguments.put("showPreview", showPreview);
      return this;
    }

    @NonNull
    public Builder setOcrEnabled(boolean ocrEnabled) {
      this.arguments.put("ocrEnabled", ocrEnabled);
      return this;
    }

    @NonNull
    public Builder setPhotoFromAlbumEnabled(boolean photoFromAlbumEnabled) {
      this.arguments.put("photoFromAlbumEnabled", photoFromAlbumEnabled);
      return this;
    }

    /**
     * Checks for null at run time because the annotation alone does not stop Java callers passing
     * null. The throw happens before put, so the previous value stays in place.
     */
    @NonNull
    public Builder setTopText(@NonNull String topText) {
      if (topText == null) {
        throw new IllegalArgumentException("Argument \"topText\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("topText", topText);
      return this;
    }

    @NonNull
    public Builder setFlashButtonEnabled(boolean flashButtonEnabled) {
      this.arguments.put("flashButtonEnabled", flashButtonEnabled);
      return this;
    }

    @NonNull
    public Builder setFocusCameraEnabled(boolean focusCameraEnabled) {
      this.arguments.put("focusCameraEnabled", focusCameraEnabled);
      return this;
    }

    /**
     * Same cast rule as the outer getters: a key never set on a no-arg Builder makes these getters
     * throw NullPointerException.
     */
    public int getPhotoLimit() {
      return (int) arguments.get("photoLimit");
    }

    @SuppressWarnings("unchecked")
    public boolean getShowPreview() {
      return (boolean) arguments.get("showPreview");
    }

    @SuppressWarnings("unchecked")
    public boolean getOcrEnabled() {
      return (boolean) arguments.get("ocrEnabled");
    }

    @SuppressWarnings("unchecked")
    public boolean getPhotoFromAlbumEnabled() {
      return (boolean) arguments.get("photoFromAlbumEnabled");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getTopText() {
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
