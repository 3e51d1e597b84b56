package com.welteza.app.ui.smsChangePassFlow

import app.changepassword.SmsChangePasswordFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import app.ui.smschangepass.SmsChangePassViewModel

class SmsChangePassFragment : SmsChangePasswordFragment() {

    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * The view model is built with this screen's field ids as its construction parameter.
     */
    override val viewModel: SmsChangePassViewModel by viewModel {
        parametersOf(fieldIds)
    }
}
