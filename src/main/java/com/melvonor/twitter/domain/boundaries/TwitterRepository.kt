/*
 * Domain-side contract with two getters of a TwitterList, implemented by TwitterRepositoryImpl.
 */
package com.melvonor.twitter.domain.boundaries

import com.melvonor.twitter.domain.models.TwitterList

import io.reactivex.Single

interface TwitterRepository {
    fun getTwitterCache(): Single<TwitterList>
    fun getTwitter(): Single<TwitterList>
}
