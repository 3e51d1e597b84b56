// Stand-in for Koin's org.koin.core.component.KoinComponent under its obfuscated name.
package l30

typealias a_2 = org.koin.core.component.KoinComponent
