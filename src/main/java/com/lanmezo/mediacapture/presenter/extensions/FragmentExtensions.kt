package com.lanmezo.mediacapture.presenter.extensions

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import com.lanmezo.mediacapture.presenter.MediaCaptureFragment

/** The capture screen this fragment is nested in, which holds the shared view model. */
fun Fragment.getViewModelOwner(): ViewModelStoreOwner =
    generateSequence(parentFragment) { it.parentFragment }.first { it is MediaCaptureFragment }
