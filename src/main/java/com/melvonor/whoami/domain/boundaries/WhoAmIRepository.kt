package com.melvonor.whoami.domain.boundaries

import com.melvonor.whoami.domain.models.WhoAmI
import io.reactivex.Single

/**
 * getWhoAmI asks the backend (and stores the answer), getWhoAmICache reads what is stored.
 */
interface WhoAmIRepository {
    fun getWhoAmI(): Single<WhoAmI>
    fun getWhoAmICache(): Single<WhoAmI>
}
