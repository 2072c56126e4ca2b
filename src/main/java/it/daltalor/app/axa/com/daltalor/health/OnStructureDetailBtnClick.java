/*
 * Single-method callback that receives the non-null Structure whose next button was clicked.
 */
package it.daltalor.app.axa.com.daltalor.health;

import it.daltalor.app.axa.com.daltalor.viewmodels.Structure;

import org.jetbrains.annotations.NotNull;

public interface OnStructureDetailBtnClick {
    void onBtnNextClick(@NotNull Structure structure);
}
