/*
 * Sends the app's help voice commands, read from the universal_help_voice_commands string array,
 * as a broadcast carrying the list and the sending package name.
 */
package com.lanmezo.universal.util

import android.content.Context
import android.content.Intent
import com.lanmezo.universal.R

private const val actionUpdateHelp = "com.realwear.wearhf.intent.action.UPDATE_HELP_COMMANDS"
private const val extraText = "com.realwear.wearhf.intent.extra.HELP_COMMANDS"
private const val extraSource = "com.realwear.wearhf.intent.extra.SOURCE_PACKAGE"

fun updateHelpVoiceCommands(context: Context) = ArrayList(
    context.resources.getStringArray(R.array.universal_help_voice_commands).toList()
).run {
    context.applicationContext.sendBroadcast(
        Intent(actionUpdateHelp).apply {
            // this@run names the ArrayList, because inside apply a plain this is the Intent.
            putStringArrayListExtra(extraText, this@run)
            putExtra(extraSource, context.packageName)
        }
    )
}
