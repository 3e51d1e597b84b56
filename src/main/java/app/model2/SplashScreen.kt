/*
 * Holds splash screen data; it uses only Java Serializable, with no kotlinx.serialization
 * annotations.
 */
package app.model2

import java.io.Serializable

data class SplashScreen(
    val id: String,
    val url: String,
    val endsIn: Long,
    val startsAt: Long,
    val fileName: String,
    val extension: String,
    val urlHashCode: String
) : Serializable
