/*
 * Describes a lesson tree in which each node holds ScenarioLessonAbstract info and a list of child
 * nodes of this same type, so nesting can go to any depth. Gson fills it from JSON. Parceling
 * recurses through the children, because each child is written by this same writeToParcel and
 * rebuilt by this same constructor.
 */
package com.example.lexicalplanetmodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ScenarioSubLessonInfo implements Parcelable {

	@SerializedName("lessonInfo")
	private ScenarioLessonAbstract ScenarioLessonInfo;
	@SerializedName("subLessons")
	private List<ScenarioSubLessonInfo> SubLessons;

	public ScenarioLessonAbstract getScenarioLessonInfo() {
		return ScenarioLessonInfo;
	}

	public void setScenarioLessonInfo(ScenarioLessonAbstract scenarioLessonInfo) {
		ScenarioLessonInfo = scenarioLessonInfo;
	}

	public List<ScenarioSubLessonInfo> getSubLessons() {
		return SubLessons;
	}

	public void setSubLessons(List<ScenarioSubLessonInfo> subLessons) {
		SubLessons = subLessons;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeParcelable(this.ScenarioLessonInfo, flags);
		// writeList writes each child together with its class name, and readList resolves that
		// name using this class's loader.
		dest.writeList(this.SubLessons);
	}

	public ScenarioSubLessonInfo() {
	}

	protected ScenarioSubLessonInfo(Parcel in) {
		this.ScenarioLessonInfo = in.readParcelable(ScenarioLessonAbstract.class.getClassLoader());
		// The list is allocated before readList fills it, so SubLessons is never null after
		// unparceling, even though an instance filled by Gson may hold null.
		this.SubLessons = new ArrayList<ScenarioSubLessonInfo>();
		in.readList(this.SubLessons, ScenarioSubLessonInfo.class.getClassLoader());
	}

	@Override
	public String toString() {
		return "ScenarioSubLessonInfo{" +
				"ScenarioLessonInfo=" + ScenarioLessonInfo +
				", SubLessons=" + SubLessons +
				'}';
	}

	public static final Creator<ScenarioSubLessonInfo> CREATOR = new Creator<ScenarioSubLessonInfo>() {
		@Override
		public ScenarioSubLessonInfo createFromParcel(Parcel source) {
			return new ScenarioSubLessonInfo(source);
		}

		@Override
		public ScenarioSubLessonInfo[] newArray(int size) {
			return new ScenarioSubLessonInfo[size];
		}
	};
}
