/*
 * Single-method callback receiving one non-null AddressInput; it can be implemented with a lambda.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import daltalor.graphql.api.type.AddressInput;

import org.jetbrains.annotations.NotNull;

public interface ClickListener {
   void onClick(@NotNull AddressInput address);
}
