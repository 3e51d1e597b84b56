/*
 * Names the four update states an app version can have.
 */
package com.welteza.app.model

enum class VersionInfo {
    LATEST,
    MAY_UPDATE,
    FORCE_UPDATE,
    RECOMMENDED_UPDATE
}
