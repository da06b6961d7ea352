/*
 * A concrete ArrayList subtype of CheckInsUserModel, so a whole list has a single class type.
 */
package com.zalnovik.learning.models.checkIns

import java.util.ArrayList

class PreviousParticipantResponse : ArrayList<CheckInsUserModel>()
