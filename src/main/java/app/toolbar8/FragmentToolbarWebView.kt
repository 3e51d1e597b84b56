/*
 * Web-view toolbar for a plain FragmentActivity that adds nothing to the base; it only reorders
 * the constructor arguments and takes the activity directly.
 */
package app.toolbar8

import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.welteza.app.model.IxreRenBundle
import com.welteza.app.model.textWrapper.TextWrapper

class FragmentToolbarWebView(
    activity: FragmentActivity,
    toolbarContainer: ViewGroup,
    ixreRenBundle: IxreRenBundle,
    titleTW: TextWrapper,
    listener: OnRefreshListener,
) : BaseToolbarWebView(activity, toolbarContainer, ixreRenBundle, titleTW, listener)
