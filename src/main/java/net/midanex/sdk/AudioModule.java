/*
 * Runs the audio side of a call on Android: it picks a speaker or headset route, holds audio focus
 * in communication mode, starts and stops the native audio engine, and mutes or unmutes its player
 * and recorder. Public calls such as onStart, onStop, mutePlayer and muteRecorder only queue
 * messages for AudioHandler, which does the work on its own HandlerThread and updates the shared
 * state and mute flags. Losing focus, or a phone call going off hook, mutes the streams and saves
 * what to restore; regaining focus replays those saved values. setFrequency and setFrameLength
 * must be called before START_AUDIO is handled, and teardown ends the thread once already queued
 * messages have run.
 */
package net.midanex.sdk;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothHeadset;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioAttributes;
import android.media.AudioDeviceInfo;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanmezo.pratik.InstantAppWrapper;
import com.lanmezo.pratik.utils.SdkUtilsKt;

import java.util.concurrent.TimeUnit;

import net.midanex.sdk.event.call.AudioEvent;
import net.midanex.sdk.event.call.AudioRouteEvent;
import net.midanex.sdk.internal.Preconditions;
import net.midanex.sdk.internal.RtccExceptions;
import net.midanex.sdk.util.OldLogger;
import net.midanex.sdk.util.Permission;

public class AudioModule {

	private static final OldLogger log = OldLogger.get(OldLogger.Internal.AUDIO);

	@NonNull
	private final Rtcc rtcc;
	@NonNull
	private final Call call;
	@NonNull
	private final Native nativeInterface;

	@NonNull
	private final AudioHandler audioHandler;
	@NonNull
	private final AudioManager audioManager;
	@NonNull
	private final WiredHeadsetReceiver wiredHeadsetReceiver = new WiredHeadsetReceiver();
	@NonNull
	private final BluetoothReceiver bluetoothReceiver = new BluetoothReceiver();

	/**
	 * Starts as SPEAKER, but the constructor replaces it with the route read from the devices
	 * connected at that moment.
	 */
	@NonNull
	private AudioRoute route = AudioRoute.SPEAKER;
	/**
	 * Written on the handler thread and read by state(), onStart and onStop from callers' threads,
	 * which is why it is volatile.
	 */
	@NonNull
	private volatile State state = State.STOPPED;
	/**
	 * Follows the last onStart or onStop call only; whether the engine is actually running is
	 * tracked by state.
	 */
	private boolean isStarted;
	private boolean isRecorderMuted;
	private boolean isPlayerMuted;
	private boolean isBluetoothStarted;
	private boolean isBluetoothHeadset;
	private boolean isBluetoothReceiverRegistered;
	private boolean isWiredHeadsetReceiverRegistered;
	/**
	 * Set when a focus request failed during a phone call, so the next focus gain requests focus
	 * again instead of only restoring the mute states.
	 */
	private boolean audioFocusRequiredAgain;

	private AudioFocusRequest audioFocusRequest;
	/**
	 * Both stay 0 until set and are passed to the native start when START_AUDIO is handled.
	 */
	private volatile int frameLength;
	private volatile int frequency;

	/**
	 * Null means there is nothing to restore. FALSE means a focus loss muted the stream, so
	 * restoring unmutes it.
	 */
	@Nullable
	private Boolean restoreRecorderState;
	@Nullable
	private Boolean restorePlayerState;
	private volatile boolean isTeardown;

	/**
	 * For instant apps only RECORD_AUDIO is enforced; otherwise MODIFY_AUDIO_SETTINGS is enforced
	 * as well. The speakerphone is set to match the route read at start, and the handler thread
	 * must be started before AudioHandler takes its looper.
	 */
	AudioModule(@NonNull Rtcc rtcc, @NonNull Call call, @NonNull Native nativeInterface) {
		super();
		this.rtcc = rtcc;
		this.call = call;
		this.nativeInterface = nativeInterface;
		final Context context = rtcc.context();
		if (InstantAppWrapper.isInstantApp(context)) {
			Preconditions.enforcePermissions(log, context, AudioModule.class.getSimpleName(), Permission.RECORD_AUDIO);
		} else {
			Preconditions.enforcePermissions(log, context, AudioModule.class.getSimpleName(), Permission.RECORD_AUDIO, Permission.MODIFY_AUDIO_SETTINGS);
		}

		this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
		this.route = fetchAudioRoute(audioManager);
		setSpeakerphoneOnSafe(audioManager, this.route == AudioRoute.SPEAKER);

		final HandlerThread handlerThread = new HandlerThread("AudioModuleHandlerThread");
		handlerThread.start();
		this.audioHandler = new AudioHandler(handlerThread);
	}

	/**
	 * When focus was never lost through a failed request, this puts back communication mode and
	 * the saved mute states. Otherwise it asks for focus again, and requestAudioFocus restores the
	 * states only if that succeeds.
	 */
	private void applyAudioFocusGain() {
		log.d("applyAudioFocusGain(audioFocusRequiredAgain=%b)", audioFocusRequiredAgain);
		if (!audioFocusRequiredAgain && audioManager.getMode() != AudioManager.MODE_IN_COMMUNICATION) {
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
		}
		if (audioFocusRequiredAgain) {
			requestAudioFocus(rtcc.context());
		} else {
			restorePlayerAndRecorderState();
		}
	}

	/**
	 * Only a stream that is not already muted is muted here and saved as FALSE. A stream the user
	 * had muted therefore stays muted after the restore. The null checks keep a second loss from
	 * overwriting a saved value.
	 */
	private void applyAudioFocusLoss() {
		log.d("applyAudioFocusLoss()");
		if (restoreRecorderState == null && !isRecorderMuted) {
			restoreRecorderState = Boolean.FALSE;
			muteRecorder(true);
		}
		if (restorePlayerState == null && !isPlayerMuted) {
			restorePlayerState = Boolean.FALSE;
			mutePlayer(true);
		}
	}

	private boolean ensureNotTeardown() {
		if (isTeardown) {
			log.i("AudioModule must not be [teardown]");
			return false;
		}
		return true;
	}

	@NonNull
	private static AudioRoute fetchAudioRoute(@NonNull final AudioManager audioManager) {
		return audioManager.isWiredHeadsetOn() || isBluetoothA2dpOn(audioManager) || audioManager.isBluetoothScoOn() ? AudioRoute.HEADSET : AudioRoute.SPEAKER;
	}

	@TargetApi(Build.VERSION_CODES.O)
	private int getAbandonAudioFocusResult(final Context context) {
		if (SdkUtilsKt.isAtLeastSdk26() && audioFocusRequest != null) {
			return audioManager.abandonAudioFocusRequest(audioFocusRequest);
		} else {
			return audioManager.abandonAudioFocus(audioHandler);
		}
	}

	@TargetApi(Build.VERSION_CODES.O)
	@SuppressWarnings("deprecation")
	private int getRequestAudioFocusResult(final Context context) {
		if (InstantAppWrapper.isInstantApp(context)) {
			return AudioManager.AUDIOFOCUS_REQUEST_FAILED;
		} else {
			if (SdkUtilsKt.isAtLeastSdk26()) {
				if (audioFocusRequest == null) {
					final AudioAttributes soundAttribute = new AudioAttributes.Builder()
							.setUsage(AudioAttributes.USAGE_VOICE_COMMUNICATION)
							.setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build();

					audioFocusRequest = new AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
							.setAudioAttributes(soundAttribute)
							.setOnAudioFocusChangeListener(audioHandler)
							.build();
				}
				return audioManager.requestAudioFocus(audioFocusRequest);
			} else {
				return audioManager.requestAudioFocus(audioHandler, AudioManager.STREAM_VOICE_CALL, AudioManager.AUDIOFOCUS_GAIN);
			}
		}
	}

	@SuppressWarnings("deprecation")
	private static boolean isBluetoothA2dpOn(AudioManager audioManager) {
		if (SdkUtilsKt.isAtLeastSdk26()) {
			final AudioDeviceInfo[] audioDevices = audioManager.getDevices(AudioManager.GET_DEVICES_ALL);
			if (audioDevices == null || audioDevices.length <= 0) {
				return false;
			}
			for (final AudioDeviceInfo device : audioDevices) {
				if (device.getType() == AudioDeviceInfo.TYPE_BLUETOOTH_A2DP) {
					return true;
				}
			}
			return false;
		} else {
			return audioManager.isBluetoothA2dpOn();
		}
	}

	@SuppressWarnings("deprecation")
	private static void setSpeakerphoneOnSafe(AudioManager audioManager, boolean speaker) {
		try {
			audioManager.setSpeakerphoneOn(speaker);
		} catch (Exception ignored) {
		}
	}

	/**
	 * The phone listener is stopped first and is restarted only if the request is finally treated
	 * as failed. A denied request still counts as success when the call state is idle, or when it
	 * cannot be read because the app is an instant app or no TelephonyManager exists. Example:
	 * focus is denied while the phone rings, so audioFocusRequiredAgain becomes true, both streams
	 * are muted and the listener starts. When the call returns to IDLE, applyAudioFocusGain runs
	 * two seconds later and asks again.
	 */
	private void requestAudioFocus(final Context context) {
		log.d("requestAudioFocus()");
		boolean successfulRequestAudioFocus = false;
		audioHandler.stopPhoneStateListener();
		int requestAudioFocusResult = getRequestAudioFocusResult(context);
		if (requestAudioFocusResult == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
			successfulRequestAudioFocus = true;
		} else {
			final TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			log.e("Unable to request Audio Focus");
			final int telephonyCallState;
			if (InstantAppWrapper.isInstantApp(context) || telephonyManager == null) {
				telephonyCallState = TelephonyManager.CALL_STATE_IDLE;
			} else {
				telephonyCallState = telephonyManager.getCallState();
			}
			log.w("Current call state: " + callStateToString(telephonyCallState));
			if (telephonyCallState == TelephonyManager.CALL_STATE_IDLE) {
				successfulRequestAudioFocus = true;
			}
		}
		if (successfulRequestAudioFocus) {
			audioFocusRequiredAgain = false;
			audioManager.setMode(AudioManager.MODE_IN_COMMUNICATION);
			restorePlayerAndRecorderState();
		} else {
			audioFocusRequiredAgain = true;
			applyAudioFocusLoss();
			audioHandler.startPhoneStateListener();
		}
	}

	/**
	 * Each saved value is applied once and then cleared. The route is applied again afterwards,
	 * because the focus change may have moved audio elsewhere.
	 */
	private void restorePlayerAndRecorderState() {
		log.d("restorePlayerAndRecorderState(restoreRecorderState=%s, restorePlayerState=%s)", String.valueOf(restoreRecorderState), String.valueOf(restorePlayerState));
		if (restoreRecorderState != null) {
			muteRecorder(restoreRecorderState);
			restoreRecorderState = null;
		}
		if (restorePlayerState != null) {
			mutePlayer(restorePlayerState);
			restorePlayerState = null;
		}
		updateAudioState();
	}

	/**
	 * AudioRouteEvent is posted only when the route really changes, but the route state is always
	 * applied again.
	 */
	private void updateAudioRoute(@NonNull final AudioRoute route) {
		log.d("updateAudioRoute(%s -> %s)", this.route, route);
		if (this.route != route) {
			this.route = route;
			rtcc.bus().post(new AudioRouteEvent(call, route));
		}
		updateAudioState();
	}

	/**
	 * On HEADSET, SCO is started only when an A2DP device is listed or a Bluetooth headset is
	 * connected; a wired headset just needs the speaker off. The else branch covers SPEAKER, and
	 * it turns the speaker on and stops Bluetooth.
	 */
	private void updateAudioState() {
		log.d("updateAudioState(route=%s)", route);
		if (route == AudioRoute.HEADSET) {
			setSpeakerphoneOnSafe(audioManager, false);
			if (isBluetoothA2dpOn(audioManager) || isBluetoothHeadset) {
				audioHandler.sendEmptyMessage(AudioHandler.START_BLUETOOTH);
			}
		} else /* SPEAKER */ {
			setSpeakerphoneOnSafe(audioManager, route == AudioRoute.SPEAKER);
			audioHandler.sendEmptyMessage(AudioHandler.STOP_BLUETOOTH);
		}
	}

	public boolean isPlayerMuted() {
		return isPlayerMuted;
	}

	public boolean isRecorderMuted() {
		return isRecorderMuted;
	}

	public boolean isStarted() {
		return isStarted;
	}

	@NonNull
	public Rtcc rtcc() {
		return rtcc;
	}

	void setFrameLength(int frameLength) {
		this.frameLength = frameLength;
	}

	void setFrequency(int frequency) {
		this.frequency = frequency;
	}

	@NonNull
	public State state() {
		return state;
	}

	/**
	 * The flag seen by isPlayerMuted changes only once the handler processes the message. After
	 * teardown the call is ignored.
	 */
	public void mutePlayer(boolean mute) {
		if (log.d()) {
			log.d("mutePlayer(%b)", mute);
		}
		if (!ensureNotTeardown()) {
			return;
		}
		audioHandler.sendEmptyMessage(mute ? AudioHandler.MUTE_PLAYER : AudioHandler.UNMUTE_PLAYER);
	}

	public void muteRecorder(boolean mute) {
		if (log.d()) {
			log.d("muteRecorder(%b)", mute);
		}
		if (!ensureNotTeardown()) {
			return;
		}
		audioHandler.sendEmptyMessage(mute ? AudioHandler.MUTE_RECORDER : AudioHandler.UNMUTE_RECORDER);
	}

	/**
	 * STOPPED falls through on purpose: it is marked STARTING and then queues work just as
	 * STOPPING does. From STOPPING, the START_AUDIO handler drops any STOP_AUDIO still queued.
	 * When the call's parameters disable audio, MUTE_RECORDER is queued ahead of START_AUDIO.
	 */
	public void onStart() {
		log.d("onStart()");
		if (!ensureNotTeardown()) {
			return;
		}
		isStarted = true;
		switch (state) {
			case STARTING:
				log.i("AudioModule is already [starting]");
				break;
			case STARTED:
				log.i("AudioModule is already [started]");
				break;
			case STOPPED:
				state = State.STARTING;
			case STOPPING:
				if (!call.parameters().audio()) {
					audioHandler.sendEmptyMessage(AudioHandler.MUTE_RECORDER);
				}
				audioHandler.sendEmptyMessage(AudioHandler.START_AUDIO);
				break;
			default:
				break;
		}
	}

	/**
	 * STARTED falls through into STARTING after being marked STOPPING. Both queue STOP_AUDIO,
	 * whose handler drops any START_AUDIO still queued.
	 */
	public void onStop() {
		log.d("onStop()");
		if (!ensureNotTeardown()) {
			return;
		}
		isStarted = false;
		switch (state) {
			case STARTED:
				state = State.STOPPING;
			case STARTING:
				audioHandler.sendEmptyMessage(AudioHandler.STOP_AUDIO);
				break;
			case STOPPED:
				log.i("AudioModule is already [stopped]");
				break;
			case STOPPING:
				log.i("AudioModule is already [stopping]");
				break;
			default:
				break;
		}
	}

	public AudioRoute route() {
		return this.route;
	}

	/**
	 * TEARDOWN is queued before the flag is set, so messages already waiting still run and the
	 * thread quits after them. The mute flags and saved restore values are cleared at once,
	 * without waiting for the handler.
	 */
	void teardown() {
		this.audioHandler.sendEmptyMessage(AudioHandler.TEARDOWN);
		isTeardown = true;
		isPlayerMuted = isRecorderMuted = false;
		restorePlayerState = restoreRecorderState = null;
	}

	/**
	 * A null route throws. Passing the current route posts no event but still applies the route
	 * state again.
	 */
	public void route(final AudioRoute route) {
		if (log.d()) {
			log.d("route(%s)", route);
		}
		if (route == null) {
			throw RtccExceptions.newNullPointerException("[route] must not be null");
		}
		updateAudioRoute(route);
	}

	public enum AudioRoute {
		SPEAKER,
		HEADSET;

		@NonNull
		public AudioRoute next() {
			final AudioRoute[] states = values();
			return states[(ordinal() + 1) % states.length];
		}
	}

	public enum State {
		/**
		 * The audio module is now starting
		 */
		STARTING,
		/**
		 * The audio module is ready to work
		 */
		STARTED,
		/**
		 * The audio module is now stopping
		 */
		STOPPING,
		/**
		 * The audio module is already stopped
		 */
		STOPPED
	}

	/**
	 * On connect it saves the current route and switches to HEADSET. On disconnect it goes back to
	 * the saved route, but only while the route is still HEADSET. Other states are only logged.
	 */
	private class BluetoothReceiver extends BroadcastReceiver {
		public final IntentFilter intentFilter = new IntentFilter(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED);

		@NonNull
		private AudioRoute previousRoute = AudioRoute.SPEAKER;

		@Override
		public void onReceive(Context context, Intent intent) {
			final String action = intent.getAction();
			if (action == null) {
				return;
			}

			// The extras are read before the action check; a missing state becomes -1 and falls to
			// the logging default.
			final BluetoothDevice bluetoothDevice = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
			final int previousProfileState = intent.getIntExtra(BluetoothHeadset.EXTRA_PREVIOUS_STATE, -1);
			final int currentProfileState = intent.getIntExtra(BluetoothHeadset.EXTRA_STATE, -1);
			if (action.equals(BluetoothHeadset.ACTION_CONNECTION_STATE_CHANGED)) {
				switch (currentProfileState) {
					case BluetoothHeadset.STATE_CONNECTED:
						log.i("Bluetooth Headset connected to: " + (bluetoothDevice != null ? " device: " + bluetoothDevice.toString() : ""));
						previousRoute = route;
						isBluetoothHeadset = true;
						updateAudioRoute(AudioRoute.HEADSET);
						break;
					case BluetoothHeadset.STATE_DISCONNECTED:
						log.i("Bluetooth Headset disconnected from: " + (bluetoothDevice != null ? " device: " + bluetoothDevice.toString() : ""));
						isBluetoothHeadset = false;
						if (route == AudioRoute.HEADSET) {
							updateAudioRoute(previousRoute);
						}
						break;
					default:
						log.i("Bluetooth Headset connection state changed from " + previousProfileState + " to " + currentProfileState);
				}
			}
		}
	}

	/**
	 * Extra "state" 0 means unplugged and 1 means plugged. While A2DP or SCO is active the route
	 * is left alone both ways, but the route at plug time is saved anyway for the unplug.
	 */
	private class WiredHeadsetReceiver extends BroadcastReceiver {

		@SuppressLint("InlinedApi")
		public final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_HEADSET_PLUG);

		@NonNull
		private AudioRoute previousRoute = AudioRoute.SPEAKER;

		@Override
		public void onReceive(Context context, Intent intent) {
			if (Intent.ACTION_HEADSET_PLUG.equals(intent.getAction())) {
				final int state = intent.getIntExtra("state", -1);
				switch (state) {
					case 0:
						log.i("Wired Headset is unplugged");
						if (!isBluetoothA2dpOn(audioManager) && !audioManager.isBluetoothScoOn()) {
							if (route != previousRoute) {
								updateAudioRoute(previousRoute);
							}
						}
						break;
					case 1:
						log.i("Wired Headset is plugged");
						previousRoute = route;
						if (!isBluetoothA2dpOn(audioManager) && !audioManager.isBluetoothScoOn()) {
							if (route != AudioRoute.HEADSET) {
								updateAudioRoute(AudioRoute.HEADSET);
							}
						}
						break;
					default:
						break;
				}
			}
		}
	}

	/**
	 * Runs every message on the module's HandlerThread, so start, stop, mute and Bluetooth work
	 * happen one at a time in the order queued. It also receives audio focus changes.
	 */
	@SuppressLint("HandlerLeak")
	private class AudioHandler extends Handler implements AudioManager.OnAudioFocusChangeListener {
		static final int STOP_AUDIO = 0;
		static final int START_AUDIO = 1;
		static final int MUTE_RECORDER = 2;
		static final int UNMUTE_RECORDER = 3;
		static final int MUTE_PLAYER = 4;
		static final int UNMUTE_PLAYER = 5;
		static final int STOP_BLUETOOTH = 6;
		static final int START_BLUETOOTH = 7;
		static final int TEARDOWN = 8;
		/**
		 * Sent by the constructor, so the phone listener is created on the handler thread before
		 * any later message.
		 */
		static final int INIT_LISTENER = -1;

		private static final int MAX_BLUETOOTH_RETRY = 10;

		@NonNull
		private final HandlerThread handlerThread;
		@Nullable
		private SimplePhoneStateListener phoneStateListener;

		/**
		 * Counts delayed START_BLUETOOTH retries; it is reset to 0 by STOP_BLUETOOTH and when
		 * retrying ends.
		 */
		private int bluetoothRetry;

		AudioHandler(@NonNull HandlerThread handlerThread) {
			super(handlerThread.getLooper());
			this.handlerThread = handlerThread;
			this.bluetoothRetry = 0;
			sendEmptyMessage(INIT_LISTENER);
		}

		private void createPhoneStateListener(@NonNull Context context) {
			if (phoneStateListener == null) {
				phoneStateListener = new SimplePhoneStateListener(context);
			}
		}

		/**
		 * Without the BLUETOOTH permission nothing happens. isBluetoothStarted takes the SCO state
		 * read back after the calls, so a start that has not taken effect yet leaves it false and
		 * a retry can try again.
		 */
		private void startBluetooth(Context context) {
			log.d("startBluetooth()");
			if (!Permission.BLUETOOTH.isGranted(context)) {
				return;
			}
			if (isBluetoothStarted) {
				return;
			}
			audioManager.startBluetoothSco();
			audioManager.setBluetoothScoOn(true);
			isBluetoothStarted = audioManager.isBluetoothScoOn();
		}

		/**
		 * The listener stays null until INIT_LISTENER has been handled, and until then this does
		 * nothing.
		 */
		private void startPhoneStateListener() {
			if (phoneStateListener != null) {
				phoneStateListener.start();
			}
		}

		/**
		 * Only undoes a start that took effect, which is why it checks isBluetoothStarted.
		 */
		private void stopBluetooth(Context context) {
			log.d("stopBluetooth()");
			if (!Permission.BLUETOOTH.isGranted(context)) {
				return;
			}
			if (!isBluetoothStarted) {
				return;
			}
			audioManager.setBluetoothScoOn(false);
			audioManager.stopBluetoothSco();
			isBluetoothStarted = false;
		}

		private void stopPhoneStateListener() {
			if (phoneStateListener != null) {
				phoneStateListener.stop();
			}
		}

		@SuppressWarnings("deprecation")
		@Override
		public void handleMessage(Message msg) {
			// START_AUDIO registers each receiver once, the Bluetooth one only with permission,
			// starts the engine, requests focus, then marks STARTED and applies the route.
			// STOP_AUDIO undoes this: receivers, SCO, phone listener, normal mode, abandoning
			// focus, then the engine. It clears the mute flags and the focus retry flag but not
			// the saved restore values.
			final Context context = rtcc.context();
			switch (msg.what) {
				case START_AUDIO:
					removeMessages(STOP_AUDIO);
					state = State.STARTING;
					if (!isWiredHeadsetReceiverRegistered) {
						context.registerReceiver(wiredHeadsetReceiver, wiredHeadsetReceiver.intentFilter);
						isWiredHeadsetReceiverRegistered = true;
					}
					if (Permission.BLUETOOTH.isGranted(context) && !isBluetoothReceiverRegistered) {
						context.registerReceiver(bluetoothReceiver, bluetoothReceiver.intentFilter);
						isBluetoothReceiverRegistered = true;
					}
					nativeInterface.start(frequency, frameLength, InstantAppWrapper.isInstantApp(context));
					requestAudioFocus(context);
					state = State.STARTED;
					updateAudioState();
					break;
				case STOP_AUDIO:
					removeMessages(START_AUDIO);
					state = State.STOPPING;
					if (Permission.BLUETOOTH.isGranted(context)) {
						if (isBluetoothReceiverRegistered) {
							context.unregisterReceiver(bluetoothReceiver);
							isBluetoothReceiverRegistered = false;
						}
						stopBluetooth(context);
					}
					if (isWiredHeadsetReceiverRegistered) {
						context.unregisterReceiver(wiredHeadsetReceiver);
						isWiredHeadsetReceiverRegistered = false;
					}
					stopPhoneStateListener();
					audioManager.setMode(AudioManager.MODE_NORMAL);
					final int audioFocus = getAbandonAudioFocusResult(context);
					if (audioFocus != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
						log.e("Unable to abandon Audio Focus: " + audioFocus);
					}
					nativeInterface.stop();
					state = State.STOPPED;
					isRecorderMuted = false;
					isPlayerMuted = false;
					audioFocusRequiredAgain = false;
					break;
				case MUTE_RECORDER:
					// Each mute case calls the engine first, then updates its flag and posts an
					// AudioEvent with the other stream's current flag.
					nativeInterface.muteRecorder(true);
					isRecorderMuted = true;
					rtcc.bus().post(new AudioEvent(call, true, isPlayerMuted));
					break;
				case UNMUTE_RECORDER:
					nativeInterface.muteRecorder(false);
					isRecorderMuted = false;
					rtcc.bus().post(new AudioEvent(call, false, isPlayerMuted));
					break;
				case MUTE_PLAYER:
					nativeInterface.mutePlayer(true);
					isPlayerMuted = true;
					rtcc.bus().post(new AudioEvent(call, isRecorderMuted, true));
					break;
				case UNMUTE_PLAYER:
					nativeInterface.mutePlayer(false);
					isPlayerMuted = false;
					rtcc.bus().post(new AudioEvent(call, isRecorderMuted, false));
					break;
				case STOP_BLUETOOTH:
					// Dropping queued START_BLUETOOTH messages stops a retry loop that is still
					// running.
					removeMessages(START_BLUETOOTH);
					bluetoothRetry = 0;
					stopBluetooth(context);
					break;
				case START_BLUETOOTH:
					removeMessages(STOP_BLUETOOTH);
					log.d("startBluetoothSco() retry:" + bluetoothRetry);
					startBluetooth(context);
					// Retries once a second while SCO stays off. The counter runs 1 to 10, so
					// there are at most ten delayed retries, about ten seconds. It is reset when
					// the retries end or are cancelled, so a later start retries again.
					if (!audioManager.isBluetoothScoOn() && ++bluetoothRetry <= MAX_BLUETOOTH_RETRY) {
						sendEmptyMessageDelayed(START_BLUETOOTH, TimeUnit.SECONDS.toMillis(1));
					} else {
						bluetoothRetry = 0;
						return;
					}
					break;
				case TEARDOWN:
					// The looper quits here, so messages sent after this point are never handled.
					handlerThread.quit();
					break;
				case INIT_LISTENER:
					createPhoneStateListener(context);
					break;
			}
		}

		@Override
		public synchronized void onAudioFocusChange(final int focusChange) {
			switch (focusChange) {
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
					log.d("onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT)");
					applyAudioFocusLoss();
					break;
				case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
					log.d("onAudioFocusChange(AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK)");
					break;
				case AudioManager.AUDIOFOCUS_LOSS:
					log.d("onAudioFocusChange(AUDIOFOCUS_LOSS)");
					break;
				case AudioManager.AUDIOFOCUS_GAIN:
					log.d("onAudioFocusChange(AUDIOFOCUS_GAIN)");
					applyAudioFocusGain();
					break;
				default:
					log.d("onAudioFocusChange(%d)", focusChange);
					break;
			}
		}

		/**
		 * Watches the phone call state while a focus request is failing. Off hook mutes both
		 * streams, and a return to IDLE from another state tries a focus gain after a 2000 ms
		 * delay on the handler. previousState keeps an IDLE report while already idle from doing
		 * anything.
		 */
		private class SimplePhoneStateListener extends PhoneStateListener {

			private static final int FOCUS_REQUEST_DELAY_MILLIS = 2000;

			@NonNull
			private final Context context;
			@Nullable
			private final TelephonyManager manager;

			private boolean isStarted;
			private int previousState = TelephonyManager.CALL_STATE_IDLE;

			SimplePhoneStateListener(@NonNull Context context) {
				this.context = context;
				this.manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			}

			@Override
			public void onCallStateChanged(final int state, final String incomingNumber) {
				super.onCallStateChanged(state, incomingNumber);
				log.d("onCallStateChanged(%s -> %s)", callStateToString(previousState), callStateToString(state));
				switch (state) {
					case TelephonyManager.CALL_STATE_OFFHOOK:
						applyAudioFocusLoss();
						break;
					case TelephonyManager.CALL_STATE_IDLE:
						if (previousState != TelephonyManager.CALL_STATE_IDLE) {
							audioHandler.postDelayed(new Runnable() {
								@Override
								public void run() {
									applyAudioFocusGain();
								}
							}, FOCUS_REQUEST_DELAY_MILLIS);
						}
						break;
					default:
						break;
				}
				previousState = state;
			}

			/**
			 * Without a TelephonyManager nothing happens. On API 23+, READ_PHONE_STATE must be
			 * granted; isStarted is set only after that check, so a later call can try again.
			 */
			public void start() {
				if (manager == null) {
					return;
				}
				if (!isStarted) {
					log.d("PhoneStateListener.listen()");
					if (SdkUtilsKt.isAtLeastSdk23()) {
						if (!Permission.READ_PHONE_STATE.isGranted(context)) {
							log.w("Permission [" + Permission.READ_PHONE_STATE + "] is required to use PhoneStateListener");
							return;
						}
					}
					isStarted = true;
					manager.listen(this, PhoneStateListener.LISTEN_CALL_STATE);
				}
			}

			/**
			 * previousState goes back to IDLE, so the first report after the next start is judged
			 * as a fresh change.
			 */
			public void stop() {
				if (manager == null) {
					return;
				}
				if (isStarted) {
					log.d("PhoneStateListener.unlisten()");
					manager.listen(this, PhoneStateListener.LISTEN_NONE);
					isStarted = false;
					previousState = TelephonyManager.CALL_STATE_IDLE;
				}
			}
		}
	}

	/**
	 * Labels used only for log messages; any unknown value prints as UNKNOWN.
	 */
	private static String callStateToString(int callState) {
		switch (callState) {
			case TelephonyManager.CALL_STATE_IDLE:
				return "IDLE";
			case TelephonyManager.CALL_STATE_OFFHOOK:
				return "OFFHOOK";
			case TelephonyManager.CALL_STATE_RINGING:
				return "RINGING";
			default:
				return "UNKNOWN";
		}
	}

	/**
	 * Bridge from the module to the audio engine. The constructor accepts any implementation, and
	 * JNI forwards each call to the matching static Jni method.
	 */
	interface Native {
		void start(int frequency, int frameLength, boolean isInstantApp);

		void stop();

		void mutePlayer(boolean mute);

		void muteRecorder(boolean mute);

		Native JNI = new Native() {
			@Override
			public void start(int frequency, int frameLength, boolean isInstantApp) {
				Jni.nStartAudio(frequency, frameLength, isInstantApp);
			}

			@Override
			public void stop() {
				Jni.nStopAudio();
			}

			@Override
			public void mutePlayer(boolean mute) {
				Jni.nMutePlaying(mute);
			}

			@Override
			public void muteRecorder(boolean mute) {
				Jni.nMuteRecording(mute);
			}
		};
	}
}
