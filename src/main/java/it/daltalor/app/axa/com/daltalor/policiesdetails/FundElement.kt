package it.daltalor.app.axa.com.daltalor.policiesdetails

// A fund figure is shown as the detail's label/value row.
typealias FundElement = PolicyListElement
