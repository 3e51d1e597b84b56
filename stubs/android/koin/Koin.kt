// Stand-in for Koin's org.koin.core.Koin under the package of the project's copy of Koin's components.
package koin

typealias Koin = org.koin.core.Koin
