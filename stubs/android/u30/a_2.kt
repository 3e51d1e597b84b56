// Stand-in for Koin's org.koin.core.scope.Scope under its obfuscated names (u30.a_2, u30.Scope); its
// obfuscated members b (get) and c (getOrNull) are in app/di/KoinScopeMembers.kt.
package u30

typealias a_2 = org.koin.core.scope.Scope

typealias Scope = org.koin.core.scope.Scope
