/*
 * Runs queued media uploads as a foreground service in two phases. On creation it posts the
 * ongoing upload notification and starts parsing metadata for the pending uploads. Once the parsed
 * list reaches onParseMetadataSuccess, local group ids are assigned and createGroup requests one
 * cloud group per unsent group, chaining through OverwriteMetadataTask until the group iterator is
 * drained. startSending then fills pendingMedia, and trigger walks it one item at a time: each
 * media is parsed by ParseMediaTask and uploaded before the next starts. The media field marks the
 * single in-flight item, and callbacks for any other media are ignored; an empty queue posts
 * summary notifications and stops the service.
 */
package com.lanmezo.universal.media;

import android.app.AlarmManager;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.IBinder;
import android.os.SystemClock;
import android.util.TypedValue;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationCompat.Builder;
import androidx.core.content.ContextCompat;

import com.lanmezo.pratik.extensions.PendingIntents;
import com.lanmezo.pratik.utils.SdkUtilsKt;
import com.lanmezo.universal.R;
import com.lanmezo.universal.Universal;
import com.lanmezo.universal.internal.ui.UniversalNotification;
import com.lanmezo.universal.internal.ui.UniversalNotificationChannel;
import com.lanmezo.universal.internal.util.NotificationBuilderCompat;
import com.lanmezo.universal.scenario.Scenario;
import com.lanmezo.universal.util.UiUtils;
import com.lanmezo.universal.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.midanex.sdk.Rtcc;
import net.midanex.sdk.event.Event;
import net.midanex.sdk.event.call.StatusEvent;

public class UploaderService extends Service {

    /**
     * Saves a metadata list like its parent task, then hands the saved list to the callback;
     * createGroup uses it to persist cloud group ids before the next group is requested.
     */
    private final static class OverwriteMetadataTask extends SaveMetadataListTask {

        /**
         * Called without a null check after each save, so it must be supplied.
         */
        private final Callback callback;

        public OverwriteMetadataTask(@NonNull final Context context, @NonNull final List<Metadata> metadataList, final Callback callback) {
            super(context, metadataList);
            this.callback = callback;
        }

        interface Callback {
            void postSave(List<Metadata> metadataList);
        }

        @Override
        protected void onPostExecute(final List<Metadata> metadataList) {
            super.onPostExecute(metadataList);
            callback.postSave(metadataList);
        }

    }

    /**
     * Each constant pairs an id resource, used as the notification id, with a builder; constants
     * override cancel or notify where their posting differs from the plain by-id default.
     */
    private enum Notification {
        UPLOADING(R.id.universal_media_uploader_uploading_notification_id) {
            // Cached in the enum constant for the whole process: every later call returns this
            // same builder, and setters applied by callers (large icon, text, content info) carry
            // over into later notifications.
            private Builder builder;

            @Override
            @NonNull
            public Builder builder(@NonNull final UploaderService service) {
                if (builder != null) {
                    return builder;
                }
                // Starts from the shared defaults, then makes the progress notification ongoing,
                // not auto-cancelled, high priority with an indeterminate bar, and alerting only
                // the first time it is posted.
                return builder = root(service)
                        .setCategory("progress")
                        .setPriority(NotificationCompat.PRIORITY_HIGH)
                        .setContentTitle(service.getText(R.string.universal_media_uploader_notification_uploading_title))
                        .setProgress(0, 0, true)
                        .setSmallIcon(android.R.drawable.stat_sys_upload)
                        .setOngoing(true)
                        .setAutoCancel(false)
                        .setOnlyAlertOnce(true);
            }

            // This notification is posted through startForeground, so it is removed by leaving the
            // foreground state rather than through the notification manager.
            @Override
            public void cancel(UploaderService service) {
                service.stopForeground(true);
            }
        },
        CORRUPTED_UPLOAD(R.id.universal_media_uploader_corrupted_notification_id) {
            @Override
            @NonNull
            public Builder builder(@NonNull final UploaderService service) {
                return root(service)
                        .setCategory("err")
                        .setContentTitle(service.getText(R.string.universal_media_uploader_notification_corrupted_title))
                        .setSmallIcon(R.drawable.universal_ic_warning_white_24dp);
            }
        },
        SUCCEEDED_UPLOADS(R.id.universal_media_uploader_success_notification_id) {
            @Override
            @NonNull
            public Builder builder(@NonNull final UploaderService service) {
                return root(service)
                        .setCategory("status")
                        .setSmallIcon(R.drawable.universal_ic_cloud_done_white_24dp)
                        .setContentTitle(service.getText(R.string.universal_media_uploader_notification_succeeded_title));
            }

            // A random tag makes each success summary a separate notification instead of replacing
            // the previous one under the same id.
            @Override
            public void notify(UploaderService service, android.app.Notification notification) {
                super.notify(service, UUID.randomUUID().toString(), notification);
            }
        },
        FAILED_UPLOADS(R.id.universal_media_uploader_fail_notification_id) {
            @Override
            @NonNull
            public final Builder builder(@NonNull final UploaderService service) {
                // Tapping fires the retry intent, which starts this service again.
                return root(service)
                        .setCategory("err")
                        .setSmallIcon(R.drawable.universal_ic_warning_white_24dp)
                        .setContentTitle(service.getText(R.string.universal_media_uploader_notification_failed_title))
                        .setContentText(service.getText(R.string.universal_media_uploader_notification_failed_text))
                        .setContentIntent(getRetryPendingIntent(service, id()));
            }

            // Tagged randomly like the success summary, so each failed batch stays visible on its
            // own.
            @Override
            public void notify(UploaderService service, android.app.Notification notification) {
                super.notify(service, UUID.randomUUID().toString(), notification);
            }
        },
        /**
         * Posted under the plain id, so a new one replaces an earlier one; tapping it also starts
         * the service again.
         */
        NO_CONNECTIVITY(R.id.universal_media_uploader_no_connectivity_notification_id) {
            @Override
            @NonNull
            public Builder builder(@NonNull final UploaderService service) {
                return root(service)
                        .setCategory("err")
                        .setSmallIcon(R.drawable.universal_ic_cloud_off_white_24dp)
                        .setContentTitle(service.getText(R.string.universal_media_uploader_notification_network_title))
                        .setContentText(service.getText(R.string.universal_media_uploader_notification_network_text))
                        .setContentIntent(getRetryPendingIntent(service, id()));
            }
        };

        /**
         * Common defaults for every constant: the media-uploader channel, accent color, shared
         * large icon, auto-cancel on tap and no bridging to other devices.
         */
        @NonNull
        private static Builder root(@NonNull final UploaderService service) {
            return new Builder(service, UniversalNotificationChannel.MEDIA_UPLOADER.id(service))
                    .setPriority(NotificationCompat.PRIORITY_DEFAULT)
                    .setColor(ContextCompat.getColor(service, R.color.universal_colorNotification))
                    .setLargeIcon(UniversalNotification.getLargeIcon(service))
                    .setAutoCancel(true)
                    .setLocalOnly(true);
        }

        @IdRes
        private final int resourceId;

        Notification(@IdRes final int resourceId) {
            this.resourceId = resourceId;
        }

        @NonNull
        public abstract Builder builder(@NonNull final UploaderService service);

        /**
         * Removes only the untagged notification with this id; tagged ones need the two-argument
         * form.
         */
        public void cancel(UploaderService service) {
            getNotificationManager(service).cancel(id());
        }

        public void notify(UploaderService service, android.app.Notification notification) {
            getNotificationManager(service).notify(id(), notification);
        }

        public void cancel(UploaderService service, String tag) {
            getNotificationManager(service).cancel(tag, id());
        }

        /**
         * Tag and id together identify the notification, so different tags under one id coexist.
         */
        public void notify(UploaderService service, String tag, android.app.Notification notification) {
            getNotificationManager(service).notify(tag, id(), notification);
        }

        private static NotificationManager getNotificationManager(Context context) {
            return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        }

        @IdRes
        int id() {
            return resourceId;
        }
    }

    /**
     * Per local group: metadata is the first entry seen, used as the template for the group
     * request, and count is how many entries in that group still lack a cloud group.
     */
    class GroupDataHolder {
        int count = 0;
        Metadata metadata;

        GroupDataHolder(Metadata metadata) {
            this.metadata = metadata;
        }

        public int getCount() {
            return count;
        }

        public void increment() {
            this.count++;
        }
    }

    /**
     * Kept so onGroupSuccess can stamp the cloud id on every entry of the group, not just the
     * template.
     */
    List<Metadata> metadataList;
    /**
     * Keyed by local group id; only groups with at least one entry lacking a cloud group are
     * added.
     */
    HashMap<String, GroupDataHolder> groupCounters = new HashMap<>();
    /**
     * Advanced one step per createGroup call; on success the next step starts only after the
     * previous group's save, so groups are requested one at a time.
     */
    Iterator groupIterator;

    /**
     * Takes the next pending group and requests its cloud group; when none remain, moves on to
     * uploading media.
     */
    private void createGroup() {
        if (groupIterator.hasNext()) {
            Map.Entry pair = (Map.Entry)groupIterator.next();
            final GroupDataHolder holder = (GroupDataHolder)pair.getValue();
            final PictureGroup.Request request = new PictureGroup.Request(holder.metadata, holder.count);
            GroupClient.createGroup(holder.metadata, request, new GroupClient.GroupCallback(holder.metadata, request){
                @Override
                public void onGroupSuccess(String localGroupId, String cloudGroupId) {
                    // Every metadata whose local group matches gets the cloud id, e.g. two entries
                    // sharing local id X both receive it, and only those entries are saved.
                    List<Metadata> mds = new ArrayList<>();
                    for (Metadata m : UploaderService.this.metadataList) {
                        if (m.localGroup().equals(localGroupId)) {
                            m.setCloudGroup(cloudGroupId);
                            mds.add(m);
                        }
                    }
                    // Continuing from postSave keeps group creation sequential and stores each
                    // cloud id before the next request goes out.
                    new OverwriteMetadataTask(UploaderService.this.getApplicationContext(), mds, new OverwriteMetadataTask.Callback() {
                        @Override
                        public void postSave(List<Metadata> metadataList) {
                            runCreateGroup(UploaderService.this);
                        }
                    }).execute();
                }

                @Override
                public void onGroupFailure() {
                    // Hands this callback to replayRequest; createGroup is not called from this
                    // path.
                    replayRequest(this);
                }
            });
            // Removing the entry right after sending means this loop never requests the same group
            // twice, even before its callback arrives.
            groupIterator.remove();
        } else {
            // Reached once every group entry has been taken, including at once when no entry
            // lacked a cloud group.
            startSending();
        }
    }

    /**
     * Gives all entries with no local group one shared new id, so ungrouped media from this run
     * form a single group. Example: three entries, two with no local group and one in g1, none
     * with a cloud group, yield counters {new id: 2, g1: 1} and two group requests.
     */
    void onParseMetadataSuccess(List<Metadata> mds) {
        metadataList = mds;
        String localGroupId = UUID.randomUUID().toString();
        for (Metadata m : mds) {
            if (m.localGroup == null) {
                m.localGroup = localGroupId;
            }
            // Entries already linked to a cloud group need no group request and are not counted.
            if (m.cloudGroup() == null) {
                if (groupCounters.get(m.localGroup()) == null) {
                    groupCounters.put(m.localGroup(), new GroupDataHolder(m));
                }
                groupCounters.get(m.localGroup()).increment();
            }
        }
        // Iterates the counter map itself so createGroup can remove sent entries through the
        // iterator.
        groupIterator = groupCounters.entrySet().iterator();
        createGroup();
    }

    void onParseMetadataCancel(List<Metadata> mds) {

    }

    void onParseMetadataFail() {

    }

    /**
     * Uploads queued when sending started; the progress notification shows the position in and
     * size of this list.
     */
    @NonNull
    private final List<Media> pendingMedia = new ArrayList<>();

    /**
     * Shared cursor over pendingMedia; parse failures remove through it so the list shrinks
     * without breaking iteration.
     */
    private Iterator<Media> mediaIterator;

    /**
     * Collected for the end-of-run success summary.
     */
    @NonNull
    private final List<Media> succeededMedia = new ArrayList<>();

    /**
     * Collected for the end-of-run failure summary.
     */
    @NonNull
    private final List<Media> failedMedia = new ArrayList<>();

    /**
     * Set by bootstrap and cleared by interrupt; trigger does nothing while it is false, so late
     * callbacks cannot restart the queue.
     */
    private boolean isRunning;

    /**
     * The one item being parsed or uploaded, or null when idle; callbacks compare against it by
     * identity to drop results for anything else.
     */
    private Media media;

    private ParseMediaTask parserTask;

    private void bootstrap() {
        isRunning = true;
        trigger();
    }

    /**
     * The request code is the notification id, so FAILED_UPLOADS and NO_CONNECTIVITY get distinct
     * PendingIntents; FLAG_UPDATE_CURRENT refreshes an existing one and FLAG_IMMUTABLE keeps its
     * intent unchangeable by the sender's recipients.
     */
    private static PendingIntent retryPendingIntent(@NonNull final Context context, int id) {
        return PendingIntent.getService(context.getApplicationContext(), id, new Intent(context.getApplicationContext(), UploaderService.class), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
    }

    private void doParse() {
        parserTask = new ParseMediaTask(this, media);
        parserTask.execute();
    }

    /**
     * Sum of lengthInBytes, 0 for an empty list; e.g. files of 1000 and 2500 bytes give 3500.
     */
    private static long getTotalLength(@NonNull final List<Media> media) {
        long size = 0;
        for (final Media m : media) {
            size += m.lengthInBytes();
        }
        return size;
    }

    /**
     * Ends the current run: removes the foreground notification, marks the service idle and
     * cancels any running parse. stop is false from onDestroy, where the service is already
     * ending.
     */
    private void interrupt(boolean stop) {
        Notification.UPLOADING.cancel(this);

        isRunning = false;
        // Clearing media makes any later callback for the old item fail the identity check and be
        // ignored.
        media = null;

        if (parserTask != null) {
            parserTask.cancel(true);
            parserTask = null;
        }

        if (stop) {
            stopSelf();
        }
    }

    /**
     * The file name is both the text and the tag, so each corrupted file gets its own notification
     * and a repeat of the same name replaces it.
     */
    private void notifyCorruptedMedia(@NonNull final Media media) {
        final Builder builder = Notification.CORRUPTED_UPLOAD
                .builder(this)
                .setContentText(media.image().getName());
        final android.app.Notification notification = builder.build();
        Notification.CORRUPTED_UPLOAD.notify(this, media.image().getName(), notification);
    }

    /**
     * Skipped when nothing failed; otherwise the content info shows the count and total size, e.g.
     * files of 1000 and 2500 bytes give "2 • " followed by bytes2size(3500).
     */
    private void notifyFailedUploads() {
        if (failedMedia.isEmpty()) {
            return;
        }
        final Builder builder = Notification.FAILED_UPLOADS.builder(this);
        NotificationBuilderCompat.setContentInfo(builder, Integer.toString(failedMedia.size()) + " \u2022 " + Utils.bytes2size(getTotalLength(failedMedia)));
        Notification.FAILED_UPLOADS.notify(this, builder.build());
    }

    private void notifyPendingMedia(@NonNull final Media media) {
        final File image = media.image();
        // Converts 64 dp to pixels for a square thumbnail; at a density of 2.0 this is 128 px.
        final int largeIconSize = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 64F, getResources().getDisplayMetrics()));
        final Builder notificationBuilder = Notification.UPLOADING.builder(this)
                .setLargeIcon(UiUtils.extractThumbnail(image, largeIconSize, largeIconSize))
                .setContentText(image.getName() + " \u2022 " + Utils.bytes2size(image.length()));
        // Shows a 1-based position, e.g. the third of five pending items reads 3/5; removals after
        // parse failures lower both numbers.
        NotificationBuilderCompat.setContentInfo(notificationBuilder, Integer.toString(pendingMedia.indexOf(media) + 1) + "/" + Integer.toString(pendingMedia.size()));
        Notification.UPLOADING.notify(this, notificationBuilder.build());
    }

    private void notifySucceededUploads() {
        if (succeededMedia.isEmpty()) {
            return;
        }
        final Builder builder = Notification.SUCCEEDED_UPLOADS.builder(this);
        NotificationBuilderCompat.setContentInfo(builder, Integer.toString(succeededMedia.size()) + " \u2022 " + Utils.bytes2size(getTotalLength(succeededMedia)));
        Notification.SUCCEEDED_UPLOADS.notify(this, builder.build());
    }

    /**
     * Schedules a one-shot broadcast to UploadReceiver 60 000 ms of elapsed time from now, waking
     * the device if it is asleep.
     */
    public static void setupAlarm(Context context) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        PendingIntent alarmIntent = PendingIntents.getCompatPendingIntentBroadcast(
                context,
                /* requestCode */ 0,
                /* intent */ new Intent(context, UploadReceiver.class),
                /* flags */ 0
        );

        alarmManager.set(
                /* type */ AlarmManager.ELAPSED_REALTIME_WAKEUP,
                /* triggerAtMillis */ SystemClock.elapsedRealtime() + 60 * 1000L,
                /* operation */ alarmIntent
        );
    }

    /**
     * From API 26 the service must be started with startForegroundService, which obliges it to
     * call startForeground soon after; onCreate does so before any other work.
     */
    public static void start(final Context context) {
        final Intent intent = new Intent(context, UploaderService.class);
        if (SdkUtilsKt.isAtLeastSdk26()) {
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    /**
     * Appends to pendingMedia rather than replacing it, then runs bootstrap through the UI handler
     * instead of calling it directly on the current thread.
     */
    private void startSending() {
        final List<Media> media = Universal.media().uploads();
        for (final Media m : media) {
            pendingMedia.add(m);
        }
        // Created after all items are added; adding to pendingMedia later would invalidate this
        // iterator.
        mediaIterator = pendingMedia.iterator();
        Universal.uiHandler().post(new Runnable() {
            @Override
            public void run() {
                startBootstrap(UploaderService.this);
            }
        });
    }

    /**
     * Synchronized on the service; advances the queue by at most one item and does nothing while
     * stopped or while an item is in flight.
     */
    private synchronized void trigger() {
        if (!isRunning || media != null) {
            return;
        }
        // An exhausted queue ends the run: summaries are posted for whichever lists are non-empty,
        // then the service stops itself.
        if (!mediaIterator.hasNext()) {
            notifySucceededUploads();
            notifyFailedUploads();
            interrupt(true);
            return;
        }
        media = mediaIterator.next();
        notifyPendingMedia(media);
        doParse();
    }

    /**
     * A call entering CREATING stops the uploader entirely; other statuses are ignored.
     */
    @Event
    public void onCallStatusEvent(@NonNull final StatusEvent event) {
        switch (event.status()) {
            case CREATING:
                interrupt(true);
                break;
            default:
                break;
        }
    }

    /**
     * Start-only service: binding throws.
     */
    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * startForeground follows right after creating the channel, meeting the obligation from
     * startForegroundService; metadata parsing then begins the group phase.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        // Paired with Universal.unregister in onDestroy.
        Universal.register(this);
        UniversalNotificationChannel.MEDIA_UPLOADER.create(this);

        final android.app.Notification notification = Notification.UPLOADING.builder(this).build();
        startForeground(Notification.UPLOADING.id(), notification);

        // First of all cancel any pending notification
        Notification.NO_CONNECTIVITY.cancel(this);
        Notification.FAILED_UPLOADS.cancel(this);
        Notification.SUCCEEDED_UPLOADS.cancel(this);

        List<Media> media = Universal.media().uploads();

        ParseMetadataTask task = new ParseMetadataTask(this, media);
        task.execute();
    }

    /**
     * Interrupts without stopSelf, since the service is already being destroyed.
     */
    @Override
    public void onDestroy() {
        Universal.unregister(this);
        interrupt(false);
        super.onDestroy();
    }

    /**
     * Ignored unless the cancelled media is still current; it posts a CANCELLED event but neither
     * clears media nor advances the queue.
     */
    void onParseCancel(@NonNull final Media media, @Nullable final ParseMediaTask.Result result) {
        if (this.media != media) {
            return;
        }
        parserTask = null;
        Rtcc.instance().bus().post(new MediaUploadEvent(media, result != null ? result.metadata : null, MediaUploadEvent.Status.CANCELLED));
    }

    /**
     * A parse failure is final for this item: it leaves pendingMedia, the rename into the failure
     * directory and the FAILURE event run on AsyncTask's serial executor, and the next item starts
     * right away.
     */
    void onParseFail(@NonNull final Media media) {
        if (this.media != media) {
            return;
        }
        notifyCorruptedMedia(media);
        // Removing through the iterator keeps mediaIterator valid; the item is not added to
        // failedMedia.
        mediaIterator.remove();
        parserTask = null;
        // Must be cleared before trigger, which returns early while media is set.
        this.media = null;
        final Context context = getApplicationContext();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                media.renameTo(MediaStorage.getFailureDirectory(context));
                Rtcc.instance().bus().post(new MediaUploadEvent(media, null, MediaUploadEvent.Status.FAILURE));
            }
        });
        trigger();
    }

    /**
     * Hands the parsed metadata and base64 payload to the uploader; the queue stays blocked until
     * onUploadSuccess or onUploadFailure clears media.
     */
    void onParseSuccess(@NonNull final Media media, @NonNull final ParseMediaTask.Result result) {
        if (this.media != media) {
            return;
        }
        parserTask = null;
        Rtcc.instance().bus().post(new MediaUploadEvent(media, result.metadata, MediaUploadEvent.Status.UPLOADING));
        final UploadPicture.Request request = new UploadPicture.Request(result.metadata, result.base64);
        UploaderClient.upload(request, result.metadata, new UploaderClient.UploaderCallback(this, this.media, result.metadata, request));
    }

    @Event
    public void onScenarioStatusEvent(@NonNull final Scenario.StatusEvent event) {
        switch (event.status()) {
            case ACTIVE:
                interrupt(true);
                break;
            default:
                break;
        }
    }

    /**
     * Unlike the other callbacks there is no identity check and media stays set, so this neither
     * records the item nor advances the queue; it only renames the file into the failure directory
     * and posts FAILURE in the background.
     */
    void onUploadError(@NonNull final Media media, Metadata metadata) {
        final Context context = getApplicationContext();
        AsyncTask.execute(new Runnable() {
            @Override
            public void run() {
                media.renameTo(MediaStorage.getFailureDirectory(context));
                Rtcc.instance().bus().post(new MediaUploadEvent(media, metadata, MediaUploadEvent.Status.FAILURE));
            }
        });
    }

    /**
     * The item goes to failedMedia for the summary, a RESCHEDULED event is posted and the next
     * item starts.
     */
    void onUploadFailure(@NonNull final Media media, Metadata metadata) {
        if (this.media != media) {
            return;
        }
        failedMedia.add(this.media);
        this.media = null;
        Rtcc.instance().bus().post(new MediaUploadEvent(media, metadata, MediaUploadEvent.Status.RESCHEDULED));
        trigger();
    }

    /**
     * Records the item for the success summary, posts SUCCESS and starts the next item.
     */
    void onUploadSuccess(@NonNull final Media media, Metadata metadata) {
        if (this.media != media) {
            return;
        }
        succeededMedia.add(this.media);
        this.media = null;
        Rtcc.instance().bus().post(new MediaUploadEvent(media, metadata, MediaUploadEvent.Status.SUCCESS));
        trigger();
    }

    /**
     * stopService leads to onDestroy, which interrupts without calling stopSelf again.
     */
    public static void stop(@NonNull final Context context) {
        context.stopService(new Intent(context, UploaderService.class));
    }

    /**
     * Static hook used by the runnable posted in startSending to reach the private bootstrap.
     */
    static void startBootstrap(UploaderService service) {
        service.bootstrap();
    }

    /**
     * Called from postSave to continue with the next group.
     */
    static void runCreateGroup(UploaderService service) {
        service.createGroup();
    }

    /**
     * Exposes retryPendingIntent under a package-visible name; the notification builders use it.
     */
    static PendingIntent getRetryPendingIntent(Context context, int notificationId) {
        return retryPendingIntent(context, notificationId);
    }

}
