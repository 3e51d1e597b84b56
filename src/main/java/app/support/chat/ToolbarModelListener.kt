/*
 * Receives a toolbar model to display through one show call.
 */
package app.support.chat

interface ToolbarModelListener {
    fun show(toolbarActivityModel: ToolbarActivityModel)
}
