/*
 * Builds photo menu items from a request code and optional file.
 */
package app.photo

import app.settings.items.ListSimpleItem
import java.io.File

interface PhotoMenuBuilder {
    fun buildMenuItems(requestCode: Int, file: File?) : ArrayList<ListSimpleItem>
}
