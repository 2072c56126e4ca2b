/*
 * Hosts the media capture flow by reading and checking MediaCaptureParameters from its arguments,
 * building the view model from them and swapping child fragments in one container. Each state
 * picks a camera, gallery or multi-choice screen, and each preview event pushes a preview screen
 * that a cancel event pops again. Results go to the static resultListener. Back presses and
 * permission results are passed to the view model rather than handled here, so the view model
 * drives every change through its state and event streams.
 */
package com.lanmezo.mediacapture.presenter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.lanmezo.mediacapture.R
import com.lanmezo.mediacapture.databinding.FragmentMediaCaptureBinding
import com.lanmezo.mediacapture.di.inject
import com.lanmezo.mediacapture.domain.entities.Media
import com.lanmezo.mediacapture.presenter.item.MediaCaptureError
import com.lanmezo.mediacapture.presenter.item.MediaCaptureParameters
import com.lanmezo.mediacapture.presenter.views.camera.CameraFragment
import com.lanmezo.mediacapture.presenter.views.gallery.GalleryPhotoFragment
import com.lanmezo.mediacapture.presenter.views.gallery.GalleryVideoFragment
import com.lanmezo.mediacapture.presenter.views.multimedia.MultiMediaFragment
import com.lanmezo.mediacapture.presenter.views.preview.PreviewFragment
import com.lanmezo.pratik.KeyEvent
import com.lanmezo.pratik.Result
import com.lanmezo.pratik.extensions.setOnKeyListeners
import com.lanmezo.pratik.logs.Logger
import com.lanmezo.pratik.permission.registerForPermissions
import com.lanmezo.pratik.permission.requestPermissions
import timber.log.Timber
import javax.inject.Inject

class MediaCaptureFragment : Fragment() {

    @Inject
    internal lateinit var viewModelFactory: MediaCaptureViewModel.Factory
    private lateinit var mediaCaptureParameters: MediaCaptureParameters

    /**
     * Created lazily on first access, when the factory is given the parameters. So inject and the
     * assignment of mediaCaptureParameters in onCreate must both run before anything reads
     * viewModel.
     */
    private val viewModel: MediaCaptureViewModel by viewModels {
        viewModelFactory.apply {
            setMediaCaptureParameters(mediaCaptureParameters)
        }
    }
    private lateinit var binding: FragmentMediaCaptureBinding

    /**
     * Used as an expression, so the when must cover every Event subtype; an OnResult is dropped
     * when resultListener is null.
     */
    private fun onEvent(event: Event) = when (event) {
        is Event.OnRequestPermissions -> requestPermissions(event.permissions)
        is Event.OnPreview -> onPreview(event)
        Event.OnCancel -> onCancel()
        is Event.OnResult -> resultListener?.invoke(event.result)
    }

    private fun onPreview(event: Event.OnPreview) {
        // Added to the back stack so that onCancel's popBackStack removes the preview and shows
        // the screen that was beneath it again.
        childFragmentManager.beginTransaction().apply {
            setReorderingAllowed(true)
            replace(R.id.container, PreviewFragment.Args(event.media).newInstance())
            addToBackStack(null)
        }.commit()
    }

    private fun onStateChange(state: MediaCaptureState) {
        val fragment: Fragment = when (state) {
            is MediaCaptureState.MultiChoice -> multiMediaFragment(state)
            is MediaCaptureState.CameraOnly -> CameraFragment()
            is MediaCaptureState.GalleryPhotoOnly -> GalleryPhotoFragment()
            is MediaCaptureState.GalleryVideoOnly -> GalleryVideoFragment()
        }
        // Every state change replaces the container and adds its own back stack entry, so each
        // screen shown stays on the stack below later ones.
        childFragmentManager.beginTransaction().apply {
            replace(R.id.container, fragment)
            addToBackStack(null)
        }.commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before viewModel is first read, because the lazy initializer uses the injected
        // factory.
        inject(this)
        mediaCaptureParameters = Args.deserialize(arguments).mediaCaptureParameters

        // Only the permissions argument is passed on to the view model; the callback's second
        // argument is ignored.
        registerForPermissions { permissions, _ ->
            viewModel.onRequestPermissionsResult(permissions)
        }

        val message = "Start MediaCapture, config=$mediaCaptureParameters"
        try {
            Timber.d(null as Throwable?, message, null)
        } catch (e: Exception) {
            Logger.tag
            "Unable to log: $message"
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentMediaCaptureBinding.inflate(inflater)

        return binding.root
    }

    override fun onResume() {
        super.onResume()

        // Set again on every resume; the back key is handed to the view model instead of being
        // handled by the fragment.
        binding.root.setOnKeyListeners(
            mapOf(KeyEvent.BackButton to {
                viewModel.onBackPressed()
            }))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both streams are observed with the view's lifecycle, so callbacks stop when the view is
        // destroyed and start again for a recreated view.
        viewModel.event.observe(viewLifecycleOwner) { onEvent(it) }
        viewModel.state.observe(viewLifecycleOwner) { onStateChange(it) }
    }

    private fun multiMediaFragment(state: MediaCaptureState.MultiChoice): Fragment {
        return MultiMediaFragment.Args(state.sources).newInstance()
    }

    /**
     * Removes the most recent back stack entry, which after onPreview is the preview screen.
     */
    private fun onCancel() {
        childFragmentManager.popBackStack()
    }

    /**
     * The checks run in init, so both newInstance and deserialize reject a configuration with no
     * source or no media type. For example, isCameraAllowed and isGalleryAllowed both false
     * throws.
     */
    class Args(val mediaCaptureParameters: MediaCaptureParameters) {
        init {
            if (!mediaCaptureParameters.isCameraAllowed && !mediaCaptureParameters.isGalleryAllowed) {
                throw IllegalArgumentException("At least one source (Camera/Gallery) must be allowed")
            }

            if (!mediaCaptureParameters.isPhotoAllowed && !mediaCaptureParameters.isVideoAllowed) {
                throw IllegalArgumentException("At least one media type (Photo/Video) must be allowed")
            }
        }

        companion object {
            private const val MEDIA_CONFIG =
                "com.lanmezo.mediacapture.presenter.MediaCaptureFragment.MEDIA_CONFIG"

            /**
             * A null bundle, or one without a parcelable under MEDIA_CONFIG, throws. A value that
             * is present is checked again when Args is constructed.
             */
            fun deserialize(bundle: Bundle?) = when (bundle) {
                null -> throw IllegalArgumentException(
                    "An argument must be provided, use MediaCaptureFragment.Args".toString()
                )
                else -> {
                    val mediaCaptureParameters: MediaCaptureParameters? =
                        bundle.getParcelable(MEDIA_CONFIG)
                    mediaCaptureParameters ?: throw  IllegalArgumentException(
                        "A mediaConfig must be provided, use MediaCaptureFragment.Args".toString()
                    )
                    Args(mediaCaptureParameters)
                }
            }
        }

        /**
         * Stores the parameters under MEDIA_CONFIG, the key that deserialize reads back in
         * onCreate.
         */
        fun newInstance(): MediaCaptureFragment = MediaCaptureFragment().apply {
            arguments = Bundle().apply {
                putParcelable(MEDIA_CONFIG, this@Args.mediaCaptureParameters)
            }
        }
    }

    companion object {
        /**
         * Held in the companion, so one listener is shared by all instances and outlives fragment
         * recreation. A result that arrives while it is null is dropped.
         */
        var resultListener: ((Result<Media, MediaCaptureError>) -> Unit)? = null
    }
}
