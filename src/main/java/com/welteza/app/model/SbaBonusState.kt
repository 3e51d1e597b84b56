/*
 * Five fixed bonus states with no attached data or behavior.
 */
package com.welteza.app.model

enum class SbaBonusState {
    GET,
    GOT,
    GET_IN,
    DEPOSITING,
    UNAVAILABLE;
}
