package com.zalnovik.learning.repositories

const val NETWORK_PAGE_SIZE = 20
/**
 * Task target lists use a far larger page than NETWORK_PAGE_SIZE: 1000 against 20.
 */
const val TASK_TARGET_LIST_PAGE_SIZE = 1000
