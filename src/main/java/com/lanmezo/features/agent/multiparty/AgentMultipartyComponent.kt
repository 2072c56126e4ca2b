/*
 * Defines the graph for an agent's call with several guests, along with its coordinator. The
 * component builds the coordinator by passing in itself. Within the scope, one instance serves as
 * both the concrete coordinator and the AgentMultipartyCoordinator interface.
 */
package com.lanmezo.features.agent.multiparty

import com.lanmezo.libraries.archi.coordinator.Coordinator
import dagger.Component
import dagger.Provides
import javax.inject.Scope

@Scope
@Retention(AnnotationRetention.RUNTIME)
annotation class AgentMultipartyScope

/** An agent's call with more than one guest. */
@AgentMultipartyScope
@Component(modules = [AgentMultipartyComponent.Module::class])
interface AgentMultipartyComponent {
    fun getCoordinator(): AgentMultipartyCoordinatorImpl

    @Component.Builder
    interface Builder {
        fun build(): AgentMultipartyComponent
    }

    @dagger.Module
    class Module {
        /**
         * Scoped, so one component holds a single coordinator, and that coordinator keeps a
         * reference back to the component.
         */
        @AgentMultipartyScope
        @Provides
        @JvmName("provideAgentMultipartyCoordinator\$multiparty_release")
        internal fun provideAgentMultipartyCoordinator(component: AgentMultipartyComponent) = AgentMultipartyCoordinatorImpl(component)

        /**
         * Unscoped, but it only returns the scoped instance, so both bindings resolve to the same
         * object.
         */
        @Provides
        @JvmName("provideCoordinator\$multiparty_release")
        internal fun provideCoordinator(coordinatorImpl: AgentMultipartyCoordinatorImpl): AgentMultipartyCoordinator = coordinatorImpl
    }
}

interface AgentMultipartyCoordinator

class AgentMultipartyCoordinatorImpl(component: AgentMultipartyComponent) : Coordinator<AgentMultipartyComponent>(component), AgentMultipartyCoordinator
