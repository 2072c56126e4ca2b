package it.daltalor.app.axa.com.daltalor.profile;

/**
 * Long list of page and modal variants; compare constants by identity, since inserting one
 * mid-list shifts the ordinals of all later constants.
 */
public enum KYCTankyouPageType {
	BOTH_WAITING_FOR_SPID_MODAL,
	EMAIL_WAITING_FOR_SPID_MODAL,
	PHONE_WAITING_FOR_SPID_MODAL,
	BOTH_BLOCKED_MODAL,
	EDIT_TAKING_CHARGE,
	REMINDER,
	STRONG_REMINDER_NOT_VALIDATED,
	STRONG_REMINDER_ONLY_AGENCY,
	STRONG_REMINDER_OTP,
	ECOLLABORATION_CONSENSI1,
	ECOLLABORATION_CONSENSI2,
	STRONG_REMINDER_EMPTY_DOCUMENTS,
	ECOLLABORATION_SNODO_SENSIBILI,
	/**
	 * Documenti non sensibili
	 * Certificazione OK
	 */
	ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI,

	/**
	 * Documenti non sensibili
	 * Certificazione OK
	 */
	ECOLLABORATION_CERTIFICAZIONE_OK_NON_SENSIBILI_NO_DESC,

	/**
	 * Documenti non sensibili
	 * Certificazione KO
	 */
	ECOLLABORATION_CERTIFICAZIONE_KO,

	/**
	 * Documenti sensibili
	 * Certificazione KO
	 */
	ECOLLABORATION_CERTIFICAZIONE_KO_SENSIBILI,

	/**
	 * Errore firma
	 */
	ECOLLABORATION_CERTIFICAZIONE_FIRMA_KO,

	/**
	 * Successo firma
	 */
	ECOLLABORATION_CERTIFICAZIONE_FIRMA_OK,

	/**
	 * Modifica non possibile
	 */
	ECOLLABORATION_WARNING_MODIFICA_NO
}
