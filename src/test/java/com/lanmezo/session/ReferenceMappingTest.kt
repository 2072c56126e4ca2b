/*
 * Checks how Gson-parsed startup and switch-role JSON maps to a Reference and to a reference
 * update. startup nests the attributes under data with id H1, and switch nests them under data
 * with no id. Each helper then calls the matching mapper, so a test only supplies the attribute
 * fields.
 */
package com.lanmezo.session

import com.google.gson.Gson
import com.lanmezo.session.Reference.Button.HangupCall
import com.lanmezo.session.Reference.Button.StartMicro
import com.lanmezo.session.datasource.reference.v3.startup.ReferenceStartupResponseEntity
import com.lanmezo.session.datasource.reference.v3.startup.toReference
import com.lanmezo.session.datasource.reference.v3.switchRole.ReferenceSwitchResponseEntity
import com.lanmezo.session.datasource.reference.v3.switchRole.toReferenceUpdate
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test

class ReferenceMappingTest {
    private fun startup(attributes: String) =
        Gson().fromJson("""{"data":{"id":"H1","attributes":{$attributes}}}""", ReferenceStartupResponseEntity::class.java).toReference()

    private fun switch(attributes: String) =
        Gson().fromJson("""{"data":{"attributes":{$attributes}}}""", ReferenceSwitchResponseEntity::class.java).toReferenceUpdate()

    @Test
    fun startupMapsRoleCameraMicroAndButtons() {
        // The quote right after the opening triple quote starts the first JSON key, so the text is
        // spliced straight into the attributes object.
        val reference = startup(""""userRole":"attendee","authorizationToken":"t","startupCameraSide":"rear","startupVideoProfile":"md",
            "barButtons":[{"role":"startMicro"}],"consent":{"id":3},"liveTranslation":{"enabled":true}""")
        assertEquals("H1", reference.hash)
        val user = reference.useCase.user
        assertEquals(Reference.UserRole.Attendee, user.userRole)
        assertEquals(Reference.CameraSide.Back, user.mobileCameraToInject)
        assertEquals(Reference.VideoProfile.Md, user.videoProfile)
        // Only startMicro was sent, yet HangupCall is expected after it.
        assertEquals(listOf(StartMicro, HangupCall), user.barButtons)
        // No microphone, camera or timeout fields were sent, so these assertions fix the defaults:
        // muted audio, no automatic camera start and a 10 second timeout.
        assertTrue(user.muteAudio && !user.autoCameraStart)
        assertEquals(10, user.barAutoHidingTimeout)
        assertTrue(reference.useCase.consent!!.isPending())
        assertTrue(reference.useCase.liveTranslation!!.enabled)
        // An unknown startup role such as guest is expected to end in a NullPointerException.
        assertThrows(NullPointerException::class.java) { startup(""""userRole":"guest"""") }
    }

    @Test
    fun switchKeepsOneHangupAndNoListWhenThereIsNone() {
        // A HangupCall that was already sent is expected exactly once, in its sent position.
        assertEquals(listOf(HangupCall, StartMicro), switch(""""userRole":"guest","barButtons":[{"role":"hangupCall"},{"role":"startMicro"}]""").useCase.barButtons)
        val update = switch(""""userRole":"guest","startupMicro":true,"chatNotificationDisplayTimeout":4""")
        // Without barButtons, the update keeps null rather than an empty list.
        assertNull(update.useCase.barButtons)
        // startupMicro true is expected to leave audio unmuted.
        assertTrue(!update.useCase.muteAudio)
        assertEquals(4, update.provider.chatNotificationDisplayTimeout)
    }
}
