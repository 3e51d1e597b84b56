/*
 * Creates a new ErrorMessageDispatcher around the Android application; androidApplication() throws
 * if Koin was started without an Android context.
 */
package app.di

import app.impl.ErrorMessageDispatcher
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ErrorMessageDispatcherDefinition : (Scope, ParametersHolder) -> ErrorMessageDispatcher {
    override fun invoke(scope: Scope, params: ParametersHolder): ErrorMessageDispatcher {
        return ErrorMessageDispatcher(scope.androidApplication())
    }
}
