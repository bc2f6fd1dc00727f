/*
 * Maps each transport tab type to the string key passed to its page.
 */
package com.melvonor.transport.presentation.models

enum class TransportFragmentType(val value: String) {
    BASE("base"),
    METRO("metro"),
    RER("rer"),
    BUS("bus"),
    TRAM("tram"),
    DEFAULT("@default");

    companion object {
        /**
         * Matching is exact and case-sensitive, and a string that matches no entry throws
         * NoSuchElementException.
         */
        fun fromString(value: String) = TransportFragmentType.values().first { it.value == value }
    }
}
