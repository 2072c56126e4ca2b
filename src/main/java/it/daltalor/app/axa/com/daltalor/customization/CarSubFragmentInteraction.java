/*
 * A callback with one method that receives a non-null CarPersona, so a lambda can implement it.
 */
package it.daltalor.app.axa.com.daltalor.customization;

import it.daltalor.app.axa.com.daltalor.viewmodels.CarPersona;

import org.jetbrains.annotations.NotNull;

public interface CarSubFragmentInteraction {
   void select(@NotNull CarPersona persona);
}
