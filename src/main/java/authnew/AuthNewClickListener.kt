package authnew

import android.view.View

/**
 * Set on the auth screen's lock view: takes the taps made while a request runs, so they do not
 * reach the pages below.
 */
class AuthNewClickListener : View.OnClickListener {
    override fun onClick(v: View?) {}
}
