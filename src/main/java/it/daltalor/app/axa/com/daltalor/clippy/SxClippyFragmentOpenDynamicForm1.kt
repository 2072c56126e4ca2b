/*
 * Prefills one form item from the stored profile, using the item's "key" to choose which profile
 * value becomes its "defaultValue".
 */
package it.daltalor.app.axa.com.daltalor.clippy

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import org.json.JSONObject

internal object SxClippyFragmentOpenDynamicForm1 : (JSONObject) -> Unit {
  override fun invoke(item: JSONObject) {
        // getString throws JSONException when "key" is absent, and any other key leaves the item
        // unchanged.
        when (item.getString("key")) {

            "name" -> item.put("defaultValue", ProfileStore.instance.givenName)
            "surname" -> item.put("defaultValue", ProfileStore.instance.surName)
            "phone" -> item.put("defaultValue", ProfileStore.instance.telephone)

        }

    }
}
