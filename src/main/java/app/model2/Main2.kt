/*
 * Serialized by kotlinx under a fixed serial name, and also Java-serializable.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.adminapi.model.Main")
data class Main2(
    val hash: String?,
    val hashTimestamp: Long,
    val brireMexSection: BrireMexSection?,
    val mainBannersSections: List<MainBannersSection>,
) : java.io.Serializable {
    /**
     * The empty companion gives companion extension functions a receiver.
     */
    companion object
}
