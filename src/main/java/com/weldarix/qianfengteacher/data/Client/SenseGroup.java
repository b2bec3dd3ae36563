/*
 * Groups Sense definitions under one part-of-speech string, filled by Gson from the pos and senses
 * keys. As a Parcelable it writes the string before the list, and the constructor reads them in
 * that order.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SenseGroup implements Parcelable {
    protected SenseGroup(Parcel in){
        this.PartOfSpeech=in.readString();
        this.Senses=new ArrayList<>();
        // Each Sense is rebuilt through its CREATOR using Sense's loader. A list written as null
        // reads back as an empty list, because the constructor creates one first.
        in.readList(this.Senses,Sense.class.getClassLoader());
    }

    public static final Creator<SenseGroup> CREATOR=new Creator<SenseGroup>(){
        @Override
        public SenseGroup createFromParcel(Parcel parcel) {
            return new SenseGroup(parcel);
        }

        @Override
        public SenseGroup[]newArray(int i){
            return new SenseGroup[i];
        }

    };
    @SerializedName("pos")
    private String PartOfSpeech;
    @SerializedName("senses")
    private List<Sense> Senses;

    public String getPartOfSpeech() {
        return PartOfSpeech;
    }

    public void setPartOfSpeech(String partOfSpeech) {
        PartOfSpeech = partOfSpeech;
    }

    public List<Sense> getSenses() {
        return Senses;
    }

    public void setSenses(List<Sense> senses) {
        Senses = senses;
    }

    public SenseGroup(){ }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(this.PartOfSpeech);
        parcel.writeList(this.Senses);
    }
}
