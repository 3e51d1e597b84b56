/*
 * Computes the canonical names of both config classes once, on first access; the !! throws if
 * either class has none.
 */
package app.constants

import config.BaseConfig
import config.BaseDriveConfig

object ClassNames {
    val baseConfigClassName: String = BaseConfig::class.java.canonicalName!!
    val baseDriveConfigClassName: String = BaseDriveConfig::class.java.canonicalName!!
}
