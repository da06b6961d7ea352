/*
 * Lets a JSON array of timezones be read straight into a typed list of TimezoneModel.
 */
package com.zalnovik.learning.models.checkIns

class TimezoneResponse : ArrayList<TimezoneModel>()
