package com.zalnovik.learning.commands

/**
 * What an approver does with a training request; the value is the action's name on the portal.
 */
enum class ApprovalActionType(val value: String) {
    APPROVE("Approve"),
    DENY("Deny"),
    DEFER("Defer")
}
