/*
 * One-off messages for the view: asking for permissions, showing a preview of a media, cancelling,
 * or handing over the final capture result.
 */
package com.lanmezo.mediacapture.presenter

import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.presenter.item.MediaCaptureError
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.permission.Permission

internal sealed class Event {
    class OnRequestPermissions(val permissions: List<Permission>) : Event()
    class OnPreview(val media: Media) : Event()
    object OnCancel : Event()
    class OnResult(val result: Result<Media, MediaCaptureError>) : Event()
}
