/*
 * Koin definition that returns a new, dependency-free LinkViewModel on every call. Scope and
 * parameters go unused.
 */
package app.di

import links.LinkViewModel
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class LinkViewModelDefinition : Function2<Scope, ParametersHolder, LinkViewModel> {
    override fun invoke(scope: Scope, params: ParametersHolder): LinkViewModel {
        return LinkViewModel()
    }

    companion object {
        /**
         * Exposed to Java as a static field.
         */
        @JvmField
        val INSTANCE = LinkViewModelDefinition()
    }
}
