/*
 * Opens ImageViewerActivity for either a remote image address or a local file, and prefers the
 * address when both are given. The fragment entry point delegates to the activity one, using the
 * fragment's host activity.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import androidx.fragment.app.Fragment
import com.welteza.app.ui.imageViewerFlow.ImageViewerActivity
import java.io.File

class ImageViewerNavCmd(
    private val imageUrl: String?,
    private val imageFile: File?
) : AbstractNavCmd() {

    override val uniqueLabel: String = "Image viewer"
    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        if (activity == null) {
            return false
        }

        // A null or blank URL falls through to the file check, so ("", existingFile) still opens
        // the file.
        if (imageUrl != null && imageUrl.isNotBlank()) {
            activity.startActivity(Intent(activity, ImageViewerActivity::class.java).apply {
                putExtra("imageUrl", imageUrl)
            })
            return true
        }

        if (imageFile != null && imageFile.exists()) {
            activity.startActivity(Intent(activity, ImageViewerActivity::class.java).apply {
                // File is Serializable, so the Intent carries it as a serialized extra.
                putExtra("imageFile", imageFile)
            })
            return true
        }

        return false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return executeWithActivity(fragment?.activity, args)
    }

}
