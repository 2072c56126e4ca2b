/*
 * Saves consents from the stored profile and the fragment's toggles. It passes false as the first
 * argument and forwards each listed consent only when its toggle changed.
 */
package it.daltalor.app.axa.com.daltalor.profile

import it.daltalor.app.axa.com.daltalor.common.ProfileStore

/**
 * Keeps the fragment reference; toggle states and ndg are read only when invoked.
 */
class SetupConsensiSaveAction2(private val fragment: NewConsensDataFragment) : Function0<Unit> {
    /**
     * The arguments before the named ones are positional, so their order must match saveConsensi's
     * parameters. The telephone is split after three characters, turning "3331234567" into "333"
     * and "1234567".
     */
    override fun invoke() {
        // Personal data and OTP consents keep their defaults; unchanged consents are sent as null
        fragment.saveConsensi(
            false,
            ProfileStore.instance.telephone.toString().substring(0, 3),
            ProfileStore.instance.telephone.toString().substring(3),
            ProfileStore.instance.mail!!,
            fragment.ndg!!.ndg,
            trattamentoAttivitaPromozionali = if (fragment.trattamentoAttivitaPromozionali.isChanged) fragment.trattamentoAttivitaPromozionali.isAbilitated() else null,
            trattamentoSocietaPartner = if (fragment.trattamentoSocietaPartner.isChanged) fragment.trattamentoSocietaPartner.isAbilitated() else null,
            trattamentoRicercheMercato = if (fragment.trattamentoRicercheMercato.isChanged) fragment.trattamentoRicercheMercato.isAbilitated() else null,
            firmaGrafometrica = if (fragment.firmaGrafometrica.isChanged) fragment.firmaGrafometrica.isAbilitated() else null,
            stopCarta = if (fragment.stopCarta.isChanged) fragment.stopCarta.isAbilitated() else null,
            trattamentoDatiProfilazione = if (fragment.trattamentoDatiProfilazione.isChanged) fragment.trattamentoDatiProfilazione.isAbilitated() else null
        )
    }
}
