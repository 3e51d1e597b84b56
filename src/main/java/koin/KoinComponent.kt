package koin

import koin.context.KoinContextHolder

interface KoinComponent : org.koin.core.component.KoinComponent {
    /**
     * Each access throws IllegalStateException while KoinContextHolder holds no Koin instance.
     */
    override fun getKoin(): Koin =
        checkNotNull(KoinContextHolder.koin) { "KoinApplication has not been started" }
}
