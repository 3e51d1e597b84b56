/*
 * Holds one banner's data as an immutable, serializable value whose equality, hashing and text
 * form are written by hand over all ten constructor fields.
 */
package com.welteza.app.model

import app.model2.BannerFormat

import java.io.Serializable

class Banner(
    val id: String,
    val sort: Long,
    val link: Link?,
    val title: String,
    val endsIt: Long,
    val startsAt: Long,
    val imageUrl: String?,
    val displays: List<BannerDisplay>,
    val viewFormat: BannerFormat,
    val previewFilePath: String?
) : Serializable {

    /**
     * Two banners are equal only when every field matches. The displays list compares element by
     * element and in order, so the same values in another order make the banners unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Banner) return false

        if (id != other.id) return false
        if (sort != other.sort) return false
        if (link != other.link) return false
        if (title != other.title) return false
        if (endsIt != other.endsIt) return false
        if (startsAt != other.startsAt) return false
        if (imageUrl != other.imageUrl) return false
        if (displays != other.displays) return false
        if (viewFormat != other.viewFormat) return false
        if (previewFilePath != other.previewFilePath) return false

        return true
    }

    /**
     * Folds each field with the factor 31, and null nullable fields add 0. Any field added to
     * equals must also be added here, or equal banners could hash differently.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + sort.hashCode()
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + title.hashCode()
        result = 31 * result + endsIt.hashCode()
        result = 31 * result + startsAt.hashCode()
        result = 31 * result + (imageUrl?.hashCode() ?: 0)
        result = 31 * result + displays.hashCode()
        result = 31 * result + viewFormat.hashCode()
        result = 31 * result + (previewFilePath?.hashCode() ?: 0)
        return result
    }

    /**
     * Lists every field in declaration order, with nulls printed as "null".
     */
    override fun toString(): String {
        return "Banner(id=$id, sort=$sort, link=$link, title=$title, endsIt=$endsIt, startsAt=$startsAt, imageUrl=$imageUrl, displays=$displays, viewFormat=$viewFormat, previewFilePath=$previewFilePath)"
    }
}
