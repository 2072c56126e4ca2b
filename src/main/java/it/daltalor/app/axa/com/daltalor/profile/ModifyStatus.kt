package it.daltalor.app.axa.com.daltalor.profile

// Which contact data the modify page of the consents screen is opened for.
enum class ModifyStatus { UNKNOWN, NEED_ADDRESS_UPDATE, NEED_EMAIL_UPDATE, NEED_PHONE_UPDATE, NEED_EMAIL_AND_PHONE_UPDATE }
