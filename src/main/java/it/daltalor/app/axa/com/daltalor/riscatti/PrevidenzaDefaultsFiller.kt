package it.daltalor.app.axa.com.daltalor.riscatti

import it.daltalor.app.axa.com.daltalor.common.ProfileStore
import org.json.JSONObject

/**
 * Filler dei <code>defaultValue</code> del modulo (telefono, nome, cognome) dai dati del profilo.
 */
internal val PrevidenzaDefaultsFiller: (item: JSONObject) -> Unit = {
    when (it.getString("key")) {
        "surname" -> it.put("defaultValue", ProfileStore.getInstance().surName)
        "name" -> it.put("defaultValue", ProfileStore.getInstance().givenName)
        "phone" -> it.put("defaultValue", ProfileStore.getInstance().telephone)
    }
}
