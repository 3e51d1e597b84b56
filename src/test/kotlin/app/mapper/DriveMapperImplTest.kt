/*
 * Checks how mapDrive picks the drawings of a drive's winners table from the drive's current week
 * and the drawing picked before. With week 11, the drawing of that week is current. A previous
 * pick of drawing 0, week 0 matches none, so the selection falls back to the current drawing,
 * while a pick of drawing 3, week 12 is kept. A null week with an unmatched pick gives the last
 * drawing of the list for both, and an empty list throws.
 */
package app.mapper

import model.Drive
import model.DriveDrawing
import model.DriveDrawingWithWinners
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test

/** The drive's winners table: which drawing is the current one and which one the screen shows. */
class DriveMapperImplTest {

    /**
     * Only the number and week vary; the winners list, flag, text and number are left empty or
     * zero, so drawings differ by these two alone.
     */
    private fun drawing(number: Int, week: Int) =
        DriveDrawingWithWinners(DriveDrawing(number, week), emptyList(), false, "", 0L)

    private val drawings = listOf(drawing(1, 10), drawing(2, 11), drawing(3, 12))

    @Test
    fun `the current week's drawing is current and shown until the user picks another`() {
        val table = DriveMapperImpl().mapDrive(Drive(drawings, 11), DriveDrawing(0, 0)).winnersTable
        assertEquals(drawings, table.drawingWithWinners)
        assertEquals(drawings[1], table.currentDrawingWithWinners)
        assertEquals(drawings[1], table.selectedDrawingWithWinners)

        // A reload keeps the drawing the user picked.
        val picked = DriveMapperImpl().mapDrive(Drive(drawings, 11), DriveDrawing(3, 12)).winnersTable
        assertEquals(drawings[1], picked.currentDrawingWithWinners)
        assertEquals(drawings[2], picked.selectedDrawingWithWinners)
    }

    @Test
    fun `an unknown week falls back to the latest drawing, and no drawings is an error`() {
        val table = DriveMapperImpl().mapDrive(Drive(drawings, null), DriveDrawing(9, 99)).winnersTable
        assertEquals(drawings[2], table.currentDrawingWithWinners)
        assertEquals(drawings[2], table.selectedDrawingWithWinners)

        assertThrows(NoSuchElementException::class.java) {
            DriveMapperImpl().mapDrive(Drive(emptyList(), 11), DriveDrawing(0, 0))
        }
    }
}
