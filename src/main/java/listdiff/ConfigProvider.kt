package listdiff

import androidx.recyclerview.widget.RecyclerView

/**
 * The return type is nullable, so callers must handle a null layout manager.
 */
interface ConfigProvider {
    fun getLayoutManager(): RecyclerView.LayoutManager?
}
