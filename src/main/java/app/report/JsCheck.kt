/*
 * Bundles request parameters, a logging flag and URL restriction rules into one serializable
 * value.
 */
package app.report

import java.io.Serializable

data class JsCheck(
    val params: Params,
    val needToLog: Boolean,
    val restrictions: List<UrlRestriction>,
) : Serializable
