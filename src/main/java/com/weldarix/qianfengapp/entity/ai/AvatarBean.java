package com.weldarix.qianfengapp.entity.ai;

/**
 * Reply of the avatar (talking video) service: content.outputs.result holds the video address.
 */
public class AvatarBean {
    private ContentBean content;

    public ContentBean getContent() {
        return content;
    }

    public static class ContentBean {
        private OutputsBean outputs;

        public OutputsBean getOutputs() {
            return outputs;
        }
    }

    public static class OutputsBean {
        private String result;

        public String getResult() {
            return result;
        }
    }
}
