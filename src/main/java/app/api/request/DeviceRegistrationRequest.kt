/*
 * Gson body that describes a device: two token strings, the login, bundle id, platform, OS and app
 * versions, phone model and maker, and an install id.
 */
package app.api.request

import com.google.gson.annotations.SerializedName

/**
 * Eleven of the twelve values are non-null strings and lang_id is an Int; the class has no fields
 * beyond its constructor.
 */
class DeviceRegistrationRequest(
    @SerializedName("token") private val token: String,
    @SerializedName("login") private val login: String,
    @SerializedName("bundle_id") private val bundleId: String,
    @SerializedName("fcm_token") private val fcmToken: String,
    @SerializedName("platforma") private val platform: String,
    @SerializedName("os_version") private val osVersion: String,
    @SerializedName("lang_id") private val langId: Int,
    @SerializedName("app_version") private val appVersion: String,
    @SerializedName("phone_model") private val phoneModel: String,
    @SerializedName("operation_system") private val operationSystem: String,
    @SerializedName("android_install_id") private val androidInstallId: String,
    @SerializedName("phone_manufacturer") private val phoneManufacturer: String
)
