package app.di

import app.deeplink.DeepLinkAnalyzer
import app.impl.PushMessageHandler
import app.impl.PushNotificationManager
import org.koin.core.definition.Definition

/**
 * Both collaborators are resolved by type; no Android context is required for this handler.
 */
val CouponRepositoryDefinition: Definition<PushMessageHandler> = {
    PushMessageHandler(
        notificationManager = get<PushNotificationManager>(),
        deepLinkAnalyzer = get<DeepLinkAnalyzer>()
    )
}
