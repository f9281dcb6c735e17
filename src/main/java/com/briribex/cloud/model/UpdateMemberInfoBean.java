/*
 * Collects profile changes: a display name plus at most one avatar choice, which is either a
 * default avatar id or a custom image file.
 */
package com.briribex.cloud.model;

import java.io.File;

public class UpdateMemberInfoBean {
    String defaultAvatarId;
    File customizeAvatarFile;
    String displayName;

    public void setDefaultAvatarId(String defaultAvatarId) {
        this.defaultAvatarId = defaultAvatarId;
        // Clearing the file keeps the two avatar choices exclusive, so the last setter called
        // wins; the isUpdateWith... checks read these null states.
        customizeAvatarFile = null;
    }

    public String getDefaultAvatarId() {
        return defaultAvatarId;
    }

    public boolean isUpdateWithDefaultAvatar() {
        return !(defaultAvatarId == null);
    }

    public void setCustomizeAvatarFile(File avatarFile) {
        this.customizeAvatarFile = avatarFile;
        defaultAvatarId = null;
    }

    public File getCustomizeAvatarFile() {
        return customizeAvatarFile;
    }

    public boolean isUpdateWithCustomizeAvatar() {
        return !(customizeAvatarFile == null);
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    public String getDisplayName() {
        return displayName;
    }
}
