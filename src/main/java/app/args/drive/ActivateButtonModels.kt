/*
 * Builds three LoadingButtonModel instances for the same participate label. Each one is made a
 * different way: the enabled factory, the constructor with explicit flags, or the loading factory.
 */
package app.args.drive

import android.app.Application
import com.welteza.app.bet.R
import com.welteza.app.model.textWrapper.toTextWrapper
import app.popup.LoadingButtonModel

class ActivateButtonModels(application: Application) {
    val fillButtonModel = LoadingButtonModel.LoadingButtonModelFactory.enabledFromText(application.getString(R.string.participate))
    val outlineButtonModel = LoadingButtonModel(false, false, application.getString(R.string.participate).toTextWrapper(), false)
    val textButtonModel = LoadingButtonModel.LoadingButtonModelFactory.loadingFromText(application.getString(R.string.participate))
}
