/*
 * A playback control bar whose play/pause button and seek bar drive a MediaPlayerController. A
 * ProgressHandler on the thread that built the view refreshes the bar with SHOW_PROGRESS messages,
 * about once per 1000 position units, while the bar is shown and no drag is under way. show() and
 * hide() fade the bar's alpha, set isShowing and start or stop those messages.
 * setMediaPlayerController must be called before the button, the seek bar or show() is used,
 * because those paths call the controller without a null check.
 */
package com.lanmezo.videoplayer.view;

import android.animation.Animator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanmezo.videoplayer.R;

import java.lang.ref.WeakReference;

public class VideoPlayerBar extends LinearLayout {

    /**
     * Fade curves with factor 1.5: hide() fades out with acceleration and show() fades in with
     * deceleration.
     */
    public static final AccelerateInterpolator ACCELERATE_INTERPOLATOR = new AccelerateInterpolator(1.5f);
    public static final DecelerateInterpolator DECELERATE_INTERPOLATOR = new DecelerateInterpolator(1.5f);

    private AppCompatImageView playPauseButton;
    private ProgressHandler handler;
    private MediaPlayerController controller;
    private VisibilityCallback visibilityCallback;

    private SeekBar seekbar;

    /**
     * True from the start to the end of a touch on the seek bar; while it is set, updateProgress
     * leaves the bar alone and hide() returns early.
     */
    private boolean isDragging;
    private boolean isShowing;

    public VideoPlayerBar(Context context) {
        super(context);
        init();
    }

    public VideoPlayerBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public VideoPlayerBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Picks pause or resume from the controller's current state, then redraws the button to match.
     */
    private void doPauseResume() {
        if (controller.isPlaying()) {
            controller.pause();
        } else {
            controller.resume();
        }

        updatePlayPause();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.universal_view_video_player_bar, this, true);

        playPauseButton = findViewById(R.id.universal_video_player_play_pause);

        playPauseButton.setOnClickListener(view -> {
            doPauseResume();
            show();
        });

        this.seekbar = findViewById(R.id.universal_video_player_progress);
        this.seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Stopping the pending progress messages keeps the periodic update from moving the
                // thumb under the finger; onStopTrackingTouch starts them again.
                isDragging = true;
                show();
                controller.startSeek();
                handler.removeMessages(ProgressHandler.SHOW_PROGRESS);
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromuser) {
                // Only the user's own moves seek, so the setProgress calls in updateProgress do
                // not cause a seek back to the same position.
                if (!fromuser) {
                    return;
                }

                // Seek bar progress runs from 0 to 1000. For example, progress 250 with a duration
                // of 120000 gives 120000 * 250 / 1000 = 30000, and the long math keeps large
                // durations from overflowing int.
                int newposition = (int) ((long) controller.getDuration() * progress / 1000L);
                controller.seekTo(newposition);
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Must be cleared first, because updateProgress returns without touching the bar
                // while a drag is flagged.
                isDragging = false;
                updateProgress();
                updatePlayPause();
                show();

                handler.sendEmptyMessage(ProgressHandler.SHOW_PROGRESS);
            }
        });

        // In the layout editor preview, init stops here and handler stays null.
        if(isInEditMode()) {
            return;
        }

        handler = new ProgressHandler(this);
    }

    /**
     * Maps the position onto the 0 to 1000 scale and returns the raw position, or 0 when there is
     * no controller or a drag is under way. For example, position 45000 of 90000 gives progress
     * 500.
     */
    private int updateProgress() {
        if (controller == null || isDragging) {
            return 0;
        }

        int position = controller.getCurrentPosition();
        int duration = controller.getDuration();
        // A duration of zero or less would break the division, so the bar is set to 0 instead.
        if (duration > 0) {
            // use long to avoid overflow
            long pos = 1000L * position / duration;
            this.seekbar.setProgress((int) pos);
        } else {
            this.seekbar.setProgress(0);
        }

        return position;
    }

    private void updatePlayPause() {
        // The button is activated while playback is not running.
        playPauseButton.setActivated(!controller.isPlaying());
    }

    public boolean isShowing() {
        return isShowing;
    }

    public void hide() {
        // Hiding is refused while the user drags the thumb.
        if (!isShowing || isDragging) {
            return;
        }

        handler.removeMessages(ProgressHandler.SHOW_PROGRESS);
        this.isShowing = false;

        // The view becomes GONE only once the fade-out ends.
        animate().alpha(0f).setInterpolator(ACCELERATE_INTERPOLATOR).setListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {
            }
        }).start();
    }

    public void show() {
        // The bar's progress is refreshed only on the change from hidden to shown, and isShowing
        // is set before the message below, because the handler reschedules only while isShowing is
        // true.
        if (!this.isShowing) {
            updateProgress();
            this.isShowing = true;
        }

        updatePlayPause();

        // cause the progress bar to be updated even if media is paused.
        handler.sendEmptyMessage(ProgressHandler.SHOW_PROGRESS);

        // Clearing the listener keeps the end of this fade-in from running the setVisibility(GONE)
        // that hide() attached.
        animate().setListener(null).alpha(1f).setInterpolator(DECELERATE_INTERPOLATOR).start();
        setVisibility(View.VISIBLE);

        if (visibilityCallback != null) {
            visibilityCallback.onPlayerBarShown();
        }
    }

    public void setCallback(VisibilityCallback visibilityCallback) {
        this.visibilityCallback = visibilityCallback;
    }

    public void setMediaPlayerController(MediaPlayerController controller) {
        this.controller = controller;
    }

    private static class ProgressHandler extends Handler {
        static final int SHOW_PROGRESS = 1;

        private final WeakReference<VideoPlayerBar> barReference;

        /**
         * The view is held weakly so that queued messages do not keep a detached bar in memory; if
         * it has been collected, handleMessage stops.
         */
        public ProgressHandler(VideoPlayerBar bar) {
            this.barReference = new WeakReference<>(bar);
        }

        @Override
        public void handleMessage(Message msg) {
            if (msg.what != SHOW_PROGRESS) {
                return;
            }

            // Dropping queued copies merges repeated sends from show() and onStopTrackingTouch
            // into one chain of updates.
            removeMessages(SHOW_PROGRESS);

            VideoPlayerBar bar;
            if ((bar = barReference.get()) == null) {
                return;
            }

            bar.updatePlayPause();
            int position = bar.updateProgress();
            if (!bar.isDragging && bar.isShowing) {
                msg = obtainMessage(SHOW_PROGRESS);
                // While playing, the delay lines the next update up with the next multiple of
                // 1000: position 4300 gives 1000 - 300 = 700. While paused, the delay is a plain
                // 1000.
                sendMessageDelayed(msg, 1000 - (bar.controller.isPlaying() ? (position % 1000) : 0));
            }
        }
    }

    public interface VisibilityCallback {
        void onPlayerBarShown();
    }
}
