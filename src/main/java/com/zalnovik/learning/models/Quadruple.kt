package com.zalnovik.learning.models

/** Four values together (the align screen's goal details: the goal, its tasks and targets, success descriptors, hierarchy). */
data class Quadruple<out A, out B, out C, out D>(val first: A, val second: B, val third: C, val forth: D)
