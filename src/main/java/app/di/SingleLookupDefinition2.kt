/*
 * Resolves AuthInfoStorage from the scope and returns that same instance cast to
 * QuickLoginAuthStorage, throwing ClassCastException if it does not implement that type.
 */
package app.di

import app.livechat2.QuickLoginAuthStorage
import app.storage.AuthInfoStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object SingleLookupDefinition2 : (Scope, ParametersHolder) -> QuickLoginAuthStorage {
    override fun invoke(scope: Scope, parameters: ParametersHolder): QuickLoginAuthStorage =
        with(scope) { get<AuthInfoStorage>() as QuickLoginAuthStorage }
}
