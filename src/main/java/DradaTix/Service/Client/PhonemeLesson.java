/*
 * Lesson subtype that adds a video URL and a learning text, filled by Gson from the "videoUrl" and
 * "learnText" JSON keys and passed between Android components as a Parcelable.
 */
package DradaTix.Service.Client;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.Getter;
import lombok.Setter;

@Getter
@Setter
public class PhonemeLesson extends Lesson
{
	@SerializedName("videoUrl")
	private String PhonemeVideo;
	@SerializedName("learnText")
	private String LearningText;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The parent's fields go first, then the video URL and then the text; the Parcel
		// constructor reads them in this same order.
		super.writeToParcel(dest, flags);
		dest.writeString(this.PhonemeVideo);
		dest.writeString(this.LearningText);
	}

	public PhonemeLesson() {
	}

	protected PhonemeLesson(Parcel in) {
		super(in);
		this.PhonemeVideo = in.readString();
		this.LearningText = in.readString();
	}

	public static final Parcelable.Creator<PhonemeLesson> CREATOR = new Parcelable.Creator<PhonemeLesson>() {
		@Override
		public PhonemeLesson createFromParcel(Parcel source) {
			return new PhonemeLesson(source);
		}

		@Override
		public PhonemeLesson[] newArray(int size) {
			return new PhonemeLesson[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
