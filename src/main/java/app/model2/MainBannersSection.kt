/*
 * Describes a banner section that holds a list of nested Banner entries. Both classes serialize
 * with kotlinx.serialization under fixed serial names, and also with Java serialization.
 */
package app.model2

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.work.adminapi.model.MainBannersSection")
data class MainBannersSection(
    val id: String,
    val link: String,
    val list: List<Banner>,
    val title: String,
    val weight: Int,
    val viewFormat: BannerFormat
) : java.io.Serializable {
    companion object
    /**
     * The image URL and blur hash are nullable, so a banner can come without an image.
     */
    @Serializable
    @SerialName("com.work.adminapi.model.MainBannersSection.Banner")
    data class Banner(
        val id: String,
        val sort: Long,
        val link: String,
        val title: String,
        val imageUrl: String?,
        val blurHash: String?
    ) : java.io.Serializable {
        companion object
    }
}
