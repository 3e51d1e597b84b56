/*
 * Holder for MockItem that keeps the default, empty bind.
 */
package adapter

import android.view.View

internal class MockViewHolder(view: View) : FlexibleViewHolder<MockItem>(view)
