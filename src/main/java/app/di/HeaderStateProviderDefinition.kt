/*
 * Koin definition that serves HeaderStateProvider by resolving EventsImpl and casting it, so both
 * types come from the one EventsImpl definition.
 */
package app.di

import app.contract.HeaderStateProvider
import app.impl.EventsImpl
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

class HeaderStateProviderDefinition : Lambda<HeaderStateProvider>(2), Function2<Scope, ParametersHolder, HeaderStateProvider> {

    override fun invoke(single: Scope, it: ParametersHolder): HeaderStateProvider {
        // The cast throws ClassCastException if the resolved object does not implement
        // HeaderStateProvider.
        return single.get(EventsImpl::class) as HeaderStateProvider
    }

    companion object {
        @JvmField
        val INSTANCE = HeaderStateProviderDefinition()
    }
}
