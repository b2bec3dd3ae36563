/*
 * Holds a rank list reply: list-level info from "listInfo", a single rank item from
 * "userRankItem", and the rank items from "rankListItems", all filled by Gson. Parcelling writes
 * these three after the ResultContract part. The protected constructor reads them back in the same
 * order when CREATOR rebuilds the object, so a change to one method needs the same change in the
 * other.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetUserRankListResult extends ResultContract {

    public RankListBaseInfo getListInfo() {
        return ListInfo;
    }

    public void setListInfo(RankListBaseInfo ListInfo) {
        this.ListInfo = ListInfo;
    }

    @SerializedName("listInfo")
    private RankListBaseInfo ListInfo;

    public RankItemBaseInfo getUserRankInfo() {
        return UserRankInfo;
    }

    public void setUserRankInfo(RankItemBaseInfo UserRankInfo) {
        this.UserRankInfo = UserRankInfo;
    }

    @SerializedName("userRankItem")
    private RankItemBaseInfo UserRankInfo;

    public List<RankItemBaseInfo> getRankListItems() {
        return RankListItems;
    }

    public void setRankListItems(List<RankItemBaseInfo> RankListItems) {
        this.RankListItems = RankListItems;
    }

    @SerializedName("rankListItems")
    private List<RankItemBaseInfo> RankListItems;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Each nested Parcelable is written with its class name, so the reader passes each type's
        // class loader to find it.
        dest.writeParcelable(this.ListInfo, flags);
        dest.writeParcelable(this.UserRankInfo, flags);
        // List items carry type tags too, and the same RankItemBaseInfo loader used for the single
        // item serves the list.
        dest.writeList(this.RankListItems);
    }

    public GetUserRankListResult() {
    }

    protected GetUserRankListResult(Parcel in) {
        super(in);
        this.ListInfo = in.readParcelable(RankListBaseInfo.class.getClassLoader());
        this.UserRankInfo = in.readParcelable(RankItemBaseInfo.class.getClassLoader());
        // A new ArrayList is created because readList only adds to the list it receives, so the
        // field is never null once read back.
        this.RankListItems = new ArrayList<RankItemBaseInfo>();
        in.readList(this.RankListItems, RankItemBaseInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GetUserRankListResult> CREATOR = new Parcelable.Creator<GetUserRankListResult>() {
        @Override
        public GetUserRankListResult createFromParcel(Parcel source) {
            return new GetUserRankListResult(source);
        }

        @Override
        public GetUserRankListResult[] newArray(int size) {
            return new GetUserRankListResult[size];
        }
    };
}
