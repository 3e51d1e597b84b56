/*
 * Serves SelectionStorage by returning the BetProdConfigStorageImpl registration from the scope,
 * so both types share the instance that registration yields.
 */
package app.di

import app.livechat2.SelectionStorage
import app.storage.BetProdConfigStorageImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

class SelectionStorageDefinition: Function2<Scope, ParametersHolder, SelectionStorage> {
    override fun invoke(p1: Scope, p2: ParametersHolder): SelectionStorage = with(p1) { get<BetProdConfigStorageImpl>() }
}
