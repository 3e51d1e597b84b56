/*
 * Koin component that also exposes its own Koin Scope.
 */
package koin

import org.koin.core.scope.Scope

interface KoinScopeComponent : KoinComponent {

    val scope: Scope
}
