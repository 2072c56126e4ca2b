/*
 * A callback with one method that receives a non-null HomePersona, so a lambda can implement it.
 */
package it.daltalor.app.axa.com.daltalor.customization;

import it.daltalor.app.axa.com.daltalor.viewmodels.HomePersona;

import org.jetbrains.annotations.NotNull;

public interface HomeSubFragmentInteraction {
   void select(@NotNull HomePersona persona);
}
