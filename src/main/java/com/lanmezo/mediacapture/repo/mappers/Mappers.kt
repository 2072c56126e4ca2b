package com.lanmezo.mediacapture.repo.mappers

/** "image/jpeg" gives "jpg", "video/mp4" gives "mp4". */
fun String.toExtension(): String = substringAfter('/').let { if (it == "jpeg") "jpg" else it }
