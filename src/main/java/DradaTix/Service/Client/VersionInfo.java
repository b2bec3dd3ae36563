/*
 * Plain holder for four release strings: minimum version, latest version, update description and
 * download link. Values are stored and returned exactly as given. Nothing here parses or compares
 * the version strings, so any ordering of versions must be done by callers.
 */
package DradaTix.Service.Client;

public class VersionInfo {


    private String minVersion;

    private String latestVersion;

    private String updateDes;

    private String downloadUrl;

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


}
