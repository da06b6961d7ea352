package com.zalnovik.learning.models;

import java.io.Serializable;

import io.objectbox.BoxStore;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;
import io.objectbox.relation.ToOne;

/**
 * Ties a user's general, LMS and performance permissions together; its id is the user's id.
 */
@Entity
public class Permissions implements Serializable {

    @Id(assignable = true)
    private long id;

    public ToOne<GeneralPermissions> general = new ToOne<>(this, Permissions_.general);

    public ToOne<LmsPermissions> lms = new ToOne<>(this, Permissions_.lms);

    public ToOne<EPMPermissions> epm = new ToOne<>(this, Permissions_.epm);

    /**
     * Set by the cursor when the object is put or read, so the relations resolve through that store.
     */
    transient BoxStore __boxStore;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public ToOne<GeneralPermissions> getGeneral() {
        return general;
    }

    public ToOne<LmsPermissions> getLms() {
        return lms;
    }

    public ToOne<EPMPermissions> getEpm() {
        return epm;
    }
}
