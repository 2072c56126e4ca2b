package com.lanmezo.videoplayer.view;

/** The player a VideoPlayerBar drives; times are in milliseconds. */
public interface MediaPlayerController {
    boolean isPlaying();

    void pause();

    void resume();

    /** The user starts dragging the seek bar. */
    void startSeek();

    void seekTo(int position);

    int getDuration();

    int getCurrentPosition();
}
