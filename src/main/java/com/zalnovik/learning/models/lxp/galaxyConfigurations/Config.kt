package com.zalnovik.learning.models.lxp.galaxyConfigurations

/**
 * Configuration model class
 *
 * @property id the identifier
 * @property name the name
 * @property value the value
 * @property category the category
 */
data class Config(
    val id: String?,
    val name: String?,
    val value: Any?,
    val category: String?
)
