/*
 * Adds no calls of its own and keeps only a TelroRaRetrofitApi beside the shared SimpleApi setup.
 */
package app.telrora

import app.httpdata.TelroRaApi
import app.httpdata.HttpDataStorage
import app.httpdata.SimpleApi
import device.config.DeviceConfig

/**
 * Implements TelroRaApi on SimpleApi, sharing the given HttpDataStorage.
 */
class TelroRaApiImpl(
  httpDataStorage: HttpDataStorage,
  deviceConfig: DeviceConfig,
  private val telroRaRetrofitApi: TelroRaRetrofitApi
) : SimpleApi(httpDataStorage), TelroRaApi {

  /**
   * url is fixed to null here rather than read from configuration.
   */
  override val url: String? = null

}
