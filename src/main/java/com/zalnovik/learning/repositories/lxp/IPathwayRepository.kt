/*
 * Declares one lookup of a pathway's details; the card inside the Resource may be null.
 */
package com.zalnovik.learning.repositories.lxp

import com.zalnovik.learning.models.lxp.detailviewmodel.SmartCardModel
import unnamed.Resource

interface IPathwayRepository {

    suspend fun getPathwayDetails(pathwayID: String): Resource<SmartCardModel?>

}
