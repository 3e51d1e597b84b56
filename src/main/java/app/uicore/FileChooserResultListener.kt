/*
 * Hands a file-chooser activity result to the owner's pending WebView callback, as parsed URIs or
 * an empty array when parsing yields null, then clears fileCallback so each request is answered at
 * most once.
 */
package app.uicore

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FileChooserResultListener(
    private val owner: WebViewFragment2<*>
) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        val callback = owner.fileCallback
        if (callback != null) {
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                    result.resultCode,
                    result.data
                ) ?: arrayOf()
            )
        }
        owner.fileCallback = null
    }
}
