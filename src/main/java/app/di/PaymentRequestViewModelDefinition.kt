/*
 * Builds a PaymentViewModel for Koin from one PaymentRequest supplied by the caller plus seven
 * collaborators resolved from the scope; the class is internal to its module.
 */
package app.di

import app.impl.EventTrigger
import app.impl.EventsImpl
import payment.PaymentViewModel
import app.repository.FlagSource
import app.repository.impl.JsCheckerRepositoryImpl
import app.repository.impl.UserRepositoryImpl
import app.storage.EnableNotificationsHandler
import app.webview.menu.ContextMenuItemConverter
import com.welteza.app.model.PaymentRequest
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal class PaymentRequestViewModelDefinition: Function2<Scope, ParametersHolder, PaymentViewModel> {
    override fun invoke(p1: Scope, p2: ParametersHolder): PaymentViewModel {
        // Destructuring takes the first parameter passed at resolution time, so callers must
        // supply a PaymentRequest, for example through parametersOf(request).
        val (paymentRequest: PaymentRequest) = p2
        return with(p1) { PaymentViewModel(paymentRequest, get<JsCheckerRepositoryImpl>(), get<EventsImpl>(), get<UserRepositoryImpl>(), get<FlagSource>(), get<ContextMenuItemConverter>(), get<EventTrigger>(), get<EnableNotificationsHandler>()) }
    }
}
