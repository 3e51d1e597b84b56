/*
 * Serializable value type describing a social media target by name and image resource ids, package
 * name and a video-instead-of-gif flag. Equality, hash and text form all cover the same four
 * fields, so two instances built from the same values match as map keys or in sets.
 */
package com.welteza.app.model

import java.io.Serializable

class SocialMedia(
    val nameResId: Int,
    val imageResId: Int,
    val packageName: String,
    val isVideoInsteadGif: Boolean,
): Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SocialMedia) return false

        if (nameResId != other.nameResId) return false
        if (imageResId != other.imageResId) return false
        if (packageName != other.packageName) return false
        if (isVideoInsteadGif != other.isVideoInsteadGif) return false

        return true
    }

    /**
     * Folds the fields with multiplier 31, the flag adding 1 or 0; for example ids 1 and 2 start
     * as 31*1+2 = 33 before the package hash.
     */
    override fun hashCode(): Int {
        var result = nameResId
        result = 31 * result + imageResId
        result = 31 * result + packageName.hashCode()
        result = 31 * result + (if (isVideoInsteadGif) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SocialMedia(nameResId=$nameResId, imageResId=$imageResId, packageName=$packageName, isVideoInsteadGif=$isVideoInsteadGif)"
    }

}
