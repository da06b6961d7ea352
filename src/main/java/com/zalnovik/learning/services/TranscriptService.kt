package com.zalnovik.learning.services

import javax.inject.Inject
import unnamed.NetworkClient

/**
 * The learner's transcript at the LMS, as AssessmentRegistrationRepository is handed it. Nothing in the tree calls a
 * member of it (the repository keeps it unused), so it holds only the client it would call through.
 */
class TranscriptService @Inject constructor(val networkClient: NetworkClient)
