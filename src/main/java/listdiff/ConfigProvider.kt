package listdiff

import androidx.recyclerview.widget.s_2

/**
 * The return type is nullable, so callers must handle a null layout manager.
 */
interface ConfigProvider {
    fun getLayoutManager(): s_2?
}
