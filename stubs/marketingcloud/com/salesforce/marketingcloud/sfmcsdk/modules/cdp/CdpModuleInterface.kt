// Stands in for the Marketing Cloud core SDK's CDP module types (sfmcsdk, not served); no CDP module is started.
package com.salesforce.marketingcloud.sfmcsdk.modules.cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface

interface CdpModuleInterface : ModuleInterface

fun interface CdpModuleReadyListener {
    fun ready(module: CdpModuleInterface)
}
