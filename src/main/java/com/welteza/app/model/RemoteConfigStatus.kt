/*
 * Config loading states. Only CHECKING marks the config as not usable.
 */
package com.welteza.app.model

enum class RemoteConfigStatus(val isAvailableToUse: Boolean) {
    CHECKING(false),
    CACHED_CONFIG(true),
    REMOTE_CONFIG(true),
    DEFAULT_CONFIG(true),
}
