// Stand-in for the Galvenor SDK's Huawei push provider (see Galvenor.kt).
package cloud.galvenor.galvenor_huawei

import cloud.galvenor.mobile_sdk.pushes.GalvenorPushService

object GalvenorHuawei : GalvenorPushService
