// Stands in for the Marketing Cloud core SDK's push module types (sfmcsdk, not served).
package com.salesforce.marketingcloud.sfmcsdk.modules.push

import com.salesforce.marketingcloud.PushMessageManager
import com.salesforce.marketingcloud.registration.RegistrationManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

interface PushModuleInterface : ModuleInterface {
    val pushMessageManager: PushMessageManager
    val registrationManager: RegistrationManager
}

fun interface PushModuleReadyListener {
    fun ready(sdk: PushModuleInterface)
}
