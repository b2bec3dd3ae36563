/*
 * Bundles the list of connectors, the connector currently in use and the id of the previous job.
 * Each is mapped from a camel-case JSON key.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The wiring information for jobs. All together decides where next job should route to.
 */
public class JobWiringInfo {
    /**
     * The list is returned as is, so edits by a caller change this object's connectors.
     */
    public List<JobConnectorInfo> getConnectors() {
        return Connectors;
    }

    public void setConnectors(List<JobConnectorInfo> value) {
        this.Connectors = value;
    }

    /**
     * The current connector is held as its own object. Nothing here checks that it is one of the
     * entries in Connectors.
     */
    public JobConnectorInfo getCurrentConnector() {
        return CurrentConnector;
    }

    public void setCurrentConnector(JobConnectorInfo value) {
        this.CurrentConnector = value;
    }

    public String getPreviousJobId() {
        return PreviousJobId;
    }

    public void setPreviousJobId(String value) {
        this.PreviousJobId = value;
    }

    @SerializedName("connectors")
    private List<JobConnectorInfo> Connectors;

    @SerializedName("currentConnector")
    private JobConnectorInfo CurrentConnector;

    @SerializedName("previousJobId")
    private String PreviousJobId;
}
