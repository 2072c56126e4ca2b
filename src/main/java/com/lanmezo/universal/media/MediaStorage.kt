package com.lanmezo.universal.media

import android.content.Context
import android.location.Location
import com.lanmezo.universal.Universal
import com.lanmezo.universal.model.Session
import java.io.File
import java.util.UUID

/** The pictures kept for upload, with their metadata, and those that could not be read. */
object MediaStorage {
    private fun uploadDirectory(context: Context) = File(context.filesDir, "universal/uploads")

    @JvmStatic
    fun getFailureDirectory(context: Context) = File(context.filesDir, "universal/failures")

    /** Oldest first. */
    fun uploads(): List<Media> = uploadDirectory(Universal.context()).listFiles { file -> !file.name.endsWith(".json") }
        .orEmpty().sortedBy { it.name }.map { Media(it) }

    /**
     * Keeps a copy of [picture] for upload with the session's reference, case, environment and
     * last location; the pictures of one session make one local group.
     */
    fun add(picture: File, session: Session, origin: Metadata.Origin) {
        val directory = uploadDirectory(Universal.context()).apply { mkdirs() }
        val image = picture.copyTo(File(directory, "${System.currentTimeMillis()}-${UUID.randomUUID()}.${picture.extension}"))
        val location: Location? = session.parameters.lastLocation
        Metadata().apply {
            timestamp = System.currentTimeMillis()
            reference = session.config.hash()
            caseReportId = session.caseReportId()
            this.origin = origin
            lat = location?.latitude
            lng = location?.longitude
            localGroup = reference
            number = uploads().count { it.image() != image && runCatching { Metadata.read(it.metadataFile()).localGroup() }.getOrNull() == localGroup } + 1
            environment = session.environment().toString()
            file = Media(image).metadataFile()
        }.write()
    }
}
