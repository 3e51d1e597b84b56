/*
 * Describes a settings row that carries a navigation command together with a caption and a
 * coloured value. inflateBinding builds ConstraintTextImageBinding from five views in
 * R.layout.item_setting_navigable, and createBindingViewHolder passes it to ActionViewHolder2. The
 * three secondary constructors drop their icon ids and forward to the primary constructor, leaving
 * both margins at 0. Identity compares every field, including the command, while content compares
 * only the caption.
 */
package app.settings.items

import com.welteza.app.bet.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.banner.view.ActionViewHolder2
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.binding.ConstraintTextImageBinding
import com.welteza.app.model.colorWrapper.ColorWrapper
import com.welteza.app.model.colorWrapper.NoColorWrapper
import com.welteza.app.model.navCmd.AbstractNavCmd
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

class NavigableSettingItem(
    val info: Pair<TextWrapper, ColorWrapper> = EmptyTextWrapper to NoColorWrapper,
    navCmd: AbstractNavCmd,
    val nameTW: TextWrapper,
    val topMargin: Int = 0,
    val bottomMargin: Int = 0,
) : ViewBindingItem<ViewBinding>() {

    /**
     * The constructor's AbstractNavCmd is stored under the NavCmd type, which the language allows
     * only because AbstractNavCmd is a NavCmd subtype. This field takes part in the identity
     * check.
     */
    val navCmd: NavCmd = navCmd

    /** The settings builder's form: the value with its colour, the command, the caption; the row has no icon views. */
    constructor(
        command: AbstractNavCmd,
        captionTW: TextWrapper,
        iconResId: Int,
        nameCW: Pair<TextWrapper, ColorWrapper> = EmptyTextWrapper to NoColorWrapper,
        labelIconResId: Int = 0,
    ) : this(info = nameCW, navCmd = command, nameTW = captionTW)

    /** The base settings builder's form: command, name and an icon the row does not show. */
    constructor(navCmd: AbstractNavCmd, nameTW: TextWrapper, iconRes: Int) : this(navCmd = navCmd, nameTW = nameTW, topMargin = 0)

    /** The bet settings' form: the value with its colour, the command, the name and an icon the row does not show. */
    constructor(info: Pair<TextWrapper, ColorWrapper>, navCmd: AbstractNavCmd, nameTW: TextWrapper, iconResId: Int) : this(info = info, navCmd = navCmd, nameTW = nameTW)

    /**
     * Because navCmd is part of identity, two rows with the same caption but different commands
     * return false here, while isContentSame returns true for them.
     */
    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        return if (otherItem is NavigableSettingItem) {
            otherItem.info == info &&
                    otherItem.navCmd == navCmd &&
                    otherItem.nameTW == nameTW &&
                    otherItem.topMargin == topMargin &&
                    otherItem.bottomMargin == bottomMargin
        } else {
            false
        }
    }

    /**
     * Only nameTW counts, so a new value text or colour in info does not make the content differ.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        return if (otherItem is NavigableSettingItem) {
            otherItem.nameTW == nameTW
        } else {
            false
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_setting_navigable, parent, false) as ConstraintLayout
        // Views are found by id in the order title, icon, subtitle, badge, footer. Each id must be
        // present in item_setting_navigable for the binding to get that view.
        return ConstraintTextImageBinding(view, view.findViewById(R.id.title_view), view.findViewById(R.id.icon_view), view.findViewById(R.id.subtitle_view), view.findViewById(R.id.badge_view), view.findViewById(R.id.footer_layout))
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // This cast depends on inflateBinding returning ConstraintTextImageBinding, so the two
        // overrides must change together.
        return ActionViewHolder2(binding as ConstraintTextImageBinding)
    }
}
