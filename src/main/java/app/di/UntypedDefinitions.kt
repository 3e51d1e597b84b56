package app.di

import org.koin.core.definition.KoinDefinition
import org.koin.core.module.Module
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

// Module entries that name a definition whose result is untyped (Any?): Koin registers it under
// the entry's type argument, and the instance the definition builds is handed out as that type.

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Module.single(noinline definition: (Scope, ParametersHolder) -> Any?): KoinDefinition<T> =
    single<T> { params -> definition(this, params) as T }

@Suppress("UNCHECKED_CAST")
inline fun <reified T> Module.factory(noinline definition: (Scope, ParametersHolder) -> Any?): KoinDefinition<T> =
    factory<T> { params -> definition(this, params) as T }
