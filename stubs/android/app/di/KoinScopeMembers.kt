// Stand-in for the obfuscated members of Koin's Module (a, b, c) that the definitions call; they hand on
// to the real Koin members.
package app.di

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Module.a: whether the module creates its singletons at start. */
val Module.a: Boolean get() = KoinModuleAccess.createdAtStart(this)

/** Module.b: Module.plus. */
fun Module.b(module: Module): List<Module> = plus(module)

/** Module.c: prepareForCreationAtStart. */
@OptIn(KoinInternalApi::class)
fun Module.c(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)
