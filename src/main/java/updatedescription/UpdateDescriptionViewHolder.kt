/*
 * Binds one line of an update description into a layout with a main title text and two side texts.
 * The list format of the item and the gravity from its params decide where the list marker goes:
 * in valueText before the line for START, inside the title for CENTER, or in subtitleText after it
 * for END. The params then pick the font, choose plain or HTML text and set the alignment, and the
 * item's single flag sets the top margin. Every branch writes both side texts, so a recycled
 * holder never keeps an old marker.
 */
package updatedescription

import adapter.FlexibleBindingViewHolder
import adapter.className
import android.view.Gravity
import com.welteza.app.bet.R
import com.welteza.app.model.UpdateDescription.Gravity.CENTER
import com.welteza.app.model.UpdateDescription.Gravity.END
import com.welteza.app.model.UpdateDescription.Gravity.START
import com.welteza.app.model.UpdateDescription.TextType.HTML
import com.welteza.app.model.UpdateDescription.TextType.PLAIN_TEXT
import com.welteza.app.model.UpdateDescription.Typeface.BOLD
import com.welteza.app.model.UpdateDescription.Typeface.MEDIUM
import com.welteza.app.model.UpdateDescription.Typeface.NORMAL
import app.ui.binding.ConstraintTextPairBinding
import com.welteza.app.model.UpdateDescription.List.ListFormat
import app.update2.UpdateItem
import app.util.fromHtml
import app.util.itemContext
import app.util.loadFont
import app.util.setTextIfChanged
import app.util.setTopMargin
import app.util.setTypefaceIfChanged
import app.util.setVisibleOrGone

class UpdateDescriptionViewHolder(binding: ConstraintTextPairBinding) :
    FlexibleBindingViewHolder<UpdateItem, ConstraintTextPairBinding>(binding) {


    /**
     * The three fonts and the spacing are loaded lazily, once per holder, on first use in bind.
     */
    private val boldFont by lazy { itemContext.loadFont(R.font.cera_pro_bold) }
    private val regularFont by lazy { itemContext.loadFont(R.font.cera_pro_regular) }
    private val mediumFont by lazy { itemContext.loadFont(R.font.cera_pro_medium) }
    private val specialSpace by lazy { itemContext.resources.getDimensionPixelSize(R.dimen.kseniaSpecialSpace) }


    /**
     * When payloads holds an UpdateItem under the item's className, that newer item is bound
     * instead of item.
     */
    override fun bind(item: UpdateItem, payload: Any?, payloads: HashMap<Any?, Any?>) {
        val newItem = payloads[item.className] as? UpdateItem ?: item
        val listFormatInfo = newItem.listFormatInfo
        val params = newItem.params
        var text: CharSequence = newItem.text

        when {
            // Without list info, both side texts are cleared and hidden, so the line shows no
            // marker.
            listFormatInfo == null -> {
                binding.subtitleText.setTextIfChanged(null)
                binding.subtitleText.setVisibleOrGone(false)
                binding.valueText.setTextIfChanged(null)
                binding.valueText.setVisibleOrGone(false)
            }
            // With isSingle set, a START or END marker is hidden and CENTER text stays without a
            // prefix.
            listFormatInfo.format == ListFormat.BULLET -> when (params.gravity) {
                START -> {
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged("•")
                    binding.valueText.setVisibleOrGone(!listFormatInfo.isSingle)
                }
                CENTER -> {
                    // At CENTER the marker goes into the title text itself, for example "• Faster
                    // loading", so both side views are cleared.
                    text = if (listFormatInfo.isSingle) text else "• $text"
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
                END -> {
                    binding.subtitleText.setTextIfChanged("•")
                    binding.subtitleText.setVisibleOrGone(!listFormatInfo.isSingle)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
            }
            // Example with position 3: START shows "3." before the line, CENTER makes the title
            // "3. text", and END shows ".3" after it, mirrored.
            listFormatInfo.format == ListFormat.NUMBER -> when (params.gravity) {
                START -> {
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged("${listFormatInfo.position}.")
                    binding.valueText.setVisibleOrGone(!listFormatInfo.isSingle)
                }
                CENTER -> {
                    text =
                        if (listFormatInfo.isSingle) text else "${listFormatInfo.position}. $text"
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
                END -> {
                    binding.subtitleText.setTextIfChanged(".${listFormatInfo.position}")
                    binding.subtitleText.setVisibleOrGone(!listFormatInfo.isSingle)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
            }
            // Example with position 2: START shows "2)", CENTER makes the title "2) text", and END
            // shows the mirrored "(2".
            listFormatInfo.format == ListFormat.NUMBER_WITH_PARENTHESIS -> when (params.gravity) {
                START -> {
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged("${listFormatInfo.position})")
                    binding.valueText.setVisibleOrGone(!listFormatInfo.isSingle)
                }
                CENTER -> {
                    text =
                        if (listFormatInfo.isSingle) text else "${listFormatInfo.position}) $text"
                    binding.subtitleText.setTextIfChanged(null)
                    binding.subtitleText.setVisibleOrGone(false)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
                END -> {
                    binding.subtitleText.setTextIfChanged("(${listFormatInfo.position}")
                    binding.subtitleText.setVisibleOrGone(!listFormatInfo.isSingle)
                    binding.valueText.setTextIfChanged(null)
                    binding.valueText.setVisibleOrGone(false)
                }
            }
        }

        // The when covers NORMAL, MEDIUM and BOLD, and each maps to one of the lazily loaded
        // fonts.
        binding.titleText.setTypefaceIfChanged(
            when (params.typeface) {
                NORMAL -> regularFont
                MEDIUM -> mediumFont
                BOLD -> boldFont
            })

        when (params.textType) {
            PLAIN_TEXT -> Unit
            // HTML is parsed after any CENTER prefix was added, so the marker is part of the
            // string that fromHtml converts.
            HTML -> text = text.toString().fromHtml()
        }

        binding.titleText.setTextIfChanged(text)

        // The model's START, CENTER and END map directly to the Android Gravity constants of the
        // same names.
        val gravity = when (params.gravity) {
            START -> Gravity.START
            CENTER -> Gravity.CENTER
            END -> Gravity.END
        }

        // The gravity is assigned only when it differs from the current value.
        if (binding.titleText.gravity != gravity) {
            binding.titleText.gravity = gravity
        }

        // This uses newItem.single, which is separate from listFormatInfo.isSingle; a single item
        // gets specialSpace as its top margin, any other gets 0.
        binding.contentLayout.setTopMargin(if (newItem.single) specialSpace else 0)
    }
}
