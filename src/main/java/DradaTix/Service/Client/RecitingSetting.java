/*
 * Holds a user's reciting preferences as Gson-mapped enum options on top of BinarySettingBase: one
 * UserSettingYesNo flag, eight per-word display options of type RecitingSettingWordOption and two
 * quiz options of type RecitingSettingQuizOption. Every field is a nullable enum reference, so a
 * key missing from the JSON leaves null rather than Default. The class adds no parcelling or
 * logic; callers reach the fields through the getter and setter pairs.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSetting extends BinarySettingBase {

    /**
     * The JSON key "newUser" fills this field and the getIsExperiencedUser and
     * setIsExperiencedUser pair.
     */
    @SerializedName("newUser")
    private UserSettingYesNo IsExperiencedUser;
    public UserSettingYesNo getIsExperiencedUser() {
        return this.IsExperiencedUser;
    }
    public void setIsExperiencedUser(UserSettingYesNo value) {
        this.IsExperiencedUser = value;
    }

    /**
     * Each RecitingSettingWordOption field holds Default, Show or Hidden for one kind of word
     * content. The JSON keys ("infl", "coll", "thes", "bilsent", "figure", "joke", "video",
     * "masterWarning") are matched exactly as written.
     */
    @SerializedName("infl")
    private RecitingSettingWordOption Inflections;
    public RecitingSettingWordOption getInflections() {
        return this.Inflections;
    }
    public void setInflections(RecitingSettingWordOption value) {
        this.Inflections = value;
    }

    @SerializedName("coll")
    private RecitingSettingWordOption Collocations;
    public RecitingSettingWordOption getCollocations() {
        return this.Collocations;
    }
    public void setCollocations(RecitingSettingWordOption value) {
        this.Collocations = value;
    }

    @SerializedName("thes")
    private RecitingSettingWordOption Thesauruses;
    public RecitingSettingWordOption getThesauruses() {
        return this.Thesauruses;
    }
    public void setThesauruses(RecitingSettingWordOption value) {
        this.Thesauruses = value;
    }

    @SerializedName("bilsent")
    private RecitingSettingWordOption Sentences;
    public RecitingSettingWordOption getSentences() {
        return this.Sentences;
    }
    public void setSentences(RecitingSettingWordOption value) {
        this.Sentences = value;
    }

    @SerializedName("figure")
    private RecitingSettingWordOption Figures;
    public RecitingSettingWordOption getFigures() {
        return this.Figures;
    }
    public void setFigures(RecitingSettingWordOption value) {
        this.Figures = value;
    }

    @SerializedName("joke")
    private RecitingSettingWordOption Jokes;
    public RecitingSettingWordOption getJokes() {
        return this.Jokes;
    }
    public void setJokes(RecitingSettingWordOption value) {
        this.Jokes = value;
    }

    @SerializedName("video")
    private RecitingSettingWordOption Videos;
    public RecitingSettingWordOption getVideos() {
        return this.Videos;
    }
    public void setVideos(RecitingSettingWordOption value) {
        this.Videos = value;
    }

    @SerializedName("masterWarning")
    private RecitingSettingWordOption WarningOnMastered;
    public RecitingSettingWordOption getWarningOnMastered() {
        return this.WarningOnMastered;
    }
    public void setWarningOnMastered(RecitingSettingWordOption value) {
        this.WarningOnMastered = value;
    }

    /**
     * Both quiz fields take RecitingSettingQuizOption (Default, Accept or Reject), under the keys
     * "figureQuiz" and "realQuiz".
     */
    @SerializedName("figureQuiz")
    private RecitingSettingQuizOption FigureQuiz;
    public RecitingSettingQuizOption getFigureQuiz() {
        return this.FigureQuiz;
    }
    public void setFigureQuiz(RecitingSettingQuizOption value) {
        this.FigureQuiz = value;
    }

    @SerializedName("realQuiz")
    private RecitingSettingQuizOption RealQuiz;
    public RecitingSettingQuizOption getRealQuiz() {
        return this.RealQuiz;
    }
    public void setRealQuiz(RecitingSettingQuizOption value) {
        this.RealQuiz = value;
    }

    /**
     * Gson uses a no-argument constructor when one exists, so every option starts as null until a
     * JSON key sets it.
     */
    public RecitingSetting() {
    }
}
