package app.viewmodel2

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.reflect.KClass
import scope.Scope
import viewmodel.ViewModelArgs
import viewmodel2.ScopedViewModelFactory

/**
 * Creates a view model factory that resolves [clazz] from [scope] with the given parameters.
 */
object ScopedViewModels {

    /**
     * Each call builds a new factory; the view model itself is created later, by that factory.
     */
    fun createScopedViewModel(
        owner: ViewModelStoreOwner,
        clazz: KClass<*>,
        parameters: (() -> Any?)?,
        scope: Scope
    ): ViewModelProvider.Factory {
        // State is always null here, and parameters is passed on as an unevaluated lambda.
        val viewModelParameters = ViewModelArgs(
            clazz = clazz,
            parameters = parameters,
            owner = owner,
            state = null
        )
        return ScopedViewModelFactory(scope, viewModelParameters)
    }
}
