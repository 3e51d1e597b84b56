// Stand-in for Koin's global context holder: koin is the started Koin, or null before startKoin.
package koin.context

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

object KoinContextHolder {
    val koin: Koin? get() = GlobalContext.getOrNull()
}
