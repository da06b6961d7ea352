package com.zalnovik.learning.checkins

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.User
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import stubs.StubServer

/**
 * Signs a seeded user in at the backend stand-in through the app's own login service and keeps what
 * the login flow keeps for the check-ins screens: the portal address, the signed session, the AWS
 * host with its token, and the user in the component.
 */
class CheckInsStandIn {

    val server: StubServer = StubServer.start(0)

    val app: AppComponent
        get() = LearningApp.component!!

    fun signIn(username: String = "alex", password: String = "Alex-pass-1", userId: Long = 1001,
               firstName: String = "Alex", lastName: String = "Rivera"): User {
        val client = app.networkClient.get()
        client.setBaseUrl(server.baseUrl().toHttpUrl())
        val session = runBlocking {
            app.credentialsAuthenticationService.get()
                .loginWithCredentials(Credentials("acme", username, password), "")
                .await()
        }
        client.setAuthentication(session.token!!, session.secret!!, password)
        app.loginInfoManager.get().saveLoginInfo(
            3600, server.baseUrl() + "acme", username, session.sessionInfo?.jwt ?: "", server.baseUrl()
        )
        val user = User(id = userId, username = username, firstName = firstName, lastName = lastName, language = "en-US",
            portalString = server.baseUrl() + "acme")
        app.user = user
        return user
    }

    /**
     * What the main screen's view model runs for check-ins when the app starts (CheckInsSyncJob, launched by
     * MainActivityViewModel, which is not in the build yet): configuration, localization, landing page.
     */
    fun syncCheckIns() = runBlocking {
        val repository = app.checkIns.checkInsRepository.get()
        repository.insertUpdateCheckInsConfiguration()
        repository.insertUpdateCheckInsLocalization(app.user!!.language)
        repository.insertUpdateCheckInsLandingPageConfiguration(app.user!!.language)
    }

    fun stop() {
        server.stop()
    }
}
