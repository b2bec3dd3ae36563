package DradaTix.Service.Client;

import java.io.Serializable;

/**
 * One audio or video item of a lesson: its texts, media urls, duration and whether it was finished.
 */
public class AudioMessage implements Serializable {

    public String lessonID;
    public String text;
    public String nativeText;
    public String audioUrl;
    public String videoUrl;
    public String audioDuration;
    public Boolean finished;

    public void setLessonID(String lessonID) {
        this.lessonID = lessonID;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getNativeText() {
        return nativeText;
    }

    public void setNativeText(String nativeText) {
        this.nativeText = nativeText;
    }

    public void setAudioUrl(String audioUrl) {
        this.audioUrl = audioUrl;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setAudioDuration(String audioDuration) {
        this.audioDuration = audioDuration;
    }

    public void setFinished(Boolean finished) {
        this.finished = finished;
    }

    @Override
    public String toString() {
        return "AudioMessage{" +
                "lessonID='" + lessonID + '\'' +
                ", text='" + text + '\'' +
                ", nativeText='" + nativeText + '\'' +
                ", audioUrl='" + audioUrl + '\'' +
                ", videoUrl='" + videoUrl + '\'' +
                ", audioDuration='" + audioDuration + '\'' +
                ", finished=" + finished +
                '}';
    }
}
