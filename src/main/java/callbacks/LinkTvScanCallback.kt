package callbacks

import androidx.activity.result.ActivityResultCallback
import app.linktv.HandleDataCoroutine
import com.journeyapps.barcodescanner.ScanIntentResult
import com.welteza.app.ui.linkTvFlow.LinkTvFragment
import kotlinx.coroutines.launch

/**
 * Passes scanned QR contents to the link-TV view model; a cancelled scan (no contents) does nothing.
 */
class LinkTvScanCallback(private val fragment: LinkTvFragment) : ActivityResultCallback<ScanIntentResult> {
    override fun onActivityResult(result: ScanIntentResult) {
        val contents = result.contents ?: return
        val viewModel = fragment.viewModel
        viewModel.launch { HandleDataCoroutine(viewModel, contents).run() }
    }
}
