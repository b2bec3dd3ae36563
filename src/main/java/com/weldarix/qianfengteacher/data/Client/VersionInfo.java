/*
 * Plain holder for version-check data: minimum and latest version strings, an update description
 * and a download link, each with a getter and a setter.
 */
package com.weldarix.qianfengteacher.data.Client;

public class VersionInfo {
    public void setMinVersion(String minVersion) {
        this.minVersion = minVersion;
    }

    public void setLatestVersion(String latestVersion) {
        this.latestVersion = latestVersion;
    }

    public void setUpdateDes(String updateDes) {
        this.updateDes = updateDes;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }


    //最低的版本号
    private String minVersion;

    public String getMinVersion() {
        return minVersion;
    }

    public String getLatestVersion() {
        return latestVersion;
    }

    public String getUpdateDes() {
        return updateDes;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    //最新版本号
    private String latestVersion;

    //升级说明
    private String updateDes;

    //应用的下载链接
    private String downloadUrl;


}
