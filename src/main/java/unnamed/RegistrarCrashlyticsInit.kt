/*
 * Puts three unrelated callbacks behind one target object: a Crashlytics component factory, a
 * codec score for audio formats and an ObjectBox filter for follow-ups. createCrashlytics builds a
 * Crashlytics core from the component container, assembles app data and a settings request, loads
 * cached or fetched settings on one startup executor, installs an uncaught exception handler and
 * passes the rest of initialization to a background callable. isMatch scores a codec against the
 * target audio format, and keep compares follow-up owners with the target check-in notes. Each
 * method casts target to the type it needs, so an instance works only for the role its target
 * fits.
 */
package unnamed

import android.content.Context
import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.content.res.Resources
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Build
import android.text.TextUtils
import com.zalnovik.learning.models.checkIns.CheckInNotes
import com.zalnovik.learning.models.checkIns.FollowUpModel
import com.google.firebase.crashlytics.CrashlyticsRegistrar
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.objectbox.query.QueryFilter
import java.io.File
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Collections
import java.util.Locale
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

/**
 * target is cast separately in each method, so calling a method whose expected type target does
 * not have throws at that cast.
 */
class RegistrarCrashlyticsInit(@JvmField val target: Any?) : QueryFilter<Any>, ComponentRegistrar, CodecUtil.ScoreProvider {

    override fun createCrashlytics(componentContainer: ComponentContainer): Any? {
        // The cast only checks the type of target; the registrar is not used again, and a wrong
        // target throws before any component is fetched.
        target as CrashlyticsRegistrar
        // App info and installations are fetched directly, while native, analytics and remote
        // config arrive as providers and are wrapped in deferred proxies that resolve them later.
        val appComponentInfo = componentContainer.get(AppComponentInfo::class.java)
        val nativeComponentProvider = componentContainer.getProvider(NativeComponent::class.java)
        val analyticsProvider = componentContainer.getProvider(AnalyticsConnector::class.java)
        val installationsApi = componentContainer.get(InstallationsApi::class.java)
        val remoteConfigProvider = componentContainer.getProvider(RemoteConfigInterop::class.java)
        // Must run before context and options are read; it is called again further down before
        // applicationId is read.
        appComponentInfo.ensureInitialized()
        val context: Context = appComponentInfo.context
        val packageName = context.packageName
        val fileStore = FileStore(context)
        val dataCollectionArbiter = DataCollectionArbiter(appComponentInfo)
        val idManager = IdManager(context, packageName, installationsApi, dataCollectionArbiter)
        val nativeComponentProxy = NativeComponentDeferredProxy(nativeComponentProvider)
        val analyticsProxy = AnalyticsDeferredProxy(analyticsProvider)
        val exceptionHandlerExecutor: ExecutorService = ExecutorUtils.buildSingleThreadExecutor("Crashlytics Exception Handler")
        val sessionsSubscriber = SessionsSubscriber(dataCollectionArbiter, fileStore)
        // registers the Crashlytics subscriber only once and releases its waiters
        val subscriberName = SessionSubscriber.Name.CRASHLYTICS
        // When a subscriber is already registered it is kept and the mutex is left alone, so the
        // registered subscriber can differ from the sessionsSubscriber passed to the core.
        val dependency = SessionsDependencies.getDependency(subscriberName)
        if (dependency.subscriber != null) {
            Objects.toString(subscriberName)
        } else {
            dependency.subscriber = sessionsSubscriber
            Objects.toString(subscriberName)
            dependency.mutex.unlock()
        }
        val remoteConfigProxy = RemoteConfigDeferredProxy(remoteConfigProvider)
        val breadcrumbSource = BreadcrumbSourceHandle(analyticsProxy)
        val analyticsEventLogger = AnalyticsEventLoggerHandle(analyticsProxy)
        val core = CrashlyticsCore(appComponentInfo, idManager, nativeComponentProxy, dataCollectionArbiter, breadcrumbSource,
                analyticsEventLogger, fileStore, exceptionHandlerExecutor, sessionsSubscriber, remoteConfigProxy)
        appComponentInfo.ensureInitialized()
        val appId = appComponentInfo.options.applicationId
        // The mapping file id comes from the Firebase resource name, falling back to the legacy
        // name; a result of 0 from both lookups gives a null mappingFileId.
        var mappingFileResId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (mappingFileResId == 0) {
            mappingFileResId = CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string")
        }
        val mappingFileId = if (mappingFileResId != 0) context.resources.getString(mappingFileResId) else null
        val buildIds = ArrayList<BuildIdInfo>()
        val libsResId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_lib", "array")
        val archsResId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_arch", "array")
        val buildIdsResId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.build_ids_build_id", "array")
        // Build ids are collected only when all three arrays exist and have equal lengths, with
        // element i of each array forming one entry: sizes 2, 2, 2 give two entries, while sizes
        // 2, 2, 3 give none.
        if (libsResId != 0 && archsResId != 0 && buildIdsResId != 0) {
            val libs = context.resources.getStringArray(libsResId)
            val archs = context.resources.getStringArray(archsResId)
            val ids = context.resources.getStringArray(buildIdsResId)
            if (libs.size == ids.size && archs.size == ids.size) {
                for (i in ids.indices) {
                    buildIds.add(BuildIdInfo(libs[i], archs[i], ids[i]))
                }
            } else {
                String.format("Lengths did not match: %d %d %d", libs.size, archs.size, ids.size)
            }
        } else {
            String.format("Could not find resources: %d %d %d", libsResId, archsResId, buildIdsResId)
        }
        for (buildIdInfo in buildIds) {
            buildIdInfo.libraryName
        }
        val developmentPlatformProvider = DevelopmentPlatformProvider(context)
        val versionCode: String
        val versionName: String
        val appData: AppData
        try {
            val appPackageName = context.packageName
            val installerPackageName = idManager.installerPackageName()
            val packageInfo: PackageInfo = context.packageManager.getPackageInfo(appPackageName, 0)
            // From API 28 the long version code is read, below it the int field; both are kept as
            // strings, and a null versionName becomes 0.0.
            versionCode = if (Build.VERSION.SDK_INT >= 28) packageInfo.longVersionCode.toString()
                    else packageInfo.versionCode.toString()
            versionName = packageInfo.versionName ?: "0.0"
            appData = AppData(appId, mappingFileId, buildIds, installerPackageName, appPackageName, versionCode, versionName,
                    developmentPlatformProvider)
        } catch (e: PackageManager.NameNotFoundException) {
            // A missing package aborts creation and returns null instead of a Crashlytics
            // instance.
            return null
        }
        val startupExecutor: ExecutorService = ExecutorUtils.buildSingleThreadExecutor("com.google.firebase.crashlytics.startup")
        val httpRequestFactory = HttpRequestFactory()
        val installerPackageName = idManager.installerPackageName()
        val timeProvider = SystemCurrentTimeProvider()
        val settingsJsonParser = SettingsJsonParser(timeProvider)
        val cachedSettingsIo = CachedSettingsIo(fileStore)
        val locale = Locale.US
        // The settings endpoint is built by inserting appId between a fixed prefix and suffix.
        val settingsUrl = StringConcat.concat("https://firebase-settings.crashlytics.com/spi/v2/platforms/android/gmp/", appId, "/settings")
        val settingsSpiCall = DefaultSettingsSpiCall(settingsUrl, httpRequestFactory)
        val manufacturer = Build.MANUFACTURER
        val invalidChars = IdManager.INVALID_CHARS
        // Characters matching IdManager.INVALID_CHARS are removed before joining manufacturer and
        // model with a slash, so Acme and X1 give Acme/X1.
        val deviceModel = StringJoin.join(manufacturer.replace(Regex(invalidChars), ""), "/", Build.MODEL.replace(Regex(invalidChars), ""))
        val osBuildVersion = Build.VERSION.INCREMENTAL.replace(Regex(invalidChars), "")
        val osDisplayVersion = Build.VERSION.RELEASE.replace(Regex(invalidChars), "")
        // Repeats the mapping file resource lookup so its value can join the instance id parts.
        var instanceResId = CommonUtils.getResourcesIdentifier(context, "com.google.firebase.crashlytics.mapping_file_id", "string")
        if (instanceResId == 0) {
            instanceResId = CommonUtils.getResourcesIdentifier(context, "com.crashlytics.android.build_id", "string")
        }
        // the instance id is a SHA-1 over the sorted, normalized build and version ids
        val idParts = arrayOf(if (instanceResId != 0) context.resources.getString(instanceResId) else null, appId, versionName, versionCode)
        val normalizedParts = ArrayList<String>()
        // Null parts are skipped, and each remaining part loses its hyphens and is lowercased, so
        // Ab-Cd becomes abcd.
        for (i in 0 until 4) {
            val part = idParts[i]
            if (part != null) {
                normalizedParts.add(part.replace("-", "").lowercase(Locale.US))
            }
        }
        // Sorting makes the joined string, and therefore the hash, independent of the order the
        // parts were listed in.
        Collections.sort(normalizedParts)
        val builder = StringBuilder()
        for (part in normalizedParts) {
            builder.append(part)
        }
        val joinedParts = builder.toString()
        val instanceId: String?
        if (joinedParts.length > 0) {
            // With every part null the id is null, with SHA-1 unavailable it is an empty string,
            // and otherwise it is the hex of the digest of the default-charset bytes.
            val bytes = joinedParts.toByteArray(Charset.defaultCharset())
            val digest = try {
                MessageDigest.getInstance("SHA-1")
            } catch (e: NoSuchAlgorithmException) {
                null
            }
            if (digest == null) {
                instanceId = ""
            } else {
                digest.update(bytes)
                instanceId = CommonUtils.hexify(digest.digest())
            }
        } else {
            instanceId = null
        }
        // The delivery mechanism sent with the settings request is derived from the installer
        // package name.
        val deliveryMechanismId = DeliveryMechanism.determineFrom(installerPackageName).id
        val settingsRequest = SettingsRequest(appId, deviceModel, osBuildVersion, osDisplayVersion, idManager, instanceId, versionName,
                versionCode, deliveryMechanismId)
        val settingsController = SettingsController(context, settingsRequest, timeProvider, settingsJsonParser, cachedSettingsIo,
                settingsSpiCall, dataCollectionArbiter)
        val cacheBehavior = SettingsCacheBehavior.USE_CACHE
        // The cache is consulted only if the identifier stored in shared preferences equals the
        // freshly computed instanceId, so a change in build id, appId or version skips the cache.
        val sameInstance = settingsController.context.getSharedPreferences("com.google.firebase.crashlytics", 0)
                .getString("existing_instance_identifier", "") == settingsController.settingsRequest.instanceId
        val settingsTask: AtomicReference<PendingTaskSource<Settings>> = settingsController.settingsTask
        val settings: AtomicReference<Settings> = settingsController.settings
        val cachedSettings = if (sameInstance) settingsController.getCachedSettingsData(cacheBehavior) else null
        val loadTask: PendingTask<Void?>
        // Unexpired cached settings from the same instance are published at once, and loadTask is
        // an already finished task, so no fetch is chained.
        if (cachedSettings != null) {
            settings.set(cachedSettings)
            settingsTask.get().trySetResult(cachedSettings)
            loadTask = TaskUtils.forResult<Void?>(null)
        } else {
            // Without a usable cache, settings that ignore expiry are still published, so readers
            // have values while a fetch is pending.
            val expiredSettings = settingsController.getCachedSettingsData(SettingsCacheBehavior.IGNORE_CACHE_EXPIRATION)
            if (expiredSettings != null) {
                settings.set(expiredSettings)
                settingsTask.get().trySetResult(expiredSettings)
            }
            // fetches fresh settings once data collection is allowed by either source
            val arbiter = settingsController.dataCollectionArbiter
            val enabledTask = arbiter.dataCollectionEnabledSource.task
            val explicitTask = synchronized(arbiter.taskLock) {
                arbiter.dataCollectionExplicitSource.task
            }
            val awaitExecutor = AwaitUtils.EXECUTOR
            val permissionSource = PendingTaskSource<Void?>()
            val completionRelay = CompletionRelay(permissionSource)
            // Both data-collection tasks feed the same relay into permissionSource, and the fetch
            // continuation is chained on that task succeeding, running on startupExecutor.
            enabledTask.continueWith(startupExecutor, completionRelay)
            explicitTask.continueWith(startupExecutor, completionRelay)
            val fetchContinuation = SettingsFetchContinuation(settingsController)
            loadTask = permissionSource.task.onSuccessTask(startupExecutor, fetchContinuation)
        }
        // The load listener is attached on both paths, whether loadTask was finished at once or
        // waits for the fetch.
        loadTask.continueWith(startupExecutor, SettingsLoadListener())
        val worker = core.worker
        val coreFileStore = core.fileStore
        val coreContext = core.context
        val requireBuildId: Boolean
        // requireBuildId defaults to true unless a RequireBuildId bool resource, or failing that a
        // string resource, says otherwise; parseBoolean gives true only for true in any letter
        // case.
        if (coreContext != null) {
            val resources: Resources? = coreContext.resources
            if (resources != null) {
                val boolResId = CommonUtils.getResourcesIdentifier(coreContext, "com.crashlytics.RequireBuildId", "bool")
                if (boolResId > 0) {
                    requireBuildId = resources.getBoolean(boolResId)
                } else {
                    val stringResId = CommonUtils.getResourcesIdentifier(coreContext, "com.crashlytics.RequireBuildId", "string")
                    if (stringResId > 0) {
                        requireBuildId = java.lang.Boolean.parseBoolean(coreContext.getString(stringResId))
                    } else {
                        requireBuildId = true
                    }
                }
            } else {
                requireBuildId = true
            }
        } else {
            requireBuildId = true
        }
        // When the build id is required but empty, creation fails with an exception instead of
        // returning null.
        if (requireBuildId && TextUtils.isEmpty(appData.buildId)) {
            throw IllegalStateException("The Crashlytics build ID is missing. This occurs when the Crashlytics Gradle plugin is missing from your app's build configuration. Please review the Firebase Crashlytics onboarding instructions at https://firebase.google.com/docs/crashlytics/get-started?platform=android#add-plugin")
        }
        SessionIdGenerator(core.idManager)
        val sessionId = SessionIdGenerator.sessionId
        var finishInBackground = false
        // Any exception in this block clears core.controller and leaves finishInBackground false,
        // yet the background callable below still runs.
        try {
            core.crashMarker = FileMarker("crash_marker", coreFileStore)
            core.initializationMarker = FileMarker("initialization_marker", coreFileStore)
            val userMetadata = UserMetadata(sessionId, coreFileStore, worker)
            val logFileManager = LogFileManager(coreFileStore)
            val middleOutStrategy = MiddleOutStrategy()
            val trimmingStrategies = arrayOf<StackTraceTrimmingStrategy>(middleOutStrategy)
            // Stack traces are trimmed by a fallback strategy that wraps one middle-out strategy.
            val trimmingStrategy = MiddleOutFallbackStrategy(trimmingStrategies)
            val remoteConfigDeferredProxy = core.remoteConfigProxy
            val rolloutsSubscriber = RolloutsStateSubscriber(userMetadata)
            val availableHandler = RemoteConfigAvailableHandler(rolloutsSubscriber)
            (remoteConfigDeferredProxy.remoteConfigInteropDeferred as OptionalProvider).whenAvailable(availableHandler)
            val reportingCoordinator = SessionReportingCoordinator.create(core.context, core.idManager, core.fileStore, appData,
                    logFileManager, userMetadata, trimmingStrategy, settingsController, core.onDemandCounter, core.sessionsSubscriber)
            core.controller = CrashlyticsController(core.context, core.worker, core.idManager, core.dataCollectionArbiter,
                    core.fileStore, core.crashMarker, appData, userMetadata, logFileManager, reportingCoordinator,
                    core.nativeComponent, core.analyticsEventLogger, core.sessionsSubscriber)
            val initializationMarker = core.initializationMarker
            val markerName = initializationMarker.name
            val markerFileStore = initializationMarker.fileStore
            val markerRoot: File = markerFileStore.rootDir
            // a leftover marker means the previous initialization did not finish
            val previousInitFailed = File(markerRoot, markerName).exists()
            val crashCheckTask = worker.submit(PreviousCrashCheck(core))
            try {
                // The check runs on the worker and is awaited here; a null result or any failure
                // counts as no previous crash, since true == null is false.
                val didCrash = AwaitUtils.await(crashCheckTask) as Boolean?
                core.didCrashOnPreviousExecution = true == didCrash
            } catch (e: Exception) {
                core.didCrashOnPreviousExecution = false
            }
            val controller = core.controller
            // The existing default handler is captured before being replaced, so the new handler
            // receives it.
            val defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
            controller.worker.submit(SessionStartCallable(controller, sessionId))
            val crashListener = CrashListener(controller)
            val nativeComponent = controller.nativeComponent
            val exceptionHandler = CrashlyticsUncaughtExceptionHandler(crashListener, settingsController, defaultHandler, nativeComponent)
            controller.uncaughtExceptionHandler = exceptionHandler
            Thread.setDefaultUncaughtExceptionHandler(exceptionHandler)
            // Only a leftover initialization marker leads to the synchronous attempt; otherwise
            // finishing is left to the background callable.
            if (previousInitFailed) {
                var canTryConnection = true
                // A result of 0 means the permission is granted; without it connectivity is not
                // checked and a connection is assumed possible, while with it a missing or
                // disconnected network disables the attempt.
                if (coreContext.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0) {
                    val activeNetworkInfo: NetworkInfo? = (coreContext.getSystemService("connectivity") as ConnectivityManager)
                            .activeNetworkInfo
                    if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting) {
                        canTryConnection = false
                    }
                }
                if (canTryConnection) {
                    // finishes initialization synchronously, waiting at most 3 seconds
                    val future: Future<*> = core.backgroundExecutor.submit(FinishInitRunnable(core, settingsController))
                    try {
                        // Interruption, failure and timeout are all ignored, so startup carries on
                        // and finishInBackground stays false on this path.
                        future.get(3L, TimeUnit.SECONDS)
                    } catch (e: InterruptedException) {
                    } catch (e: ExecutionException) {
                    } catch (e: TimeoutException) {
                    }
                } else {
                    finishInBackground = true
                }
            } else {
                finishInBackground = true
            }
        } catch (e: Exception) {
            finishInBackground = false
            core.controller = null
        }
        // Called in every outcome with the flag chosen above; the returned task is not awaited
        // before the wrapper is returned.
        TaskUtils.call(startupExecutor, BackgroundInitCallable(finishInBackground, core, settingsController))
        return FirebaseCrashlytics(core)
    }

    /**
     * target must be an AudioFormat and o a CodecInfo.
     */
    override fun isMatch(o: Any?): Int {
        val codecInfo = o as CodecInfo
        val format = target as AudioFormat
        val sampleMimeType = format.sampleMimeType
        val mimeType = codecInfo.mimeType
        // Scores 1 when the codec's mime type equals the format's sample mime type or its
        // alternative and the codec supports the format with false as the second argument, else 0.
        return if ((mimeType == sampleMimeType || mimeType == CodecUtil.alternativeMimeType(format)) && codecInfo.isFormatSupported(format, false)) 1 else 0
    }

    /**
     * Keeps follow-ups whose owner id equals that of the target check-in notes; target must be
     * CheckInNotes and each object a FollowUpModel.
     */
    override fun keep(o: Any): Boolean {
        return (o as FollowUpModel).ownerId == (target as CheckInNotes).ownerId
    }
}
