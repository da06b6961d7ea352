/*
 * Collects analytics event properties into one string-keyed map. Each put call turns an
 * AmplitudeProperty into its value string, logs the pair at debug level through Timber, and writes
 * it into properties. The grouped helpers such as putChannelProperties and
 * putTrainingErrorProperties only fan out to these typed puts. The map is never cleared here, so a
 * tracker keeps adding to the same properties, and a repeated key keeps only its latest value. The
 * nested enums supply the strings used as keys and values.
 */
package unnamed

import timber.log.Timber

import com.zalnovik.learning.commands.ApprovalActionType
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel

class AmplitudeEventTracker {
    /**
     * Keys are AmplitudeProperty.value strings, not enum names. Values are String, Int or Boolean
     * from the typed puts, or any object from putAmplitudeProperty.
     */
    val properties = HashMap<String, Any>()

    /**
     * All five keys are written as strings. channelFollowing becomes "Yes" or "No" under the
     * "Following" key rather than a Boolean, so anything reading that key gets text.
     */
    fun putChannelProperties(
        channelId: String,
        channelName: String,
        currentScreen: String,
        navigationSource: String,
        channelFollowing: Boolean
    ) {
        putStringProperty(AmplitudeProperty.CHANNEL_ID, channelId)
        putStringProperty(AmplitudeProperty.CHANNEL_NAME, channelName)
        putStringProperty(AmplitudeProperty.CURRENT_SCREEN, currentScreen)
        putStringProperty(AmplitudeProperty.NAVIGATION_SOURCE, navigationSource)
        putStringProperty(AmplitudeProperty.CHANNEL_FOLLOWING, if (channelFollowing) "Yes" else "No")
    }

    /**
     * Stores the approval action's value string under "Action Triggered". The notification-center
     * flag stays a real Boolean.
     */
    fun putTrainingTypeProperties(
        trainingTypeName: String,
        approvalActionType: ApprovalActionType,
        isInNotificationCenter: Boolean
    ) {
        putStringProperty(AmplitudeProperty.TRAINING_TYPE_NAME, trainingTypeName)
        putStringProperty(AmplitudeProperty.APPROVAL_ACTION_TRIGGERED, approvalActionType.value)
        putBooleanProperty(AmplitudeProperty.IS_IN_NOTIFICATION_CENTER, isInNotificationCenter)
    }

    /**
     * A null card type or subtype is stored as an empty string, so both keys are present after
     * this call. NAVIGATION_SOURCE is also written by putChannelProperties, so calling both keeps
     * whichever source came last.
     */
    fun putSmartCardProperties(smartCard: SmartCardModel, navigationSource: String) {
        putStringProperty(AmplitudeProperty.SMARTCARD_ID, smartCard.smartCardId)
        putStringProperty(AmplitudeProperty.SMARTCARD_NAME, smartCard.title)
        putStringProperty(AmplitudeProperty.SMARTCARD_TYPE, smartCard.actualCardType ?: "")
        putStringProperty(AmplitudeProperty.SMARTCARD_SUBTYPE, smartCard.actualCardSubtype ?: "")
        putStringProperty(AmplitudeProperty.NAVIGATION_SOURCE, navigationSource)
    }

    /**
     * The curriculum ID is written only when curriculumId is neither null nor empty. Otherwise the
     * key is skipped, and a curriculum ID put earlier on this tracker stays in the map.
     */
    fun putTrainingProperties(trainingTypeName: String, trainingLoId: String,
                              curriculumId: String?, isInUserTranscript: Boolean) {
        putStringProperty(AmplitudeProperty.TRAINING_TYPE_NAME, trainingTypeName)
        putStringProperty(AmplitudeProperty.TRAINING_ID, trainingLoId)
        if (!curriculumId.isNullOrEmpty()) {
            putStringProperty(AmplitudeProperty.CURRICULUM_ID, curriculumId)
        }
        putBooleanProperty(AmplitudeProperty.IS_IN_USER_TRANSCRIPT, isInUserTranscript)
    }

    /**
     * Writes the training keys through putTrainingProperties, then "Error Type" from
     * errorType.value and "Error Details". These keys do not overlap, so the order does not change
     * the resulting map.
     */
    fun putTrainingErrorProperties(errorType: ErrorType, trainingTypeName: String,
                                   trainingLoId: String, curriculumId: String?, isInUserTranscript: Boolean,
                                   errorDetails: String) {
        putTrainingProperties(trainingTypeName, trainingLoId, curriculumId, isInUserTranscript)
        putStringProperty(AmplitudeProperty.ERROR_TYPE, errorType.value)
        putStringProperty(AmplitudeProperty.ERROR_DETAILS, errorDetails)
    }

    /**
     * Login failures use the fixed error type "InvalidAuthentication" instead of an ErrorType
     * constant. methodUsed is stored exactly as given, so a LoginMethodType must be passed as its
     * value string.
     */
    fun putLoginErrorProperties(methodUsed: String, errorDetails: String) {
        putStringProperty(AmplitudeProperty.LOGIN_METHOD_USED, methodUsed)
        putStringProperty(AmplitudeProperty.ERROR_TYPE, "InvalidAuthentication")
        putStringProperty(AmplitudeProperty.ERROR_DETAILS, errorDetails)
    }

    /**
     * Uses the same log-then-store steps as the other puts. For example, NUMBER_OF_RESULTS with 12
     * logs "Property Type = Number of Results Value = 12" and stores 12 under "Number of Results".
     */
    fun putIntProperty(amplitudeEventProperty: AmplitudeProperty, value: Int) {
        Timber.d("Amplitude property added: Property Type = %s Value = %s",
                amplitudeEventProperty.value, value)
        properties[amplitudeEventProperty.value] = value as Int
    }

    fun putStringProperty(amplitudeEventProperty: AmplitudeProperty, value: String) {
        Timber.d("Amplitude property added: Property Type = %s Value = %s",
                amplitudeEventProperty.value, value)
        properties[amplitudeEventProperty.value] = value
    }

    /**
     * Covers values that the Int, String and Boolean puts do not. The object is stored as passed
     * and logged through its toString via %s.
     */
    fun putAmplitudeProperty(amplitudeEventProperty: AmplitudeProperty, value: Any) {
        Timber.d("Amplitude property added: Property Type = %s Value = %s",
                amplitudeEventProperty.value, value)
        properties[amplitudeEventProperty.value] = value
    }

    fun putBooleanProperty(amplitudeEventProperty: AmplitudeProperty, value: Boolean) {
        Timber.d("Amplitude property added: Property Type = %s Value = %s",
                amplitudeEventProperty.value, value)
        properties[amplitudeEventProperty.value] = value as Boolean
    }

    // region enums
    // =============================================================================================

    enum class AmplitudeProperty(val value: String) {
        /**
         * Each constant's value is the literal map key, and names and keys can differ. For
         * example, LOGIN_METHOD_USED is stored under "Method Used".
         */
        MOBILE_ONLY_ENABLED("Mobile Only Enabled"),
        MARKETING_BANNER_SHOWN("Marketing Banner Shown"),
        NUMBER_OF_MARKETING_BANNERS_WITH_DISPLAY_TEXT("Number of Marketing Banners with Display Text"),
        NUMBER_OF_TRANSCRIPT_ITEMS_PAST_DUE("Number of Transcript Items Past Due"),
        NUMBER_OF_TRANSCRIPT_ITEMS_DUE_SOON("Number of Transcript Items Due Soon"),
        NUMBER_OF_TRANSCRIPT_ITEMS_ASSIGNED("Number of Transcript Items Assigned"),
        INTERNET_CONNECTION_STATUS("Internet Connection Status"),
        LOGIN_METHOD_USED("Method Used"),
        PIN_SETUP("For Setup"),
        ERROR_TYPE("Error Type"),
        ERROR_DETAILS("Error Details"),
        TRAINING_TYPE_NAME("Training Type Name"),
        TRAINING_ID("Training ID"),
        CURRICULUM_ID("Curriculum ID"),
        LINK_TEXT("Link Text"),
        LINK_URL("Link URL"),
        /**
         * This key is camel case, unlike most of its neighbors. putTrainingProperties writes it as
         * a Boolean.
         */
        IS_IN_USER_TRANSCRIPT("isInUserTranscript"),
        NUMBER_OF_TRANSCRIPT_ITEMS("Number of Transcript Items"),
        TAB_VIEWED("Tab Viewed"),
        CLOSE_BUTTON_ENABLED("Close Button Enabled"),
        NUMBER_OF_ACTIONS("Number of Actions"),
        DO_NOT_SHOW_ENABLED("Do Not Show Enabled"),
        ACTION_TAKEN("Action Taken"),
        PARENT_PAGE("Parent Page"),
        NUMBER_OF_RESULTS("Number of Results"),
        NUMBER_IN_YOUR_TRANSCRIPT("Number in Your Transcript"),
        NUMBER_AVAILABLE("Number Available"),
        NAME_OF_FILTERS_APPLIED("Name of Filters Applied"),
        APPROVAL_ACTION_TRIGGERED("Action Triggered"),
        NUMBER_OF_APPROVAL_ITEM("Number of Approval Items"),
        EXTERNAL_CONTENT_TYPE("External content type"),
        NO_OF_PLAYLIST("Number of Playlists"),
        NO_OF_ITEMS_IN_PLAYLIST("Number of Items in Playlist"),
        PLAYLIST_ID("Playlist ID"),
        IS_PLAYLIST_PRIVATE("Is the Playlist Private"),
        PLAYLIST_DESCRIPTION_CHAR_COUNT("Playlist Description Char Count"),
        NO_OF_FOLLOWERS("Number of Followers"),
        IS_PRESENT("Is Present?"),
        QR_CODE_TYPE("Type"),
        PART_QR_CODE("Part QR Code"),
        USER_QR_CODE("User QR Code"),
        ROLES("Roles"),
        INSTRUCTOR_LEARNER("Instructor, Learner"),
        LEARNER("Learner"),
        TOTAL_PARTS_IN_LOCATOR_SEARCH("Total Parts"),
        IS_IN_NOTIFICATION_CENTER("Is In Notification Center"),
        SUBTYPE("Subtype"),
        IS_SUPPORTED("Is Supported"),
        IS_EXPIRED("Is Expired"),
        IS_SSO("Is SSO"),
        MODULE("Module"),
        DEEPLINK_URL("Link"),
        GOAL_ID("Goal Id"),
        GOAL_TYPE("Goal Type"),
        TASK_ID("Task ID"),
        TARGET_ID("Target ID"),
        TRAINING_DOWNLOAD_BYTES("bytes"),
        SMARTCARD_ID("Smartcard Id"),
        SMARTCARD_NAME("Smartcard Name"),
        SMARTCARD_TYPE("Smartcard Type"),
        SMARTCARD_SUBTYPE("Smartcard Subtype"),
        NAVIGATION_SOURCE("Navigation Source"),
        LXP_GLOBAL_FILTER_APPLIED("Filter Applied"),
        LXP_GLOBAL_SORT_APPLIED("Sort Applied"),
        CHANNEL_ID("Channel Id"),
        CHANNEL_NAME("Channel Name"),
        TOTAL_FOLLOWERS("Total followers"),
        /**
         * Stored under "Action Location", so the currentScreen passed to putChannelProperties
         * appears under that name.
         */
        CURRENT_SCREEN("Action Location"),
        CHANNEL_FOLLOWING("Following"),
        NO_OF_SMARTCARDS_IN_PATHWAY("Number of Smartcards in Pathway"),
        NO_OF_SECTIONS_IN_JOURNEY("Number of Sections in Journey"),
        IS_LIKED("Is Liked"),
        IS_BOOKMARKED("Is Bookmarked"),
        IS_GALAXY("isGalaxy"),
        CHECKLIST_TYPE("Checklist Type"),
        LIVE_EVENT_REGISTERED("Live Event Registered")
    }

    /**
     * Like the other enums below, each constant carries only a display string in value.
     */
    enum class ChannelActionType(val value: String) {
        CREATED("Created"),
        FOLLOWED("Followed")

    }

    enum class DeepLinkType(val value: String) {
        DEEP_LINK("Deeplink")
    }

    /**
     * DEVICE_REGISTRATION's value is capitalized and contains a space, unlike the lowercase values
     * of the other methods.
     */
    enum class LoginMethodType(val value: String) {
        PIN("pin"),
        BIOMETRIC("biometric"),
        CREDENTIALS("credentials"),
        SSO("sso"),
        DEVICE_REGISTRATION("Device Registration")
    }

    /**
     * putTrainingErrorProperties stores the chosen constant's value under "Error Type".
     */
    enum class ErrorType(val value: String) {
        GENERIC_ERROR("Generic Error"),
        BAD_URL("Bad URL"),
        YOUTUBE_FAILED("Youtube Failed"),
        AKAMAI_PLAYER_ERROR("Akamai Player Error"),
        SCORM_COURSE_LAUNCH_FAILED("Scorm Course Launch Failed"),

        ERROR_SENDING_SMS("Error Sending SMS"),
        ERROR_SENDING_EMAIL("Error Sending Email"),
        ERROR_OPENING_DOCUMENT("Error Opening Document"),
        ERROR_DOWNLOADING_DOCUMENT("Error Downloading Document")
    }

    enum class InvalidResponseType(val value: String) {
        NO_RESPONSE("No Response"),
        INVALID_RESPONSE("Invalid Response"),
        NO_RECORDS_UPDATED("No Records Updated")
    }

    enum class TrainingStatus(val value: String) {
        ACTIVE("active"),
        COMPLETED("completed"),
        ARCHIVED("archived"),
        REQUIRED("required")
    }

    /**
     * SCREEN_SEARCH and GLOBAL_SEARCH share the value "Search", so a stored screen value cannot
     * tell them apart.
     */
    enum class ScreenName(val value: String) {
        CURRICULUM_DETAILS("Curriculum Details"),
        EVENT_DETAILS("Event Details"),
        SESSION_DETAILS("Session Details"),
        TRAINING_DETAILS("Training Details"),
        PLAYLIST_DETAILS("Playlist Details"),
        CURRICULUM("Curriculum"),
        DOWNLOADS("Downloads"),
        PLAYLIST("Playlist"),
        TRANSCRIPT("Transcript"),
        HOME("Home"),
        LOGIN("Login"),
        SEARCH_RESULTS("Search Results"),
        AKAMAI_PLAYER("Akamai Player"),
        YOUTUBE_PLAYER("Youtube Player"),
        COURSE_PLAYER("Course Player"),
        NOTIFICATION_CENTER("Notification Center"),
        PAST_DUE("Past Due Training"),
        DUE_SOON("Due Soon Training"),
        NO_DUE("No Due Training"),
        SAVED_FOR_LATER("Saved For Later"),
        CHANNEL("Channel"),
        DISCOVER("Discover"),
        SCREEN_CHANNEL_LIST("Channel List"),
        SCREEN_SEARCH("Search"),
        MY_LEARNING("My Learning"),
        GLOBAL_SEARCH("Search"),
        PROVIDER_DETAILS("Provider Details"),
        CHANNEL_DETAIL_SEARCH("Channel Detail Search"),
        PATHWAY("Pathway"),
        JOURNEY("Journey")
    }

    // =============================================================================================
    // endregion
}
