/*
 * Holds a word's dictionary entry plus four lists for the reciting screens: illustrations, jokes,
 * quizzes and videos. Gson fills each list from the JSON key in its @SerializedName. The object
 * can also be passed between Android components as a Parcelable. writeToParcel writes the parent's
 * fields and then the four lists, and the Parcel constructor reads them back in that exact order,
 * so both must change together.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingWordDefinition extends DictionaryDefinition {

    /**
     * 单词图解侧拉框
     */
    @SerializedName("figures")
    private List<WordIllustration> Figures;

    public List<WordIllustration> getFigures() {
        return this.Figures;
    }

    public void setFigures(List<WordIllustration> value) {
        this.Figures = value;
    }

    /**
     * 例句
     */
    @SerializedName("jokes")
    private List<JokeSample> JokeSamples;

    public List<JokeSample> getJokeSamples() {
        return this.JokeSamples;
    }

    public void setJokeSamples(List<JokeSample> value) {
        this.JokeSamples = value;
    }

    /**
     * 助记测验
     */
    @SerializedName("quizzes")
    private List<QuizSample> QuizSamples;

    public List<QuizSample> getQuizSamples() {
        return this.QuizSamples;
    }

    public void setQuizSamples(List<QuizSample> value) {
        this.QuizSamples = value;
    }

    /**
     * 跟我念
     */
    @SerializedName("videos")
    private List<VideoSample> VideoSamples;

    public List<VideoSample> getVideoSamples() {
        return this.VideoSamples;
    }

    public void setVideoSamples(List<VideoSample> value) {
        this.VideoSamples = value;
    }


    /**
     * The parent's fields go first because the Parcel constructor calls super(in) before reading
     * any list. Each list is written with Parcel's generic value writer, so its elements must be
     * types a Parcel can hold.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeList(this.Figures);
        dest.writeList(this.JokeSamples);
        dest.writeList(this.QuizSamples);
        dest.writeList(this.VideoSamples);
    }

    public RecitingWordDefinition() {
    }

    protected RecitingWordDefinition(Parcel in) {
        super(in);
        // Each list is created empty and then filled, so a field that was null when written comes
        // back as an empty list rather than null.
        this.Figures = new ArrayList<WordIllustration>();
        in.readList(this.Figures, WordIllustration.class.getClassLoader());
        this.JokeSamples = new ArrayList<JokeSample>();
        in.readList(this.JokeSamples, JokeSample.class.getClassLoader());
        this.QuizSamples = new ArrayList<QuizSample>();
        in.readList(this.QuizSamples, QuizSample.class.getClassLoader());
        this.VideoSamples = new ArrayList<VideoSample>();
        in.readList(this.VideoSamples, VideoSample.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this field to rebuild the object, for example when readParcelable in
     * RecitingWordSearchResult meets a written RecitingWordDefinition.
     */
    public static final Parcelable.Creator<RecitingWordDefinition> CREATOR = new Parcelable.Creator<RecitingWordDefinition>() {
        @Override
        public RecitingWordDefinition createFromParcel(Parcel source) {
            return new RecitingWordDefinition(source);
        }

        @Override
        public RecitingWordDefinition[] newArray(int size) {
            return new RecitingWordDefinition[size];
        }
    };
}
