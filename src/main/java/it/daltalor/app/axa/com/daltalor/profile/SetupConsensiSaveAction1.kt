/*
 * Builds a consent save request from the stored profile and the fragment's consent toggles.
 * Personal data processing is always sent, and each other consent is sent only if its toggle
 * changed.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

/**
 * Holds only the fragment, so toggle states, ndg and profile values are read when invoked, not at
 * construction.
 */
class SetupConsensiSaveAction1(private val fragment: NewConsensDataFragment) : Function0<Unit> {
    /**
     * Splits the stored telephone text after its third character, so "3331234567" gives prefix
     * "333" and number "1234567". Text shorter than three characters throws, as does a null mail
     * or ndg.
     */
    override fun invoke() {
        // The leading flag keeps its default; unchanged consents are sent as null
        fragment.saveConsensi(
            prefix = ProfileStore.instance.telephone.toString().substring(0, 3),
            telephone = ProfileStore.instance.telephone.toString().substring(3),
            mail = ProfileStore.instance.mail!!,
            ndg = fragment.ndg!!.ndg,
            trattamentoDatiPersonali = fragment.trattamentoDatiPersonali.isAbilitated(),
            trattamentoAttivitaPromozionali = if (fragment.trattamentoAttivitaPromozionali.isChanged) fragment.trattamentoAttivitaPromozionali.isAbilitated() else null,
            trattamentoSocietaPartner = if (fragment.trattamentoSocietaPartner.isChanged) fragment.trattamentoSocietaPartner.isAbilitated() else null,
            trattamentoRicercheMercato = if (fragment.trattamentoRicercheMercato.isChanged) fragment.trattamentoRicercheMercato.isAbilitated() else null,
            firmaGrafometrica = if (fragment.firmaGrafometrica.isChanged) fragment.firmaGrafometrica.isAbilitated() else null,
            stopCarta = if (fragment.stopCarta.isChanged) fragment.stopCarta.isAbilitated() else null,
            trattamentoDatiProfilazione = if (fragment.trattamentoDatiProfilazione.isChanged) fragment.trattamentoDatiProfilazione.isAbilitated() else null,
            otp = if (fragment.otp.isChanged) fragment.otp.isAbilitated() else null
        )
    }
}
