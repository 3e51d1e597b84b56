/*
 * Serves CounterStorage from the AbtsAbGroupStorage binding; the call passes no qualifier or
 * parameters, and its result is typed by the return type.
 */
package app.di

import app.livechat2.CounterStorage
import app.storage.AbtsAbGroupStorage
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object CounterStorageDefinition : Function2<Scope, ParametersHolder, CounterStorage> {
	override fun invoke(p1: Scope, p2: ParametersHolder): CounterStorage = p1.get(AbtsAbGroupStorage::class, null, null)
}
