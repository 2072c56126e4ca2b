/*
 * Fixed set of eight celebration kinds, whose constants carry no fields or behavior.
 */
package it.daltalor.app.axa.com.daltalor.clippy;

public enum CelebrationType {
    CLAIM,
    NEW_CLAIM,
    UPLOAD_FILE,
    RENEWAL,
    RENEWAL_COLLETTIVE,
    RENEWAL_PREVIDENZA,
    CONTACT_FORM_SUCCESS,
    AAI_CONTACT_FORM_SUCCESS
}
