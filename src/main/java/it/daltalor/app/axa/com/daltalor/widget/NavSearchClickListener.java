/*
 * Callback contract that passes search events out: text and GPS queries, a chosen Structure or
 * AddressInput, loading start and stop, hiding results, and location permission prompts. With nine
 * methods it cannot be a lambda, so implementers handle all of them.
 */
package it.daltalor.app.axa.com.daltalor.widget;

import it.daltalor.app.axa.com.daltalor.viewmodels.Structure;

import daltalor.graphql.api.type.AddressInput;

import org.jetbrains.annotations.NotNull;

public interface NavSearchClickListener {
   void onSearchBtnClick(@NotNull String query);

   void onSearchByGpsClick(@NotNull String query);

   void onGoDetailFromSuggestion(@NotNull Structure structure);

   void onClick(@NotNull AddressInput address);

   void requestLocationPermission();

   void stopLoading();

   void startLoading();

   void hideResultList();

   void showGPSNativePermissionAlert();
}
