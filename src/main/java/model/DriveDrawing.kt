/*
 * Identifies one drawing by its overall number and its number within the year.
 */
package model

import java.io.Serializable

data class DriveDrawing(val number: Int, val numberInYear: Int) : Serializable
