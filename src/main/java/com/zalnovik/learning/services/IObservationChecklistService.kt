/*
 * Exposes two API handles of the same type, one named for general use and one for uploads.
 */
package com.zalnovik.learning.services

interface IObservationChecklistService {
    val api: ObservationChecklistService.API
    val uploadApi: ObservationChecklistService.API
}
