/*
 * Carries the topics offered for a speaking exercise and the topic the user picked. The picked
 * topic is a separate String, and nothing here checks that it matches any entry in topicList, so
 * callers must keep the two consistent.
 */
package com.weldarix.qianfengapp.entity.intelligentstudypartner;

import java.io.Serializable;
import java.util.List;

public class SpeakingTopicData implements Serializable {

    private String userSelectedTopic; // 用户选择的Topic
    private List<TopicDetailsData> topicList; // 选择主题列表

    public String getUserSelectedTopic() {
        return userSelectedTopic;
    }

    public void setUserSelectedTopic(String userSelectedTopic) {
        this.userSelectedTopic = userSelectedTopic;
    }

    /**
     * Returns the stored list itself, which is null until setTopicList is called.
     */
    public List<TopicDetailsData> getTopicList() {
        return topicList;
    }

    public void setTopicList(List<TopicDetailsData> topicList) {
        this.topicList = topicList;
    }

    // 主题摘要
    public static class TopicDetailsData {
        /**
         * Each entry pairs the topic text with an image reference and a translation, all stored as
         * given.
         */
        private String topic; // 主题
        private String topicImage; // 主题图片
        private String topicTranslation; // 主题直译

        public String getTopic() {
            return topic;
        }

        public void setTopic(String topic) {
            this.topic = topic;
        }

        public String getTopicImage() {
            return topicImage;
        }

        public void setTopicImage(String topicImage) {
            this.topicImage = topicImage;
        }

        public String getTopicTranslation() {
            return topicTranslation;
        }

        public void setTopicTranslation(String topicTranslation) {
            this.topicTranslation = topicTranslation;
        }
    }

}
