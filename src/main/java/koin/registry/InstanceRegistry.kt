/*
 * Holds created instances by string key and a set of single-instance factories marked eager.
 * createEagerInstances builds each pending eager factory in the root scope's context and then
 * empties the set, so a second call creates nothing new.
 */
package koin.registry

import koin.core.Koin
import instance.InstanceContext
import instance.SingleInstance
import app.logging2.LogLevel
import java.util.concurrent.ConcurrentHashMap

class InstanceRegistry(val _koin: Koin) {

    val instances = ConcurrentHashMap<String, Any>()
    val eagerFactories = HashSet<SingleInstance<*>>()

    fun createEagerInstances() = with(eagerFactories) {
        if (isNotEmpty()) {
            if (_koin.logger.isAt(LogLevel.DEBUG)) {
                _koin.logger.info("Creating eager instances ...")
            }
            val ctx = InstanceContext(_koin, _koin.scopeRegistry.rootScope, null)
            forEach { factory ->
                factory.create(ctx)
            }
        }
        eagerFactories.clear()
    }
}
