/*
 * Finishes the hosting activity on click; nothing happens if the fragment is no longer attached.
 */
package app.livechat.ui

import android.view.View
import com.welteza.app.ui.livechatFlow.LivechatFragment

class CloseActivityHandler(val fragment: LivechatFragment) : Function1<View, Unit> {

    override fun invoke(view: View) {
        fragment.activity?.finish()
    }

}
