/*
 * Accepts a third-party beneficiary and ignores it, for nested callers that need a handler.
 */
package it.daltalor.app.axa.com.daltalor.renewspolicy

import it.daltalor.app.axa.com.daltalor.viewmodels.BeneficiariesBeneficiaryThird

internal object ThirdBeneficiaryNoOpHandlerNested : (BeneficiariesBeneficiaryThird) -> Unit {
    override fun invoke(third: BeneficiariesBeneficiaryThird) {
        // NO OP
    }
}
