package com.melvonor.melvonor

import com.melvonor.core.data.BackendHost
import org.junit.AfterClass
import org.junit.BeforeClass
import stubs.StandInServer
import java.nio.file.Path

/**
 * A test class against the stand-in server on the stubs' data: started, and every backend host pointed at it, before
 * Robolectric creates the application (what its start computes, such as the workers' hosts, is the stand-in's);
 * stopped after the class.
 */
abstract class WithStandInServer {
    companion object {
        lateinit var server: StandInServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = StandInServer.start(0, Path.of(System.getProperty("stubs.data")))
            System.setProperty(BackendHost.PROPERTY, server.url())
        }

        @AfterClass @JvmStatic
        fun stopServer() {
            server.stop()
            System.clearProperty(BackendHost.PROPERTY)
        }
    }
}
