/*
 * Describes the balance header row of a list adapter: a flag for whether the balance is hidden,
 * plus the main and bonus balance texts for both the shown and the hidden state. The adapter asks
 * the item to inflate item_balance_header into a LottieStatusBinding, then passes that binding to
 * createBindingViewHolder, which wraps it in an AnimatedLinksHolder. Diffing works in two levels:
 * isSameItem matches any two headers, while isContentSame and the generated equals compare all
 * five fields. hashCode and toString are written by hand and list the fields in their own order
 * rather than the constructor order.
 */
package app.balance.items

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import app.braneVan.AnimatedLinksHolder
import app.ui.binding.LottieStatusBinding
import com.welteza.app.bet.R
import androidx.viewbinding.ViewBinding as a_2

/**
 * As a data class, equals compares all five constructor properties; the hand-written hashCode
 * below uses the same five, so equal items always hash alike.
 */
data class BalanceHeaderItem(
    val isBalanceHidden: Boolean,
    val balanceText: String,
    val bonusBalanceText: String,
    val balanceHiddenText: String,
    val bonusBalanceHiddenText: String,
) : ViewBindingItem<a_2>() {

    override fun createBindingViewHolder(binding: a_2): FlexibleBindingViewHolder<*, *> {
        // The cast is unchecked: a binding of any other type throws ClassCastException, so this
        // only works with what inflateBinding returned.
        return AnimatedLinksHolder(binding as LottieStatusBinding)
    }

    /**
     * Inflates against parent with attachToRoot false, so the root gets parent's layout params but
     * is not added to parent. Each required child is then looked up in a fixed order, and the
     * method returns only when every lookup succeeds. Ten views reach the binding. The barriers,
     * labels, icons, divider and wallet image are checked for presence and then dropped, so
     * removing one of them from the layout still breaks inflation.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): a_2 {
        val view = BundleableInflater.inflateView(inflater, "inflater", parent, "parent", R.layout.item_balance_header, parent, false)
        // id is reassigned just before each lookup, never after, so when a lookup returns null it
        // still holds that view's ID and the exception names the first missing view.
        var id = R.id.balance_bottom_barrier
        if ((ViewBindings.findChildViewById(view, R.id.balance_bottom_barrier) as Barrier?) != null) {
            id = R.id.balance_container
            if ((ViewBindings.findChildViewById(view, R.id.balance_container) as ConstraintLayout?) != null) {
                id = R.id.balance_hidden_value_text_view
                val balanceHiddenValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.balance_hidden_value_text_view)
                if (balanceHiddenValueTextView != null) {
                    id = R.id.balance_label_text_view
                    if ((ViewBindings.findChildViewById(view, R.id.balance_label_text_view) as AppCompatTextView?) != null) {
                        id = R.id.balance_value_text_view
                        val balanceValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.balance_value_text_view)
                        if (balanceValueTextView != null) {
                            id = R.id.bonus_balance_bottom_barrier
                            if ((ViewBindings.findChildViewById(view, R.id.bonus_balance_bottom_barrier) as Barrier?) != null) {
                                id = R.id.bonus_balance_container
                                if ((ViewBindings.findChildViewById(view, R.id.bonus_balance_container) as ConstraintLayout?) != null) {
                                    id = R.id.bonus_balance_hidden_value_text_view
                                    val bonusBalanceHiddenValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_balance_hidden_value_text_view)
                                    if (bonusBalanceHiddenValueTextView != null) {
                                        id = R.id.bonus_balance_label_text_view
                                        if ((ViewBindings.findChildViewById(view, R.id.bonus_balance_label_text_view) as AppCompatTextView?) != null) {
                                            id = R.id.bonus_balance_value_text_view
                                            val bonusBalanceValueTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.bonus_balance_value_text_view)
                                            if (bonusBalanceValueTextView != null) {
                                                id = R.id.bottom_divider_view
                                                if (ViewBindings.findChildViewById<View>(view, R.id.bottom_divider_view) != null) {
                                                    // This ID comes from a library's R class rather than
                                                    // the app's own, so the layout's content view must
                                                    // carry that same ID for the lookup to find it.
                                                    id = com.appsflyer.R.id.content
                                                    val content = ViewBindings.findChildViewById<ConstraintLayout>(view, com.appsflyer.R.id.content)
                                                    if (content != null) {
                                                        id = R.id.deposit_button
                                                        val depositButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.deposit_button)
                                                        if (depositButton != null) {
                                                            id = R.id.deposit_button_icon_image_view
                                                            if ((ViewBindings.findChildViewById(view, R.id.deposit_button_icon_image_view) as AppCompatImageView?) != null) {
                                                                id = R.id.deposit_button_label_text_view
                                                                if ((ViewBindings.findChildViewById(view, R.id.deposit_button_label_text_view) as AppCompatTextView?) != null) {
                                                                    id = R.id.enter_promo_code_button
                                                                    val enterPromoCodeButton = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.enter_promo_code_button)
                                                                    if (enterPromoCodeButton != null) {
                                                                        // The root is cast here, before the last four
                                                                        // lookups. If the layout's root is not a
                                                                        // FrameLayout, this throws ClassCastException
                                                                        // instead of the missing-view error below.
                                                                        val root = view as FrameLayout
                                                                        id = R.id.toggle_balance_visibility_button
                                                                        val toggleBalanceVisibilityButton = ViewBindings.findChildViewById<LottieAnimationView>(view, R.id.toggle_balance_visibility_button)
                                                                        if (toggleBalanceVisibilityButton != null) {
                                                                            id = R.id.wallet_image_view
                                                                            if ((ViewBindings.findChildViewById(view, R.id.wallet_image_view) as AppCompatImageView?) != null) {
                                                                                id = R.id.withdraw_button
                                                                                val withdrawButton = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.withdraw_button)
                                                                                if (withdrawButton != null) {
                                                                                    id = R.id.withdraw_button_icon_image_view
                                                                                    if ((ViewBindings.findChildViewById(view, R.id.withdraw_button_icon_image_view) as AppCompatImageView?) != null) {
                                                                                        id = R.id.withdraw_button_label_text_view
                                                                                        if ((ViewBindings.findChildViewById(view, R.id.withdraw_button_label_text_view) as AppCompatTextView?) != null) {
                                                                                            // The binding takes its views in its own argument
                                                                                            // order, not the order they were checked. Most of
                                                                                            // them share a type, so swapping two text views or
                                                                                            // two button containers here would still compile but
                                                                                            // wire the wrong widgets.
                                                                                            return LottieStatusBinding(
                                                                                                root,
                                                                                                balanceHiddenValueTextView,
                                                                                                balanceValueTextView,
                                                                                                bonusBalanceHiddenValueTextView,
                                                                                                bonusBalanceValueTextView,
                                                                                                content,
                                                                                                depositButton,
                                                                                                enterPromoCodeButton,
                                                                                                toggleBalanceVisibilityButton,
                                                                                                withdrawButton,
                                                                                            )
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null. getResourceName gives the full
        // package:type/entry name, so a missing withdraw button yields "Missing required view with
        // ID: <package>:id/withdraw_button".
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // An item of any other type is never the same row, whatever it holds.
        if (otherItem !is BalanceHeaderItem) return false
        // Any two balance headers count as the same item; a changed text or a flipped flag is a
        // content change.
        return true
    }

    /**
     * Two balance headers have the same content when all five fields are equal.
     */
    override fun isContentSame(otherItem: FlexibleItem): Boolean = otherItem is BalanceHeaderItem && otherItem == this

    // The balance text comes first here, ahead of the hidden flag.
    override fun hashCode(): Int {
        // Each step adds a field and multiplies the total by 31, so the result is a·31⁴ + h·31³ +
        // b·31² + c·31 + d. Here a is balanceText's hash, h is 1 when hidden and 0 otherwise, and
        // b, c and d are the hashes of the other three texts, with Int overflow wrapping. For
        // example, two headers that differ only in the flag hash 31³ = 29791 apart.
        var result = balanceText.hashCode() * 31
        result = (result + if (isBalanceHidden) 1 else 0) * 31
        result = (bonusBalanceText.hashCode() + result) * 31
        result = (balanceHiddenText.hashCode() + result) * 31
        return bonusBalanceHiddenText.hashCode() + result
    }

    override fun toString(): String {
        // Prints balanceText before isBalanceHidden, matching the hash order rather than the
        // constructor. Only the field order differs from what a data class would print.
        return "BalanceHeaderItem(balanceText=" + balanceText + ", isBalanceHidden=" + isBalanceHidden +
            ", bonusBalanceText=" + bonusBalanceText + ", balanceHiddenText=" + balanceHiddenText +
            ", bonusBalanceHiddenText=" + bonusBalanceHiddenText + ")"
    }
}
