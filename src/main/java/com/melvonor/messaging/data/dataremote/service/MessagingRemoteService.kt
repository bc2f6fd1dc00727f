package com.melvonor.messaging.data.dataremote.service

import io.reactivex.Completable
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The messaging API: receipts and reads below receipt/, answers below response/ (JSON maps as bodies).
 */
interface MessagingRemoteService {
    @POST("{id}")
    fun sendReceipt(@Path("id") id: Int): Completable

    @POST("{id}/read")
    fun postRead(@Path("id") id: Int): Completable

    @POST("{id}")
    fun sendMultipleChoiceResponse(@Path("id") id: Int, @Body body: Map<String, Int>): Completable

    @POST("{id}")
    fun sendOpenQuestionResponse(@Path("id") id: Int, @Body body: Map<String, String>): Completable
}
