/*
 * Tags the origin of a MainState value as LIVE or ADMIN.
 */
package com.welteza.app.model

enum class MainSource {
    LIVE, ADMIN
}
