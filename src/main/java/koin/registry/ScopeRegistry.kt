/*
 * Tracks scope qualifiers, and scopes by id, and registers a root scope with the id "_root_"
 * during construction, so it is present before any other scope is added.
 */
package koin.registry

import koin.core.Koin
import koin.qualifier.Qualifier
import koin.qualifier.ScopeQualifier
import koin.scope.Scope
import java.util.concurrent.ConcurrentHashMap

class ScopeRegistry(val _koin: Koin) {

    val scopeQualifiers = HashSet<Qualifier>()
    val scopes = ConcurrentHashMap<String, Scope>()

    val rootScope = Scope(rootQualifier, "_root_", true, _koin)

    init {
        scopeQualifiers.add(rootScope.qualifier)
        scopes[rootScope.id] = rootScope
    }

    companion object {
        /**
         * The root qualifier lives in the companion, so every registry shares the same instance.
         */
        val rootQualifier: ScopeQualifier = ScopeQualifier()
    }

}
