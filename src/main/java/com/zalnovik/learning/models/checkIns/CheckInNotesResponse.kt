/*
 * Reads a note list response as a plain ArrayList of CheckInNotes.
 */
package com.zalnovik.learning.models.checkIns

class CheckInNotesResponse : ArrayList<CheckInNotes>()
