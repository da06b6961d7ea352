/*
 * Kinds of social collection, each mapped to its own tap action.
 */
package com.zalnovik.learning.models.lxp.detailviewmodel

enum class SocialCollectionType{
    Channel,
    Collaborators,
    Curators,
    Trusted_Collaborators,
    Group
}
