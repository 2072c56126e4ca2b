/*
 * Preview progress used only within this module: idle, loading or finished, with no data in any
 * state.
 */
package com.lanmezo.mediacapture.presenter

internal sealed class PreviewState {
    object Idle : PreviewState()
    object Loading : PreviewState()
    object Finished : PreviewState()
}
