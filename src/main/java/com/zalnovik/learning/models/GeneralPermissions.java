package com.zalnovik.learning.models;

import java.io.Serializable;

import io.objectbox.annotation.Entity;
import io.objectbox.annotation.Id;

/**
 * The portal-wide permissions of a user, as the session info sends them (PascalCase JSON names).
 * The session sends no id: the login stamps the user's id on it before it is stored.
 */
@Entity
public class GeneralPermissions implements Serializable {

    @Id(assignable = true)
    private long id;

    private boolean AllowGame;

    private boolean AllowScreenshot;

    private Boolean AllowMobileLoginAssociation;

    private boolean GAEnabled;

    private String HomePage;

    private boolean ManageDevices;

    private long SessionTimeoutWeb;

    private boolean AllowMobileRemoteNotifications;

    private boolean AllowQRCode;

    /**
     * Session length in minutes.
     */
    private long sessionTime;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean getAllowGame() {
        return AllowGame;
    }

    public boolean getAllowScreenshot() {
        return AllowScreenshot;
    }

    public Boolean getAllowMobileLoginAssociation() {
        return AllowMobileLoginAssociation;
    }

    public boolean getGAEnabled() {
        return GAEnabled;
    }

    public String getHomePage() {
        return HomePage;
    }

    public boolean getManageDevices() {
        return ManageDevices;
    }

    public long getSessionTimeoutWeb() {
        return SessionTimeoutWeb;
    }

    public boolean getAllowMobileRemoteNotifications() {
        return AllowMobileRemoteNotifications;
    }

    public boolean getAllowQRCode() {
        return AllowQRCode;
    }

    public long getSessionTime() {
        return sessionTime;
    }
}
