/*
 * Pager page asking the user to sign in: a new InnerHeaderTabNeedAuthFragment receives the
 * TextWrapper message under "InnerHeaderTabNeedAuthFragment_message", and the id, equality and
 * hash all come from that message alone.
 */
package app.innerheader.items

import android.os.Bundle
import androidx.fragment.app.Fragment
import adapter.FlexiblePageItem
import app.innerheader.InnerHeaderTabNeedAuthFragment
import com.welteza.app.model.textWrapper.TextWrapper

class InnerHeaderTabNeedAuthPageItem(val message: TextWrapper) : FlexiblePageItem() {
    override fun getFragment(): Fragment {
        val fragment = InnerHeaderTabNeedAuthFragment()
        val bundle = Bundle()
        bundle.putSerializable("InnerHeaderTabNeedAuthFragment_message", message)
        fragment.arguments = bundle
        return fragment
    }

    /**
     * The id scales the message hash by -1001, so a hash of 2 gives -2002, a negative hash gives a
     * positive id, and a hash of 0 gives 0.
     */
    override fun getItemId(): Long =
        -1001 * message.hashCode().toLong()

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InnerHeaderTabNeedAuthPageItem) return false
        if (message != other.message) return false
        return true
    }

    override fun hashCode(): Int {
        return message.hashCode()
    }

    override fun toString(): String {
        return "InnerHeaderTabNeedAuthPageItem(message=$message)"
    }
}
