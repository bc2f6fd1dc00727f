/*
 * Boundary that stores one value of type T; saveData returns nothing.
 */
package com.melvonor.whoami.domain.boundaries

interface WhoAmIUpdateDataRepository<T> {
    fun saveData(data: T)
}
