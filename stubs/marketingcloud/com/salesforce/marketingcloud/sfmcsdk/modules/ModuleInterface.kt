// Stands in for the Marketing Cloud core SDK's module types (sfmcsdk, not served).
package com.salesforce.marketingcloud.sfmcsdk.modules

interface ModuleInterface {
    val moduleIdentity: ModuleIdentity
}

/** The module's view of who the user is; a change is passed on to the module. */
class ModuleIdentity(private val onChange: () -> Unit) {
    var profileId: String? = null
        set(value) {
            field = value
            onChange()
        }
}
