// Stand-in for the obfuscated members of Koin's Scope (b = get, c = getOrNull), ParametersHolder
// (a = elementAt) and Module (a, b, c) that the definitions call; they hand on to the real Koin members.
package app.di

import org.koin.core.parameter.ParametersDefinition
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import org.koin.core.annotation.KoinInternalApi
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

fun <T> Scope.b(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T = get(clazz, qualifier, parameters)

fun <T> Scope.c(qualifier: Qualifier?, clazz: KClass<*>, parameters: ParametersDefinition?): T? = getOrNull(clazz, qualifier, parameters)

fun <T> ParametersHolder.a(index: Int, clazz: KClass<*>): T = elementAt(index, clazz)

/** Module.a: whether the module creates its singletons at start. */
val Module.a: Boolean get() = KoinModuleAccess.createdAtStart(this)

/** Module.b: Module.plus. */
fun Module.b(module: Module): List<Module> = plus(module)

/** Module.c: prepareForCreationAtStart. */
@OptIn(KoinInternalApi::class)
fun Module.c(factory: SingleInstanceFactory<*>) = prepareForCreationAtStart(factory)
