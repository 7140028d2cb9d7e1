/*
 * Holds the version name, description, path and an isUpdate code for one update entry.
 */
package com.evnevan.yxvideo.app.bean;

public class VersionBean {

    private String version;
    private String description;
    private String path;
    /**
     * An int rather than a boolean, so it reads 0 when never set; what other values mean is left
     * to whoever reads it.
     */
    private int isUpdate;

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public int getIsUpdate() {
        return isUpdate;
    }

    public void setIsUpdate(int isUpdate) {
        this.isUpdate = isUpdate;
    }
}
