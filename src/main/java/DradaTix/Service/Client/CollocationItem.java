package DradaTix.Service.Client;

import com.google.gson.annotations.SerializedName;

/**
 * A pair of terms for one collocation. It is Gson-only, with no Parcel code of its own.
 */
public class CollocationItem {
    public String getTerm1() {
        return Term1;
    }
    public void setTerm1(String term1) {
        this.Term1 = term1;
    }
    @SerializedName("term1")
    private String Term1;

    public String getTerm2() {
        return Term2;
    }
    public void setTerm2(String term2) {
        this.Term2 = term2;
    }
    @SerializedName("term2")
    private String Term2;


}
