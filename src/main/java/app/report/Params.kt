/*
 * Holds request parameters. The primary constructor is private, so the public constructor always
 * sets the platform to "android".
 */
package app.report

import java.io.Serializable

data class Params private constructor(
    val uid: String?,
    val platform: String,
    val targetUrl: String?,
    val targetSection: String
) : Serializable {

    constructor(uid: String?, targetUrl: String?, targetSection: String) :
            this(uid, "android", targetUrl, targetSection)
}
