/*
 * Groups CollocationItem term pairs under one relation string, filled by Gson from "rel" and
 * "items" and passed as a Parcelable; DictionaryDefinition keeps a list of these.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * A Collocation represents a fixed structure which have a specific relationship
 * with headword
 */
public class Collocation implements Parcelable {
    /**
     * Represents the relationship between the terms in this Collocation and
     * the headword of the Collocation
     */
    @SerializedName("rel")
    private String Relation;
    @SerializedName("items")
    private List<CollocationItem> Items;

    public String getRelation() {
        return Relation;
    }

    public void setRelation(String relation) {
        Relation = relation;
    }

    public List<CollocationItem> getItems() {
        return Items;
    }

    public void setItems(List<CollocationItem> items) {
        Items = items;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.Relation);
        // writeList tags each element with its type so readList can rebuild it with the given
        // class loader, which works because CollocationItem is Parcelable.
        dest.writeList(this.Items);
    }

    public Collocation() {
    }

    protected Collocation(Parcel in) {
        this.Relation = in.readString();
        // readList appends into the list it is given instead of returning one, so a fresh
        // ArrayList is created first and Items is a list, possibly empty, after unparcelling.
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
