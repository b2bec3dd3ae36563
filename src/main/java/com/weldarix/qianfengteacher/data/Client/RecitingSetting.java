/*
 * Per-user reciting settings as exchanged in JSON: eight word options, two quiz options and one
 * UserSettingYesNo flag, each bound to a short JSON key. Every field is an enum or object
 * reference with no initial value, so it stays null when Gson finds no matching key; readers
 * should tell null apart from the Default constant.
 */
package com.weldarix.qianfengteacher.data.Client;

import com.google.gson.annotations.SerializedName;

public class RecitingSetting extends BinarySettingBase {
    /**
     * The wire key is "newUser" while the field and accessors say IsExperiencedUser; only the
     * annotation value decides which JSON key is read and written.
     */
    @SerializedName("newUser")
    private UserSettingYesNo IsExperiencedUser;
    /**
     * The word options from here down each take Default, Show or Hidden; their keys are shortened
     * on the wire, e.g. "infl" for Inflections and "bilsent" for Sentences.
     */
    @SerializedName("infl")
    private RecitingSettingWordOption Inflections;
    @SerializedName("coll")
    private RecitingSettingWordOption Collocations;
    @SerializedName("thes")
    private RecitingSettingWordOption Thesauruses;
    @SerializedName("bilsent")
    private RecitingSettingWordOption Sentences;
    @SerializedName("figure")
    private RecitingSettingWordOption Figures;
    @SerializedName("joke")
    private RecitingSettingWordOption Jokes;
    @SerializedName("video")
    private RecitingSettingWordOption Videos;
    /**
     * Uses the word option enum as well, so it is Default, Show or Hidden rather than a boolean.
     */
    @SerializedName("masterWarning")
    private RecitingSettingWordOption WarningOnMastered;
    /**
     * The two quiz options take Default, Accept or Reject, under the keys "figureQuiz" and
     * "realQuiz".
     */
    @SerializedName("figureQuiz")
    private RecitingSettingQuizOption FigureQuiz;
    @SerializedName("realQuiz")
    private RecitingSettingQuizOption RealQuiz;

    public UserSettingYesNo getIsExperiencedUser() {
        return IsExperiencedUser;
    }

    public void setIsExperiencedUser(UserSettingYesNo isExperiencedUser) {
        IsExperiencedUser = isExperiencedUser;
    }

    public RecitingSettingWordOption getInflections() {
        return Inflections;
    }

    public void setInflections(RecitingSettingWordOption inflections) {
        Inflections = inflections;
    }

    public RecitingSettingWordOption getCollocations() {
        return Collocations;
    }

    public void setCollocations(RecitingSettingWordOption collocations) {
        Collocations = collocations;
    }

    public RecitingSettingWordOption getThesauruses() {
        return Thesauruses;
    }

    public void setThesauruses(RecitingSettingWordOption thesauruses) {
        Thesauruses = thesauruses;
    }

    public RecitingSettingWordOption getSentences() {
        return Sentences;
    }

    public void setSentences(RecitingSettingWordOption sentences) {
        Sentences = sentences;
    }

    public RecitingSettingWordOption getFigures() {
        return Figures;
    }

    public void setFigures(RecitingSettingWordOption figures) {
        Figures = figures;
    }

    public RecitingSettingWordOption getJokes() {
        return Jokes;
    }

    public void setJokes(RecitingSettingWordOption jokes) {
        Jokes = jokes;
    }

    public RecitingSettingWordOption getVideos() {
        return Videos;
    }

    public void setVideos(RecitingSettingWordOption videos) {
        Videos = videos;
    }

    public RecitingSettingWordOption getWarningOnMastered() {
        return WarningOnMastered;
    }

    public void setWarningOnMastered(RecitingSettingWordOption warningOnMastered) {
        WarningOnMastered = warningOnMastered;
    }

    public RecitingSettingQuizOption getFigureQuiz() {
        return FigureQuiz;
    }

    public void setFigureQuiz(RecitingSettingQuizOption figureQuiz) {
        FigureQuiz = figureQuiz;
    }

    public RecitingSettingQuizOption getRealQuiz() {
        return RealQuiz;
    }

    public void setRealQuiz(RecitingSettingQuizOption realQuiz) {
        RealQuiz = realQuiz;
    }
}
