/*
 * A plain JVM test of the feed mapping. A JSON reply is parsed with JsonHelper's Moshi into
 * FacebookListRemote, then passed through BaseRepositoryResponseHandler.handleResult with
 * FacebookRemoteMapper. The test checks the domain feed that comes out, and that an error passes
 * through unchanged.
 */
package com.melvonor.facebook.data

import com.melvonor.core.data.BaseRepositoryResponseHandler
import com.melvonor.core.helpers.JsonHelper
import com.melvonor.facebook.data.dataremote.mappers.FacebookRemoteMapper
import com.melvonor.facebook.data.dataremote.models.FacebookListRemote
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.IOException

class FacebookFeedMappingTest {

    /**
     * picture and external_link are null here, so the test shows what the mapper turns nulls into.
     */
    private val json = """{"state":"ok","timestamp":"2024-03-10 09:00:00 +0100","response":[
        {"title":"Open day","type":"facebook","start":"2024-03-09 10:00:00 +0100","picture":null,
         "content":"<p>Come</p>","url":"123","external_link":null,"like_count":4,"share_count":2}]}"""

    @Test
    fun theServerReplyBecomesTheFeedOfTheDomain() {
        // The !! fails the test if Moshi returns null for the reply.
        val remote = JsonHelper.moshi.adapter(FacebookListRemote::class.java).fromJson(json)!!

        // blockingGet runs the Single on the test thread and returns the mapped feed.
        val feed = BaseRepositoryResponseHandler.handleResult(Single.just(remote), FacebookRemoteMapper).blockingGet()

        assertEquals("2024-03-10 09:00:00 +0100", feed.timestamp)
        val post = feed.facebookList.single()
        assertEquals("Open day", post.title)
        assertEquals("", post.picture)
        assertEquals("", post.externalLink)
        assertEquals(4, post.likeCount)
        assertEquals(2, post.shareCount)
    }

    @Test
    fun aFailedCallReachesTheCallerUnmapped() {
        val failure = IOException("offline")
        val result = BaseRepositoryResponseHandler.handleResult(Single.error(failure), FacebookRemoteMapper)

        // assertError with the instance passes only for that same IOException, so handleResult
        // neither maps nor wraps a failure.
        result.test().assertError(failure)
    }
}
