/*
 * Holds a form field's label, type, regex and assigned value.
 */
package it.daltalor.app.axa.com.daltalor.clippy

class FormItem(var label: String, var type: String, var regex: String, var valueAssigned: String)
