/*
 * Exposes the ILTService.API endpoints as a read-only property.
 */
package com.zalnovik.learning.services

interface IILTService {
    val api: ILTService.API
}
