package com.zalnovik.learning

import com.zalnovik.learning.start.ScreenDriver
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer

/**
 * The program's start as the README's start command runs it: LearningApp and LoginActivity under
 * Robolectric with the backend stand-in; with no saved user the first screen asks for the portal.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var stub: StubServer

    @Before
    fun startStub() {
        stub = StubServer.start(0)
    }

    @After
    fun stopStub() {
        stub.stop()
    }

    @Test
    fun firstScreenAsksForThePortal() {
        val screen = ScreenDriver(stub.baseUrl()).start().screen()
        assertTrue(screen, screen.startsWith("[LoginActivity]"))
        assertTrue(screen, screen.contains("Enter your company URL"))
        assertTrue(screen, screen.contains("field#editText"))
        assertTrue(screen, screen.contains("button#loginButton \"Continue\""))
    }
}
