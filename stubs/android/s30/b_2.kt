// Stand-in for Koin's org.koin.core.qualifier.Qualifier under its obfuscated name.
package s30

typealias b_2 = org.koin.core.qualifier.Qualifier
