/*
 * Converts email and phone lists to and from JSON strings with the shared Moshi instance from
 * JsonHelper. Every adapter runs in lenient mode.
 */
package com.melvonor.directory.data.datalocale.converters

import com.melvonor.core.helpers.JsonHelper
import com.melvonor.directory.data.datalocale.models.datamodels.EmailModel
import com.melvonor.directory.data.datalocale.models.datamodels.PhoneModel
import com.squareup.moshi.Types

internal class DirectoryConverter {

    fun emailListToString(list: List<EmailModel>): String {
        // Writes through a raw List adapter, so each element is serialized according to its
        // runtime class.
        return JsonHelper.moshi.adapter<Any>(List::class.java).lenient().toJson(list)
    }

    fun stringToEmailList(content: String): List<EmailModel> {
        // Reading needs the parameterized List<EmailModel> type so that elements come back as
        // EmailModel. A JSON null gives an empty list.
        return JsonHelper.moshi.adapter<List<EmailModel>>(Types.newParameterizedType(List::class.java, EmailModel::class.java)).lenient().fromJson(content) ?: emptyList()
    }

    fun phoneListToString(list: List<PhoneModel>): String {
        return JsonHelper.moshi.adapter<Any>(List::class.java).lenient().toJson(list)
    }

    fun stringToPhoneList(content: String): List<PhoneModel> {
        // Same as the email case: the parameterized type fixes the element class.
        return JsonHelper.moshi.adapter<List<PhoneModel>>(Types.newParameterizedType(List::class.java, PhoneModel::class.java)).lenient().fromJson(content) ?: emptyList()
    }

}
