/*
 * Casts a generic module to CdpModuleInterface and passes it to the listener, and a non-CDP module
 * throws ClassCastException before the listener is called.
 */
package cdp

import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.cdp.CdpModuleReadyListener

fun dispatchReady(listener: CdpModuleReadyListener, module: ModuleInterface) {
    listener.ready(module as CdpModuleInterface)
}
