package it.daltalor.app.axa.com.daltalor.camera.fragments;

import android.net.Uri;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
* 
* Listener used to describe the endpoints of the module
* 
*/
public interface CameraFragmentListener {
      // SET/RETRIEVE EXTERNAL CONFIGURATION ACTION

      /**
       * The text displayed on the screen.
       */
      void setTopText(@Nullable String topText);
      /**
       * Implementations may return null, so callers must handle a missing top text.
       */
      @Nullable
      String getTopText();

      /**
       * Whether the photo preview is shown after taking a picture.
       */
      void setShowPreview(boolean preview);
      boolean getShowPreview();

      /**
       * Enable the flash button.
       */
      void setFlashButtonEnabled(boolean flashButtonEnabled);
      boolean getFlashButtonEnabled();

      /**
       * Enable focusing of the camera.
       */
      void setFocusCameraEnabled(boolean focusCameraEnabled);
      boolean getFocusCameraEnabled();

      /**
       * Enable OCR of taken pictures.
       */
      void setOcrEnabled(boolean ocrEnabled);
      boolean getOcrEnabled();

      /**
       * Maximum number of photos the user can take.
       */
      void setPhotoLimit(int photoLimit);
      /**
       * The interface sets no range for the limit. Implementations decide how zero or negative
       * values are treated.
       */
      int getPhotoLimit();

      /**
       * Enable the button for choosing local gallery images.
       */
      void setPhotoFromAlbumEnabled(boolean photoFromAlbumEnabled);
      boolean getPhotoFromAlbumEnabled();


      // MODULE REQUESTING DATA ACTION

      /**
       * Callback triggered when photos are taken.
       * @param photos List of taken photos
       * @param ocrData OCR result, if any.
       */
      void onPhotosTaken(@NotNull List<String> photos, @Nullable Double ocrData);
      
      /**
       * Called when photo was chosen from gallery.
       */
      void onFileFromGallerySelected(@NotNull Uri uri);

}
