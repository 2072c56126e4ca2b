package com.lanmezo.universal.scenario

import android.content.Context
import com.lanmezo.universal.Universal
import net.midanex.sdk.Rtcc

/**
 * Runs steps one after the other on the main thread; each step names the next one, or none when
 * the scenario is done. Every change of status is posted on the bus as a [StatusEvent].
 */
class Scenario private constructor(private var step: Step?) {
    enum class Status { ACTIVE, COMPLETED, FAILED, CANCELLED }

    class StatusEvent(private val scenario: Scenario, private val status: Status) {
        fun scenario() = scenario

        fun status() = status
    }

    @Volatile
    private var status: Status? = null

    fun status() = status

    fun step() = step

    internal fun start() {
        status = Status.ACTIVE
        Rtcc.instance().bus().post(StatusEvent(this, Status.ACTIVE))
        step?.let(::run)
    }

    internal fun next(next: Step?) {
        Universal.uiHandler().post {
            if (status == Status.ACTIVE) {
                step = next
                if (next == null) finish(Status.COMPLETED) else run(next)
            }
        }
    }

    internal fun fail(message: String) {
        Universal.logger().e("Scenario failed: $message")
        Universal.uiHandler().post { if (status == Status.ACTIVE) finish(Status.FAILED) }
    }

    fun cancel() {
        if (status != Status.ACTIVE) return
        step?.cancel()
        finish(Status.CANCELLED)
    }

    private fun run(step: Step) {
        step.scenario = this
        step.execute(Universal.context())
    }

    private fun finish(status: Status) {
        this.status = status
        step = null
        Rtcc.instance().bus().post(StatusEvent(this, status))
    }

    companion object {
        @JvmStatic
        fun with(step: Step) = Scenario(step)
    }
}

/** One stage of a scenario; it ends by calling [next] or [fail]. */
abstract class Step {
    internal lateinit var scenario: Scenario

    abstract fun execute(context: Context)

    /** Stops work in progress when the scenario is cancelled. */
    open fun cancel() {}

    protected fun next(step: Step?) = scenario.next(step)

    protected fun fail(message: String) = scenario.fail(message)
}
