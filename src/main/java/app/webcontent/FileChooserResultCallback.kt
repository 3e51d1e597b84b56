/*
 * Forwards a file chooser activity result to the owning fragment's pending web file callback, then
 * clears that callback.
 */
package app.webcontent

import android.webkit.WebChromeClient
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class FileChooserResultCallback(private val owner: WebGameFragment) : ActivityResultCallback<ActivityResult> {

    override fun onActivityResult(result: ActivityResult) {
        // parseResult can return null, so an empty array is delivered instead and the page's
        // request still completes.
        owner.fileChooserCallback?.let { callback ->
            callback.onReceiveValue(
                WebChromeClient.FileChooserParams.parseResult(
                        result.resultCode,
                        result.data,
                    ) ?: arrayOf()
            )
        }
        owner.fileChooserCallback = null
    }
}
