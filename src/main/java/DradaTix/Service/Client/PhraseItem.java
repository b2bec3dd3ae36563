/*
 * Phrase-and-definition pair that Gson fills from the "phrase" and "def" JSON keys and that
 * travels in a Parcel as two strings.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PhraseItem implements Parcelable
{
	@SerializedName("phrase")
	private String Phrase;
	@SerializedName("def")
	private String Definition;

	@Override
	public void writeToParcel(Parcel dest, int flags)
	{
		// The Parcel constructor must read phrase then definition; a Parcel carries no field
		// names, so swapping the order would silently exchange the two values.
		dest.writeString(this.Phrase);
		dest.writeString(this.Definition);
	}

	public PhraseItem() {}

	protected PhraseItem(Parcel in)
	{
		this.Phrase = in.readString();
		this.Definition = in.readString();
	}

	public static final Parcelable.Creator<PhraseItem> CREATOR = new Parcelable.Creator<PhraseItem>()
    {
		@Override
		public PhraseItem createFromParcel(Parcel source) {return new PhraseItem(source);}

		@Override
		public PhraseItem[] newArray(int size) {return new PhraseItem[size];}
	};

	@Override
	public int describeContents() {return 0;}
}
