/*
 * Represents one selectable country row in a flexible adapter list, holding a country's info,
 * display name and phone code. The adapter calls inflateBinding to build an
 * ItemSelectCountryBinding from item_select_country, then createBindingViewHolder to wrap it in a
 * CountryItemViewHolder. isSameItem and isContentSame let the adapter compare items when the list
 * changes, and equals and hashCode use all three fields.
 */
package app.countryselect

import android.view.LayoutInflater
import android.view.ViewGroup
import adapter.FlexibleBindingViewHolder
import adapter.FlexibleItem
import adapter.ViewBindingItem
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings
import app.databinding.ItemSelectCountryBinding
import app.sba.country.CountryItemViewHolder
import com.welteza.app.bet.R
import com.welteza.app.model.CountryInfo
import androidx.viewbinding.ViewBinding

class SelectCountryItem(
    val countryInfo: CountryInfo,
    val countryName: String,
    val phoneCountryCode: String
) : ViewBindingItem<ViewBinding>() {

    /**
     * Both text views are required, and the binding holds them with the root ConstraintLayout; if
     * either is missing, inflation fails with a NullPointerException naming that view.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ViewBinding {
        val view = inflater.inflate(R.layout.item_select_country, parent, false)
        // Id of the required child view looked up last, reported when it is missing
        var id = R.id.country_info_text_view
        val countryInfoTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.country_info_text_view)
        if (countryInfoTextView != null) {
            id = R.id.phone_prefix_text_view
            val phonePrefixTextView = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.phone_prefix_text_view)
            if (phonePrefixTextView != null) {
                return ItemSelectCountryBinding(view as ConstraintLayout, countryInfoTextView, phonePrefixTextView)
            }
        }
        // getResourceName turns the numeric id into its resource name for the message.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun createBindingViewHolder(binding: ViewBinding): FlexibleBindingViewHolder<*, *> {
        // The cast only succeeds for bindings made by inflateBinding above; any other ViewBinding
        // throws ClassCastException.
        return CountryItemViewHolder(binding as ItemSelectCountryBinding)
    }

    override fun isSameItem(otherItem: FlexibleItem): Boolean {
        // Since equals compares all three fields, two items count as the same only when country
        // info, name and phone code all match.
        return otherItem is SelectCountryItem && otherItem == this
    }

    override fun isContentSame(otherItem: FlexibleItem): Boolean {
        // Only countryInfo is compared here; countryName and phoneCountryCode are ignored.
        return otherItem is SelectCountryItem && otherItem.countryInfo == countryInfo
    }

    override fun toString() =
        "SelectCountryItem(countryInfo=$countryInfo, countryName=$countryName, phoneCountryCode=$phoneCountryCode)"

    override fun equals(other: Any?): Boolean {
        return when {
            this === other -> true
            other !is SelectCountryItem -> false
            countryInfo != other.countryInfo -> false
            countryName != other.countryName -> false
            phoneCountryCode != other.phoneCountryCode -> false
            else -> true
        }
    }

    override fun hashCode(): Int {
        // Combines the three field hashes with the multiplier 31, for example hashes 1, 2 and 3
        // give 31*(31*1+2)+3 = 1026; Int arithmetic wraps on overflow.
        var result = countryInfo.hashCode()
        result = 31 * result + countryName.hashCode()
        result = 31 * result + phoneCountryCode.hashCode()
        return result
    }
}
