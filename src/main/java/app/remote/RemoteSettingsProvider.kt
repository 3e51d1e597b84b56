/*
 * Implements RemoteSettingsSource around an ApiSettings instance, exposed as remoteSettingsGetter.
 */
package app.remote

import app.config.ApiSettings
import techinfo.RemoteSettingsSource

class RemoteSettingsProvider(
    val remoteSettingsGetter: ApiSettings
) : RemoteSettingsSource
