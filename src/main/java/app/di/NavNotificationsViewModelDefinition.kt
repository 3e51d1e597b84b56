/*
 * Builds NotificationsViewModel for a Screen passed by the injection site, with analytics and
 * notification status storage taken from the Koin scope.
 */
package app.di

import app.analytics.AnalyticsListener
import app.nav.notifications.NotificationsViewModel
import app.storage.NotificationsStatusStorage
import com.welteza.app.model.Screen
import kotlin.jvm.internal.Lambda
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

object NavNotificationsViewModelDefinition : Lambda<NotificationsViewModel>(2), Function2<Scope, ParametersHolder, NotificationsViewModel> {
    /**
     * Koin throws here if no Screen sits at index 0, so every injection must pass one.
     */
    override fun invoke(
        scope: Scope,
        parameters: ParametersHolder,
    ) = NotificationsViewModel(
        // the screen is the first parameter passed by the caller
        parameters.elementAt<Screen>(0, Screen::class),
        scope.get<AnalyticsListener>(),
        scope.get<NotificationsStatusStorage>(),
    )
}
