package com.lanmezo.libraries.archi.nucleus

import io.reactivex.rxjava3.core.Single

/** Something that happened, fed to a reducer. */
interface Action

/** Work a reducer asks for; its result comes back as an action. */
interface Command {
    fun execute(): Single<Action>
}

/** First action of every Nucleus. */
object Initialization : Action

/** An action the reducer never sees. */
object DoNothing : Action

/** The command that does nothing; typed as Command so that reducers can return it. */
val NoCommand: Command = object : Command {
    override fun execute(): Single<Action> = Single.just(DoNothing)
}

class AlreadyStartedException : IllegalStateException("Nucleus is already started")
