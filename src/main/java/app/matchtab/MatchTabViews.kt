package app.matchtab

import app.ui.binding.CustomListBinding

// The match tab lists its stakes in the binding's plain recycler view.
internal val CustomListBinding.contentRecyclerView get() = recyclerView
