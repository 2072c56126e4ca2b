/*
 * Casts a generic module to PushModuleInterface and passes it to the listener, and a non-push
 * module throws ClassCastException first.
 */
package push

import android.content.pm.PackageManager
import com.salesforce.marketingcloud.sfmcsdk.modules.ModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleInterface
import com.salesforce.marketingcloud.sfmcsdk.modules.push.PushModuleReadyListener

/**
 * Makes Java callers handle PackageManager.NameNotFoundException as a checked exception.
 */
@Throws(PackageManager.NameNotFoundException::class)
fun dispatchReady(listener: PushModuleReadyListener, module: ModuleInterface) {
  listener.ready(module as PushModuleInterface)
}
