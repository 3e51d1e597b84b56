/*
 * Shows the photo-selection dialog as a navigation command. The activity path uses the activity's
 * fragment manager and the fragment path uses the fragment's child manager. Both feed
 * concreteExecute, which packs the optional image file and the request code into the dialog's
 * arguments.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.selectphoto.SelectPhotoDialog
import app.util.getChildManagerOrNull
import app.util.getFragmentManager
import java.io.File

class SelectPhotoNavCmd(
    private val imageFile: File?,
    private val requestCode: Int
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone
        get() = NavCmd.Zone.NOT_AUTH

    override val uniqueLabel: String
        get() = "Dialog. Select photo"

    /**
     * Returns false and shows nothing when no fragment manager can be obtained. The args map is
     * not read.
     */
    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Boolean {
        return getFragmentManager(activity)?.let {
            concreteExecute(it)
        } ?: false
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Boolean {
        return getChildManagerOrNull(fragment)?.let {
            concreteExecute(it)
        } ?: false
    }

    private fun concreteExecute(fragmentManager: FragmentManager): Boolean {
        val dialog = SelectPhotoDialog()
        val bundle = Bundle()
        // A null file leaves the image-file key out of the arguments entirely, while the request
        // code is always written.
        if (imageFile != null) {
            bundle.putSerializable("SelectPhotoDialog_image_file", imageFile)
        }
        bundle.putInt("SelectPhotoDialog_request_code", requestCode)
        dialog.arguments = bundle
        // The result is true on every call that reaches show, and the tag "SelectPhotoDialog"
        // names this instance in the manager.
        dialog.show(fragmentManager, "SelectPhotoDialog")

        return true
    }

}
