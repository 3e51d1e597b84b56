/*
 * Handles clicks in one of two ways, chosen by kind, with target holding the object the click acts
 * on. With kind 0, target is an SmsConfirmationView, and the click focuses it and opens the soft
 * keyboard. Any other kind treats target as a RePrepareFragment and posts a timestamp to its view
 * model's countdownLiveData.
 */
package com.bellato.smsconfirmationview

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

import app.util.timestamp
import com.welteza.app.bet.R
import com.welteza.app.ui.rePrepareFlow.RePrepareFragment

class SmsConfirmationClickListener(
    val kind: Int,
    val target: Any,
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val view = target as SmsConfirmationView
                // The keyboard is requested only if the view actually took focus.
                if (view.requestFocus()) {
                    val imm = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.showSoftInput(view, 0)
                }
            }
            else -> {
                val fragment = target as RePrepareFragment
                val viewModel = fragment.viewModel
                val dateOfBirthValue = viewModel.modelBuilder.getTextById(R.id.date_of_birth_edit_text)
                // Only a 10-character value is parsed with the view model's dateFormat. Any other
                // length, including an empty value, falls back to the current time.
                val dateTimestamp = if (dateOfBirthValue.length == 10) {
                    dateOfBirthValue.timestamp(viewModel.dateFormat)
                } else {
                    System.currentTimeMillis()
                }
                // postValue lets LiveData deliver the value on the main thread, whatever thread
                // calls it.
                viewModel.countdownLiveData.postValue(dateTimestamp)
                return
            }
        }
    }
}
