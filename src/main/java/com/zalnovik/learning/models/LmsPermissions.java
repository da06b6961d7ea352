/*
 * Holds a user's learning permissions as an ObjectBox entity: eleven boolean flags, two text
 * settings and a list of instructor-led roles. Each field is reached only through a getter, and
 * setId is the one setter.
 */
package com.zalnovik.learning.models;

import com.zalnovik.learning.converters.StringListConverter;

import java.io.Serializable;
import java.util.List;

import io.objectbox.annotation.Convert;
import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The learning (LMS) permissions of a user, as the session info sends them.
 */
@Entity
public class LmsPermissions implements Serializable {

    /**
     * Because the id is assignable, the store keeps the id set through setId.
     */
    @Id(assignable = true)
    private long id;

    private boolean Enabled;

    private boolean Transcript;

    private boolean VideoUpload;

    private boolean ApproveTraining;

    private boolean DeferTraining;

    /**
     * The two text settings are objects, so they are null when unset; the primitive flags are
     * false when unset.
     */
    private String DisclaimerText;

    private String ContentSettingType;

    private boolean Search;

    private boolean UserGeneratedContent;

    private boolean EnableVideoAutoComplete;

    private boolean HideVideoMarkCompleteTranscript;

    private boolean EnhancedScormToc;

    private boolean ScormPlayerControls;

    /**
     * The user's roles in instructor-led training; empty when the user has none.
     */
    @Convert(converter = StringListConverter.class, dbType = String.class)
    private List<String> ILTRoles;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getEnabled() {
        return Enabled;
    }

    public boolean getTranscript() {
        return Transcript;
    }

    public boolean getVideoUpload() {
        return VideoUpload;
    }

    public boolean getApproveTraining() {
        return ApproveTraining;
    }

    public boolean getDeferTraining() {
        return DeferTraining;
    }

    public String getDisclaimerText() {
        return DisclaimerText;
    }

    public String getContentSettingType() {
        return ContentSettingType;
    }

    public boolean getSearch() {
        return Search;
    }

    public boolean getUserGeneratedContent() {
        return UserGeneratedContent;
    }

    public boolean getEnableVideoAutoComplete() {
        return EnableVideoAutoComplete;
    }

    public boolean getHideVideoMarkCompleteTranscript() {
        return HideVideoMarkCompleteTranscript;
    }

    public boolean getEnhancedScormToc() {
        return EnhancedScormToc;
    }

    public boolean getScormPlayerControls() {
        return ScormPlayerControls;
    }

    /**
     * Returns the list held in the field, not a copy; StringListConverter turns it to and from a
     * single string column.
     */
    public List<String> getILTRoles() {
        return ILTRoles;
    }
}
