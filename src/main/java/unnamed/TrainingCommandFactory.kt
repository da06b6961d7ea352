/*
 * Turns a training and one of its actions into the command object that carries the action out, and
 * builds the helpers that sync or clean up checklists, notes, attachments and trainings. Every
 * repository, service and utility is injected once into read-only properties, and each created
 * object is handed the same instances it needs. The companion's createCommand is the dispatcher:
 * it compares the action id with ActionType and NonTranscriptActionType values, checks six
 * transcript-independent actions first, then splits on whether the action is in the user's
 * transcript. It returns null whenever no branch builds a command. The member createCommand and
 * the create methods only wrap constructors, so no call order between them is required.
 */
package unnamed

import com.zalnovik.learning.BaseSessionActivity
import com.zalnovik.learning.LearningApp
import com.zalnovik.learning.commands.RemoveFromSavedTrainingCommand
import com.zalnovik.learning.commands.SaveForLaterTrainingCommand
import com.zalnovik.learning.models.CurriculumEventMetaData
import com.zalnovik.learning.models.Training
import com.zalnovik.learning.models.TrainingAction
import com.zalnovik.learning.models.TrainingType
import com.zalnovik.learning.models.User
import com.zalnovik.learning.models.common.RequestExemptionReasonBody
import com.zalnovik.learning.models.common.WithdrawActionBody
import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import com.zalnovik.learning.repositories.IApprovalsRepository
import com.zalnovik.learning.repositories.ICurriculumRepository
import com.zalnovik.learning.repositories.IILTRepository
import com.zalnovik.learning.repositories.IObservationAttachmentRepository
import com.zalnovik.learning.repositories.IObservationChecklistRepository
import com.zalnovik.learning.repositories.IObservationNoteRepository
import com.zalnovik.learning.repositories.IPlaylistDetailsRepository
import com.zalnovik.learning.repositories.ITrainingActionsRepository
import com.zalnovik.learning.repositories.ITrainingIdListRepository
import com.zalnovik.learning.repositories.ITrainingLegacyInfoRepository
import com.zalnovik.learning.repositories.ITrainingMetaRepository
import com.zalnovik.learning.repositories.ITrainingOfflineInformationRepository
import com.zalnovik.learning.repositories.ITrainingRepository
import com.zalnovik.learning.repositories.lxp.IFileUploadRepository
import com.zalnovik.learning.repositories.lxp.ISmartCardDetailViewRepository
import com.zalnovik.learning.services.CheckRemoteFileService
import com.zalnovik.learning.services.IAICCService
import com.zalnovik.learning.services.IApprovalActionService
import com.zalnovik.learning.services.ISubmitActionService
import com.zalnovik.learning.services.LoginBridgeService
import com.zalnovik.learning.services.SubmitActionService
import com.zalnovik.learning.services.content.IManifestService
import com.zalnovik.learning.services.content.IStateService

import javax.inject.Inject

/**
 * Factory class that creates Command classes for training actions
 *
 */
public class TrainingCommandFactory @Inject constructor(
    val user: User,
    val trainingActionsRepository: ITrainingActionsRepository,
    val trainingRepository: ITrainingRepository,
    val trainingMetaRepository: ITrainingMetaRepository,
    val trainingIdListRepository: ITrainingIdListRepository,
    val trainingLegacyInfoRepository: ITrainingLegacyInfoRepository,
    val trainingOfflineInformationRepository: ITrainingOfflineInformationRepository,
    val curriculumRepository: ICurriculumRepository,
    val approvalRepository: IApprovalsRepository,
    val playlistDetailsRepository: IPlaylistDetailsRepository,
    val observationChecklistRepository: IObservationChecklistRepository,
    val observationAttachmentRepository: IObservationAttachmentRepository,
    val observationNoteRepository: IObservationNoteRepository,
    val fileUploadRepository: IFileUploadRepository,
    val iltRepository: IILTRepository,
    val smartCardDetailViewRepository: ISmartCardDetailViewRepository,

    val approvalActionService: IApprovalActionService,
    val httpClientManager: NetworkClient,
    val appAnalytics: AppAnalytics,
    val remoteConfig: FeatureFlagProvider,
    val learningApp: LearningApp,
    val secureStorage: SecureStoragePreferences,
    val remoteFileService: CheckRemoteFileService,
    val loginBridgeService: LoginBridgeService,
    val manifestService: IManifestService,
    val stateService: IStateService,
    val submitActionService: ISubmitActionService,
    val aiccService: IAICCService,

    val networkUtilWrapper: NetworkUtilWrapper,
    val systemMessageUtilWrapper: DialogLauncher,
    val urlUtils: ExternalLinkOpener,
    val downloadWorkerUtils: DownloadWorkerUtils,
    val csodLogUtils: CsodLogUtils,
    val coroutineUtils: CoroutineScopeFactory,
    val customTabsLauncherUiUtil: CustomTabsLauncherUiUtil

) {

    // Builds a new ChecklistCommand on every call; nothing is cached, so a caller that needs
    // one shared manager must keep the returned object.
    public fun createChecklistCommand():
            ChecklistCommand {
        // Arguments are positional, so they must follow ChecklistCommand's constructor order
        // exactly. The object is held only in a local and returned, so the factory keeps no
        // reference to it.
        val rv: ChecklistCommand = ChecklistCommand(
                learningApp,
                user,
                observationChecklistRepository,
                appAnalytics,
                coroutineUtils,
                networkUtilWrapper
        )
        // Returns the newly built instance. Two calls therefore give two independent checklist
        // commands sharing the same injected repository and scope factory.
        return rv

    }

    // Binds one training to the offline-information repository and nothing else: no user,
    // analytics or activity. The companion's transcript Delete branch calls this same method, so
    // changing the arguments here changes that path too.
    fun createDeleteCommand(training: Training): DeleteOfflineInfoCommand {
        // Built fresh on each call. Deleting two trainings needs two commands, each fixed to its
        // own training at construction.
        return DeleteOfflineInfoCommand(
                training,
                trainingOfflineInformationRepository
        )


    }

    // A new attachment synchronizer on every call, given the app, the user, the attachment
    // repository and the coroutine scope factory. Unlike the checklist command it receives no
    // analytics and no network wrapper.
    fun createAttachmentCommand():
            ObservationAttachmentSynchronizer {
        // The order is app, user, repository, scope factory. A reorder that still type-checks
        // would pass the wrong object, so keep it aligned with the constructor.
        val rv: ObservationAttachmentSynchronizer = ObservationAttachmentSynchronizer(
                learningApp,
                user,
                observationAttachmentRepository,
                coroutineUtils

        )
        // Nothing is cached here. A caller that needs a single synchronizer for a screen must keep
        // this result.
        return rv

    }

    // The purge of observation and note attachment files past their ten days (or no longer stored), which the app's
    // start runs (ViewModelStartupJob).
    fun createAttachmentCleanupCommand(): ObservationAttachmentCleanupTask =
        ObservationAttachmentCleanupTask(learningApp, observationAttachmentRepository, observationNoteRepository, coroutineUtils)

    // The note manager gets both the checklist repository and the note repository but, unlike the
    // checklist and attachment helpers, is not given the user.
    public fun createNoteCommand():
            ObservationNoteSyncManager {
        // Repositories are passed checklist first, then note. Both are injected interfaces, so the
        // order is the only thing tying each to its constructor slot.
        val rv: ObservationNoteSyncManager = ObservationNoteSyncManager(
                learningApp,
                observationChecklistRepository,
                observationNoteRepository,
                coroutineUtils
        )
        // A fresh manager per call, as with the other helpers above.
        return rv

    }

    // The returned object is a TrainingSyncManager built from most training repositories, the
    // submit-action service, the smart card detail repository, analytics and the scope factory. It
    // does not take a training, so one instance is not tied to any single training.
    public fun createSmartCardCommand():
            TrainingSyncManager {

        // Receives the offline-information, training, meta, actions and id-list repositories in
        // that order, followed by the submit-action and smart-card dependencies. The user is the
        // only per-session value it gets.
        val rv = TrainingSyncManager(
                learningApp,
                user,
                trainingOfflineInformationRepository,
                trainingRepository,
                trainingMetaRepository,
                trainingActionsRepository,
                trainingIdListRepository,
                submitActionService,
                smartCardDetailViewRepository,
                appAnalytics,
                coroutineUtils
        )
        // Returned without being stored on the factory.
        return rv
    }

    /**
     * The command that confirms an action the LMS answered with a warning (its next action url),
     * e.g. a request despite a schedule conflict.
     */
    fun create(
        training: Training,
        actionResult: SubmitActionService.SubmitActionResponse,
        baseSessionActivity: BaseSessionActivity,
        curriculumEventMetaData: CurriculumEventMetaData?,
        parentName: String
    ): TrainingExecuteWarningCommand = TrainingExecuteWarningCommand(
        user, training, actionResult, submitActionService, appAnalytics, trainingIdListRepository, trainingRepository,
        trainingMetaRepository, iltRepository, curriculumEventMetaData, parentName, systemMessageUtilWrapper, baseSessionActivity
    )

    /** The command for [action] of [training], built by this factory (the companion's createCommand over it). */
    fun createCommand(
        training: Training,
        action: TrainingAction,
        baseSessionActivity: BaseSessionActivity,
        curriculumEventMetaData: CurriculumEventMetaData?,
        parentName: String
    ): AbstractSyncHandler? =
        Companion.createCommand(this, training, action, baseSessionActivity, curriculumEventMetaData, parentName)

    // The dispatcher lives in the companion with @JvmStatic, so it can be called without an
    // instance method, and it takes the factory as an explicit parameter. The member createCommand
    // passes itself and leaves requestExemptionReasonBody, withdrawActionBody and smartCardModel
    // at null. Through that route, Withdraw and RequestExemption never get a command, and Download
    // gets no smart card model.
    companion object {
        /**
         * Default method that creates a Command class specific to the given action,
         * or returns null when the action has no command.
         */
        @JvmStatic
        public fun createCommand(
            tv: TrainingCommandFactory,
            training: Training,
            action: TrainingAction,
            baseSessionActivity: BaseSessionActivity,
            curriculumEventMetaData: CurriculumEventMetaData? = null,
            parentName: String,
            requestExemptionReasonBody: RequestExemptionReasonBody? = null,
            withdrawActionBody: WithdrawActionBody? = null,
            smartCardModel: SmartCardModel? = null
        ): AbstractSyncHandler? {

            // Starts as null, and each branch assigns it at most once. An id that matches no
            // branch reaches the return with null. For example, a transcript action whose id
            // equals none of the ActionType values tested below yields null.
            var rv: AbstractSyncHandler? = null

            // Each action is matched by comparing its id with the value of an ActionType or
            // NonTranscriptActionType entry. The first six checks run before isInUserTranscript is read: save,
            // remove, activate, download, share, and follow/unfollow. Those actions therefore get
            // the same command whether or not the training is in the transcript.
            val actionId: Int = action.actionId
            // Save for later is matched before the transcript flag is read. A saved training gets
            // this command whether or not it sits in the user's transcript.
            if (actionId == ActionType.SaveForLater.value) {

                // These locals only shorten the argument list. They read the factory's read-only
                // properties, so every command built by one factory shares the same repository and
                // service instances.
                val httpClientManager = tv.httpClientManager
                val appAnalytics = tv.appAnalytics
                val user = tv.user
                val trainingActions = tv.trainingActionsRepository
                val trainingIdList = tv.trainingIdListRepository
                val trainingMeta = tv.trainingMetaRepository
                // The order is analytics, then curriculum metadata, then parentName.
                // RemoveFromSaved below places metadata before analytics and takes no parentName,
                // so the two constructors cannot be copied from each other.
                rv = SaveForLaterTrainingCommand(
                    user,
                    training,
                    trainingActions,
                    trainingIdList,
                    trainingMeta,
                    httpClientManager,
                    appAnalytics,
                    curriculumEventMetaData,
                        parentName
                )

            } else if (actionId == ActionType.RemoveFromSaved.value) {

                // Remove from saved uses the same repositories as Save for later except that it is
                // given no parentName.
                val trainingMeta = tv.trainingMetaRepository

                val httpClientManager = tv.httpClientManager
                val user = tv.user
                val trainingActions = tv.trainingActionsRepository
                val trainingIdList = tv.trainingIdListRepository
                val appAnalytics = tv.appAnalytics
                // Unlike Save for later, the activity, submit-action service and parentName are
                // not passed. The HTTP client is the network path this command is given.
                rv = RemoveFromSavedTrainingCommand(
                    user,
                    training,
                    trainingActions,
                    trainingIdList,
                    trainingMeta,
                    httpClientManager,
                    curriculumEventMetaData,
                    appAnalytics
                )

            } else if (actionId == ActionType.Activate.value) {
                // Activate is the only branch that reads the curriculum repository. It is also
                // handed the action object itself, which Save and Remove do not receive.
                val curriculum = tv.curriculumRepository
                val appAnalytics = tv.appAnalytics
                val user = tv.user
                val service = tv.submitActionService
                val trainingIdList = tv.trainingIdListRepository
                val trainingRepository = tv.trainingRepository
                val trainingMeta = tv.trainingMetaRepository
                // Positional order: user, training, action, service, id list, training repository,
                // meta, curriculum, analytics, metadata, parentName.
                rv = ActivateTrainingCommand(
                    user,
                    training,
                    action,
                    service,
                    trainingIdList,
                    trainingRepository,
                    trainingMeta,
                    curriculum,
                    appAnalytics,
                    curriculumEventMetaData,
                        parentName)

            } else if (actionId == ActionType.Download.value) {
                // Download collects the largest dependency set in the dispatcher, 20 constructor
                // arguments, including the activity, the worker utilities and both the remote file
                // service and the smart card detail repository.
                val remoteFile = tv.remoteFileService
                val smartCardDetailView =
                    tv.smartCardDetailViewRepository
                // Download's dependencies are all read from the factory, while training, action,
                // activity, metadata and smartCardModel come from the caller.
                val user = tv.user
                val service = tv.submitActionService
                val trainingMeta = tv.trainingMetaRepository
                val learningApp = tv.learningApp
                val trainingActions = tv.trainingActionsRepository
                val trainingOfflineInfo = tv.trainingOfflineInformationRepository
                val trainingRepository = tv.trainingRepository
                val appAnalytics = tv.appAnalytics
                val networkUtil = tv.networkUtilWrapper
                val downloadWorkerUtils = tv.downloadWorkerUtils
                val systemMessageUtil = tv.systemMessageUtilWrapper
                val csodLogUtils = tv.csodLogUtils
                val coroutineUtils = tv.coroutineUtils
                // smartCardModel may be null. It is null whenever the call comes through the
                // member createCommand, since only a direct call to the companion can supply it.
                rv = DownloadTrainingCommand(
                    user, training, action,
                    service, trainingMeta, learningApp, trainingActions, trainingOfflineInfo,
                    trainingRepository, baseSessionActivity, appAnalytics, curriculumEventMetaData,
                    networkUtil, downloadWorkerUtils, systemMessageUtil, csodLogUtils, coroutineUtils,
                    remoteFile, smartCardModel, smartCardDetailView
                )

            } else if (actionId == NonTranscriptActionType.Share.value) {
                // Share needs the playlist details repository plus the user, activity and
                // analytics. It gets no submit-action service.
                val user = tv.user
                val playlistDetails = tv.playlistDetailsRepository

                val appAnalytics = tv.appAnalytics
                // Matched against NonTranscriptActionType, yet still checked before the transcript
                // split. A Share id therefore wins even when isInUserTranscript is true.
                rv = ShareActionCommand(user, training, action, baseSessionActivity, playlistDetails, appAnalytics)
            } else if ((actionId == NonTranscriptActionType.Follow.value) || (actionId == NonTranscriptActionType.UnFollow.value)) {
                // Follow and UnFollow both build PlaylistFollowCommand. The factory does not tell
                // them apart, and only the action object handed over carries which of the two it
                // was.
                val trainingIdList = tv.trainingIdListRepository
                val appAnalytics = tv.appAnalytics
                val user = tv.user
                val service = tv.submitActionService
                val trainingMeta = tv.trainingMetaRepository
                val trainingActions = tv.trainingActionsRepository
                val playlistDetails = tv.playlistDetailsRepository
                // The playlist details repository is passed after the actions repository and
                // before the id list. This order differs from the Share branch's constructor.
                rv = PlaylistFollowCommand(
                    user,
                    training,
                    action,
                    service,
                    trainingMeta,
                    trainingActions,
                    playlistDetails,
                    trainingIdList,
                    appAnalytics
                )

            } else {

                // The remaining actions split on isInUserTranscript. The same kind of action, such
                // as Diagnostics, Launch or Request, is compared against ActionType in the
                // transcript branch and against NonTranscriptActionType otherwise. It may also map to a
                // different command in each branch.
                val inUserTranscript: Boolean = action.isInUserTranscript

                // Read once for the whole split because both Diagnostics branches build the same
                // TrainingActionItem from these three values and the training.
                val user = tv.user
                val trainingLegacyInfo = tv.trainingLegacyInfoRepository
                val trainingActions = tv.trainingActionsRepository
                // Inside this branch every id is compared with ActionType. An id defined only in
                // NonTranscriptActionType, such as OpenCurriculum, finds no match here and yields
                // null.
                if (inUserTranscript) {
                    // Diagnostics needs no activity, analytics or service. It receives only the
                    // training, the actions and legacy-info repositories and the user.
                    if (action.actionId == ActionType.Diagnostics.value) {
                        rv = TrainingActionItem(training, trainingActions, trainingLegacyInfo, user)

                    } else if (action.actionId == ActionType.Request.value) {
                        // The transcript Request command is given only the training. The
                        // non-transcript Request below builds TrainingRequestCommand with the full
                        // service set and the factory itself.
                        rv = RequestTrainingCommand(training)

                    } else if (action.actionId == ActionType.Register.value) {
                        // Register reads the dialog launcher because its constructor takes one,
                        // and it is also given the activity and the curriculum metadata.
                        val trainingMeta = tv.trainingMetaRepository
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingIdList = tv.trainingIdListRepository
                        val trainingRepository = tv.trainingRepository
                        // parentName and the dialog launcher are the last two arguments here, in
                        // that order.
                        rv = TrainingRegisterCommand(
                            user, training, baseSessionActivity, action,
                            service, appAnalytics, trainingIdList, trainingRepository, trainingMeta, curriculumEventMetaData,
                                parentName, systemMessageUtil
                        )

                    } else if (action.actionId == ActionType.Launch.value) {
                        // The launch command depends on the training type. ExternalContent gets
                        // the external-content launcher, and every other type falls to
                        // OnlineContentLauncher. Unlike the non-transcript Launch, no type is left
                        // without a command. For example, a Video in the transcript still gets
                        // OnlineContentLauncher.
                        if (training.type === TrainingType.ExternalContent) {
                            val systemMessageUtil = tv.systemMessageUtilWrapper

                            val coroutineUtils = tv.coroutineUtils
                            val user = tv.user
                            val service = tv.submitActionService
                            val remoteFile = tv.remoteFileService
                            val loginBridge = tv.loginBridgeService
                            val trainingMeta = tv.trainingMetaRepository
                            val urlUtils = tv.urlUtils
                            val appAnalytics = tv.appAnalytics
                            // External content is given the remote file service and login bridge
                            // together with the link opener. It receives no offline-information
                            // repository.
                            rv = TranscriptExternalContentLaunchCommand(
                                user, training, baseSessionActivity, action, service,
                                curriculumEventMetaData, remoteFile, loginBridge, trainingMeta, urlUtils,
                                    appAnalytics, parentName, systemMessageUtil, coroutineUtils)

                        } else {
                            // Any non-ExternalContent transcript launch ends here, including types
                            // the non-transcript branch would launch through TrainingLauncher.
                            val systemMessageUtil = tv.systemMessageUtilWrapper
                            val user = tv.user
                            val trainingLegacyInfo = tv.trainingLegacyInfoRepository
                            val trainingMeta = tv.trainingMetaRepository
                            val trainingIdList = tv.trainingIdListRepository
                            val trainingOfflineInfo = tv.trainingOfflineInformationRepository
                            val trainingRepository = tv.trainingRepository
                            val appAnalytics = tv.appAnalytics
                            val remoteConfig = tv.remoteConfig
                            val secureStorage = tv.secureStorage
                            val manifest = tv.manifestService
                            val state = tv.stateService
                            // Named service but holds the AICC service, not the submit-action
                            // service. The constructor slot after the manifest and state services
                            // expects it.
                            val service = tv.aiccService
                            val networkUtil = tv.networkUtilWrapper
                            val coroutineUtils = tv.coroutineUtils
                            val customTabsLauncherUiUtil = tv.customTabsLauncherUiUtil
                            // parentName is the final argument, after the custom tabs launcher.
                            rv = OnlineContentLauncher(
                                baseSessionActivity, user, training,
                                trainingLegacyInfo, trainingMeta, trainingIdList,
                                trainingOfflineInfo, trainingRepository, appAnalytics,
                                remoteConfig, secureStorage, curriculumEventMetaData, manifest, state, service,
                                networkUtil, systemMessageUtil,
                                coroutineUtils, customTabsLauncherUiUtil, parentName
                            )

                        }
                    } else if (action.actionId == ActionType.MarkComplete.value) {
                        // Mark complete reads the feature-flag provider and secure storage
                        // alongside the smart card detail repository. Unlike most launch commands
                        // it is not given parentName.
                        val remoteConfig = tv.remoteConfig
                        val secureStorage = tv.secureStorage
                        val user = tv.user
                        val service = tv.submitActionService
                        val trainingIdList = tv.trainingIdListRepository
                        val trainingRepository = tv.trainingRepository
                        val trainingMeta = tv.trainingMetaRepository
                        val smartCardDetailView = tv.smartCardDetailViewRepository
                        val appAnalytics = tv.appAnalytics
                        // The activity comes first here, while most other commands take the user
                        // first. Keep the order aligned with TranscriptMarkCompleteAction's
                        // constructor.
                        rv = TranscriptMarkCompleteAction(
                            baseSessionActivity,
                            user, training, action, service, trainingIdList, trainingRepository, trainingMeta,
                            smartCardDetailView, appAnalytics, remoteConfig, secureStorage, curriculumEventMetaData
                        )

                    } else if (action.actionId == ActionType.LaunchVideo.value) {
                        // The video launcher takes the offline-information repository, so it can
                        // be given offline data for the training, and the network wrapper together
                        // with the dialog launcher.
                        val trainingOfflineInfo = tv.trainingOfflineInformationRepository
                        val user = tv.user
                        val appAnalytics = tv.appAnalytics
                        val trainingMeta = tv.trainingMetaRepository
                        val trainingRepository = tv.trainingRepository
                        val trainingLegacyInfo = tv.trainingLegacyInfoRepository
                        val networkUtil = tv.networkUtilWrapper
                        val service = tv.submitActionService
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val coroutineUtils = tv.coroutineUtils
                        // parentName sits between the curriculum metadata and the network wrapper
                        // in this constructor, not at the end.
                        rv =
                                TranscriptVideoLauncher(
                                        user,
                                        training,
                                        action,
                                        baseSessionActivity,
                                        appAnalytics,
                                        trainingMeta,
                                        trainingRepository,
                                        trainingLegacyInfo,
                                        curriculumEventMetaData,
                                        parentName,
                                        networkUtil,
                                        service,
                                        trainingOfflineInfo,
                                        systemMessageUtil,
                                        coroutineUtils)
                    } else if (action.actionId == ActionType.LaunchWebCastSession.value) {
                        // The webcast session command receives both the HTTP client and the
                        // network wrapper, as LaunchMaterial does, plus the login bridge and link
                        // opener.
                        val httpClientManager = tv.httpClientManager

                        val networkUtil = tv.networkUtilWrapper
                        val user = tv.user
                        val service = tv.submitActionService

                        val loginBridge = tv.loginBridgeService
                        val trainingMeta = tv.trainingMetaRepository

                        val trainingRepository = tv.trainingRepository
                        val urlUtils = tv.urlUtils
                        val appAnalytics = tv.appAnalytics

                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val coroutineUtils = tv.coroutineUtils
                        // The HTTP client and network wrapper are its final two arguments, after
                        // the scope factory.
                        rv = TranscriptLaunchSessionCommand(
                            user, training, baseSessionActivity,
                            action, service, curriculumEventMetaData, loginBridge, trainingMeta, trainingRepository, urlUtils, appAnalytics,
                                parentName, systemMessageUtil, coroutineUtils, httpClientManager, networkUtil
                        )

                    } else if (action.actionId == ActionType.LaunchMaterial.value) {

                        // Material launch mixes positional and named arguments. Everything up to
                        // the curriculum metadata is positional, and the last four are named, so
                        // their order is free.
                        val networkUtil = tv.networkUtilWrapper
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingLegacyInfo = tv.trainingLegacyInfoRepository
                        val trainingMeta = tv.trainingMetaRepository
                        val trainingRepository = tv.trainingRepository
                        val trainingOfflineInfo = tv.trainingOfflineInformationRepository
                        val httpClientManager = tv.httpClientManager
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val coroutineUtils = tv.coroutineUtils
                        // Named arguments after the positional ones bind by name, which keeps
                        // parentName from landing in a wrong slot if the constructor's tail
                        // changes order.
                        rv = TranscriptLaunchMaterial(
                            user,
                            training,
                            baseSessionActivity,
                            action,
                            service,
                            appAnalytics,
                            trainingLegacyInfo,
                            trainingMeta,
                            trainingRepository,
                            trainingOfflineInfo,
                            httpClientManager,
                            curriculumEventMetaData,
                            networkUtilWrapper = networkUtil,
                            systemMessageUtilWrapper = systemMessageUtil,
                            coroutineUtils = coroutineUtils,
                            parentName = parentName
                        )
                    } else if (action.actionId == ActionType.Delete.value) {
                        // Delegates to the factory's own method, so Delete in the transcript
                        // builds exactly the same command as createDeleteCommand called directly.
                        rv = tv.createDeleteCommand(training)
                    } else if (action.actionId == ActionType.Withdraw.value) {
                        // Withdraw needs a request body. With a null body, which is always the
                        // case through the member createCommand, no command is built and the
                        // result stays null.
                        if (withdrawActionBody != null) {
                            val ilt = tv.iltRepository
                            val systemMessageUtil = tv.systemMessageUtilWrapper

                            val user = tv.user
                            val service = tv.submitActionService
                            val appAnalytics = tv.appAnalytics

                            val trainingRepository = tv.trainingRepository
                            val trainingMeta = tv.trainingMetaRepository
                            // The withdraw body comes just before the dialog launcher, and the ILT
                            // repository follows the meta repository.
                            rv = TrainingWithdrawCommand(
                                user, training, baseSessionActivity, action, service, appAnalytics,
                                    trainingRepository, trainingMeta, ilt, curriculumEventMetaData, parentName, withdrawActionBody, systemMessageUtil

                            )
                        }
                    } else if (action.actionId == ActionType.RequestExemption.value) {
                        // Request exemption follows the same rule as Withdraw: it builds a command
                        // only when a reason body is supplied, otherwise the result is null.
                        if (requestExemptionReasonBody != null) {
                            val trainingMeta = tv.trainingMetaRepository
                            val systemMessageUtil = tv.systemMessageUtilWrapper

                            val user = tv.user
                            val service = tv.submitActionService
                            val appAnalytics = tv.appAnalytics

                            val trainingRepository = tv.trainingRepository
                            // The reason body is passed just before the dialog launcher, mirroring
                            // the Withdraw constructor's layout.
                            rv = RequestExemptionTrainingCommand(
                                user, training, baseSessionActivity, action, service, appAnalytics, trainingRepository,
                                    trainingMeta, curriculumEventMetaData, parentName, requestExemptionReasonBody, systemMessageUtil)
                        }

                    }
                } else {
                    // In this branch ids are compared with NonTranscriptActionType only. The same
                    // Diagnostics id still builds the same TrainingActionItem as in the transcript
                    // branch.
                    if (action.actionId == NonTranscriptActionType.Diagnostics.value) {
                        rv = TrainingActionItem(training, trainingActions, trainingLegacyInfo, user)

                    } else if (action.actionId == NonTranscriptActionType.Launch.value) {
                        // The non-transcript launch gathers 27 constructor arguments, both the
                        // submit-action and the AICC services among them.
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val urlUtils = tv.urlUtils
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingRepository = tv.trainingRepository
                        val trainingActions = tv.trainingActionsRepository
                        val trainingLegacyInfo = tv.trainingLegacyInfoRepository
                        val trainingIdList = tv.trainingIdListRepository
                        val trainingOfflineInfo = tv.trainingOfflineInformationRepository
                        val httpClientManager = tv.httpClientManager
                        val trainingMeta = tv.trainingMetaRepository
                        val remoteConfig = tv.remoteConfig
                        val secureStorage = tv.secureStorage
                        val remoteFile = tv.remoteFileService
                        val loginBridge = tv.loginBridgeService
                        val manifest = tv.manifestService
                        val state = tv.stateService
                        // service1 holds the AICC service, while service above is the
                        // submit-action service. TrainingLauncher takes both, submit-action first.
                        val service1 = tv.aiccService
                        val networkUtil = tv.networkUtilWrapper
                        val coroutineUtils = tv.coroutineUtils
                        val customTabsLauncherUiUtil = tv.customTabsLauncherUiUtil

                        // Constructed before the type check, so it is built even when the training
                        // type below discards it.
                        val trainingLauncher = TrainingLauncher(
                            user, training, action, service, baseSessionActivity,
                            appAnalytics, trainingRepository, trainingActions, trainingLegacyInfo, trainingIdList,
                            trainingOfflineInfo, httpClientManager, trainingMeta,
                            remoteConfig, secureStorage, curriculumEventMetaData, remoteFile, loginBridge, manifest, state, service1,
                            networkUtil, systemMessageUtil,
                            urlUtils, coroutineUtils, customTabsLauncherUiUtil, parentName
                        )
                        // Only these training types are launched; other types get no command
                        when (training.type) {
                            // Only these five types receive the launcher. A training of any other
                            // type reaches the empty else and the result stays null.
                            TrainingType.Video,
                            TrainingType.Material,
                            TrainingType.OnlineClass,
                            TrainingType.OnlineContent,
                            TrainingType.ExternalContent
                            -> {
                                // The same launcher object serves all five types, so no separate
                                // per-type launcher is created in this branch.
                                rv = trainingLauncher
                            }
                            else -> {}
                        }
                    } else if (action.actionId == NonTranscriptActionType.RequestRenewal.value) {
                        // Renewal exists only in the non-transcript branch and is given just the
                        // training.
                        rv = RequestRenewalTrainingCommand(training)
                    } else if (action.actionId == NonTranscriptActionType.Request.value) {
                        // Non-transcript Request reads the ILT repository and the dialog launcher,
                        // and also passes the activity.
                        val ilt = tv.iltRepository
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingIdList = tv.trainingIdListRepository
                        val trainingRepository = tv.trainingRepository
                        val trainingMeta = tv.trainingMetaRepository
                        // The factory itself is the last argument. It is the only command built
                        // here that receives the factory.
                        rv = TrainingRequestCommand(
                                user, training, action, service, appAnalytics,
                                trainingIdList, trainingRepository, trainingMeta,
                                ilt, curriculumEventMetaData, parentName, systemMessageUtil, baseSessionActivity,
                                tv
                        )
                    } else if (action.actionId == NonTranscriptActionType.OpenCurriculum.value) {
                        // Open curriculum receives no activity and no dialog launcher, only the
                        // user, training, action, services, repositories and the caller's metadata
                        // and parentName.
                        val trainingRepository = tv.trainingRepository
                        val trainingIdList = tv.trainingIdListRepository
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingMeta = tv.trainingMetaRepository
                        // The order is meta, training repository, id list, which differs from the
                        // AddToWaitList constructor below.
                        rv = OpenCurriculumTask(user, training, action, service, appAnalytics, trainingMeta, trainingRepository, trainingIdList, curriculumEventMetaData, parentName)

                    } else if (action.actionId == NonTranscriptActionType.AddToWaitList.value) {
                        // Add to waitlist mirrors the transcript Register branch: same
                        // dependencies, with the activity passed after the training.
                        val trainingMeta = tv.trainingMetaRepository
                        val systemMessageUtil = tv.systemMessageUtilWrapper
                        val user = tv.user
                        val service = tv.submitActionService
                        val appAnalytics = tv.appAnalytics
                        val trainingIdList = tv.trainingIdListRepository
                        val trainingRepository = tv.trainingRepository
                        rv = TrainingAddToWaitlistCommand(
                            user, training, baseSessionActivity, action,
                            service, appAnalytics, trainingIdList, trainingRepository, trainingMeta, curriculumEventMetaData,
                                parentName, systemMessageUtil)

                    }


                }
            }
            // The result is null when nothing matched, when a needed body was absent, or when a
            // non-transcript launch had an unlisted type. Callers must handle that null.
            return rv
        }
    }


}
