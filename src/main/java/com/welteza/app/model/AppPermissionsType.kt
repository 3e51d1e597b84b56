/*
 * Lists app permission kinds, each paired with a string used as its analytics value.
 */
package com.welteza.app.model

enum class AppPermissionsType(val analyticsValue: String) {
    PUSH("push")
}
