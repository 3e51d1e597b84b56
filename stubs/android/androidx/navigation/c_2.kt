// Stand-in for the obfuscated name androidx.navigation.c_2: the code only uses it as a type, the real NavController.
package androidx.navigation

typealias c_2 = NavController
