// Stand-in for koin-android's view-model factory lookup under its obfuscated name: hands on to the
// real KoinViewModelFactory.
package i30

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

object a_2 {
    @JvmStatic
    fun a(owner: ViewModelStoreOwner, clazz: KClass<out ViewModel>, parameters: ParametersDefinition?, scope: Scope): ViewModelProvider.Factory =
        KoinViewModelFactory(clazz, scope, null, parameters)
}
