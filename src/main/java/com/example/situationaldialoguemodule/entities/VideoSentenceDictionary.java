/*
 * Holds a lesson's id, its name and a map from text keys to SentenceDetail entries. Gson fills it
 * from JSON through the serialized names, and it passes between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor must stay in lock-step: two strings, a
 * length marker, then that many key and value pairs.
 */
package com.example.situationaldialoguemodule.entities;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.HashMap;
import java.util.Map;

public class VideoSentenceDictionary implements Parcelable {
	@SerializedName(value = "lessonId")
	private String LessonId;
	@SerializedName(value = "name")
	private String Name;
	@SerializedName(value = "textDict")
	private Map<String, SentenceDetail> TextDictionary;
	/**
	 * Leaves all three fields null; Gson can build instances through this constructor before
	 * setting the fields.
	 */
	public VideoSentenceDictionary() {
	
	}
	
	protected VideoSentenceDictionary(Parcel in)  {
		LessonId = in.readString();
		Name = in.readString();
		// 先读长度，-1 null，0 该map填充了个空map，> 0 的话长度为此值的map并且填充
		int length = in.readInt();
		if (length == -1) {
			TextDictionary = null;
		} else if (length == 0) {
			TextDictionary = new HashMap<>();
		} else {
			TextDictionary = new HashMap<>(length);
			for (int i = 0; i < length; i++) {
				// Key first, then value, the same order writeToParcel emits them. The value is
				// read with SentenceDetail's class loader so the parcel can instantiate it.
				TextDictionary.put(in.readString(), in.readParcelable(SentenceDetail.class.getClassLoader()));
			}
		}
	}
	
	public static final Creator<VideoSentenceDictionary> CREATOR = new Creator<VideoSentenceDictionary>() {
		@Override
		public VideoSentenceDictionary createFromParcel(Parcel in) {
			return new VideoSentenceDictionary(in);
		}
		
		@Override
		public VideoSentenceDictionary[] newArray(int size) {
			return new VideoSentenceDictionary[size];
		}
	};
	
	@Override
	public int describeContents() {
		return 0;
	}
	@Override
	public String toString() {
		return "VideoSentenceDictionary{" +
				"LessonId='" + LessonId + '\'' +
				", Name='" + Name + '\'' +
				", TextDictionary=" + TextDictionary +
				'}';
	}
	
	public String getLessonId() {
		return LessonId;
	}
	
	public void setLessonId(String LessonId) {
		this.LessonId = LessonId;
	}
	
	public String getName() {
		return Name;
	}
	
	public void setName(String Name) {
		this.Name = Name;
	}
	
	public Map<String, SentenceDetail> getTextDictionary() {
		return TextDictionary;
	}
	
	public void setTextDictionary(Map<String, SentenceDetail> TextDictionary) {
		this.TextDictionary = TextDictionary;
	}
	
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(LessonId);
		dest.writeString(Name);
		
		// 先判断是否为null，如果为null， 写入-1， 表示该map不存在
		if(TextDictionary==null){
			dest.writeInt(-1);
		}else if(TextDictionary.size() == 0){
			dest.writeInt(0);
		}else {
			dest.writeInt(TextDictionary.size());
			// For a map with two entries the parcel holds 2, key1, value1, key2, value2. The
			// receiving side always rebuilds a HashMap, whatever Map type was set here.
			for (Map.Entry<String, SentenceDetail> item : TextDictionary.entrySet()) {
				dest.writeString(item.getKey());
				dest.writeParcelable(item.getValue(), flags);
			}
		}
	}
}
