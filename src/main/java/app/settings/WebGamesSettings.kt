/*
 * Wraps the list of web game screen models in a serializable data class.
 */
package app.settings

import java.io.Serializable

data class WebGamesSettings(
    val remoteWebGameModels: List<RemoteWebGameModel>
) : Serializable
