// Stand-in for the obfuscated Glide name a4.k_2: Glide's own DrawableTransitionOptions
// (k_2.withCrossFade()) under the name the chat's image rows use.
package a4

typealias k_2 = com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
