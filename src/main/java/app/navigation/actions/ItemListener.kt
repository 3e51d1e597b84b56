/*
 * Callback interface that receives a selected photo source through onEvent.
 */
package app.navigation.actions

import app.selectphoto.PhotoSource

interface ItemListener {
    fun onEvent(item: PhotoSource)
}
