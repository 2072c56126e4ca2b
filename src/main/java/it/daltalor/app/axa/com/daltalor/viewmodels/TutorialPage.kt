/*
 * One tutorial page: non-null title and description plus an Int image value.
 */
package it.daltalor.app.axa.com.daltalor.viewmodels

data class TutorialPage(val title: String, val description: String, val image: Int)
