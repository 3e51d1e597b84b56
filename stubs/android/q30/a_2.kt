// Stand-in for Koin's org.koin.core.module.Module under its obfuscated name; its obfuscated members
// a, b and c are in app/di/KoinScopeMembers.kt.
package q30

typealias a_2 = org.koin.core.module.Module
