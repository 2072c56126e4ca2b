/*
 * Answers whether a policy's first landing action is a show-sign button, giving false when any
 * link in the data chain is null or the list is empty.
 */
package it.daltalor.app.axa.com.daltalor.utils

import it.daltalor.app.axa.com.daltalor.viewmodels.Policy
import daltalor.graphql.api.type.ButtonActionTypeEnum

fun Policy.showSign(): Boolean {
    this.stateData?.policyActionData?.landingActions?.let {
        if(it.isNotEmpty())
            return it.first().btnActionType?.name == ButtonActionTypeEnum.SHOW_SIGN.name
    }
    return false
}
