/*
 * Builds CustomLinkify from a FileLogger, the Application and a DeepLinkAnalyzer.
 * androidApplication() fails unless Koin was started with an Android context.
 */
package app.di

import deeplink.DeepLinkAnalyzer
import app.impl.FileLogger
import com.welteza.app.model.CustomLinkify
import org.koin.android.ext.koin.androidApplication
import org.koin.core.definition.Definition

val CustomLinkifyDefinition: Definition<CustomLinkify> = {
    CustomLinkify(
        logger = get<FileLogger>(),
        application = androidApplication(),
        deepLinkAnalyzer = get<DeepLinkAnalyzer>()
    )
}
