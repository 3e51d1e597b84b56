/*
 * Wraps a single Regex as a serializable rule for restricting URLs.
 */
package app.report

import java.io.Serializable
import kotlin.text.Regex

data class UrlRestriction(
    val regex: Regex
) : Serializable
