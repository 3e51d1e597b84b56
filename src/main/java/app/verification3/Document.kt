/*
 * Describes a document by url, optional title and version; Java-serializable only.
 */
package app.verification3

import java.io.Serializable

data class Document(
    val url: String,
    val title: String?,
    val version: String,
): Serializable
