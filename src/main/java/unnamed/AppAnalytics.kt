/*
 * Sends app usage events to Firebase Analytics and Amplitude. Event names come from the two nested
 * enums, and their value strings are what the services receive. Firebase calls pack data into a
 * Bundle and log it at once. Amplitude calls add flags to an AmplitudeEventTracker, then either
 * track the event or hand it to amplitudeEventCache when the Amplitude client is opted out. The
 * Amplitude client is built once in init, so every method can use it as soon as the object exists.
 */
package unnamed

import timber.log.Timber

import android.os.Bundle
import com.zalnovik.learning.LearningApp
import com.amplitude.android.Amplitude
import com.amplitude.android.Configuration
import com.google.firebase.analytics.FirebaseAnalytics
import javax.inject.Inject

/**
 * Dagger builds this with four collaborators. learningApp serves only as the Android context for
 * the Amplitude client, and networkUtilWrapper is read only by logAmplitudeEventWithProperties.
 */
class AppAnalytics @Inject constructor(val firebaseAnalytics: FirebaseAnalytics, val learningApp: LearningApp,
	val amplitudeEventCache: AmplitudeEventCache, val networkUtilWrapper: NetworkUtilWrapper) {

	/**
	 * Set in init and not reassigned in this class. Its configuration.optOut flag decides, on each
	 * Amplitude call except logCommandError, whether an event is sent or cached.
	 */
	var amplitudeHelper: Amplitude

	/**
	 * Firebase event names. The value string, not the enum name, is passed to logEvent, so
	 * changing a value changes the reported event. Most values are snake_case, but PRIMARY_COMMAND
	 * is sent as primaryCommand and COMMAND_ERROR as error.
	 */
	enum class FirebaseEventType(val value: String) {
		LOGIN_WITH_CREDENTIALS_SUCCEED("login_with_credentials_succeed"),

		LOGIN_WITH_CREDENTIALS_FAIL("login_with_credentials_fail"),

		LOGIN_WITH_SSO_SUCCEED("login_with_sso_succeed"),

		LOGIN_WITH_SSO_FAIL("login_with_sso_fail"),

		AUTH_INTERCEPTOR_FAILED_ON("auth_interceptor_failed_on"),

		CLOSE_RATE_APP_DIALOG("close_rate_app_dialog"),

		TOUCH_ID_ENABLE("touchid_enable"),

		TOUCH_ID_DISABLE("touchid_disable"),

		TOUCH_ID_ACCEPT("touchid_accept"),

		TOUCH_ID_DECLINE("touchid_decline"),

		SHOW_MOBILE_ONLY_TRAINING("show_mobile_only_training"),

		MARK_COMPLETED("mark_completed"),

		ACTIVATE("activate"),

		COMMAND("command"),

		PRIMARY_COMMAND("primaryCommand"),

		MORE_ACTIONS("more_actions"),

		DOWNLOAD("download"),

		CARD_SELECT("card_select"),

		BANNER_SCROLL("banner_scroll"),

		SEARCH("search"),

		SEARCH_FILTER_APPLY("search_filter_apply"),

		ROW_SWIPE("row_swipe"),

		ROW_SELECT("row_select"),

		/**
		 * logCommandError picks this entry itself, so its callers don't pass it.
		 */
		COMMAND_ERROR("error"),

		SECURITY_UPDATE_OFFERED("security_update_offered"),

		SECURITY_UPDATE_FAILED("security_update_failed"),

		FILES_SPACE("files_space"),

		CACHE_SPACE("cache_space"),

		USED_MEMORY("used_memory"),

		UNABLE_TO_OPEN_URL("unable_to_open_url")
	}

	/**
	 * Runs during construction after the constructor properties are set, so learningApp is already
	 * available as the context for the Amplitude Configuration.
	 */
	init {
		amplitudeHelper = Amplitude(Configuration("----", learningApp))
	}

	/**
	 * Logs a command error to Firebase and Amplitude
	 *
	 * @param commandName name of the failed command
	 * @param error error description
	 */
	fun logCommandError(commandName: String, error: String) {
		// The same two values go into a Firebase Bundle here and into an Amplitude map below, so
		// both services see the matching keys command_name and error.
		val bundle = Bundle().apply {
			putString("command_name", commandName)
			putString("error", error)
		}
		val eventName = FirebaseEventType.COMMAND_ERROR.value
		firebaseAnalytics.logEvent(eventName, bundle)
		val properties = hashMapOf(
			Pair("command_name", commandName),
			Pair("error", error)
		)
		Timber.v("Error logged->" + eventName)
		// Tracked straight away. Unlike the logAmplitude methods, this path does not read
		// configuration.optOut or use amplitudeEventCache.
		amplitudeHelper.track(eventName, properties)
	}
	/**
	 * Logs amplitude event in app each time when this function is called. If user has opted-out from
	 * amplitude, events are cached on device.
	 *
	 * @param amplitudeEventType Event that needs to be logged.
	 */
	fun logAmplitudeEvent(amplitudeEventType: AmplitudeEventType) {
		// A fresh tracker is made on each call, so the event carries only the flags added here and
		// no connection status.
		val amplitudeEventTracker = AmplitudeEventTracker()
		// IS_GALAXY is added only when PortalStateHolder.enabled is true. Otherwise the property
		// is left out rather than set to false.
		if (PortalStateHolder.enabled) {
			amplitudeEventTracker.putBooleanProperty(
				AmplitudeEventTracker.AmplitudeProperty.IS_GALAXY,
				true
			)
		}
		Timber.v(
			"Amplitude event logged: Event Type = %s",
			amplitudeEventType.value
		)
		// When opted out, the event type and its tracker are stored through amplitudeEventCache
		// instead of being sent. When not opted out, the tracker's properties go to track under
		// the enum's value string.
		if (amplitudeHelper.configuration.optOut) {
			amplitudeEventCache.cacheEvent(amplitudeEventType, amplitudeEventTracker)
		} else {
			amplitudeHelper.track(amplitudeEventType.value, amplitudeEventTracker.properties)
		}
	}

	/**
	 * Logs amplitude event in app each time when this function is called. If user has opted-out from
	 * amplitude, events are cached on device.
	 *
	 * @param amplitudeEventType Event that needs to be logged.
	 * @param amplitudeEventProperties Additional properties for the events
	 */
	fun logAmplitudeEventWithProperties(amplitudeEventType: AmplitudeEventType, amplitudeEventProperties: AmplitudeEventTracker) {
		// The connection flag is taken from networkUtilWrapper.isConnected() at logging time, so
		// the event reports the network state when it is logged, not when the caller gathered its
		// properties.
		amplitudeEventProperties.putBooleanProperty(
				AmplitudeEventTracker.AmplitudeProperty.INTERNET_CONNECTION_STATUS,
				networkUtilWrapper.isConnected()
		)
		if (PortalStateHolder.enabled) {
			amplitudeEventProperties.putBooleanProperty(
				AmplitudeEventTracker.AmplitudeProperty.IS_GALAXY,
				true
			)
		}
		// The full property map is written to the verbose log before the opt-out check, so it
		// appears whether the event is later sent or cached.
		Timber.v(
			"Amplitude event logged: Event Type = %s \n Properties = %s",
			amplitudeEventType.value,
			amplitudeEventProperties.properties.toString()
		)

		// Same opt-out split as logAmplitudeEvent, but it carries the caller's properties plus the
		// flags added above.
		if (amplitudeHelper.configuration.optOut) {
			amplitudeEventCache.cacheEvent(amplitudeEventType, amplitudeEventProperties)
		} else {
			amplitudeHelper.track(
				amplitudeEventType.value,
				amplitudeEventProperties.properties
			)
		}
	}

	/**
	 * Logs with an empty Bundle, so the Firebase event carries no parameters of its own.
	 */
	fun logFirebaseEvent(firebaseEventType: FirebaseEventType) {
		firebaseAnalytics.logEvent(firebaseEventType.value, Bundle())
	}

	fun logFirebaseEventWithInfo(firebaseEventType: FirebaseEventType, info: String?) {
		firebaseAnalytics.logEvent(firebaseEventType.value,
			Bundle().apply {
				// info may be null. A null is still stored under event_info, so the key is present
				// with no value.
				putString("event_info", info)
			})
	}

	/**
	 * Same as logAmplitudeEventWithProperties, except that no INTERNET_CONNECTION_STATUS flag is
	 * added. Only the caller's properties and IS_GALAXY are tracked or cached.
	 */
	fun logOnlineAmplitudeEvent(amplitudeEventType: AmplitudeEventType, amplitudeEventProperties: AmplitudeEventTracker) {
		if (PortalStateHolder.enabled) {
			amplitudeEventProperties.putBooleanProperty(
				AmplitudeEventTracker.AmplitudeProperty.IS_GALAXY,
				true
			)
		}
		Timber.v(
			"Amplitude event logged in online flow: Event Type = %s \n Properties = %s",
			amplitudeEventType.value,
			amplitudeEventProperties.properties.toString()
		)

		if (amplitudeHelper.configuration.optOut) {
			amplitudeEventCache.cacheEvent(amplitudeEventType, amplitudeEventProperties)
		} else {
			amplitudeHelper.track(
				amplitudeEventType.value,
				amplitudeEventProperties.properties
			)
		}
	}

	/**
	 * Amplitude event names. The value strings are sent verbatim, including spaces, dashes and
	 * mixed case, and some differ from their enum names: CREATE_GOAL is sent as Goal Created and
	 * LXP_GLOBAL_SEARCH_EXECUTED as Execute Search. Renaming an entry leaves the reported data
	 * unchanged, but editing a value changes it.
	 */
	enum class AmplitudeEventType(val value: String) {
		VIEW_MOBILE_LEARNER_HOME("View Mobile Learner Home"),
		VIEW_LEARNING_SEARCH("View Learning Search"),
		VIEW_LEARNING_DETAILS("View Learning Details"),
		CLICK_TRAINING("Click Training"),
		REQUEST_TRAINING("Request - Training"),
		REGISTER_TRAINING("Register - Training"),
		LAUNCH_TRAINING("Launch - Training"),
		SEARCH_TRAINING("Search - Training"),
		ADD_TO_CART("Add to Cart"),
		REQUESTED_TRAINING("Requested Training"),
		REGISTERED_TRAINING("Registered Training"),
		LAUNCHED_TRAINING("Launched Training"),
		PURCHASED_TRAINING("Purchased Training"),
		TRAINING_IN_PROGRESS("Training In Progress"),
		TRAINING_COMPLETED("Training Completed"),
		VIEW_LOGIN_PROMPT("View Login Prompt"),
		LOGIN_ATTEMPT("Login Attempt"),
		LOGIN_SUCCESS("Login Success"),
		LOGIN_ERROR("Login Error"),
		VIEW_PORTAL_PROMPT("View Portal Prompt"),
		VIEW_MULTI_USER_PROMPT("View Multi-User Prompt"),
		VIEW_USERNAME_PROMPT("View Username Prompt"),
		VIEW_SSO_PROMPT("View SSO Prompt"),
		VIEW_PIN_LOGIN_PROMPT("View Pin-Login Prompt"),
		SAVE_TRAINING_SUCCESS("Save Training Success"),
		LAUNCH_TRAINING_SUCCESS("Launch Training Success"),
		REQUEST_TRAINING_ATTEMPT("Request Training Attempt"),
		REQUEST_TRAINING_SUCCESS("Request Training Success"),
		LAUNCH_TRAINING_ATTEMPT("Launch Training Attempt"),
		LAUNCH_AND_REQUEST_TRAINING_ATTEMPT("Launch and Request Training Attempt"),
		LAUNCH_REQUEST_SUCCESS("Launch and Request Training Success"),
		DOWNLOAD_TRAINING_ATTEMPT("Download Training Attempt"),
		DOWNLOAD_TRAINING_SUCCESS("Download Training Success"),
		DOWNLOAD_TRAINING_ERROR("Download Training Error"),
		COURSE_DOWNLOAD_BYTES("Course Download Bytes"),
		LAUNCH_TRAINING_ERROR("Launch Training Error"),
		COMPLETE_TRAINING_SUCCESS("Complete Training Success"),
		ACTIVATE_TRAINING_SUCCESS("Activate Training Success"),
		TAP_NAVIGATION_LINK("Tap Navigation Link"),
		REMOVE_SAVED_TRAINING_SUCCESS("Remove Saved Training Success"),
		VIEW_TRANSCRIPT("View Transcript"),
		VIEW_CUSTOM_LOGIN_MESSAGE("View Custom Login Message"),
		CLOSE_CUSTOM_LOGIN_MESSAGE("Close Custom Login Message"),
		TAP_CUSTOM_LOGIN_MESSAGE_ACTION("Tap Custom Login Message Action"),
		TOGGLE_DO_NOT_SHOW_IN_CUSTOM_LOGIN_MESSAGE("Toggle Do Not Show In Custom Login Message"),
		VIEW_SETTINGS("View Settings"),
		TAP_TRAINING_ROW("Tap Training Row"),
		VIEW_SEARCH_RESULTS("View Search Results"),
		VIEW_APPROVALS("View Approvals"),
		VIEW_APPROVAL_PROMPT("View Approval Prompt"),
		APPROVAL_TRAINING_ATTEMPT("Approval Training Attempt"),
		APPROVAL_TRAINING_ERROR("Approval Training Error"),
		APPROVAL_TRAINING_SUCCESS("Approval Training Success"),
		OPEN_CURRICULUM_ATTEMPT("Open Curriculum Attempt"),
		/**
		 * Values are case-sensitive strings. These two end in upper-case SUCCESS and ERROR, unlike
		 * the other Success and Error entries.
		 */
		OPEN_CURRICULUM_SUCCESS("Open Curriculum SUCCESS"),
		OPEN_CURRICULUM_ERROR("Open Curriculum ERROR"),
		VIEW_ALTERNATE_LOGIN_METHOD_PROMPT("View Alternative Login Method Prompt"),
		TAP_ALTERNATIVE_LOGIN_METHOD("Tap Alternative Login Method"),
		VIEW_DEVICE_REGISTRATION_PROMPT("View Device Registration Prompt"),
		TAP_HELP_ICON_DEVICE_REGISTRATION("Tap Help Icon - Device Registration"),
		TAP_FORGET_ME_IN_SETTINGS("Tap Forget Me in Settings"),
		FORGET_ME_ATTEMPT("Forget Me Attempt"),
		FORGET_ME_SUCCESS("Forget Me Success"),
		FORGET_ME_FAILURE("Forget Me Failure"),
		TAP_SCAN_QR_CODE_IN_SETTINGS("Tap Scan QR Code in Settings"),
		VIEW_MY_PLAYLIST("View My Playlists"),
		VIEW_PLAYLIST_DETAILS("View Playlist Details"),
		FOLLOW_PLAYLIST_ATTEMPT("Follow Playlist Attempt"),
		FOLLOW_PLAYLIST_SUCCESS("Follow Playlist Success"),
		FOLLOW_PLAYLIST_ERROR("Follow Playlist Error"),
		UNFOLLOW_PLAYLIST_ATTEMPT("Unfollow Playlist Attempt"),
		UNFOLLOW_PLAYLIST_SUCCESS("Unfollow Playlist Success"),
		UNFOLLOW_PLAYLIST_ERROR("Unfollow Playlist Error"),
		SHARE_PLAYLIST_ATTEMPT("Share Playlist Attempt"),
		SHARE_PLAYLIST_SUCCESS("Share Playlist Success"),
		SHARE_PLAYLIST_ERROR("Share Playlist Error"),
		VIDEO_PICTURE_IN_PICTURE_STARTED("Video Picture in Picture Started"),
		UPDATE_ATTENDANCE_ATTEMPT("Update Attendance Attempt"),
		UPDATE_ATTENDANCE_SUCCESS("Update Attendance Success"),
		UPDATE_ATTENDANCE_ERROR("Update Attendance Error"),
		VIEW_LOCATOR_SEARCH_RESULT("View Locator Search Results"),
		SAVE_QR_CODE_LOCALLY_SUCCESS("Save QR Code Locally Success"),
		VIEW_NOTIFICATION_CENTER("View Notification Center"),
		TAP_NOTIFICATION_ROW("Tap Notification Center Row"),
		DEEPLINKS_ACCESSED_FROM_LEARN_APP("Deeplinks accessed from Learn app"),
		VIEW_GOAL_LIST("View Goal List"),
		VIEW_GOAL_DETAILS("View Goal Details"),
		CREATE_GOAL("Goal Created"),
		UPDATE_GOAL("Goal Updated"),
		GOAL_PROGRESS_UPDATE("Goal Progress Updated"),
		ADD_TO_WAITLIST_OF_TRAINING("Add to waitlist of Training attempt"),
		ADD_TO_WAITLIST_SUCCESS("Add to waitlist Success"),
		REQUEST_EXEMPTION_FROM_TRAINING("request exemption from Training attempt"),
		REQUEST_EXEMPTION_FROM_TRAINING_SUCCESS("request exemption from training Success"),
		WITHDRAW_FROM_TRAINING("withdraw from Training attempt"),
		WITHDRAW_FROM_TRAINING_SUCCESS("withdraw from training Success"),
		VIEW_SMARTCARD("View Smartcard"),
		COMPLETE_SMARTCARD("Complete Smartcard"),
		LXP_GLOBAL_SEARCH_EXECUTED("Execute Search"),
		LXP_GLOBAL_VIEW_SEARCH("View Search"),
		LAUNCH_SMARTCARD("Launch Smartcard"),
		VIEW_CHANNEL("View Channel"),
		CHANNEL_FOLLOW("Channel Follow"),
		LIKE_SMARTCARD("Like Smartcard"),
		BOOKMARK_SMARTCARD("Bookmark Smartcard"),
		COMMENT_SMARTCARD("Comment Smartcard"),
		RATE_SMARTCARD("Rate Smartcard"),
		REPORT_SMARTCARD("Report Smartcard"),
		SUBMIT_PROJECT("Submit Project"),
		SUBMIT_SMARTCARD("Submit Smartcard"),
		REGISTER_LIVE_EVENT("Register Live Event"),
		VIEW_SKILL_PROFILE("View Skill Profile"),
		VIEW_CHECKIN("View Check-In"),
		VIEW_OBSERVATION_CHECKLIST("View Observation Checklist"),
		MFA_REGISTRATION_ATTEMPT("MFA Registration Attempt"),
		MFA_REGISTRATION_SUCCESS("MFA Registration Success"),
		MFA_VERIFICATION_ATTEMPT("MFA Verification Attempt"),
		MFA_VERIFICATION_SUCCESS("MFA Verification Success"),
		VIEW_MY_LEARNING("View My Learning"),
		MY_LEARNING_SEARCH_EXECUTED("MyLearning Search Executed"),
		/**
		 * Kotlin allows the trailing comma after the last entry, and it adds no entry.
		 */
		VIEW_DISCOVER("View Discover"),

	}
}
