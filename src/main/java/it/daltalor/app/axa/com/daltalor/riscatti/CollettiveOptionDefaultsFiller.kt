/*
 * Prefills a form option from the stored profile: options keyed name, surname or phone get the
 * given name, surname or telephone as defaultValue, and any other key is left unchanged.
 */
package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import org.json.JSONObject

internal object CollettiveOptionDefaultsFiller : (JSONObject) -> Unit {
    override fun invoke(item: JSONObject) {
        when (item.getString("key")) {
            "name" -> item.put("defaultValue", ProfileStore.instance.givenName)
            "surname" -> item.put("defaultValue", ProfileStore.instance.surName)
            "phone" -> item.put("defaultValue", ProfileStore.instance.telephone)
            else -> {
            }
        }
    }
}
