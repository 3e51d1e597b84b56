/*
 * Wraps one ApiSettings instance, exposing it unchanged as a public property.
 */
package app.storage

import app.config.ApiSettings

class RemoteSettingsHolder(
    val remoteSettingsGetter: ApiSettings,
)
