/*
 * Attaches to one drawing its winners, a flag for whether results exist, and a translation URL
 * with a start date held as a Long.
 */
package model

import java.io.Serializable

data class DriveDrawingWithWinners(val drawing: DriveDrawing,
                                   val winners: List<Winner>,
                                   val hasResults: Boolean,
                                   val translationUrl: String,
                                   val translationStartDate: Long) : Serializable
