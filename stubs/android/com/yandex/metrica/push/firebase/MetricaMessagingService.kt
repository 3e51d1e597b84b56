// Stand-in for Yandex AppMetrica Push's FCM service (not served; a push service is not rebuilt):
// AppMetrica shows no push of its own here, so messages and tokens pass on to the app's override.
package com.yandex.metrica.push.firebase

import com.google.firebase.messaging.FirebaseMessagingService

open class MetricaMessagingService : FirebaseMessagingService()
