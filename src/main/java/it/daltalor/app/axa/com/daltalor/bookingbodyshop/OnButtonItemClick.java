/*
 * Click callback with three methods. Two receive the tapped
 * GetVehicleBodyShopQuery.VehicleBodyShop item. The third receives five views plus an item id and
 * a type string, all declared non-null.
 */
package it.daltalor.app.axa.com.daltalor.bookingbodyshop;

import android.view.View;

import daltalor.graphql.api.GetVehicleBodyShopQuery;

import org.jetbrains.annotations.NotNull;

public interface OnButtonItemClick {
    void onItemButtonClick(@NotNull GetVehicleBodyShopQuery.VehicleBodyShop vehicleBodyShop);

    void onAddressClick(@NotNull GetVehicleBodyShopQuery.VehicleBodyShop vehicleBodyShop);

    void onMapViewClick(@NotNull View viewG, @NotNull View viewV, @NotNull View viewX,
                        @NotNull View viewB, @NotNull View viewS, @NotNull String itemId,
                        @NotNull String type);
}
