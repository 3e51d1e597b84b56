/*
 * Immutable, serializable value holding a drive endpoint's url, path and location.
 */
package api3

import java.io.Serializable

data class BaseApiV1DriveConfig(val url: String, val path: String, val location: String): Serializable
