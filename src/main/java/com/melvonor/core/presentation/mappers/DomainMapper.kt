package com.melvonor.core.presentation.mappers

/**
 * Maps a domain model T to its UI model E.
 */
interface DomainMapper<T, E> {
    fun mapToUi(data: T): E
}
