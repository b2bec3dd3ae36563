/*
 * Carries one dictionary entry on top of the ResultContract fields: the headword text, a one-line
 * definition, and eight lists of pronunciations, inflections, sense groups, a second SenseGroup
 * list, collocations, thesaurus entries, bilingual samples and phrases. Gson fills it from the
 * short JSON keys in the annotations, and it travels between Android components as a Parcelable.
 * writeToParcel writes the superclass data, the two strings, then the eight lists, and the Parcel
 * constructor reads them back in exactly that sequence, so both must change together.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDefinition extends ResultContract {
    @SerializedName("text")
    private String Text;
    @SerializedName("oneLineDef")
    private String OneLineDefinition;
    @SerializedName("prons")
    private List<Pronunciation> Pronunciations;
    @SerializedName("infls")
    private List<Inflection> Inflections;
    @SerializedName("senseGroups")
    private List<SenseGroup> SenseGroups;
    /**
     * Uses the same SenseGroup type as SenseGroups but is a separate list under its own key,
     * written and read right after it.
     */
    @SerializedName("homoSenseGroups")
    private List<SenseGroup> HomoSenseGroups;
    @SerializedName("colls")
    private List<Collocation> Collocations;
    @SerializedName("thess")
    private List<Thesaurus> Thesauruses;
    @SerializedName("bilSents")
    private List<BilingualSample> BilingualSamples;
    @SerializedName("phrases")
    private List<PhraseItem> Phrases;

    public String getText() {
        return Text;
    }

    public void setText(String text) {
        Text = text;
    }

    public String getOneLineDefinition() {
        return OneLineDefinition;
    }

    public void setOneLineDefinition(String oneLineDefinition) {
        OneLineDefinition = oneLineDefinition;
    }

    public List<Pronunciation> getPronunciations() {
        return Pronunciations;
    }

    public void setPronunciations(List<Pronunciation> pronunciations) {
        Pronunciations = pronunciations;
    }

    public List<Inflection> getInflections() {
        return Inflections;
    }

    public void setInflections(List<Inflection> inflections) {
        Inflections = inflections;
    }

    public List<SenseGroup> getSenseGroups() {
        return SenseGroups;
    }

    public void setSenseGroups(List<SenseGroup> senseGroups) {
        SenseGroups = senseGroups;
    }

    public List<SenseGroup> getHomoSenseGroups() {
        return HomoSenseGroups;
    }

    public void setHomoSenseGroups(List<SenseGroup> homoSenseGroups) {
        HomoSenseGroups = homoSenseGroups;
    }

    public List<Collocation> getCollocations() {
        return Collocations;
    }

    public void setCollocations(List<Collocation> collocations) {
        Collocations = collocations;
    }

    public List<Thesaurus> getThesauruses() {
        return Thesauruses;
    }

    public void setThesauruses(List<Thesaurus> thesauruses) {
        Thesauruses = thesauruses;
    }

    public List<BilingualSample> getBilingualSamples() {
        return BilingualSamples;
    }

    public void setBilingualSamples(List<BilingualSample> bilingualSamples) {
        BilingualSamples = bilingualSamples;
    }

    public List<PhraseItem> getPhrases() {
        return Phrases;
    }

    public void setPhrases(List<PhraseItem> phrases) {
        Phrases = phrases;
    }

    /**
     * Returning 0 declares that no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields go first because the Parcel constructor calls super(in) before reading
        // anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Text);
        dest.writeString(this.OneLineDefinition);
        // writeList stores each element through Parcel.writeValue with a type tag, so every
        // element class in these lists must be a type writeValue supports, such as a Parcelable,
        // or writing throws.
        dest.writeList(this.Pronunciations);
        dest.writeList(this.Inflections);
        dest.writeList(this.SenseGroups);
        dest.writeList(this.HomoSenseGroups);
        dest.writeList(this.Collocations);
        dest.writeList(this.Thesauruses);
        dest.writeList(this.BilingualSamples);
        dest.writeList(this.Phrases);
    }

    public DictionaryDefinition() {
    }

    protected DictionaryDefinition(Parcel in) {
        super(in);
        this.Text = in.readString();
        this.OneLineDefinition = in.readString();
        // Each list is created empty and then filled by readList, which appends rather than
        // assigns, so all eight fields hold lists after unparcelling, possibly empty.
        this.Pronunciations = new ArrayList<Pronunciation>();
        // Each element type's class loader lets readList find that type's CREATOR when the parcel
        // comes from another process.
        in.readList(this.Pronunciations, Pronunciation.class.getClassLoader());
        this.Inflections = new ArrayList<Inflection>();
        in.readList(this.Inflections, Inflection.class.getClassLoader());
        this.SenseGroups = new ArrayList<SenseGroup>();
        in.readList(this.SenseGroups, SenseGroup.class.getClassLoader());
        this.HomoSenseGroups = new ArrayList<SenseGroup>();
        in.readList(this.HomoSenseGroups, SenseGroup.class.getClassLoader());
        this.Collocations = new ArrayList<Collocation>();
        in.readList(this.Collocations, Collocation.class.getClassLoader());
        this.Thesauruses = new ArrayList<Thesaurus>();
        in.readList(this.Thesauruses, Thesaurus.class.getClassLoader());
        this.BilingualSamples = new ArrayList<BilingualSample>();
        in.readList(this.BilingualSamples, BilingualSample.class.getClassLoader());
        this.Phrases = new ArrayList<PhraseItem>();
        in.readList(this.Phrases, PhraseItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<DictionaryDefinition> CREATOR = new Parcelable.Creator<DictionaryDefinition>() {
        @Override
        public DictionaryDefinition createFromParcel(Parcel source) {
            return new DictionaryDefinition(source);
        }

        @Override
        public DictionaryDefinition[] newArray(int size) {
            return new DictionaryDefinition[size];
        }
    };
}
