/*
 * Serializable location value that requires a label and may have a null uid.
 */
package com.melvonor.planning.domain.models

data class Location(val uid: String?, val label: String) : java.io.Serializable
