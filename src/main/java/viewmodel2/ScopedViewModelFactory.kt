/*
 * Creates view models by resolving them from a Koin scope with given parameters.
 */
package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.core.scope.Scope
import viewmodel.ViewModelArgs

class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelArgs<T>
) : ViewModelProvider.Factory {
    /**
     * modelClass is ignored: the instance is looked up by parameters.viewModelClass and cast to VM
     * without a check.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>) =
        scope.get<Any>(
            clazz = parameters.viewModelClass,
            qualifier = null,
            parameters = parameters.extrasProvider
        ) as VM
}
