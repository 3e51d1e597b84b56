/*
 * Supplies the container with a BetProdConfigStorageImpl built from the application instance found
 * in the Koin scope; call parameters are ignored.
 */
package app.di

import app.storage.BetProdConfigStorageImpl
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object BetProdConfigStorageDefinition : Function2<Scope, ParametersHolder, BetProdConfigStorageImpl> {
    override fun invoke(scope: Scope, params: ParametersHolder): BetProdConfigStorageImpl {
        return BetProdConfigStorageImpl(
            application = scope.get(),
        )
    }
}
