/*
 * Gives a list of CheckInsTemplateModel a concrete named type.
 */
package com.zalnovik.learning.models.checkIns

class CheckInsTemplateResponse : ArrayList<CheckInsTemplateModel>()
