package android.scope

import org.koin.core.scope.Scope

/**
 * Holds an Android [Scope] instance.
 */
interface AndroidScopeHolder {
    /**
     * Scope instance.
     */
    var scope: Scope?

    fun getOrCreateScope(): Scope

    /**
     * Provides helpers to access [Scope] instance of [AndroidScopeHolder].
     *
     * @see requireScope
     */
    object ScopeAccess {

        /**
         * Require [Scope] instance of [AndroidScopeHolder].
         *
         * @throws IllegalStateException If [Scope] instance is null.
         */
        @JvmStatic
        fun AndroidScopeHolder.requireScope(): Scope {
            // The message embeds this holder's toString(). Unlike getOrCreateScope, this never
            // creates a scope.
            return checkNotNull(scope) { "Trying to access Android Scope on '$this' but scope is not created" }
        }
    }
}
