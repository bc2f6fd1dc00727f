package fr.cyralin.sdk.viewmodel

import android.os.Looper
import fr.cyralin.sdk.constants.getAuthorizationBaseUrl
import fr.cyralin.sdk.domain.DataState
import fr.cyralin.sdk.domain.Status
import fr.cyralin.sdk.domain.remote.provideAuthorizationApi
import fr.cyralin.sdk.domain.remote.provideIsicCardApi
import fr.cyralin.sdk.domain.remote.repository.AuthorizationRepositoryImp
import fr.cyralin.sdk.domain.remote.repository.IsicCardRepositoryImp
import java.nio.file.Path
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** The card service behind the licence check, as the card screen uses it: sign-in, then the card by its number. */
@RunWith(RobolectricTestRunner::class)
class AuthorizationViewModelTest {
    private val server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
        .also { System.setProperty("melvonor.backend", it.url()) }
    private val viewModel = AuthorizationViewModel(
        AuthorizationRepositoryImp(provideAuthorizationApi(getAuthorizationBaseUrl())),
        IsicCardRepositoryImp(provideIsicCardApi(getAuthorizationBaseUrl()))
    )

    @After
    fun stop() = server.stop()

    private fun <T> await(value: () -> T, done: (T) -> Boolean): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            value().takeIf(done)?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("timed out at ${value()}")
    }

    @Test
    fun signedInSessionFetchesTheCardByNumberAndUnknownNumberFails() {
        viewModel.authenticate()
        assertEquals(Status.SUCCESS, await({ viewModel.authFlow.value }) { it !is Status.LOADING })

        viewModel.fetchIsicCardDataModel("S250123456789A")
        val (card, validity) = (await({ viewModel.isicCard.value }) { it !is DataState.Loading }
            as DataState.Success).data
        assertTrue(validity.isValid)
        assertEquals("17/04/2003", validity.birthDate)
        val values = card.fieldsPositions.associate { it.key to it.value }
        assertEquals("S 250 123 456 789 A", values["isic_number"])
        assertEquals("1042", values["ID"])
        assertEquals(1, card.fieldsPositions.first { it.key == "QR COD" }.side)

        viewModel.fetchIsicCardDataModel("S000")
        assertTrue(await({ viewModel.isicCard.value }) { it !is DataState.Success } is DataState.Error)
    }
}
