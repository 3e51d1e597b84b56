/*
 * Global mutable Koin reference, null until something assigns it.
 */
package app.koin

import org.koin.core.Koin

object KoinHolder {
    @JvmField
    var koin: Koin? = null
}
