/*
 * Five modal identifiers, MODAL1 through MODAL5.
 */
package it.daltalor.app.axa.com.daltalor.profile;

public enum ModalToShow {
	MODAL1,MODAL2,MODAL3,MODAL4,MODAL5
}
