/*
 * Shows a bottom sheet of rules text. Its binding is built by hand, two text rows are filled from
 * string templates and the dalvaZaSettings of the locale config, and a button opens a web view
 * with detailed rules. createBinding has to return a DialogBestExpressRulesBinding, because
 * onBindingCreated casts the binding back to that type. Koin supplies the view model, the currency
 * formatter and LanguageStorage; the last two are resolved lazily on first use.
 */
@file:OptIn(KoinInternalApi::class)

package app.bet.expressrules

import androidx.viewbinding.ViewBindings
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.ViewModelStoreOwner
import androidx.viewbinding.ViewBinding
import app.ui.balance.PlaceholderViewModel
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.welteza.app.bet.R
import com.welteza.app.model.getLanguageText
import com.welteza.app.model.navCmd.WebViewNavCmd
import com.welteza.app.model.textWrapper.toTextWrapper
import app.contract.BetCurrencyFormatter
import databinding.DialogBestExpressRulesBinding
import app.livechat2.LanguageStorage
import app.uicore.BaseBottomSheetDialog
import app.uicore.BaseViewModel
import app.util.formatAmountString
import app.util.setOnClickAction
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory

class DalvaZaRulesDialog : BaseBottomSheetDialog<ViewBinding>() {
    /**
     * The view model is kept in this dialog's own ViewModelStore and built by Koin's factory from
     * the dialog's Koin scope, so it lasts as long as the dialog.
     */
    private val rulesViewModel: PlaceholderViewModel by run {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        createViewModelLazy(
            PlaceholderViewModel::class,
            { ownerProducer().viewModelStore },
            factoryProducer = {
                KoinViewModelFactory(PlaceholderViewModel::class, getKoinScope())
            }
        )
    }

    /**
     * Resolved from the Koin scope on first access; SYNCHRONIZED makes concurrent first reads
     * share one instance.
     */
    private val currencyProvider: BetCurrencyFormatter by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        getKoinScope().get(BetCurrencyFormatter::class)
    }


    /**
     * Kept as a Lazy so LanguageStorage is looked up only on the first click of the rules button.
     */
    private val navigatorLazy: Lazy<LanguageStorage> = lazy { getKoinScope().get(LanguageStorage::class) }

    override fun createBinding(
        inflater: LayoutInflater,
        root: ViewGroup?,
    ): ViewBinding {
        // attachToRoot is false, so the view is returned unattached to root.
        val view = inflater.inflate(R.layout.dialog_best_express_rules, root, false)

        // Every required child is looked up in layout order; the first missing one is reported by name
        fun missingView(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val closeActionView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.close_action)
            ?: missingView(R.id.close_action)
        // The layout root has to be a ConstraintLayout, or this cast throws ClassCastException.
        val rootLayout = view as ConstraintLayout
        // Views the binding does not keep are still checked, so a layout that lacks any of them
        // fails here rather than later.
        if (ViewBindings.findChildViewById<View>(view, R.id.divider_top) == null) missingView(R.id.divider_top)
        if ((ViewBindings.findChildViewById(view, R.id.part_1_label_text_view) as AppCompatTextView?) == null) {
            missingView(R.id.part_1_label_text_view)
        }
        if ((ViewBindings.findChildViewById(view, R.id.part_1_text_view) as AppCompatTextView?) == null) {
            missingView(R.id.part_1_text_view)
        }
        val part1ValueView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.part_1_value_text_view)
            ?: missingView(R.id.part_1_value_text_view)
        if ((ViewBindings.findChildViewById(view, R.id.part_2_label_text_view) as AppCompatTextView?) == null) {
            missingView(R.id.part_2_label_text_view)
        }
        if ((ViewBindings.findChildViewById(view, R.id.part_2_text_view) as AppCompatTextView?) == null) {
            missingView(R.id.part_2_text_view)
        }
        val part2ValueView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.part_2_value_text_view)
            ?: missingView(R.id.part_2_value_text_view)
        val rulesButtonView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.rules_button)
            ?: missingView(R.id.rules_button)
        if ((ViewBindings.findChildViewById(view, com.appsflyer.R.id.title) as AppCompatTextView?) == null) {
            missingView(com.appsflyer.R.id.title)
        }
        // Only the root, the close button, the two value views and the rules button are kept in
        // the binding.
        return DialogBestExpressRulesBinding(rootLayout, closeActionView, part1ValueView, part2ValueView, rulesButtonView)
    }

    override fun getViewModel(): BaseViewModel {
        return rulesViewModel
    }

    override fun onBindingCreated(viewBinding: ViewBinding, savedInstanceState: Bundle?) {
        val binding = viewBinding as DialogBestExpressRulesBinding
        with(binding) {

            // dismissAllowingStateLoss lets the close click work even after the fragment's state
            // has been saved.
            closeActionView.setOnClickAction { dismissAllowingStateLoss() }

            // Placeholders are replaced case-sensitively. With count 50 and symbol $, "[MIN_BET]
            // [CURRENCY]" becomes the formatted 50, a space and $. A placeholder absent from the
            // string is left as it is.
            var stringRes = getStringRes(R.string.best_express_rules_dialog_item_1_desc)
            var itemRules = themeManager.localeConfig.additionalInfoSettings.dalvaZaSettings
            stringRes = stringRes.replace(
                "[MIN_BET]",
                itemRules.count.toString().formatAmountString(),
                ignoreCase = false
            )
            stringRes = stringRes.replace(
                "[CURRENCY]",
                currencyProvider.currency.symbol,
                ignoreCase = false
            )
            part1ValueView.text = stringRes

            stringRes = getStringRes(R.string.best_express_rules_dialog_item_2_desc)
            // The settings are read again, and betsUntil goes into the second row as given,
            // without formatting.
            itemRules = themeManager.localeConfig.additionalInfoSettings.dalvaZaSettings

            stringRes = stringRes.replace(
                "[BETS_UNTIL]",
                itemRules.betsUntil,
                ignoreCase = false
            )
            part2ValueView.text = stringRes

            rulesButtonView.setOnClickAction {
                // The current language from LanguageStorage picks the text in properties, and that
                // text is passed to the web view as its URL.
                val languageText =
                    themeManager.localeConfig.additionalInfoSettings.dalvaZaSettings.properties.getLanguageText((navigatorLazy.value as LanguageStorage).getLanguage())
                WebViewNavCmd(url = languageText, title = R.string.detailed_rules.toTextWrapper()).execute(activity)
            }

        }
    }

    override fun onBottomSheetViewCreated(
        bottomSheetView: View,
        bottomSheetBehavior: BottomSheetBehavior<*>
    ) {
        // With a transparent background, only the inflated layout's own drawing shows.
        bottomSheetView.setBackgroundColor(Color.TRANSPARENT)
        // Opens fully expanded instead of stopping at the peek height.
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
    }

    companion object {
        const val NO_FLAGS = 0
    }
}
