/*
 * Four states, giving selected and not selected each a plain and a _VIEW variant.
 */
package it.daltalor.app.axa.com.daltalor.widget;

public enum NewConsensState {
   SELECTED,
   SELECTED_VIEW,
   NOT_SELECTED,
   NOT_SELECTED_VIEW
}
