/*
 * Starts the system package installer for an APK file with an ACTION_VIEW intent. On Android 7.0
 * (N) and later, the file is exposed through a FileProvider content URI with read permission
 * granted. Earlier versions pass a plain file URI. Both entry points end in the activity path,
 * which uses the activity only to reach its application context.
 */
package com.welteza.app.model.navCmd

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

class InstallApkNavCmd(
    private val apkFile: File
) : AbstractNavCmd() {

    override val zone: NavCmd.Zone = NavCmd.Zone.NOT_AUTH
    override val uniqueLabel: String = "Install apk"

    override fun executeWithFragment(fragment: Fragment?, args: Map<String, Any?>): Any =
        executeWithActivity(fragment?.activity, args)

    override fun executeWithActivity(activity: Activity?, args: Map<String, Any?>): Any {
        // A null activity is the only case that returns false. Once a context exists, the result
        // is true even when the file is missing and nothing is started.
        val appContext: Context = activity?.application ?: return false

        if (apkFile.exists()) {
            val intent: Intent
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                val apkUri = FileProvider.getUriForFile(appContext, "com.welteza.app.bet.provider", apkFile)
                intent = Intent(Intent.ACTION_VIEW).apply {
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    putExtra(Intent.EXTRA_NOT_UNKNOWN_SOURCE, true)
                    data = apkUri
                }
            } else {
                val apkUri = Uri.fromFile(apkFile)
                intent = Intent(Intent.ACTION_VIEW).apply {
                    addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    setDataAndType(apkUri, "application/vnd.android.package-archive")
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                }
            }
            // Both intents set FLAG_ACTIVITY_NEW_TASK because they are started from the
            // application context, not from an activity.
            appContext.startActivity(intent)
        }
        return true
    }
}
