/*
 * Gson target for one media topic, holding its id, English and Chinese titles and image URL as
 * read from the JSON; it has getters only, so its values come solely from deserialization.
 */
package com.weldarix.qianfengapp.entity.avmodel;

import com.google.gson.annotations.SerializedName;

public class MediaTopic {
    @SerializedName("id")
    private String id;

    @SerializedName("topicEnglish")
    private String topicEnglish;

    @SerializedName("topicChinese")
    private String topicChinese;

    @SerializedName("topicImageUrl")
    private String topicImageUrl;

    public String getId() {
        return this.id;
    }

    public String getTopicEnglish() {
        return topicEnglish;
    }

    public String getTopicChinese() {
        return topicChinese;
    }

    public String getTopicImageUrl() {
        return topicImageUrl;
    }
}
