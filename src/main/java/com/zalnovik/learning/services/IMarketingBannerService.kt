/*
 * Exposes the marketing banner API as a read-only property.
 */
package com.zalnovik.learning.services

interface IMarketingBannerService {
    val api: MarketingBannerService.API
}
