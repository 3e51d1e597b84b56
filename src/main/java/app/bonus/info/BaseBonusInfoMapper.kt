/*
 * Builds the items shown on a bonus details screen from a server bonus. A header with the
 * formatted amount, rules command and icon always comes first. It is followed by either a table
 * item or a few localized condition lines. The condition text is assembled by filling bracketed
 * placeholders in string resources. A cached language and date format are rebuilt only when the
 * stored language changes. Subclasses supply per-bonus header icons.
 */
package app.bonus.info

import android.app.Application
import app.bonus.infosource.BonusInfoItemsSource
import app.bonusinfo.BonusInfoHeaderItem
import app.bonusinfo.BonusInfoListItem
import app.bonusinfo.BonusInfoTableItem
import app.livechat2.LanguageStorage
import app.util.DateFormats
import app.util.formatAmount
import app.util.fromHtml
import app.util.getFormattedString
import app.util.getStringOrEmpty
import app.util.withCurrentUserCurrency
import adapter.FlexibleItem
import com.welteza.app.bet.R
import com.welteza.app.model.Bonus
import com.welteza.app.model.BonusAvailabilityPeriod
import com.welteza.app.model.uiValue
import java.math.BigDecimal

abstract class BaseBonusInfoMapper(
    private val application: Application,
    private val languageSettings: LanguageStorage
) : BonusInfoItemsSource {

    /**
     * Language that the current dateFormat was built for. It is compared with the stored language
     * for each Limited bonus, so the format is rebuilt only after the language changes.
     */
    private var language = languageSettings.getLanguage()
    protected var dateFormat = DateFormats.createLanguageDateFormat(language)
    /**
     * Maps a bonus id to an icon resource; ids without an entry fall back to the default image.
     * The map is empty here, so the base class on its own always uses the default image.
     */
    protected open val iconOverrides = emptyMap<Int, Int>()

    /**
     * Returns an empty list for a null bonus. Otherwise the header comes first. The list items
     * that follow carry ids 0 to 2, and id 0 appears only for a Limited availability period.
     */
    override fun getBonusItems(bonus: Bonus.ServerBonus?, leftTimeText: String?): List<FlexibleItem> {
        if (bonus == null) {
            return emptyList()
        }

        val items = ArrayList<FlexibleItem>()

        val bonusPagerItem = BonusInfoHeaderItem(
            amount = bonus.value.formatAmount().withCurrentUserCurrency(false),
            rulesNavCmd = bonus.createBonusRulesNavCmd(),
            leftTimeText = leftTimeText,
            imageResId = iconOverrides[bonus.id] ?: R.mipmap.image_bonus_info_default
        )
        items.add(bonusPagerItem)


        // Bonus 64 is described by a table instead of the condition list
        val bonusInfoTemplates = if (bonus.id == 64) {
            listOf(BonusInfoTableItem())
        } else {
            null
        }

        if (bonusInfoTemplates != null) {
            items.addAll(bonusInfoTemplates)
        } else {
            when (val availabilityPeriod = bonus.availabilityPeriod) {
                is BonusAvailabilityPeriod.Limited -> {
                    // If the stored language still matches the cached one, the cached format is
                    // reused. Otherwise a new format is built and both cached fields are updated,
                    // so later calls reuse it.
                    val sdf = languageSettings.getLanguage().let { lang ->
                        if (lang == language) return@let dateFormat
                        DateFormats.createLanguageDateFormat(lang).also {
                            language = lang
                            dateFormat = it
                        }
                    }
                    val formattedDate = DateFormats.formatTimestamp(
                        availabilityPeriod.period.endDateMs,
                        sdf
                    )
                    val item = BonusInfoListItem(
                        id = 0,
                        text = application.getFormattedString(
                            R.string.bonus_info_item_availible_period,
                            formattedDate
                        )
                    )
                    items.add(item)
                }
                // An unlimited period adds no line, so the condition list then starts with the
                // item of id 1.
                BonusAvailabilityPeriod.Unlimited -> Unit
            }

            BonusInfoListItem(
                id = 1,
                text = application.getStringOrEmpty(R.string.bonus_info_item_only_all_bonus)
            ).let { items.add(it) }

            // Picks the bet type label from the position of bonus.allowed in its enum; any
            // position above 2 throws. The label is lowercased because it is inserted
            // mid-sentence.
            val betAllowedType = application.getStringOrEmpty(
                when(bonus.allowed.ordinal) {
                    0 -> R.string.ordinar
                    1 -> R.string.express
                    2 -> R.string.bet_type_ordinar_and_express
                    else -> throw NoWhenBranchMatchedException()
                }
            ).lowercase()

            // The template holds [BET_TYPE] and the two part placeholders. The bet type is filled
            // here, and the parts are filled once they are built below.
            val uiMinCoefficientText = application.getStringOrEmpty(R.string.bonus_info_item_allowed_type_and_min_coef)
                .replace(betTypeLabel, betAllowedType)

            // compareTo ignores scale, so 1.00 counts as equal to 1 and omits the part.
            val minCoefficientPart = if (bonus.minCoefficient.value.compareTo(BigDecimal.ONE) != 0) {
                " " + application.getStringOrEmpty(R.string.min_coefficient_part)
                    .replace(minCoefficientLabel, bonus.minCoefficient.uiValue)
            } else {
                ""
            }

            // The outcomes part is added only above 2 outcomes. With 3 it becomes a space plus the
            // resource text with [OUTCOMES_AMOUNT] set to 3. With 2 or fewer it is empty, so its
            // placeholder simply disappears.
            val outcomesAmountPart = if (bonus.minAmountOutcomes > 2) {
                " " + application.getStringOrEmpty(R.string.outcomes_of_at_least_part)
                    .replace(outcomesLabel, bonus.minAmountOutcomes.toString())
            } else {
                ""
            }

            // Each part has its inner placeholder filled before it is spliced in. The leading
            // space separates words only when the part is present. fromHtml runs last, so markup
            // from all the resources is parsed together.
            BonusInfoListItem(
                id = 2,
                text = uiMinCoefficientText
                    .replace(minCoefficientPartLabel, minCoefficientPart)
                    .replace(outcomesOfAtLeastPartLabel, outcomesAmountPart)
                    .fromHtml()
            ).let { items.add(it) }
        }

        return items
    }

    /**
     * Tokens that must match the string resource text exactly, because replace finds them
     * literally.
     */
    companion object {
        private const val betTypeLabel = "[BET_TYPE]"
        private const val minCoefficientLabel = "[MIN_COEFFICIENT]"
        private const val outcomesLabel = "[OUTCOMES_AMOUNT]"
        private const val minCoefficientPartLabel = "[MIN_COEFFICIENT_PART]"
        private const val outcomesOfAtLeastPartLabel = "[OUTCOMES_OF_AT_LEAST_PART]"
    }
}
