/*
 * Holds a header row's ConstraintRootBinding and adds no binding logic of its own.
 */
package app.ralrivik

import adapter.FlexibleBindingViewHolder
import app.ui.binding.ConstraintRootBinding

class RalriVikHeaderViewHolder(
    binding: ConstraintRootBinding
) : FlexibleBindingViewHolder<RalriVikHeaderItem, ConstraintRootBinding>(binding)
