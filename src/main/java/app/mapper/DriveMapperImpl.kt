package app.mapper

import com.welteza.app.model.Drive
import com.welteza.app.model.SytaLio
import model.DriveDrawing
import model.Drive as Drive2

/**
 * The drive's winners table from the server's drawings: the current drawing is the one of the
 * current week (the latest when the week is unknown or not listed), and the selected one is the
 * drawing the user chose, or the current one when it is no longer listed. A drive without
 * drawings throws, so the drive screen shows its error state.
 */
class DriveMapperImpl : DriveMapper {
    override fun mapDrive(drive: Drive2, driveDrawing: DriveDrawing): Drive {
        val drawings = drive.drawings
        val current = drawings.lastOrNull { it.drawing.numberInYear == drive.currentWeekInYear } ?: drawings.last()
        val selected = drawings.firstOrNull { it.drawing == driveDrawing } ?: current
        return Drive(System.currentTimeMillis(), SytaLio(drawings, current, selected))
    }
}
