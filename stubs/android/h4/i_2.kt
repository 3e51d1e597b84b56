// Stand-in for the obfuscated Glide name h4.i_2: Glide's own request Target.
package h4

typealias i_2<R> = com.bumptech.glide.request.target.Target<R>
