/*
 * Builds the photo choice menu for a request code. It adds a camera entry and a device entry that
 * carry that code, plus a view entry when a file is given. Labels are resolved from the
 * Application's string resources.
 */
package app.photo

import android.app.Application
import app.selectphoto.PhotoSource
import app.settings.items.ListSimpleItem
import app.util.AndroidUtils
import com.welteza.app.bet.R
import java.io.File

class AppPhotoMenuBuilder(@JvmField val application: Application) : PhotoMenuBuilder {
    override fun buildMenuItems(requestCode: Int, file: File?): ArrayList<ListSimpleItem> {
        // Wraps a payload and its label into a list item whose flag is false.
        fun getSmallListItem(string: String, anyItem: Any) = ListSimpleItem(anyItem, string, false)

        return arrayListOf<ListSimpleItem>().apply {
            add(getSmallListItem(AndroidUtils.getStringOrEmpty(application, R.string.take_photo), PhotoSource.FromCamera(requestCode)))
            add(getSmallListItem(AndroidUtils.getStringOrEmpty(application, R.string.select_from_device), PhotoSource.FromDevice(requestCode)))
            // With a null file the menu has two entries; otherwise a third entry carries the File
            // itself as its payload.
            if (file != null) {
                add(getSmallListItem(AndroidUtils.getStringOrEmpty(application, R.string.view_image), file))
            }
        }
    }
}
