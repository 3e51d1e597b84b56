/*
 * Receives the attachment picker's result, copies the picked content into the app cache and passes
 * the copy to the chat repository as an uploading attachment. A missing uri, a non-OK result code
 * or a detached fragment each stop the flow with a QA-only message, checked in that order.
 */
package app.livechat.ui

import android.app.Activity
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.welteza.app.bet.R
import com.welteza.app.model.IS_QA
import com.welteza.app.model.livechat.LCAttachment
import com.welteza.app.model.uiMessage.DialogUIMessage
import com.welteza.app.ui.livechatFlow.LivechatFragment
import app.util.AndroidUtils
import app.util.OpResult
import java.io.File

class AttachmentResultHandler(val fragment: LivechatFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {

        val uri = result.data?.data
        if (uri == null) {
            fragment.viewModel.showQaMessage("Activity result uri = null")
            return
        }

        if (result.resultCode != Activity.RESULT_OK) {
            fragment.viewModel.showQaMessage("Activity result code NOT_OK(${result.resultCode})")
            return
        }

        val activity = fragment.activity
        if (activity == null) {
            fragment.viewModel.showQaMessage("Activity is not attached yet")
            return
        }

        // The cached copy is named after the last segment of the uri
        val originFile = File(uri.toString())

        // Falls back to a generic binary type when the resolver reports none; this value is also
        // the type sent with the attachment.
        val mime = activity.contentResolver?.getType(uri) ?: "application/octet-stream"
        val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(mime)

        // Example: a uri ending in /42 typed image/png gives the cache name 42.png; without a
        // known extension the name stays 42.
        val fileName = if (ext != null) {
            originFile.name + '.' + ext
        } else {
            originFile.name
        }

        // Failures to open or save become an Error instead of throwing; the stream is closed after
        // the save attempt either way.
        when (val r: OpResult = run {
            val stream = try {
                checkNotNull(activity.contentResolver.openInputStream(uri))
            } catch (t: Throwable) {
                return@run OpResult.Error(t)
            }
            val saved: OpResult = try {
                OpResult.Success(checkNotNull(AndroidUtils.saveStreamToCache(activity, fileName, stream)).path)
            } catch (t: Throwable) {
                OpResult.Error(t)
            }
            stream.close()
            saved
        }) {
            is OpResult.Success -> {
                val filePath: String = r.path
                val file = File(filePath)

                if (!file.exists()) {
                    fragment.viewModel.showQaMessage("File($fileName) doesn't exist")
                } else if (file.length() >= 10 * 1024 * 1024L) { // 10 Mb
                    fragment.needsScroll = false
                    fragment.viewModel.postMessage(
                        DialogUIMessage.Builder()
                            .withMessage(R.string.err_livechat_attachment_http_code_413)
                            .withPositiveActionText(R.string.ok)
                            .create()
                    )
                } else {
                    fragment.needsScroll = true
                    fragment.viewModel.repository.sendAttachment(LCAttachment.createUploading(file, mime))
                }
            }

            is OpResult.Error -> {
                // qa handling
                fragment.viewModel.run {
                    // Copy failures are shown only in QA builds; elsewhere they end silently.
                    if (IS_QA) {
                        showError(errorMessageHandler.handle(r.throwable))
                    }
                }
            }
        }
    }

}
