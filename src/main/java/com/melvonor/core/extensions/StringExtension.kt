/*
 * Makes a color string have exactly one leading hash, so "fff" and "#fff" both become "#fff", and
 * adds shorthands for empty and space.
 */
package com.melvonor.core.extensions

fun String.getColorHex(): String =
    replace(regex = "^#".toRegex(), replacement = "").let { "#$it" }

/**
 * Companion const helper
 */
val String.Companion.empty: String inline get() = ""
val String.Companion.space: String inline get() = " "
