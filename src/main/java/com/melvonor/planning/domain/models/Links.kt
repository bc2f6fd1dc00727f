/*
 * Holds three link lists as a Serializable value with serialVersionUID fixed at 1; the lms list
 * reuses Misc.
 */
package com.melvonor.planning.domain.models

import java.io.Serializable

data class Links(val videconferences: List<Videconference>,
                 val miscs: List<Misc>,
                 val lms: List<Misc>): Serializable {
    companion object {
        private const val serialVersionUID = 1L
    }
}
