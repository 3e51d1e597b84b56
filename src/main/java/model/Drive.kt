/*
 * Lists drive drawings with their winners; the current week in the year may be null.
 */
package model

import java.io.Serializable

data class Drive(val drawings: List<DriveDrawingWithWinners>,
                 val currentWeekInYear: Int?) : Serializable
