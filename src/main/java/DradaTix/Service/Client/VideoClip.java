/*
 * Describes a media clip as read from JSON. It stores links to the clip, its audio, image and
 * source, plus its length, title, script, category, rank, match and difficulty values and a list
 * of position pairs. It only stores and returns these values and, unlike the neighbouring models,
 * is not Parcelable.
 */
package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoClip
{
    @SerializedName("uri")
    private String Uri;

    @SerializedName("audio")
    private String AudioUri;

    @SerializedName("image")
    private String ImageUri;

    @SerializedName("source")
    private String SourceUri;

    @SerializedName("length")
    private Integer Length;

    @SerializedName("title")
    private String Title;

    @SerializedName("script")
    private String Script;

    @SerializedName("category")
    private String Category;

    /**
     * Rank and Length are boxed and stay null when absent, whereas MatchLevel and Difficulty are
     * primitive floats defaulting to 0, so a missing value cannot be told apart from zero.
     */
    @SerializedName("rank")
    private Integer Rank;

    @SerializedName("match")
    private float MatchLevel;

    @SerializedName("difficulty")
    private float Difficulty;

    /**
     * Each element pairs two Integers under the JSON key "pos"; Gson builds the Tuple elements
     * from the full generic type declared here.
     */
    @SerializedName("pos")
    private List<Tuple<Integer, Integer>> QueryPos;

    public VideoClip()
    {
    }

    public String getUri() {
        return Uri;
    }

    public void setUri(String uri) {
        Uri = uri;
    }

    public String getAudioUri() {
        return AudioUri;
    }

    public void setAudioUri(String audioUri) {
        AudioUri = audioUri;
    }

    public String getImageUri() {
        return ImageUri;
    }

    public void setImageUri(String imageUri) {
        ImageUri = imageUri;
    }

    public String getSourceUri() {
        return SourceUri;
    }

    public void setSourceUri(String sourceUri) {
        SourceUri = sourceUri;
    }

    public Integer getLength() {
        return Length;
    }

    public void setLength(Integer length) {
        Length = length;
    }

    public String getTitle() {
        return Title;
    }

    public void setTitle(String title) {
        Title = title;
    }

    public String getScript() {
        return Script;
    }

    public void setScript(String script) {
        Script = script;
    }

    public String getCategory() {
        return Category;
    }

    public void setCategory(String category) {
        Category = category;
    }

    public Integer getRank() {
        return Rank;
    }

    public void setRank(Integer rank) {
        Rank = rank;
    }

    public float getMatchLevel() {
        return MatchLevel;
    }

    public void setMatchLevel(float matchLevel) {
        MatchLevel = matchLevel;
    }

    public float getDifficulty() {
        return Difficulty;
    }

    public void setDifficulty(float difficulty) {
        Difficulty = difficulty;
    }

    /**
     * Returns the stored list itself, so a caller changing it changes this clip's data.
     */
    public List<Tuple<Integer, Integer>> getQueryPos() {
        return QueryPos;
    }

    public void setQueryPos(List<Tuple<Integer, Integer>> queryPos) {
        QueryPos = queryPos;
    }
}
