/*
 * Domain boundary offering a live fetch and a cache fetch of FacebookList.
 */
package com.melvonor.facebook.domain.boundaries

import com.melvonor.facebook.domain.models.FacebookList
import io.reactivex.Single

interface FacebookRepository {
    fun getFacebook(): Single<FacebookList>
    fun getFacebookCache(): Single<FacebookList>
}
