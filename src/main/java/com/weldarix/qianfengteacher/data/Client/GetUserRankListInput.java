/*
 * Request body that carries the id of the rank list to fetch, sent under the JSON key "rid"
 * alongside the MultilingualInput fields.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class GetUserRankListInput extends MultilingualInput {
    @SerializedName("rid")
    private String RankId;

    public GetUserRankListInput(String rankId) {
        this.RankId = rankId;
    }

    public String getRankId() {
        return RankId;
    }

    public void setRankId(String rankId) {
        RankId = rankId;
    }
}
