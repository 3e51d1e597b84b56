/*
 * Builds fixed share file names from the app name. On construction it deletes any leftover GIF,
 * PNG or MP4 copies from the app's private files directory. Only the GIF bundle is offered as a
 * ready-made method.
 */
package app.fenrinor

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.FileBundle
import java.io.File

internal class FenriNorFiles(val application: Application) {

    private val gifName: String
    val pngName: String
    val mp4Name: String

    init {
        val appName = application.getString(R.string.app_name)
        gifName = "$appName (share bet).gif"
        pngName = "$appName (share bet).png"
        mp4Name = "$appName (share bet).mp4"

        // Because of this cleanup, every new instance starts without stale files under these
        // names.
        with(createGifBundle()) { if (file.exists()) file.delete() }
        with(FileBundle(File(application.filesDir, pngName), pngName, "image/png")) { if (file.exists()) file.delete() }
        with(FileBundle(File(application.filesDir, mp4Name), mp4Name, "video/mp4")) { if (file.exists()) file.delete() }
    }

    fun createGifBundle(): FileBundle {
        return FileBundle(File(application.filesDir, gifName), gifName, "image/gif")
    }
}
