/*
 * A settings row with a switch, carrying a navigation command, name and description text, checked,
 * visible and highlight flags and an optional icon resource. The adapter compares rows with
 * isSameItem and isContentSame. It builds a view through inflateBinding, which inflates
 * item_setting_changeable and resolves its four required children into a SwitchRowBinding. It then
 * wraps that binding in a SwitchViewHolder.
 */
package app.settings.items

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.banner.view.SwitchViewHolder
import app.ui.binding.SwitchRowBinding
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import com.welteza.app.bet.R
import com.welteza.app.model.navCmd.NavCmd
import com.welteza.app.model.textWrapper.EmptyTextWrapper
import com.welteza.app.model.textWrapper.TextWrapper

class ChangeableSettingItem(
  val navCmd: NavCmd,
  val nameTW: TextWrapper,
  val isChecked: Boolean,
  val isVisible: Boolean = true,
  val iconRes: Int = 0,
  val descriptionTW: TextWrapper = EmptyTextWrapper,
  val isHighlighted: Boolean = false,
) : ViewBindingItem<SwitchRowBinding>() {

  /**
   * Every constructor property must match, so flipping only isChecked from false to true already
   * makes two rows differ here.
   */
  override fun isSameItem(otherItem: FlexibleItem): Boolean {
    return if (otherItem is ChangeableSettingItem) {
      otherItem.navCmd == navCmd &&
      otherItem.nameTW == nameTW &&
      otherItem.isChecked == isChecked &&
      otherItem.isVisible == isVisible &&
      otherItem.iconRes == iconRes &&
      otherItem.descriptionTW == descriptionTW &&
      otherItem.isHighlighted == isHighlighted
    } else {
      false
    }
  }

  /**
   * Only nameTW is compared, so rows that differ just in isChecked, icon or description still
   * count as the same content.
   */
  override fun isContentSame(otherItem: FlexibleItem): Boolean {
    return if (otherItem is ChangeableSettingItem) {
      otherItem.nameTW == nameTW
    } else {
      false
    }
  }

  override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): SwitchRowBinding {
    val view = inflater.inflate(R.layout.item_setting_changeable, parent, false)
    // Id reported when a required child view is missing
    var missingId = R.id.description_text_view
    // missingId is moved forward before each lookup, so a null result names that id. For example,
    // a layout without name_text_view throws with the name_text_view resource.
    val descriptionTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.description_text_view)
    if (descriptionTextView != null) {
      missingId = R.id.left_icon_image_view
      val leftIconImageView = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.left_icon_image_view)
      if (leftIconImageView != null) {
        missingId = R.id.name_text_view
        val nameTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.name_text_view)
        if (nameTextView != null) {
          // The root is cast before the switch lookup; a root that is not a ConstraintLayout fails
          // with ClassCastException, not the missing-view message. The same root is passed as the
          // first and fifth binding arguments.
          val layout = view as ConstraintLayout
          missingId = R.id.switch_compat
          val switchCompat = ViewBindings.findChildViewById<SwitchCompat>(view, R.id.switch_compat)
          if (switchCompat != null) {
            return SwitchRowBinding(
              layout,
              descriptionTextView,
              leftIconImageView,
              nameTextView,
              layout,
              switchCompat
            )
          }
        }
      }
    }
    // Reached only after some lookup returned null; getResourceName turns the numeric id into a
    // readable resource name for the message.
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun createBindingViewHolder(binding: SwitchRowBinding): FlexibleBindingViewHolder<*, *> {
    return SwitchViewHolder(binding)
  }
}
