/*
 * Marker enum with a NOT case plus DRAW, FIRST, SECOND.
 */
package com.welteza.app.model

enum class IsMainStake {
    NOT, DRAW, FIRST, SECOND
}
