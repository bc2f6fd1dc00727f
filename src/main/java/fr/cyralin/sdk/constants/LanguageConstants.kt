/*
 * Shared string constants: an empty string and the word ok.
 */
package fr.cyralin.sdk.constants

const val EMPTY_STRING = ""

const val OK = "ok"
