/*
 * Builds a LiveVideosViewModel in a Koin scope. The match repository is resolved by its
 * implementation class. The other three use scope.get() with the type inferred from each named
 * constructor parameter, so each needs a registration for exactly that type.
 */
package app.di

import app.repository.MatchRepository
import app.repository.impl.IdsRepositoryImpl
import mainnav.LiveVideosViewModel
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [LiveVideosViewModel]. */
class LiveVideosViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        parameters as ParametersHolder
        return LiveVideosViewModel(scope.get(IdsRepositoryImpl::class) as MatchRepository, errorMessageHandler = scope.get(), liveVideosContentMapper = scope.get(), liveVideosRepository = scope.get())
    }

    companion object {
        @JvmField
        val INSTANCE = LiveVideosViewModelDefinition()
    }
}
