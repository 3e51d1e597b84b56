package app.api

import org.koin.core.annotation.KoinInternalApi
import org.koin.core.context.GlobalContext
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import kotlin.reflect.KClass

/**
 * Loads [modules] over the running app's definitions. Koin closes only the definitions it still holds, and the app's
 * modules are static: an instance that a replaced definition already made would outlive stopKoin and be handed to the
 * next test's app (e.g. an ApiScope pointed at an earlier test's closed stand-in). So those instances are dropped first.
 */
@OptIn(KoinInternalApi::class)
fun overrideModules(vararg modules: Module) {
    val koin = GlobalContext.get()
    modules.flatMap { it.mappings.keys }.forEach { koin.instanceRegistry.instances[it]?.dropAll() }
    koin.loadModules(modules.toList(), allowOverride = true)
}

/**
 * Drops the running app's made instances of [types], under whatever type they are bound, so that each is made again at
 * its next lookup with the definitions loaded since. Work that an earlier test left running (its user repository's
 * delayed launch report) can make the user repository and its parts in this test's app before [overrideModules].
 */
@OptIn(KoinInternalApi::class)
fun renewInstances(vararg types: KClass<*>) {
    val value = SingleInstanceFactory::class.java.getDeclaredField("value").apply { isAccessible = true }
    GlobalContext.get().instanceRegistry.instances.values.filterIsInstance<SingleInstanceFactory<*>>()
        .filter { factory -> types.any { it.isInstance(value.get(factory)) } }.forEach { it.dropAll() }
}
