// Stand-in for Yandex AppMetrica Push's HMS service (not served; a push service is not rebuilt):
// AppMetrica shows no push of its own here, so messages and tokens pass on to the app's override.
package com.yandex.appmetrica.push.hms

import com.huawei.hms.push.HmsMessageService

open class MetricaHmsMessagingService : HmsMessageService()
