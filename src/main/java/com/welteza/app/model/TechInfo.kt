/*
 * Pairs a list of tech-info categories with a status, comparing and hashing by both so that
 * instances with the same content are equal.
 */
package com.welteza.app.model

class TechInfo(
    val categories: List<TechInfoCategory>,
    val techInfoStatus: TechInfoStatus,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TechInfo) return false

        // Category order matters, since List equality compares element by element.
        if (categories != other.categories) return false
        if (techInfoStatus != other.techInfoStatus) return false

        return true
    }

    override fun hashCode(): Int {
        var result = categories.hashCode()
        result = 31 * result + techInfoStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "TechInfo(categories=$categories, techInfoStatus=$techInfoStatus)"
    }


}
