/*
 * Binds the logged-in settings header, with the full name in the first text and the login in the
 * second. Init attaches LoginCopyClickListener, which reads the item field when clicked. Bind must
 * therefore store the resolved item there, so that a click copies the login currently shown.
 */
package belsatix

import adapter.FlexibleBindingViewHolder
import adapter.className
import app.ui.binding.TwoTextLayoutBinding
import app.settings.ui.SettingHeaderLoggedItem
import app.util.setEnabledIfChanged
import app.util.setTextIfChanged
import app.util.setVisibleOrGone

class LoginViewHolder(
    binding: TwoTextLayoutBinding
) : FlexibleBindingViewHolder<SettingHeaderLoggedItem, TwoTextLayoutBinding>(binding) {

    var item: SettingHeaderLoggedItem? = null

    init {
        setupCopyOnClick()
    }

    override fun bind(
        item: SettingHeaderLoggedItem,
        payload: Any?,
        payloads: HashMap<Any?, Any?>,
    ) {
        // A newer version of the item may arrive through the payloads map
        val itemPayload = payloads[className(item)] as? SettingHeaderLoggedItem ?: item

        this.item = itemPayload

        binding.apply {
            // Root is enabled only for a non-blank login, so an empty login leaves the row
            // disabled and it cannot be clicked to copy.
            root.setEnabledIfChanged(!itemPayload.login.isBlank())
            secondText.setTextIfChanged(itemPayload.login)
            firstText.apply {
                val fullName = itemPayload.fullName
                setTextIfChanged(fullName)
                setVisibleOrGone(!fullName.isBlank())
            }
        }
    }

    private fun setupCopyOnClick() {
        binding.root.setOnClickListener(LoginCopyClickListener(this))
    }
}
