/*
 * Holds a nullable Main2 config that can be set and read back.
 */
package app.livechat2

import app.model2.Main2

interface ConfigStorage {
    fun getConfig(): Main2?
    fun setConfig(config: Main2)
}
