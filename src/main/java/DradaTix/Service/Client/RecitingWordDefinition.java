/*
 * Extends DictionaryDefinition with four lists for a word (illustrations, jokes, quizzes and
 * videos), mapped by Gson from the "figures", "jokes", "quizzes" and "videos" keys. As a
 * Parcelable it writes the inherited fields through super first and then the four lists, and the
 * protected constructor reads them in that exact sequence. RecitingWordBatchResult and
 * RecitingWordSearchResult embed it through its CREATOR and readParcelable.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RecitingWordDefinition extends DictionaryDefinition {
    @SerializedName("figures")
    private List<WordIllustration> Figures;

    @SerializedName("jokes")
    private List<JokeSample> JokeSamples;

    @SerializedName("quizzes")
    private List<QuizSample> QuizSamples;

    @SerializedName("videos")
    private List<VideoSample> VideoSamples;

    public List<WordIllustration> getFigures() {
        return Figures;
    }

    public void setFigures(List<WordIllustration> figures) {
        Figures = figures;
    }

    public List<JokeSample> getJokeSamples() {
        return JokeSamples;
    }

    public void setJokeSamples(List<JokeSample> jokeSamples) {
        JokeSamples = jokeSamples;
    }

    public List<QuizSample> getQuizSamples() {
        return QuizSamples;
    }

    public void setQuizSamples(List<QuizSample> quizSamples) {
        QuizSamples = quizSamples;
    }

    public List<VideoSample> getVideoSamples() {
        return VideoSamples;
    }

    public void setVideoSamples(List<VideoSample> videoSamples) {
        VideoSamples = videoSamples;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each list element is written with Parcel.writeValue, which records its kind so that
        // readList can rebuild it with the class loader passed in the constructor.
        dest.writeList(this.Figures);
        dest.writeList(this.JokeSamples);
        dest.writeList(this.QuizSamples);
        dest.writeList(this.VideoSamples);
    }

    public RecitingWordDefinition() {
    }

    protected RecitingWordDefinition(Parcel in) {
        super(in);
        // Each list is created empty before readList fills it, so a list that was null when
        // written is read back empty, not null.
        this.Figures = new ArrayList<WordIllustration>();
        in.readList(this.Figures, WordIllustration.class.getClassLoader());
        this.JokeSamples = new ArrayList<JokeSample>();
        in.readList(this.JokeSamples, JokeSample.class.getClassLoader());
        this.QuizSamples = new ArrayList<QuizSample>();
        in.readList(this.QuizSamples, QuizSample.class.getClassLoader());
        this.VideoSamples = new ArrayList<VideoSample>();
        // VideoSamples is read last because writeToParcel writes it last; swapping any two
        // readList calls would hand one list's data to another.
        in.readList(this.VideoSamples, VideoSample.class.getClassLoader());
    }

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
