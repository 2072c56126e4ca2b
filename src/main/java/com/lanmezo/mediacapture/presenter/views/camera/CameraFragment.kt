/*
 * Shows the camera preview with the buttons the view model offers. Once the view exists it starts
 * the camera on the shared view model, and each CameraActionsState it receives redraws the main
 * and side buttons and the timer. Clicks go back to onCameraAction.
 */
package com.lanmezo.mediacapture.presenter.views.camera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.lanmezo.mediacapture.databinding.FragmentCameraBinding
import com.lanmezo.mediacapture.presenter.CameraAction
import com.lanmezo.mediacapture.presenter.CameraActionsState
import com.lanmezo.mediacapture.presenter.MediaCaptureViewModel
import com.lanmezo.mediacapture.presenter.extensions.getViewModelOwner

/** The camera: its preview, the main and side actions (photo, start or stop a video) and the recording mark. */
class CameraFragment : Fragment() {
    private lateinit var binding: FragmentCameraBinding
    /**
     * Uses the view model of the enclosing MediaCaptureFragment instead of creating one of its
     * own.
     */
    private val viewModel: MediaCaptureViewModel by viewModels(ownerProducer = { getViewModelOwner() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentCameraBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The camera keeps one side, so there is nothing to switch to.
        binding.switchCamera.isVisible = false
        // Stays visible until the first actions state, which comes only after the camera has
        // started.
        binding.pending.isVisible = true
        viewModel.cameraActionsState.observe(viewLifecycleOwner, ::onCameraActionsState)
        viewModel.startCamera(viewLifecycleOwner, binding.cameraPreview.surfaceProvider)
    }

    private fun onCameraActionsState(state: CameraActionsState) {
        binding.pending.isVisible = false
        binding.timer.isVisible = state.isRecording
        binding.mainAction.bind(state.mainAction)
        binding.sideAction.bind(state.sideAction)
    }

    /**
     * A null action hides the button; the label is the enum name, and a click hands the action to
     * the view model.
     */
    private fun MaterialButton.bind(action: CameraAction?) {
        isVisible = action != null
        text = action?.name
        setOnClickListener { action?.let(viewModel::onCameraAction) }
    }
}
