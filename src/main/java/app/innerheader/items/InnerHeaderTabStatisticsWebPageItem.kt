/*
 * Page for a statistics web view: getFragment hands the nullable url and the cookie flag to a new
 * StatisticsWebFragment as string and boolean arguments. Equality and hash cover both fields,
 * while the item id depends only on the url.
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.StatisticsWebFragment

class InnerHeaderTabStatisticsWebPageItem(val url: String?, val isCookieAccepted: Boolean) : FlexiblePageItem() {

    companion object {
        private val id: Long = -1007
    }

    override fun getFragment(): Fragment {
        val fragment = StatisticsWebFragment()
        val bundle = Bundle()
        bundle.putString("InnerHeaderTabStatisticsWebFragment_url", url)
        bundle.putBoolean("InnerHeaderTabStatisticsWebFragment_isCookieAccepted", isCookieAccepted)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * A non-blank url gives -1007 times its Int hash widened to Long, so a hash of 3 yields -3021
     * with no overflow, and a null or blank url falls back to -1007. Items that differ only in
     * isCookieAccepted therefore share an id yet are unequal.
     */
    override fun getItemId(): Long {
            url?.let { url ->
                if (url.isNotBlank()) {
                    return id * url.hashCode()
                }
            }

            return id
        }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerHeaderTabStatisticsWebPageItem) return false
        if (url != other.url) return false
        if (isCookieAccepted != other.isCookieAccepted) return false
        return true
    }

    override fun hashCode(): Int {
        var result = url?.hashCode() ?: 0
        result = 31 * result + (if (isCookieAccepted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "InnerHeaderTabStatisticsWebPageItem(url=$url, isCookieAccepted=$isCookieAccepted)"
    }
}
