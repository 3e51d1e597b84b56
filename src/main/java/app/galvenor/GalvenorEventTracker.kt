/*
 * Forwards analytics reports to the Galvenor SDK as named operations. A login becomes an
 * authentication operation and a completed registration becomes a customer registration, each
 * keyed by the event's login. Both are sent through Galvenor.executeAsyncOperation with the stored
 * context, and the other AnalyticsListener callbacks do nothing.
 */
package app.galvenor

import android.content.Context
import cloud.galvenor.mobile_sdk.Galvenor
import cloud.galvenor.mobile_sdk.models.operation.CustomFields
import cloud.galvenor.mobile_sdk.models.operation.Ids
import cloud.galvenor.mobile_sdk.models.operation.request.CustomerRequest
import cloud.galvenor.mobile_sdk.models.operation.request.OperationBodyRequest
import app.analytics.AnalyticsListener
import app.analytics2.AnalyticsEvent
import app.analytics2.LoginEvent
import app.analytics2.RegistrationCompletedEvent
import com.welteza.app.model.User
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.Dispatchers

/**
 * Requiring the initializer ensures Galvenor is initialized before any operation runs.
 */
class GalvenorEventTracker(
    @Suppress("unused") galvenorInitializer: GalvenorInitializer,
    private val context: Context
) : AnalyticsListener, CoroutineScope {

    override val coroutineContext: CoroutineContext = Dispatchers.IO + SupervisorJob()

    /**
     * User updates and flushes are not passed on; only onReportReady sends anything to the SDK.
     */
    override fun onUserUpdated(user: User) {}

    override fun onFlush() {}

    override fun onReportReady(event: AnalyticsEvent) {
        // Only login and registration events reach Galvenor. Every other event type is dropped
        // without effect.
        when (event) {
            is LoginEvent -> {
                // A blank login, including one made only of whitespace, skips the operation, so no
                // customer without an identifier is sent.
                if (event.login.isNotBlank()) {
                    // The login is sent as the customer id under the key login, along with a fixed
                    // custom field for the Android app version.
                    Galvenor.executeAsyncOperation(
                        context = context,
                        operationSystemName = "Online.AuthenticatedOnApp",
                        operationBody = OperationBodyRequest(
                            customer = CustomerRequest(ids = Ids(
                                "login" to event.login
                            ),
                            customFields = CustomFields(
                                "appVersionAndroid" to "105.4"
                            ))
                        )
                    )
                }
            }
            is RegistrationCompletedEvent -> {
                if (event.login.isNotBlank()) {
                    // Unlike the login operation, this one carries only the customer id and no
                    // custom fields.
                    Galvenor.executeAsyncOperation(
                        context = context,
                        operationSystemName = "Online.RegisterCustomer",
                        operationBody = OperationBodyRequest(
                            customer = CustomerRequest(ids = Ids(
                                "login" to event.login
                            ))
                        )
                    )
                }
            }
        }
    }
}
