// Stand-in for an obfuscated internal helper of the Material components library: the appearance screen
// creates one and calls none of its members.
package com.google.android.material.internal

class e_2
