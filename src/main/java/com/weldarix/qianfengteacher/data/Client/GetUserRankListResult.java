/*
 * Holds a ranking list result read from JSON by Gson: the list's own info, the user's rank item
 * and the ranked entries. For Parcel transport, the ResultContract part goes first, then the two
 * nested Parcelables and the entry list. The Parcel constructor reads them in that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetUserRankListResult extends ResultContract {
    public static final Creator<GetUserRankListResult> CREATOR = new Creator<GetUserRankListResult>() {
        @Override
        public GetUserRankListResult createFromParcel(Parcel in) {
            return new GetUserRankListResult(in);
        }

        @Override
        public GetUserRankListResult[] newArray(int size) {
            return new GetUserRankListResult[size];
        }
    };
    @SerializedName("listInfo")
    private RankListBaseInfo ListInfo;
    @SerializedName("userRankItem")
    private RankItemBaseInfo UserRankInfo;
    @SerializedName("rankListItems")
    private List<RankItemBaseInfo> RankListItems;

    public RankListBaseInfo getListInfo() {
        return ListInfo;
    }

    public void setListInfo(RankListBaseInfo listInfo) {
        ListInfo = listInfo;
    }

    public RankItemBaseInfo getUserRankInfo() {
        return UserRankInfo;
    }

    public void setUserRankInfo(RankItemBaseInfo userRankInfo) {
        UserRankInfo = userRankInfo;
    }

    public List<RankItemBaseInfo> getRankListItems() {
        return RankListItems;
    }

    public void setRankListItems(List<RankItemBaseInfo> rankListItems) {
        RankListItems = rankListItems;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.ListInfo, flags);
        dest.writeParcelable(this.UserRankInfo, flags);
        // writeList stores each RankItemBaseInfo through writeValue. The matching readList uses
        // RankItemBaseInfo's class loader to rebuild them.
        dest.writeList(this.RankListItems);
    }

    public GetUserRankListResult() {
    }

    protected GetUserRankListResult(Parcel in) {
        // The superclass part is read first, then the fields in the exact order writeToParcel
        // wrote them.
        super(in);
        this.ListInfo = in.readParcelable(RankListBaseInfo.class.getClassLoader());
        this.UserRankInfo = in.readParcelable(RankItemBaseInfo.class.getClassLoader());
        // The list is created before readList fills it, so RankListItems is never null after
        // unparcelling, even when no items were read.
        this.RankListItems = new ArrayList<RankItemBaseInfo>();
        in.readList(this.RankListItems, RankItemBaseInfo.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
