/*
 * Builds view model factories that resolve a class from a dependency-injection scope. Caller
 * parameters are wrapped into view model arguments together with the owner and the scope.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf
import org.koin.core.scope.Scope
import viewmodel.ViewModelArgs
import viewmodel2.ScopedViewModelFactory

/**
 * Creates a view model factory that resolves [clazz] from [scope] with the given parameters.
 */
object ScopedViewModels {

    /**
     * When parameters is null the extras provider stays null. Otherwise, a ParametersHolder
     * returned by the lambda is used as it is, and any other value is wrapped with parametersOf,
     * so { 3 } becomes parametersOf(3).
     */
    fun createScopedViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<*>,
        parameters: (() -> Any?)?,
        scope: Scope
    ): ViewModelProvider.Factory {
        // parameters is passed on as an unevaluated lambda.
        val viewModelParameters = ViewModelArgs<ViewModel>(
            clazz = clazz,
            extrasProvider = parameters?.let { { it().let { p -> p as? ParametersHolder ?: parametersOf(p) } } },
            viewModelStoreOwner = owner,
            scope = scope
        )
        // The same scope is given both to the factory and inside the arguments.
        return ScopedViewModelFactory(scope, viewModelParameters)
    }

    /**
     * Alias that forwards all four arguments unchanged.
     */
    fun createFactory(owner: ViewModelStoreOwner, clazz: KClass<*>, parameters: (() -> Any?)?, scope: Scope) =
        createScopedViewModel(owner, clazz, parameters, scope)
}
