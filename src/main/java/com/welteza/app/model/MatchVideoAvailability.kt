/*
 * Three states of a match's video: NOT, WILL_BE, IS_ON_NOW.
 */
package com.welteza.app.model

enum class MatchVideoAvailability{
    NOT,
    WILL_BE,
    IS_ON_NOW
}
