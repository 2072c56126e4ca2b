package it.daltalor.app.axa.com.daltalor.viewmodels

// label: the prefix of the claim event description line that carries the value; labletitle: the title shown.
enum class EventKey(val label: String, val labletitle: String) {
    timeOfIncidentString("Ora evento:", "Ora dell'evento"),
    dayOfIncidentString("Data evento:", "Data dell'evento"),
    placeOfIncident("Luogo evento:", "Luogo dell'evento"),
    dynamicsOfIncident("Dinamica:", "Dinamica"),
    objectsDamaged("Oggetti danneggiati:", "Oggetti danneggiati"),
    subject("Soggetto:", "Soggetto"),
    email("Email:", "Email"),
    damageType("Tipo danno:", "Tipo di danno"),
    iban("IBAN:", "IBAN"),
    documents("Documenti:", "Documenti"),
    reportedToPolice("Denuncia autorità:", "Denuncia alle autorità"),
    label_claim_debitore("Debitore:", "Debitore")
}
