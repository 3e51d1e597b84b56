/*
 * Carries an identification method with its identification errors, serializable by kotlinx and
 * Java.
 */
package app.verification3

import java.io.Serializable

@kotlinx.serialization.Serializable
data class BindResult(
    val identMethod: IdentMethod,
    val identificationErrorList: List<IdentificationError>,
): Serializable
