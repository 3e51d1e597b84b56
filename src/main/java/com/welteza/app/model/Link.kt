/*
 * Describes a link of one of three kinds, with an optional title and its raw target string.
 */
package com.welteza.app.model

import android.net.Uri
import app.util.parseUri

class Link(val type: Type, val title: String?, val valueString: String) {
    enum class Type {
        DEEP_LINK, WEB_VIEW, EXTERNAL
    }

    /**
     * Parsed once when the object is built. It is derived from valueString and left out of equals,
     * hashCode and toString, so two links with the same string compare equal whatever the parse
     * gives.
     */
    val valueUri: Uri? = valueString.parseUri()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Link) return false

        if (type != other.type) return false
        if (title != other.title) return false
        if (valueString != other.valueString) return false

        return true
    }

    override fun hashCode(): Int {
        var result = type.hashCode()
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + valueString.hashCode()
        return result
    }

    override fun toString(): String {
        return "Link(type=$type, title=$title, valueString=$valueString)"
    }
}
