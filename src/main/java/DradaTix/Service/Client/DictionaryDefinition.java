/*
 * Holds a dictionary entry for one text as returned by the service: a one-line definition plus
 * several lists (pronunciations, senses, collocations and more), each mapped from a short JSON key
 * by Gson. Because it extends ResultContract, writeToParcel puts the superclass fields first and
 * then this class's fields in declaration order. The Parcel constructor reads them back in the
 * same order and allocates every list itself.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class DictionaryDefinition extends ResultContract {
    public String getText() {
        return Text;
    }
    public void setText(String text) {
        this.Text = text;
    }
    @SerializedName("text")
    private String Text;

    public String getOneLineDefinition() {
        return OneLineDefinition;
    }
    public void setOneLineDefinition(String oneLineDefinition) {
        this.OneLineDefinition = oneLineDefinition;
    }
    @SerializedName("oneLineDef")
    private String OneLineDefinition;

    public List<Pronunciation> getPronunciations() {
        return Pronunciations;
    }
    public void setPronunciations(List<Pronunciation> prons) {
        this.Pronunciations = prons;
    }
    /**
     * If the "prons" key is missing, the list stays null until the object goes through a Parcel,
     * after which it is an empty list.
     */
    @SerializedName("prons")
    private List<Pronunciation> Pronunciations;

    public List<Inflection> getInflections() {
        return Inflections;
    }
    public void setInflections(List<Inflection> infls) {
        this.Inflections = infls;
    }
    @SerializedName("infls")
    private List<Inflection> Inflections;

    public List<SenseGroup> getSenseGroups() {
        return SenseGroups;
    }
    public void setSenseGroups(List<SenseGroup> senseGroups) {
        this.SenseGroups = senseGroups;
    }
    @SerializedName("senseGroups")
    private List<SenseGroup> SenseGroups;

    public List<SenseGroup> getHomoSenseGroups() {
        return HomoSenseGroups;
    }
    public void setHomoSenseGroups(List<SenseGroup> homoSenseGroups) {
        this.HomoSenseGroups = homoSenseGroups;
    }
    /**
     * Same element type as SenseGroups but read from its own key, and kept as a separate list
     * through parcelling.
     */
    @SerializedName("homoSenseGroups")
    private List<SenseGroup> HomoSenseGroups;

    public List<Collocation> getCollocations() {
        return Collocations;
    }
    public void setCollocations(List<Collocation> collocations) {
        this.Collocations = collocations;
    }
    @SerializedName("colls")
    private List<Collocation> Collocations;

    public List<Thesaurus> getThesauruses() {
        return Thesauruses;
    }
    public void setThesauruses(List<Thesaurus> thess) {
        this.Thesauruses = thess;
    }
    @SerializedName("thess")
    private List<Thesaurus> Thesauruses;

    public List<BilingualSample> getBilingualSamples() {
        return BilingualSamples;
    }
    public void setBilingualSamples(List<BilingualSample> bilingualSamples) {
        this.BilingualSamples = bilingualSamples;
    }
    @SerializedName("bilSents")
    private List<BilingualSample> BilingualSamples;

    public List<PhraseItem> getPhrases() {
        return Phrases;
    }
    public void setPhrases(List<PhraseItem> phrases) {
        this.Phrases = phrases;
    }
    @SerializedName("phrases")
    private List<PhraseItem> Phrases;

    public DictionaryDefinition() {
    }

    /**
     * No file descriptors are written, so this returns 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first so that super(in) in the Parcel constructor reads exactly
        // those bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.Text);
        dest.writeString(this.OneLineDefinition);
        // Each list uses writeList, which tags every element with its type and writes a null list
        // as a marker.
        dest.writeList(this.Pronunciations);
        dest.writeList(this.Inflections);
        dest.writeList(this.SenseGroups);
        dest.writeList(this.HomoSenseGroups);
        dest.writeList(this.Collocations);
        dest.writeList(this.Thesauruses);
        dest.writeList(this.BilingualSamples);
        dest.writeList(this.Phrases);
    }

    /**
     * Mirrors writeToParcel: Text, OneLineDefinition, then the eight lists in the same order. A
     * field inserted in one method but not at the same place in the other makes every later read
     * take the wrong data.
     */
    protected DictionaryDefinition(Parcel in) {
        super(in);
        this.Text = in.readString();
        this.OneLineDefinition = in.readString();
        // Each list is allocated before readList fills it, so a null list that was written out
        // comes back as an empty one, and code that tested for null before parcelling will see
        // size 0 afterwards.
        this.Pronunciations = new ArrayList<Pronunciation>();
        // The class loader lets readList find the element class; SenseGroup's loader serves both
        // sense group lists.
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

    /**
     * Android uses this to rebuild instances from a Parcel, and newArray backs typed arrays.
     */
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
