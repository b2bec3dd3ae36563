/*
 * Carries a client name and a configuration string from the service on top of the ResultContract
 * fields, with ConfigJson kept as raw text and not parsed here. Parcelling writes the superclass
 * fields first and then appends the two strings.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ClientConfigResult extends ResultContract {

    public String getClientName() {
        return ClientName;
    }
    public void SetClientName(String clientName) {
        this.ClientName = clientName;
    }
    @SerializedName("clientName")
    private String ClientName;

    public String getConfigJson() {
        return ConfigJson;
    }
    public void SetConfigJson(String configJson) {
        this.ConfigJson = configJson;
    }
    @SerializedName("configJson")
    private String ConfigJson;

    public ClientConfigResult() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass data must come first because the Parcel constructor calls super(in)
        // before it reads ClientName and ConfigJson.
        super.writeToParcel(dest, flags);
        dest.writeString(this.ClientName);
        dest.writeString(this.ConfigJson);
    }

    protected ClientConfigResult(Parcel in) {
        super(in);
        this.ClientName = in.readString();
        this.ConfigJson = in.readString();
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
