/*
 * Adds a client name and a configuration JSON string to the ResultContract fields, filled by Gson
 * from "clientName" and "configJson" and passed as a Parcelable. The configuration is kept as a
 * raw string; this class does not parse it.
 */
package com.weldarix.qianfengteacher.data.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientConfigResult extends ResultContract {
    @SerializedName("clientName")
    private String ClientName;
    @SerializedName("configJson")
    private String ConfigJson;


    public String getClientName() {
        return ClientName;
    }

    public void SetClientName(String name) {
        this.ClientName = name;
    }

    public String getConfigJson() {
        return ConfigJson;
    }

    public void SetConfigJson(String configJson) {
        this.ConfigJson = configJson;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass fields are written first, so the Parcel constructor calls super(in) before
        // reading the two strings; reversing either side would make every later read pick up the
        // wrong bytes.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ClientName);
        dest.writeString(this.ConfigJson);
    }

    public ClientConfigResult() {
    }

    protected ClientConfigResult(Parcel in) {
        super(in);
        this.ClientName = in.readString();
        this.ConfigJson = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ClientConfigResult> CREATOR = new Parcelable.Creator<ClientConfigResult>() {
        @Override
        public ClientConfigResult createFromParcel(Parcel source) {
            return new ClientConfigResult(source);
        }

        @Override
        public ClientConfigResult[] newArray(int size) {
            return new ClientConfigResult[size];
        }
    };
}
