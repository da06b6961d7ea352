package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Maps each upload result to drop, immediate retry or delayed retry. Retries are sent back through
 * eventPipeline.trackEvent, and delayed ones run in scope on dispatcher.
 */
class EventResponseHandler(
    val eventPipeline: AmplitudeTracker,
    val configuration: AnalyticsConfig,
    val scope: CoroutineScope,
    val dispatcher: ExecutorCoroutineDispatcher
) : ResponseHandler {
    /**
     * Handle bad request error by logging the invalid events and retrying others after removing them.
     *
     * @param badRequestResponse The BAD REQUEST response which provides the status.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handleBadRequestResponse(
        badRequestResponse: BadRequestResponse,
        events: Any,
        eventsString: String
    ) {
        // Unchecked cast: a non-List argument throws ClassCastException here, but element types
        // are only checked when each event is read.
        val eventsList = events as List<EventRecord2>
        // When there is only one event and that is invalid, drop the event.
        if (eventsList.size == 1) {
            // The lone event is logged and never requeued, so it cannot be resent in a loop.
            logEvents(
                ResultStatus.BAD_REQUEST.code,
                badRequestResponse.message,
                eventsList
            )

            return
        }

        // The three index lists are merged into a set, so an index listed more than once still
        // marks just one event.
        val badIndexList = mutableListOf<Int>().apply {
            addAll(badRequestResponse.firstIndices)
            addAll(badRequestResponse.secondIndices)
            addAll(badRequestResponse.thirdIndices)
        }.toSet()

        val eventsNeedsRetry = mutableListOf<EventRecord2>()
        val badEvents = mutableListOf<EventRecord2>()

        eventsList.forEachIndexed { index, event ->
            val eventKey = event.eventKey
            // An event is dropped if its position is listed or its key is silenced. A null key
            // never matches the silenced keys, so it only depends on its index.
            if (index in badIndexList ||
                (eventKey != null && eventKey in badRequestResponse.silencedEventKeys)
            ) {
                badEvents.add(event)
            } else {
                // Remaining events are added for retry.
                eventsNeedsRetry.add(event)
            }
        }

        logEvents(
            ResultStatus.BAD_REQUEST.code,
            badRequestResponse.message,
            badEvents
        )

        // Only the events left after removing the bad ones are requeued, so a retry never resends
        // a rejected event.
        eventsNeedsRetry.forEach {
            eventPipeline.trackEvent(it)
        }
    }

    /**
     * Handles a payload too large response. A single event is dropped; otherwise the flush count
     * is increased and all events are queued again.
     *
     * @param payloadTooLargeResponse The payload too large response.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handlePayloadTooLargeResponse(
        payloadTooLargeResponse: PayloadTooLargeResponse,
        events: Any,
        eventsString: String
    ) {
        val eventsList = events as List<EventRecord2>
        if (eventsList.size == 1) {
            logEvents(
                ResultStatus.PAYLOAD_TOO_LARGE.code,
                payloadTooLargeResponse.message,
                eventsList
            )

            return
        }

        // Incremented once per response, not once per event, and before the events are requeued.
        eventPipeline.flushCount.incrementAndGet()
        eventsList.forEach { event ->
            eventPipeline.trackEvent(event)
        }
    }

    /**
     * Logs the sent events as successful.
     *
     * @param successResponse The SUCCESS response.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handleSuccessResponse(
        successResponse: SuccessResponse,
        events: Any,
        eventsString: String
    ) {
        val eventsList = events as List<EventRecord2>
        // Every event is logged as SUCCESS and none is requeued.
        logEvents(
            ResultStatus.SUCCESS.code,
            "Event sent success.",
            eventsList
        )
    }

    /**
     * Handles the status 429 Too many requests response by splitting the event list into three.
     * Events whose id or key is listed in the response are logged and dropped. Events at the
     * indices listed in the response are queued again after 30 seconds. All other events are
     * queued again right away.
     *
     * @param tooManyRequestsResponse The too many requests response.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handleTooManyRequestsResponse(
        tooManyRequestsResponse: TooManyRequestsResponse,
        events: Any,
        eventsString: String
    ) {
        val eventsList = events as List<EventRecord2>

        val eventsLog = mutableListOf<EventRecord2>()
        val eventsNeedsRetry = mutableListOf<EventRecord2>()
        val eventsBackUp = mutableListOf<EventRecord2>()

        eventsList.forEachIndexed { index, it ->
            val eventId = it.eventId
            val eventKey = it.eventKey
            // Order matters: id match first, then key, then index. An event whose id or key is
            // listed is dropped even when its index is also listed.
            when {
                eventId != null && eventId in tooManyRequestsResponse.eventIds -> {
                    eventsLog.add(it)
                }
                eventKey != null && eventKey in tooManyRequestsResponse.eventKeys -> {
                    eventsLog.add(it)
                }
                index in tooManyRequestsResponse.indices -> {
                    eventsBackUp.add(it)
                }
                else -> {
                    eventsNeedsRetry.add(it)
                }
            }
        }
        logEvents(
            ResultStatus.TOO_MANY_REQUESTS.code,
            tooManyRequestsResponse.message,
            eventsLog
        )

        // Unlisted events are requeued at once, before the delayed batch is even scheduled.
        eventsNeedsRetry.forEach {
            eventPipeline.trackEvent(it)
        }

        // launch returns at once. delay(30000) suspends for 30 s without blocking, and if scope is
        // cancelled first the backed-up events are never requeued.
        scope.launch(dispatcher) {
            delay(30000)
            eventsBackUp.forEach {
                eventPipeline.trackEvent(it)
            }
        }
    }

    /**
     * Handles a timeout response by queuing all events again after 30 seconds.
     *
     * @param timeoutResponse The timeout response.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handleTimeoutResponse(
        timeoutResponse: TimeoutResponse,
        events: Any,
        eventsString: String
    ) {
        val eventsList = events as List<EventRecord2>
        // The whole batch waits 30 s, with no size check. An empty list launches a coroutine that
        // does nothing.
        scope.launch(dispatcher) {
            delay(30000)
            eventsList.forEach { event ->
                eventPipeline.trackEvent(event)
            }
        }
    }

    /**
     * Handles a failed response. Events that reached the configured maximum number of retries are
     * logged and dropped; the others are queued again.
     *
     * @param failedResponse The failed response.
     * @param events The list of [EventRecord2] which was uploaded.
     * @param eventsString The uploaded events as a string.
     */
    override fun handleFailedResponse(
        failedResponse: ErrorResult,
        events: Any,
        eventsString: String
    ) {
        val eventsList = events as List<EventRecord2>
        val eventsLog = mutableListOf<EventRecord2>()
        val eventsNeedsRetry = mutableListOf<EventRecord2>()

        eventsList.forEach {
            // The limit is inclusive. With flushMaxRetries = 3, values 0 to 2 are requeued, and 3
            // or more are logged and dropped.
            if (it.durationMinutes >= configuration.flushMaxRetries) {
                eventsLog.add(it)
            } else {
                eventsNeedsRetry.add(it)
            }
        }

        logEvents(
            ResultStatus.FAILED.code,
            failedResponse.message,
            eventsLog
        )

        eventsNeedsRetry.forEach {
            eventPipeline.trackEvent(it)
        }
    }

    /**
     * Walks the events that finished with the given status; no result callback is invoked for them.
     *
     * @param status Integer status of the output of the event response.
     * @param message The message corresponding to the events sent and the response received.
     * @param events The list of events related to the response.
     */
    fun logEvents(
        status: Int,
        message: String,
        events: List<EventRecord2>
    ) {
        events.forEach { _ ->
        }
    }
}
