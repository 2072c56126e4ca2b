/*
 * Reads instant-win settings from Firebase Remote Config: a date window that decides whether the
 * special event is active, and animation URLs for the play, win and lose phases, each with an
 * intro clip, a loop clip and a special variant. Every function reads the current remote value on
 * each call, so results follow whatever config the app has activated.
 */
package it.daltalor.app.axa.com.daltalor.instantwin

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/*
 * Common utility functions for instant win
 *
 */
private fun getRemoteString (key: String): String
{
    val remoteConfig = FirebaseRemoteConfig.getInstance()
    return remoteConfig.getString(key)
}
fun isInstantWinSpecial (): Boolean
{
    val dateStartStr: String = getRemoteString ("instantwin_specialevent_date_start")
    val dateEndStr: String = getRemoteString ("instantwin_specialevent_date_end")

    // The pattern has no time part, so each bound parses to midnight of its day.
    val dateFormat = SimpleDateFormat ("dd/MM/yyyy", Locale.getDefault ())
    try
    {
        val dateStart = dateFormat.parse (dateStartStr)
        val dateEnd = dateFormat.parse (dateEndStr)

        val dateNow = Date ()

        // Both checks are strict, so the window opens just after midnight of the start day and
        // closes at midnight of the end day, which leaves the end day itself inactive.
        return dateNow.after (dateStart) && dateNow.before (dateEnd)
    }
    catch (e: ParseException)
    {
        // Nothing
    }

    // Reached only when either bound fails to parse, such as a missing or malformed value, which
    // keeps the special event off.
    return false
}
/**
 * No getter checks the event window; choosing between a plain and a special variant is up to the
 * caller.
 */
fun getInstantWinAnimationUrlLoseIntro (): String
{
    return getRemoteString ("instantwin_animation_url_lose_intro")
}
fun getInstantWinAnimationUrlLoseIntroSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_lose_intro_special")
}
fun getInstantWinAnimationUrlLoseLoop (): String
{
    return getRemoteString ("instantwin_animation_url_lose_loop")
}
fun getInstantWinAnimationUrlLoseLoopSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_lose_loop_special")
}
fun getInstantWinAnimationUrlPlayIntro (): String
{
    return getRemoteString ("instantwin_animation_url_play_intro")
}
fun getInstantWinAnimationUrlPlayIntroSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_play_intro_special")
}
fun getInstantWinAnimationUrlPlayLoop (): String
{
    return getRemoteString ("instantwin_animation_url_play_loop")
}
fun getInstantWinAnimationUrlPlayLoopSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_play_loop_special")
}
fun getInstantWinAnimationUrlWinIntro (): String
{
    return getRemoteString ("instantwin_animation_url_win_intro")
}
fun getInstantWinAnimationUrlWinIntroSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_win_intro_special")
}
fun getInstantWinAnimationUrlWinLoop (): String
{
    return getRemoteString ("instantwin_animation_url_win_loop")
}
fun getInstantWinAnimationUrlWinLoopSpecial (): String
{
    return getRemoteString ("instantwin_animation_url_win_loop_special")
}
