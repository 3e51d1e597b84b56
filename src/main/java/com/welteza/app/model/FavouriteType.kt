/*
 * Pairs each favourite kind with a fixed string key, exposed as serverKey.
 */
package com.welteza.app.model

enum class FavouriteType(val serverKey: String) {
    LITE("lite"), FULL("full"), FAVOURITE("favorite")
}
