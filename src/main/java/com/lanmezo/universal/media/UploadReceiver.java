package com.lanmezo.universal.media;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.lanmezo.universal.Universal;

/** The alarm of UploaderService.setupAlarm: starts the uploads again if pictures are left. */
public class UploadReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Universal.media().uploads().isEmpty()) UploaderService.start(context);
    }
}
