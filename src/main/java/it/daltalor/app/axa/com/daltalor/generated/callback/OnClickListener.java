/*
 * Turns a View click into one call on a shared Listener, tagged with the source id this adapter
 * was built with. One Listener can then serve many views and tell them apart by that id.
 */
package it.daltalor.app.axa.com.daltalor.generated.callback;

import android.view.View;

public final class OnClickListener implements View.OnClickListener {
    final Listener mListener;
    final int mSourceId;

    public interface Listener {
        void _internalCallbackOnClick(int sourceId, View view);
    }

    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }

    @Override
    public void onClick(View view) {
        this.mListener._internalCallbackOnClick(this.mSourceId, view);
    }
}
