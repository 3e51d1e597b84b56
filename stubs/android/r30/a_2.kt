// Stand-in for Koin's org.koin.core.parameter.ParametersHolder under its obfuscated names (r30.a_2,
// r30.ParametersHolder); its obfuscated member a (elementAt) is in app/di/KoinScopeMembers.kt.
package r30

typealias a_2 = org.koin.core.parameter.ParametersHolder

typealias ParametersHolder = org.koin.core.parameter.ParametersHolder
