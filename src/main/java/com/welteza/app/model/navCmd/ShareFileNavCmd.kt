/*
 * Sends one file to another app through an ACTION_SEND intent whose stream is a content URI
 * produced by FileProvider under a fixed authority. With no target package, the intent is wrapped
 * in a system chooser with a title. With a target package, it is sent straight to that package. In
 * both branches the intent is resolved first: if nothing can handle it, a no-app message is shown
 * and false is returned, otherwise the activity is started and true is returned. A null activity
 * also yields false.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import com.welteza.app.model.FileBundle
import app.util.getStringOrEmpty
import app.util.showNoAppFoundMessage

class ShareFileNavCmd(
    private val titleText: String? = null,
    private val extraText: CharSequence? = null,
    private val fileBundle: FileBundle,
    private val titleResId: Int? = null,
    private val directPackage: String? = null,
) : AbstractNavCmd() {

    /**
     * The authority must match a FileProvider declared in the manifest, and fileBundle.file must
     * lie under a path that provider exposes, or getUriForFile throws.
     */
    private val authority = "com.welteza.app.bet.provider"

    override val uniqueLabel: String = "Share file intent"

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        activity ?: return false

        val intentSend = Intent(Intent.ACTION_SEND).apply {
            type = fileBundle.mimeType

            if (!extraText.isNullOrBlank()) {
                putExtra(Intent.EXTRA_TEXT, extraText)
            }

            val uri: Uri? = FileProvider.getUriForFile(
                activity.application,
                authority,
                fileBundle.file
            )

            putExtra(Intent.EXTRA_STREAM, uri)
        }

        return if (directPackage.isNullOrBlank()) {
            // A resource id of 0 is treated like null, so titleText is used and falls back to an
            // empty title; e.g. titleResId = 0 with titleText = "Log" gives "Log".
            val titleNew: String = if (titleResId == null || titleResId == 0) {
                titleText ?: ""
            } else {
                activity.getStringOrEmpty(titleResId)
            }

            val chooser = Intent.createChooser(intentSend, titleNew)

            val result = if (chooser.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(chooser)
                true
            } else {
                activity.showNoAppFoundMessage()
                false
            }
            result
        } else {
            // Limiting the intent to one package skips the chooser, and resolveActivity then
            // returns null when that package is missing or cannot take this MIME type.
            intentSend.setPackage(directPackage)
            val result = if (intentSend.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intentSend)
                true
            } else {
                activity.showNoAppFoundMessage()
                false
            }
            result
        }
    }

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any {
        return executeWithActivity(fragment?.activity, args)
    }
}
