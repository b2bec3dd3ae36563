/*
 * Groups term pairs under one relation label, read by Gson from the "rel" and "items" keys and
 * parcelled between Android components. Items go through writeList and readList, which tag each
 * element with its class, so readList needs CollocationItem's class loader to rebuild them.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class Collocation implements Parcelable{

    public String getRelation() {
        return Relation;
    }
    public void setRelation(String relation) {
        this.Relation = relation;
    }
    @SerializedName("rel")
    private String Relation;

    public List<CollocationItem> getItems() {
        return Items;
    }
    public void setItems(List<CollocationItem> items) {
        this.Items = items;
    }
    @SerializedName("items")
    private List<CollocationItem> Items;

    public Collocation() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Relation);
        // writeList tags each element with its type and writes a null list as a marker.
        dest.writeList(this.Items);
    }

    protected Collocation(Parcel in) {
        this.Relation = in.readString();
        // The list is created first because readList appends into an existing list, so a null
        // written by writeList comes back here as an empty list, not null.
        this.Items = new ArrayList<CollocationItem>();
        in.readList(this.Items, CollocationItem.class.getClassLoader());
    }

    public static final Parcelable.Creator<Collocation> CREATOR = new Parcelable.Creator<Collocation>() {
        @Override
        public Collocation createFromParcel(Parcel source) {
            return new Collocation(source);
        }

        @Override
        public Collocation[] newArray(int size) {
            return new Collocation[size];
        }
    };
}
