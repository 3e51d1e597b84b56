// Stand-in for Koin's org.koin.core.Koin under its obfuscated package.
package k30

typealias Koin = org.koin.core.Koin
