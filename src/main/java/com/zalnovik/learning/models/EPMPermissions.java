/*
 * Holds six performance permission flags of a user as an ObjectBox entity. Apart from id, the
 * fields have only getters, which EPMPermissionsCursor reads when it stores the object.
 */
package com.zalnovik.learning.models;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The performance (goals, observation checklists) permissions of a user, as the session info sends
 * them.
 */
@Entity
public class EPMPermissions implements Serializable {

    /**
     * Because the id is assignable, the store keeps the id set through setId instead of making one
     * up.
     */
    @Id(assignable = true)
    private long id;

    private boolean Team;

    private boolean ViewGoal;

    private boolean ApproveGoal;

    private boolean ManageGoal;

    private boolean ObservationChecklist;

    private boolean ObservationChecklistUser;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getTeam() {
        return Team;
    }

    public boolean getViewGoal() {
        return ViewGoal;
    }

    public boolean getApproveGoal() {
        return ApproveGoal;
    }

    public boolean getManageGoal() {
        return ManageGoal;
    }

    public boolean getObservationChecklist() {
        return ObservationChecklist;
    }

    public boolean getObservationChecklistUser() {
        return ObservationChecklistUser;
    }
}
