/*
 * A page item that shows an error: each getFragment call builds a new ErrorPageFragment and puts
 * the error state into its arguments.
 */
package app.screens

import adapter.FlexiblePageItem
import android.os.Bundle
import androidx.fragment.app.Fragment
import app.ui.errorPage.ErrorPageFragment
import app.error3.ErrorViewState

class ErrorScreen(val errorViewState: ErrorViewState) : FlexiblePageItem() {

    /**
     * Computed once; states with equal hash codes get the same item id.
     */
    private val stateId: Long = errorViewState.hashCode().toLong()

    override fun getFragment(): Fragment {
        val fragment = ErrorPageFragment()
        val bundle = Bundle()
        bundle.putSerializable("ErrorPageFragment_errorViewState", errorViewState)
        fragment.arguments = bundle
        return fragment
    }

    override fun getItemId(): Long {
        return stateId
    }
}
