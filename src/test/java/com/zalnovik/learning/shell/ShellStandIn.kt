package com.zalnovik.learning.shell

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.di.ShellComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.User
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import stubs.StubServer

/**
 * Signs a seeded user in at the backend stand-in through the app's own login service and network
 * client, the way the login flow leaves them: the portal address set, the session signing the
 * requests, the user in the component.
 */
class ShellStandIn {

    val server: StubServer = StubServer.start(0)

    val app: AppComponent
        get() = LearningApp.component!!

    val shell: ShellComponent
        get() = app.shell

    fun signIn(username: String = "alex", password: String = "Alex-pass-1", userId: Long = 1001): User {
        val client = app.networkClient.get()
        client.setBaseUrl(server.baseUrl().toHttpUrl())
        val session = runBlocking {
            app.credentialsAuthenticationService.get()
                .loginWithCredentials(Credentials("acme", username, password), "")
                .await()
        }
        client.setAuthentication(session.token!!, session.secret!!, password)
        val user = User(id = userId, username = username, portalString = server.baseUrl() + "acme")
        app.user = user
        return user
    }

    fun stop() {
        server.stop()
    }
}
