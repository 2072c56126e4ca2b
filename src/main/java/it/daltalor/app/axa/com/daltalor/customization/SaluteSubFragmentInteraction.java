/*
 * A callback with one method that receives a non-null SalutePersona, so a lambda can implement it.
 */
package it.daltalor.app.axa.com.daltalor.customization;

import it.daltalor.app.axa.com.daltalor.viewmodels.SalutePersona;

import org.jetbrains.annotations.NotNull;

public interface SaluteSubFragmentInteraction {
   void select(@NotNull SalutePersona persona);
}
