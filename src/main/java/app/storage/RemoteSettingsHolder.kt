package app.storage

import app.settings.ApiSettings

/**
 * Holds the ApiSettings passed in and declares no members of its own.
 */
class RemoteSettingsHolder(
    private val remoteSettingsGetter: ApiSettings,
)
