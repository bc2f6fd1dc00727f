/*
 * Room converter that stores a message's payload list as one JSON string and reads it back, using
 * JsonHelper's Moshi instance.
 */
package com.melvonor.messaging.data.datalocal.converters

import androidx.room.TypeConverter
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.messaging.data.datalocal.model.PayloadCache
import com.squareup.moshi.Types

/**
 * Stores a message's payloads as one JSON text column.
 */
class PayloadConverter {
    /**
     * The full List<PayloadCache> type is given so Moshi knows the element type despite erasure.
     */
    private val adapter = JsonHelper.moshi.adapter<List<PayloadCache>>(
        Types.newParameterizedType(List::class.java, PayloadCache::class.java)
    )

    @TypeConverter
    fun payloadToJson(payload: List<PayloadCache>): String = adapter.toJson(payload)

    @TypeConverter
    fun jsonToPayload(json: String): List<PayloadCache> = adapter.fromJson(json).orEmpty()
}
