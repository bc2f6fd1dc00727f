/*
 * Gives each transport kind a string value; DEFAULT alone uses "@default".
 */
package com.melvonor.transport.domain.models

enum class TransportType(val value: String) {
    BASE("base"),
    METRO("metro"),
    RER("rer"),
    BUS("bus"),
    TRAM("tram"),
    DEFAULT("@default");
}
