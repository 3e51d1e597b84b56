/*
 * Wraps a nullable string as URL content, returning null for null.
 */
@file:JvmName("WebContentKt")

package com.welteza.app.model

fun String?.toUrlWebContent(): WebContent.Url? {
    if (this == null) return null
    return WebContent.Url(this)
}
