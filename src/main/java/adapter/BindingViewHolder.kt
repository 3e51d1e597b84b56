package adapter

/** A binding view holder of any item and binding, the name some list items return. */
typealias BindingViewHolder = FlexibleBindingViewHolder<*, *>
