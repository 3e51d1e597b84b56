/*
 * Koin definition that supplies the running Android application, cast to BaseApplication, wherever
 * BaseApplication is requested.
 */
package app.di

import com.welteza.app.BaseApplication
import org.koin.android.ext.koin.androidApplication
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object ApplicationDefinition : Function2<Scope, ParametersHolder, BaseApplication> {
    override fun invoke(
        p1: Scope,
        p2: ParametersHolder
    ): BaseApplication {
        // The cast throws ClassCastException when the running application is not a
        // BaseApplication, so the app's application class must extend it.
        return p1.androidApplication() as BaseApplication
    }
}
