/*
 * Section settings that serialize both with kotlinx.serialization, under a fixed type name, and
 * with Java serialization.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.adminapi.model.BrireMexSection")
data class BrireMexSection(
    val title: String,
    val weight: Int,
    val interval: Long,
    val endPoint: String,
) : java.io.Serializable {
    companion object
}
