package com.zalnovik.learning.checkins

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.User
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import stubs.StubServer

/**
 * Signs a seeded user in at the backend stand-in through the app's own login service, and keeps
 * what the login flow keeps for the check-ins host: the portal address, the signed session, the
 * AWS host and its token, the user in the component (its id, username and portal only).
 */
class CheckInsBareUserStandIn {

    val server: StubServer = StubServer.start(0)

    val app: AppComponent
        get() = LearningApp.component!!

    fun signIn(username: String = "alex", password: String = "Alex-pass-1", userId: Long = 1001): User {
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
        val user = User(id = userId, username = username, portalString = server.baseUrl() + "acme")
        app.user = user
        return user
    }

    fun stop() {
        server.stop()
    }
}
