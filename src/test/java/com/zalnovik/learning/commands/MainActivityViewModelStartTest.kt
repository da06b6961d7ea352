package com.zalnovik.learning.commands

import androidx.lifecycle.ViewModelProvider
import com.zalnovik.learning.main.MainActivity
import com.zalnovik.learning.lxp.LxpStart
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.MainActivityViewModel

/**
 * The README's start (alex signs in) reaches MainActivity, which gets its view model
 * (MainActivityViewModel) from the app's view-model factory and leaves its loading state once the
 * view model's start-up migrations have run.
 */
@RunWith(RobolectricTestRunner::class)
class MainActivityViewModelStartTest {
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
    fun signedInMainActivityGetsItsViewModel() {
        // The README's sign-in steps; the first tab (the LXP home feed) is not in the build yet (LxpStart).
        val driver = LxpStart.signIn(stub.baseUrl())

        val activity = driver.activity
        assertTrue(driver.screen(), activity is MainActivity)
        activity as MainActivity
        val viewModel = ViewModelProvider(activity, activity.viewModelFactory)[MainActivityViewModel::class.java]
        assertEquals("alex", viewModel.user.username)
        assertTrue(activity.viewModel === viewModel)
        driver.settle()
        assertEquals(false, viewModel.showLoading.value)
    }
}
