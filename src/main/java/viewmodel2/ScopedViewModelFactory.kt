package viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import scope.Scope
import viewmodel.ViewModelArgs

class ScopedViewModelFactory<T : ViewModel>(
    private val scope: Scope,
    private val parameters: ViewModelArgs<T>
) : ViewModelProvider.Factory {
    /**
     * The type comes from parameters, not modelClass; the unchecked cast cannot catch a mismatch
     * here.
     */
    override fun <VM : ViewModel> create(modelClass: Class<VM>) =
        scope.resolve(
            parameters = parameters.extrasProvider,
            type = parameters.viewModelClass,
            state = parameters.savedState
        ) as VM
}
