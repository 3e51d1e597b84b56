/*
 * Shorthands that wrap an Int as a theme-attribute or color-resource wrapper.
 */
package com.welteza.app.model.colorWrapper

fun Int.toAttrCW(): ColorWrapper {
    return AttrColorWrapper(this)
}

fun Int.toResCW(): ColorWrapper {
    return ResColorWrapper(this)
}
