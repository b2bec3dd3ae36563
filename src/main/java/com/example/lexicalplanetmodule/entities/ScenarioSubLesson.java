/*
 * Pairs a lesson's ScenarioLessonAbstract info with a flat list of child ScenarioLessonAbstract
 * entries. Gson fills it from JSON, and Android components pass it as a Parcelable.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ScenarioSubLesson implements Parcelable{
	@SerializedName("lessonInfo")
	private ScenarioLessonAbstract ScenarioLessonInfo;
	@SerializedName("subLessons")
	private List<ScenarioLessonAbstract> SubLessons;

	public ScenarioLessonAbstract getScenarioLessonInfo() {
		return ScenarioLessonInfo;
	}

	public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
		ScenarioLessonInfo = scenarioLessonInfo;
	}

	public List<ScenarioLessonAbstract> getSubLessons() {
		return SubLessons;
	}

	public void setSubLessons(List<ScenarioLessonAbstract> subLessons) {
		SubLessons = subLessons;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeParcelable records the concrete class name before the object, so readParcelable can
		// rebuild it with the class loader. A null info comes back as null.
		dest.writeParcelable(this.ScenarioLessonInfo, flags);
		// A typed list stores no class for each element, so the read side builds every entry with
		// ScenarioLessonAbstract.CREATOR. Writes and reads must stay in this order.
		dest.writeTypedList(this.SubLessons);
	}
	@Override
	public String toString() {
		return "ScenarioSubLesson{" +
				"ScenarioLessonInfo=" + ScenarioLessonInfo +
				", SubLessons=" + SubLessons +
				'}';
	}
	public ScenarioSubLesson() {
	}

	protected ScenarioSubLesson(Parcel in) {
		this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
		this.SubLessons = in.createTypedArrayList(ScenarioLessonAbstract.CREATOR);
	}

	public static final Creator<ScenarioSubLesson> CREATOR = new Creator<ScenarioSubLesson>() {
		@Override
		public ScenarioSubLesson createFromParcel(Parcel source) {
			return new ScenarioSubLesson(source);
		}

		@Override
		public ScenarioSubLesson[] newArray(int size) {
			return new ScenarioSubLesson[size];
		}
	};
}
