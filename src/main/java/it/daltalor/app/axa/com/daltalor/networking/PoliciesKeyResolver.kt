/*
 * Gives the Apollo normalized cache stable keys for policy, inventory item and body shop records,
 * so the same entity returned by different queries or mutations is stored once and updated in
 * place. Keys come only from response data, because lookup by arguments yields no key.
 */
package it.daltalor.app.axa.com.daltalor.networking

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.ResponseField
import com.apollographql.apollo.cache.normalized.CacheKey
import com.apollographql.apollo.cache.normalized.CacheKeyResolver

class PoliciesKeyResolver : CacheKeyResolver() {

    /**
     * Always returns no key, so the cache cannot locate a record from the field's arguments alone
     * before a response has been read.
     */
    override fun fromFieldArguments(field: ResponseField, variables: Operation.Variables): CacheKey {
        return CacheKey.NO_KEY
    }

    private fun logRecordSet(map: Map<String,*>) {
        for(entry in map.keys) {
            "$entry -> ${map[entry]}"
        }
    }

    /**
     * A type prefix keeps equal ids of different entities apart: policyId "7" gives policy_7,
     * while a body shop id "7" gives bodyshop_7. A missing or non-string id, or any other field
     * name, ends in NO_KEY.
     */
    override fun fromFieldRecordSet(field: ResponseField, recordSet: Map<String, Any>): CacheKey {
        if(field.fieldName == "policy") {
            val policyId = recordSet["policyId"] as? String
            if (policyId != null) {
                return CacheKey.from("policy_$policyId")
            }
        } else if(field.fieldName == "inventoryItems" || field.fieldName == "inventoryItem" || field.fieldName == "updateInventoryItem" || field.fieldName == "updateInventoryItems") {
            val id = recordSet["id"] as? String
            if(id != null) {
                return CacheKey.from("inventory_item_$id")
            }
        } else if(field.fieldName == "vehicleBodyShop") {
            val id = recordSet["id"] as? String
            if(id != null) {
                return CacheKey.from("bodyshop_$id")
            }
        }
        return CacheKey.NO_KEY
    }

    companion object {
        private const val TAG: String = "PoliciesKeyResolver"
    }
}
