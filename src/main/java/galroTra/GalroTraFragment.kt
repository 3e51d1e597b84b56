/*
 * Shows a bottom sheet built from the help settings in the theme manager's locale config. Each
 * part whose text is blank is hidden. Tapping the action button first tries the deep-link analyzer
 * and falls back to an external link only for network URLs. Both the action button and the close
 * button dismiss the sheet.
 */
package galroTra

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.fragment.app.viewModels
import app.ui.balance.PlaceholderViewModel
import com.welteza.app.bet.databinding.DialogHelpOfUserBinding
import com.welteza.app.model.KoinHelper
import com.welteza.app.model.navCmd.ExternalLinkNavCmd
import com.welteza.app.model.textWrapper.isNotBlank
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.parseUri
import app.util.replaceSessionPlaceholders
import app.util.setOnClickAction
import app.util.setVisibleOrGone
import app.util.setWrappedText

/*
 * Bottom sheet with a title, a description and an action button
 * that opens a deep link or, failing that, a web page.
 * */
class GalroTraFragment : BaseBottomSheetDialog<DialogHelpOfUserBinding>() {

    /**
     * This sheet reads no data from this view model; it exists only so getViewModel can hand it to
     * the base class.
     */
    private val vm: PlaceholderViewModel by viewModels()

    override fun getViewModel(): BaseViewModel
        = vm

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogHelpOfUserBinding {
        return DialogHelpOfUserBinding.inflate(inflater, container, false)
    }

    override fun onBindingCreated(binding: DialogHelpOfUserBinding, savedInstanceState: Bundle?) {
        val m = themeManager.localeConfig.helpOfUserSettings

        binding.actionButton.setWrappedText(m.buttonText)
        binding.titleTextView.setWrappedText(m.titleText)
        binding.descriptionTextView.setWrappedText(m.descriptionText)

        // The button needs both a link and a label, so a label with a blank link, or a link with a
        // blank label, hides it.
        binding.actionButton.setVisibleOrGone(m.buttonLink.isNotBlank() && m.buttonText.isNotBlank())
        binding.titleTextView.setVisibleOrGone(m.titleText.isNotBlank())
        binding.descriptionTextView.setVisibleOrGone(m.descriptionText.isNotBlank())

        binding.closeButton.setOnClickAction {
            dismissAllowingStateLoss()
        }

        binding.actionButton.setOnClickAction {
            // Session placeholders are substituted before analysis, so the same resolved string
            // feeds both the deep-link check and the network-URL fallback below.
            val deepLink = m.buttonLink.replaceSessionPlaceholders()
            val navCmd = KoinHelper
                .deepLinkAnalyzer
                .analyze(deepLink.parseUri())

            // If the analyzer cannot map the link and it is not http or https, nothing opens, but
            // the sheet is still dismissed below.
            if (navCmd != null) {
                navCmd.execute(this)
            } else if (URLUtil.isNetworkUrl(deepLink)) {
                ExternalLinkNavCmd(deepLink).execute(this)
            }

            dismissAllowingStateLoss()
        }
    }

}
