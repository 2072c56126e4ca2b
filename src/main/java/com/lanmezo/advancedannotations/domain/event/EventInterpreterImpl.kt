/*
 * Translates single-pointer Android touch events into annotation commands according to the current
 * drawing mode, and publishes them as one hot stream. processEvent shifts each MotionEvent into
 * the host view's coordinates and pushes it into motionEvents. touchEvents maps it to a Down, Move
 * or Up, and touchCommands or drivenDropCommands pair it with the latest drawing mode (and
 * settings) before calling the matching handle function. The handlers share the mutable
 * annotationId, initialPosition and dropState, so the events of one gesture must arrive in Down,
 * Move, Up order. In StandaloneDrawDrop mode, a hold timer emits from another thread through
 * standaloneDropCommand.
 */
package com.lanmezo.advancedannotations.domain.event

import android.view.MotionEvent
import android.view.MotionEvent.ACTION_CANCEL
import android.view.MotionEvent.ACTION_DOWN
import android.view.MotionEvent.ACTION_MOVE
import android.view.MotionEvent.ACTION_UP
import android.view.View
import android.view.ViewGroup
import com.lanmezo.advancedannotations.domain.drawer.AnnotationCommand
import com.lanmezo.advancedannotations.domain.drawer.AnnotationId
import com.lanmezo.advancedannotations.domain.drawer.AnnotationPosition
import com.lanmezo.advancedannotations.domain.drawer.AnnotationSenderId
import com.lanmezo.advancedannotations.domain.drawer.distanceWith
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector
import com.lanmezo.advancedannotations.domain.drawingmode.DrawingModeSelector.ModeConfiguration
import com.lanmezo.advancedannotations.domain.settings.Setting
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor
import com.lanmezo.advancedannotations.domain.settings.SettingsInteractor.State.Ready
import com.lanmezo.libraries.rx.Optional
import com.lanmezo.libraries.rx.filterIfPresent
import com.lanmezo.libraries.rx.relay
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.plusAssign
import io.reactivex.rxjava3.kotlin.withLatestFrom
import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.subjects.PublishSubject
import io.reactivex.rxjava3.subjects.Subject
import java.util.concurrent.TimeUnit

/**
 * Acts as both the interpreter and its own output, exposing annotationCommands and
 * touchEventsHandled through EventInterpreter.Out. view is the coordinate space for every
 * AnnotationPosition built here.
 */
class EventInterpreterImpl(
    private val view: ViewGroup,
    mainScheduler: Scheduler,
    drawingModeSelector: DrawingModeSelector,
    settingsInteractor: SettingsInteractor
) : EventInterpreter, EventInterpreter.Out {

    /**
     * A single-pointer gesture step, with coordinates truncated to whole pixels of view. CANCEL is
     * folded into Up, so a cancelled gesture still ends its annotation.
     */
    sealed class TouchEvent(open val x: Int, open val y: Int) {
        data class Down(override val x: Int, override val y: Int) : TouchEvent(x, y)
        data class Move(override val x: Int, override val y: Int) : TouchEvent(x, y)
        data class Up(override val x: Int, override val y: Int) : TouchEvent(x, y)
    }

    /**
     * Tracks a possible drop in StandaloneDrawDrop mode. Started holds the press position and the
     * pending timer, Detected means the timer already emitted a drop, and UnDetected means the
     * gesture is being drawn as a line.
     */
    sealed class DropState {
        object UnDetected : DropState()
        data class Started(
            val initialPosition: AnnotationPosition,
            val timerDisposable: Disposable
        ) : DropState()

        object Detected : DropState()
    }

    companion object {

        /**
         * Milliseconds a press must last, without moving past DropMoveThreshold, before
         * createStandaloneDropTimer emits a drop.
         */
        private const val DropTimerDuration = 500L
        /**
         * The largest distanceWith result between the press and a later Move that still keeps a
         * pending drop alive.
         */
        private const val DropMoveThreshold = 25.0
    }

    private val deleteAll: Subject<Unit> = PublishSubject.create()
    private val motionEvents: Subject<MotionEvent> = PublishSubject.create()
    /**
     * Fed from the drop timer's thread; annotationCommands moves it onto mainScheduler.
     */
    private val standaloneDropCommand: Subject<AnnotationCommand> = PublishSubject.create()
    /**
     * Receives the line start emitted when a Move cancels a pending drop, ahead of the point that
     * same Move adds.
     */
    private val standaloneLineCommand: Subject<AnnotationCommand> = PublishSubject.create()
    private val disposables: CompositeDisposable = CompositeDisposable()

    /**
     * Yields empty for any event with more than one pointer, or with an action other than down,
     * move, up or cancel. replay(1) with autoConnect(0) connects at construction and keeps the
     * latest mapping, which processEvent reads back right after pushing an event.
     */
    private val touchEvents: Observable<Optional<TouchEvent>> = motionEvents
        .subscribeOn(Schedulers.newThread())
        .map { motionEvent ->
            val pointerCount = motionEvent.pointerCount
            val action = motionEvent.actionMasked
            Optional.ofNullable(
                if (pointerCount == 1) {
                    when (action) {
                        ACTION_DOWN -> TouchEvent.Down(
                            motionEvent.x.toInt(), motionEvent.y.toInt()
                        )
                        ACTION_MOVE -> TouchEvent.Move(
                            motionEvent.x.toInt(), motionEvent.y.toInt()
                        )
                        ACTION_CANCEL, ACTION_UP -> TouchEvent.Up(
                            motionEvent.x.toInt(), motionEvent.y.toInt()
                        )
                        else -> null
                    }
                } else {
                    // A second finger makes every event empty, so processEvent reports it as
                    // unhandled and no handler sees it.
                    null
                }
            )
        }
        .replay(1)
        .autoConnect(0) { disposables += it }

    /**
     * True when the most recent MotionEvent became a TouchEvent.
     */
    override val touchEventsHandled: Observable<Boolean> =
        touchEvents.map { it.isPresent }

    /**
     * Only handleStandaloneDrawDropModeEvent and the drop timer read or change this.
     */
    private var dropState: DropState = DropState.UnDetected

    /**
     * Id for the next line or drop, advanced when one completes. Pointers use the fixed
     * Specific(0) instead.
     */
    private var annotationId: AnnotationId.Specific = AnnotationId.Specific(1)

    /**
     * Press position of the current driven drop, set on Down and read by that gesture's Move and
     * Up. It stays null until the first Down in that mode.
     */
    private var initialPosition: AnnotationPosition? = null

    /**
     * Each processDeleteAll call becomes one local delete of every annotation.
     */
    private val deleteAllCommands: Observable<AnnotationCommand> = deleteAll
        .map {
            delete(
                senderId = AnnotationSenderId.Local,
                annotationId = AnnotationId.All,
                hideDeleteAll = true
            )
        }

    /**
     * withLatestFrom drops touches until drawingModeSelector.state has emitted once. DrivenDrop
     * and any unlisted mode yield null here, StandaloneDrawDrop may also yield null, and all such
     * nulls are filtered out.
     */
    private val touchCommands = touchEvents.filterIfPresent()
        .withLatestFrom(drawingModeSelector.state) { touchEvent, drawingModeSettings ->
            touchEvent to drawingModeSettings
        }
        .map { (event, modeSettings) ->
            Optional.ofNullable(
                when (val mode = modeSettings.mode) {
                    is ModeConfiguration.DrivenPointer ->
                        handleDrivenPointerModeEvent(event, mode)
                    is ModeConfiguration.DrivenDraw ->
                        handleDrivenDrawModeEvent(event, mode)
                    is ModeConfiguration.StandalonePointer ->
                        handleStandalonePointerModeEvent(event, mode)
                    is ModeConfiguration.StandaloneDrawDrop ->
                        handleStandaloneDrawDropModeEvent(event, mode)
                    else -> null
                }
            )
        }
        .filterIfPresent()

    /**
     * DrivenDrop touches also need a setting from settingsInteractor, so they take a separate
     * path. A touch passes only after both state streams have emitted.
     */
    private val drivenDropCommands = touchEvents
        .filterIfPresent()
        .withLatestFrom(drawingModeSelector.state)
        .filter { it.second.mode is ModeConfiguration.DrivenDrop }
        .withLatestFrom(settingsInteractor.state)
        .filter { (touchEventAndDrawingModeSettings, settingInteractorState) ->
            val drivenDrop = touchEventAndDrawingModeSettings.second.mode as ModeConfiguration.DrivenDrop
            // Skips the touch unless the settings are Ready and resourceId indexes them. For
            // example, resourceId 3 with three settings is dropped, which keeps the settings
            // lookup in handleDrivenDropModeEvent in range.
            settingInteractorState is Ready && drivenDrop.resourceId.value >= 0 &&
                settingInteractorState.settings.size > drivenDrop.resourceId.value
        }
        .map { (touchEventAndDrawingModeSettings, settingInteractorState) ->
            val (touchEvent, drawingModeSettings) = touchEventAndDrawingModeSettings
            handleDrivenDropModeEvent(
                touchEvent,
                drawingModeSettings.mode as ModeConfiguration.DrivenDrop,
                (settingInteractorState as Ready).settings
            )
        }


    /**
     * A hot merge of every command source, connected at construction. The drop stream is moved to
     * mainScheduler because its timer fires off the touch thread.
     */
    override val annotationCommands = Observable.mergeArray(
        deleteAllCommands,
        touchCommands,
        drivenDropCommands,
        standaloneDropCommand.observeOn(mainScheduler),
        standaloneLineCommand,
    ).publish()
        .autoConnect(0) { disposables += it }

    /**
     * Down starts a drop at the press. Move and Up resize it from initialPosition to the current
     * point using the selected setting. Up then advances annotationId, so the next press creates a
     * new drop.
     */
    private fun handleDrivenDropModeEvent(
        touchEvent: TouchEvent,
        drawingMode: ModeConfiguration.DrivenDrop,
        settings: List<Setting>
    ): AnnotationCommand {
        val position = AnnotationPosition.from(touchEvent, view)
        return when (touchEvent) {
            is TouchEvent.Down -> {
                initialPosition = position
                createDrivenDrop(
                    senderId = AnnotationSenderId.Local,
                    annotationId = annotationId,
                    position = position,
                    mode = drawingMode
                )
            }
            is TouchEvent.Move -> moveDrivenDrop(
                senderId = AnnotationSenderId.Local,
                annotationId = annotationId,
                initialPosition = initialPosition,
                position = position,
                mode = drawingMode,
                setting = settings[drawingMode.resourceId.value],
                view = view
            )
            is TouchEvent.Up -> {
                val command = completeDrivenDrop(
                    senderId = AnnotationSenderId.Local,
                    annotationId = annotationId,
                    initialPosition = initialPosition,
                    position = position,
                    mode = drawingMode,
                    setting = settings[drawingMode.resourceId.value],
                    view = view
                )
                annotationId++
                command
            }
        }
    }

    /**
     * The pointer lives only while the finger is down: Up deletes it under the fixed id
     * Specific(0).
     */
    private fun handleStandalonePointerModeEvent(
        touchEvent: TouchEvent,
        mode: ModeConfiguration.StandalonePointer
    ): AnnotationCommand {
        val position = AnnotationPosition.from(touchEvent, view)
        return when (touchEvent) {
            is TouchEvent.Down -> createStandalonePointer(AnnotationSenderId.Local, position, mode)
            is TouchEvent.Move -> moveStandalonePointer(
                AnnotationSenderId.Local,
                position
            )
            is TouchEvent.Up -> delete(
                senderId = AnnotationSenderId.Local,
                annotationId = AnnotationId.Specific(0),
                hideDeleteAll = true
            )
        }
    }

    /**
     * Decides between a drop and a line. Down arms the hold timer, and a Move farther than
     * DropMoveThreshold from the press cancels it and starts a line; later Moves add points. An Up
     * before the timer fires cancels it and draws nothing, while an Up on a line adds its last
     * point and advances annotationId. While a drop is pending or detected, the result is null and
     * the event is skipped.
     */
    private fun handleStandaloneDrawDropModeEvent(
        touchEvent: TouchEvent,
        mode: ModeConfiguration.StandaloneDrawDrop
    ): AnnotationCommand? {
        val position = AnnotationPosition.from(touchEvent, view)
        // A snapshot taken before Down or Move rewrite dropState, so the checks below see the
        // state the event arrived in.
        val previousState = dropState
        var resultCommand: AnnotationCommand? = null
        when (touchEvent) {
            is TouchEvent.Down -> {
                // A new press replaces the state outright, including Detected left by a previous
                // drop.
                val timer = createStandaloneDropTimer(position, mode)
                dropState = DropState.Started(position, timer)
            }
            is TouchEvent.Move -> {
                // Moving too far before the timer fires turns the pending drop into a line
                if (previousState is DropState.Started &&
                    distanceWith(
                        previousState.initialPosition,
                        position,
                        view
                    ) > DropMoveThreshold
                ) {
                    // Cancels the timer before it can emit, so no drop appears under the new line.
                    previousState.timerDisposable.dispose()
                    dropState = DropState.UnDetected
                    standaloneLineCommand.onNext(
                        createStandaloneLine(
                            AnnotationSenderId.Local,
                            annotationId,
                            previousState.initialPosition,
                            mode
                        )

                    )
                }
                // Reads dropState rather than previousState, so the Move that just started the
                // line also adds its first point.
                if (dropState is DropState.UnDetected) {
                    resultCommand = addStandaloneLinePosition(
                        AnnotationSenderId.Local,
                        annotationId,
                        position,
                        mode
                    )
                }
            }
            is TouchEvent.Up -> {
                when (previousState) {
                    is DropState.UnDetected -> {
                        resultCommand = addStandaloneLinePosition(
                            AnnotationSenderId.Local,
                            annotationId,
                            position,
                            mode
                        )
                        annotationId++
                    }
                    is DropState.Started -> {
                        // A short tap: nothing was drawn, so only the timer is stopped.
                        dropState = DropState.UnDetected
                        previousState.timerDisposable.dispose()
                    }
                    is DropState.Detected -> {}
                }
            }
        }
        return resultCommand
    }

    /**
     * Down creates a line under annotationId, and Move and Up append points. Up then advances
     * annotationId, so the next stroke becomes a separate line.
     */
    private fun handleDrivenDrawModeEvent(
        touchEvent: TouchEvent,
        mode: ModeConfiguration.DrivenDraw
    ): AnnotationCommand {
        val position = AnnotationPosition.from(touchEvent, view)
        return when (touchEvent) {
            is TouchEvent.Down -> createDrivenLine(AnnotationSenderId.Local, annotationId, position, mode)
            is TouchEvent.Move -> addDrivenLinePosition(AnnotationSenderId.Local, annotationId, position, mode)
            is TouchEvent.Up -> {
                addDrivenLinePosition(AnnotationSenderId.Local, annotationId, position, mode)
                    .also { annotationId++ }
            }
        }
    }

    /**
     * Same shape as the standalone pointer: create on Down, move on Move, and delete Specific(0)
     * on Up.
     */
    private fun handleDrivenPointerModeEvent(
        touchEvent: TouchEvent,
        mode: ModeConfiguration.DrivenPointer
    ): AnnotationCommand {
        val position = AnnotationPosition.from(touchEvent, view)
        return when (touchEvent) {
            is TouchEvent.Down -> createDrivenPointer(
                AnnotationSenderId.Local,
                position,
                mode
            )
            is TouchEvent.Move -> moveDrivenPointer(
                AnnotationSenderId.Local,
                position
            )
            is TouchEvent.Up -> delete(
                senderId = AnnotationSenderId.Local,
                annotationId = AnnotationId.Specific(0),
                hideDeleteAll = true
            )
        }
    }

    /**
     * Disposes the connections made by both autoConnect calls, which stops touch mapping and
     * command emission.
     */
    override fun clear() {
        disposables.clear()
    }

    /**
     * Returns whether the event was taken as a single-pointer touch.
     */
    override fun processEvent(motionEvent: MotionEvent, fromView: View): Boolean =
        with(IntArray(2)){
            fromView.getLocationOnScreen(this)
            val viewCoordinates: IntArray = IntArray(2)
            view.getLocationOnScreen(viewCoordinates)
            // Shifts the event by the screen offset between fromView and view. For example,
            // fromView at (100, 200) and view at (0, 50) add (100, 150). The MotionEvent itself is
            // changed, so the caller also sees the new coordinates.
            motionEvent.offsetLocation(
                (this[0] - viewCoordinates[0]).toFloat(),
                (this[1] - viewCoordinates[1]).toFloat()
            )
            motionEvents.onNext(motionEvent)
            // touchEvents replays its latest mapping, so this reads the handled flag of the event
            // just pushed without waiting for a new one.
            touchEventsHandled.blockingFirst()
        }

    /**
     * Emits one delete-all command on annotationCommands.
     */
    override fun processDeleteAll() {
        deleteAll.onNext(Unit)
    }

    // Emits a drop command once the touch has been held for DropTimerDuration
    private fun createStandaloneDropTimer(
        position: AnnotationPosition,
        mode: ModeConfiguration.StandaloneDrawDrop
    ): Disposable = Observable.timer(DropTimerDuration, TimeUnit.MILLISECONDS)
        .map {
            // annotationId++ passes the current id and then advances it, so the drop gets the id
            // the press saw.
            completeStandaloneDrop(
                AnnotationSenderId.Local,
                annotationId++,
                position,
                mode
            )
        }
        .doOnNext {
            // Set after the command is built, so the Moves and Up that follow emit nothing for
            // this gesture.
            dropState = DropState.Detected
        }
        .relay(standaloneDropCommand)

}
