package koin

import koin.context.KoinContextHolder

interface KoinComponent {
    /**
     * Each access throws IllegalStateException while KoinContextHolder holds no Koin instance.
     */
    val koin: Koin
        get() = checkNotNull(KoinContextHolder.koin) { "KoinApplication has not been started" }
}
