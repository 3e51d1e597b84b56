/*
 * Builds an ObroNoViewModel in a Koin scope. It uses the list at parameter 0, the application, the
 * ApiScope, and ObroNoStorage passed as ApiSignStorage.
 */
package app.di

import app.form.validation.ValidatedInput2
import app.obrono.ObroNoViewModel
import app.livechat2.ApiSignStorage
import app.network.ApiScope
import app.network.impl.AdditionalApiProvider
import app.storage.ObroNoStorage
import org.koin.core.scope.Scope
import org.koin.core.parameter.ParametersHolder
import org.koin.android.ext.koin.androidApplication
import kotlin.jvm.internal.Lambda

/** View model definition: builds a [ObroNoViewModel] for the list passed as first parameter. */
class ObroNoViewModelDefinition : Lambda<Any?>(2), Function2<Any?, Any?, Any?> {

    override fun invoke(receiver: Any?, parameters: Any?): Any? {
        val scope = receiver as Scope
        // Only the raw List class can be checked at runtime. The cast to List<ValidatedInput2>
        // below is unchecked, so wrong element types fail only when elements are read.
        val urls = DefinitionHelper.getParameter(scope, "\$this\$viewModel", parameters as ParametersHolder,
            "<name for destructuring parameter 0>", List::class.java, 0) as List<*>
        return ObroNoViewModel(scope.androidApplication(), urls as List<ValidatedInput2>,
            scope.get(ApiScope::class) as ApiScope,
            scope.get(ObroNoStorage::class) as ApiSignStorage)
    }

    companion object {
        @JvmField
        val INSTANCE = ObroNoViewModelDefinition()
    }
}
