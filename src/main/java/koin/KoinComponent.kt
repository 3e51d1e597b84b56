package koin

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

interface KoinComponent : org.koin.core.component.KoinComponent {
    /**
     * Each access throws IllegalStateException while GlobalContext holds no Koin instance.
     */
    override fun getKoin(): Koin = GlobalContext.get()
}
