/*
 * Builds BranoRelViewModel from the Android application and the handler registered under
 * NetworkErrorMapper, cast to ErrorMessageHandler. The parameters holder is ignored.
 */
package app.di

import app.ui.dialogs.ErrorMessageHandler
import app.error.NetworkErrorMapper
import app.evderix.BranoRelViewModel
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Reflection
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object TitleViewModelDefinition : Lambda<Any>(2), Function2<Scope, ParametersHolder, Any> {
    override fun invoke(scope: Scope, params: ParametersHolder): Any {
        return BranoRelViewModel(scope.androidApplication(), scope.get<Any>(Reflection.getOrCreateKotlinClass(NetworkErrorMapper::class.java), null, null) as ErrorMessageHandler)
    }
}
