/*
 * Contract combining a model drive with its drawing into the app's Drive.
 */
package app.mapper

import com.welteza.app.model.Drive
import model.Drive as Drive2
import model.DriveDrawing

interface DriveMapper{
    fun mapDrive(drive: Drive2, driveDrawing: DriveDrawing): Drive
}
