// Stand-in for Koin's org.koin.core.definition.Kind under its obfuscated name.
package n30

typealias d_2 = org.koin.core.definition.Kind
