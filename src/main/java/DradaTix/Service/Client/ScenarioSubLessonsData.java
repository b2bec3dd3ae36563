/*
 * Plain data holder for a lesson or paper record: identifiers, display names, difficulty, timing,
 * scoring, version, book placement, language and accent, plus untyped icon and tag lists. Every
 * getter except getRootBookSort returns the stored field unchanged, and every setter replaces its
 * field without checks. The int fields read as 0 until set, and the String and list fields read as
 * null.
 */
package DradaTix.Service.Client;

import android.text.TextUtils;

import java.util.List;

public class ScenarioSubLessonsData extends ResultContract {

    private String id;
    private int type;
    private String pid;
    private String name;
    private String nativeName;
    private String backgroundImage;
    private int difficultyLevel;
    /**
     * maxTime is kept as a String, so callers must parse it themselves; this class checks no
     * format.
     */
    private String maxTime;
    private String paperDesc;
    private int totalScore;
    private String version;
    private String rootBookName;
    /**
     * Stored raw; the getter below is what turns a null or empty value into "0".
     */
    private String rootBookSort;
    private String parentBookType;
    private String parentBookSort;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNativeName() {
        return nativeName;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public int getDifficultyLevel() {
        return difficultyLevel;
    }

    public void setDifficultyLevel(int difficultyLevel) {
        this.difficultyLevel = difficultyLevel;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getPaperDesc() {
        return paperDesc;
    }

    public void setPaperDesc(String paperDesc) {
        this.paperDesc = paperDesc;
    }

    public int getTotalScore() {
        return totalScore;
    }

    public void setTotalScore(int totalScore) {
        this.totalScore = totalScore;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRootBookName() {
        return rootBookName;
    }

    public void setRootBookName(String rootBookName) {
        this.rootBookName = rootBookName;
    }

    /**
     * Returns the stored sort key with surrounding whitespace removed, or "0" when it is null or
     * empty; for example " 12 " gives "12" and null gives "0". A value made only of spaces is not
     * empty to TextUtils.isEmpty, so it trims to "" instead of falling back to "0".
     */
    public String getRootBookSort() {
        if (!TextUtils.isEmpty(rootBookSort)) {
            return rootBookSort.trim();
        }
        return "0";
    }

    public void setRootBookSort(String rootBookSort) {
        this.rootBookSort = rootBookSort;
    }

    public String getParentBookType() {
        return parentBookType;
    }

    public void setParentBookType(String parentBookType) {
        this.parentBookType = parentBookType;
    }

    public String getParentBookSort() {
        // Unlike getRootBookSort, this returns the raw value, so it may be null or padded with
        // spaces.
        return parentBookSort;
    }

    public void setParentBookSort(String parentBookSort) {
        this.parentBookSort = parentBookSort;
    }

    private String lang;
    private String accent;
    /**
     * The elements are typed as Object, so callers must check or cast each entry themselves; the
     * same holds for tags.
     */
    private List<Object> lessonIcons;
    private List<Object> tags;

    public String getLang() {
        return lang;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public String getAccent() {
        return accent;
    }

    public void setAccent(String accent) {
        this.accent = accent;
    }

    public List<Object> getLessonIcons() {
        return lessonIcons;
    }

    public void setLessonIcons(List<Object> lessonIcons) {
        this.lessonIcons = lessonIcons;
    }

    public List<Object> getTags() {
        return tags;
    }

    public void setTags(List<Object> tags) {
        this.tags = tags;
    }
}
