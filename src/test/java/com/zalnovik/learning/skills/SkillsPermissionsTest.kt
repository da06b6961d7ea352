/*
 * Tests SkillsRepository's permission and predicted-proficiency calls under Robolectric, against a
 * StubServer that each test starts fresh. Every test first runs signIn, which points the app's
 * shared network client at that server, logs in, and makes the signed-in user the app's current
 * user. It then builds a repository bound to that user and checks what was stored on the user or
 * what the flow emitted. The server must be running before signIn reads its base URL, so setUp
 * always runs first and tearDown stops the server after each test.
 */
package com.zalnovik.learning.skills

import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.di.AppComponent
import com.zalnovik.learning.models.Credentials
import com.zalnovik.learning.models.User
import com.zalnovik.learning.repositories.SkillsRepository
import com.zalnovik.learning.services.SkillsService
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import okhttp3.HttpUrl.Companion.toHttpUrl
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.StubServer
import unnamed.ApiLoadResult
import unnamed.DbUtils
import unnamed.SkillsDao

/**
 * The start's skills call: SkillsRepository.fetchUserSkillsProfilePermissions sends the
 * UserSkillsProfilePermission query (real Apollo runtime) to the capability API of the stand-in,
 * stores the answer and links it to the user; removeSkillsPermissions drops it again.
 */
@RunWith(RobolectricTestRunner::class)
class SkillsPermissionsTest {

    /**
     * Set in setUp before every test, so no test sees another test's server.
     */
    private lateinit var server: StubServer

    /**
     * Read on each access; the `!!` throws if LearningApp has not created its component.
     */
    private val app: AppComponent
        get() = LearningApp.component!!

    @Before
    fun setUp() {
        server = StubServer.start(0)
    }

    @After
    fun tearDown() {
        server.stop()
    }

    /**
     * Signs in through the app's own services; the base URL must be set before the login call so
     * the request reaches this test's server.
     */
    private fun signIn(username: String, password: String, userId: Long): User {
        val client = app.networkClient.get()
        client.setBaseUrl(server.baseUrl().toHttpUrl())
        val session = runBlocking {
            app.credentialsAuthenticationService.get()
                .loginWithCredentials(Credentials("acme", username, password), "")
                .await()
        }
        // The `!!` fails the test if the login answer has no token or secret.
        client.setAuthentication(session.token!!, session.secret!!, password)
        // The jwt is saved as an empty string when the session info or its jwt is null.
        app.loginInfoManager.get().saveLoginInfo(
            3600, server.baseUrl() + "acme", username, session.sessionInfo?.jwt ?: "", server.baseUrl()
        )
        // The portal string matches the one saved above, and the permissions key expected later is
        // built from it.
        val user = User(id = userId, username = username, portalString = server.baseUrl() + "acme")
        app.userRepository.get().updateUser(user)
        app.user = user
        return user
    }

    /**
     * The DAO uses the same box store that the first test queries after removal, and it is bound
     * to the same user.
     */
    private fun repository(user: User) = SkillsRepository(
        SkillsService(app.networkClient.get(), user),
        user,
        DbUtils(),
        SkillsDao(app.boxStore.get(), user, DbUtils()),
        app.userRepository.get()
    )

    @Test
    fun fetchesStoresAndRemovesThePermissions() {
        val user = signIn("alex", "Alex-pass-1", 1001)
        val repository = repository(user)

        // runBlocking waits until the fetch has stored the permissions and linked them to the
        // user.
        runBlocking { repository.fetchUserSkillsProfilePermissions() }

        val stored = user.skillsPermissions.target
        assertTrue(stored.canView)
        assertTrue(stored.canSearchSkillsGraph)
        assertFalse(stored.canCompareSkills)
        // The expected key is rebuilt from id 1001 and the user's portal string, so a mismatch in
        // either one fails here.
        assertEquals(DbUtils().createPortalUserKey(1001, user.portalString), stored.portalUserKey)

        // After removal, every stored SkillsPermissions row is searched for this key, and none may
        // remain.
        repository.removeSkillsPermissions()
        assertNull(app.boxStore.get().boxFor(com.zalnovik.learning.models.SkillsPermissions::class.java)
            .all.firstOrNull { it.portalUserKey == stored.portalUserKey })
    }

    @Test
    fun anotherUsersAnswerComesFromTheirSeed() {
        val user = signIn("sam", "Sam-pass-3", 1003)

        runBlocking { repository(user).fetchUserSkillsProfilePermissions() }

        val stored = user.skillsPermissions.target
        assertTrue(stored.canView)
        assertFalse(stored.canManage)
        assertFalse(stored.canSearchSkillsGraph)
    }

    @Test
    fun predictedProficienciesComeFromTheVerificationApi() {
        val user = signIn("alex", "Alex-pass-1", 1001)

        // toList collects the whole flow: it should start with Loading and end with Success.
        val results = runBlocking { repository(user).getUserSkillsPredictedProficiency().toList() }

        assertTrue(results.first() is ApiLoadResult.Loading)
        val skills = (results.last() as ApiLoadResult.Success).data
        assertEquals(listOf("skill-101", "skill-102"), skills.map { it.capabilityId })
        assertEquals(3.4, skills[0].proficiencyScore!!, 0.0001)
        assertEquals("Advanced", skills[1].proficiencyLevel)
    }
}
