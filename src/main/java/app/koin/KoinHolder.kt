package app.koin

import k30.Koin

/**
 * Stays null until assigned, so every reader must handle the unset case.
 */
object KoinHolder {
    @JvmField
    var koin: Koin? = null
}
