/*
 * Describes a settings row with a caption and a coloured value, inflated by hand from
 * R.layout.item_setting_informative. inflateBinding gathers four child views into
 * ConstraintImageTextBinding, which createBindingViewHolder passes to TextIconViewHolder. Both
 * secondary constructors drop their icon id and forward only the value pair and caption, so
 * topMargin stays 0. Identity compares every field, while content compares the caption alone.
 */
package app.settings.items

import com.welteza.app.bet.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.banner.view.TextIconViewHolder
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConstraintImageTextBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.model.colorWrapper.ColorWrapper
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

/**
 * Settings row built on ConstraintImageTextBinding. Each side of info defaults to its empty or
 * no-color wrapper, so only nameTW is required.
 */
class InformativeSettingItem(
    val info: Pair<TextWrapper, ColorWrapper> = EmptyTextWrapper to NoColorWrapper,
    val nameTW: TextWrapper,
    val topMargin: Int = 0,
) : ViewBindingItem<ViewBinding>() {

    /**
     * This value is fixed at zero and no constructor can set it, so the bottomMargin term in
     * isSameItem always compares 0 with 0.
     */
    val bottomMargin: Int = 0

    /** The settings builder's form: the value with its colour, the caption; the row has no icon view. */
    constructor(captionTW: TextWrapper, nameCW: Pair<TextWrapper, ColorWrapper>, iconResId: Int) :
        this(info = nameCW, nameTW = captionTW)

    /** The base settings builder's form of the same row. */
    constructor(valueCW: Pair<TextWrapper, ColorWrapper>, iconRes: Int, captionTW: TextWrapper) :
        this(info = valueCW, nameTW = captionTW)

    /**
     * Rows match only when the value pair, caption and both margins are equal. For example, two
     * otherwise equal rows with topMargin 0 and 8 return false.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is InformativeSettingItem) {
            otherItem.info == info &&
                    otherItem.nameTW == nameTW &&
                    otherItem.topMargin == topMargin &&
                    otherItem.bottomMargin == bottomMargin
        } else {
            false
        }
    }

    /**
     * Only nameTW is compared, so a row whose info text or colour changed but whose caption did
     * not still reports equal content.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is InformativeSettingItem) {
            otherItem.nameTW == nameTW
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        // The cast requires the root of item_setting_informative to be a ConstraintLayout.
        val view = inflater.inflate(R.layout.item_setting_informative, parent, false) as ConstraintLayout
        // Child views are looked up by id in the order title, icon, subtitle, action, so each id
        // must exist in this layout for the binding to receive that view.
        return ConstraintImageTextBinding(view, view.findViewById(R.id.title_text), view.findViewById(R.id.icon_image), view.findViewById(R.id.subtitle_text), view.findViewById(R.id.action_image))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast holds because inflateBinding above always builds a ConstraintImageTextBinding.
        return TextIconViewHolder(binding as ConstraintImageTextBinding)
    }
}
