package com.zalnovik.learning.models.lxp.galaxyConfigurations

/**
 * Plain enum of card kinds, with None as an extra constant.
 */
enum class CarouselCardType {
    SmartCard,
    Channel,
    User,
    Provider,
    None
}
