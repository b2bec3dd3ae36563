/*
 * Holds one lesson unit for the homework screens: its id, lesson name, a display flag, and a list
 * of HomeworkUnitQuiz items whose filled state is tracked by isInflateQuiz. Instances move between
 * Android components as a Parcelable, and the parcel constructor must read fields in the same
 * order writeToParcel writes them.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class QuizUnitBean implements Parcelable {

  private String lessonName;
  private String unitId;

  public boolean isShow() {
    return isShow;
  }

  public void setShow(boolean show) {
    isShow = show;
  }

  private boolean isShow;
  /**
   * true 已经给quiz赋过值了 ,false 未给quiz赋值
   */
  private boolean isInflateQuiz;
  private List<HomeworkUnitQuiz> quiz;

  /**
   * quiz stays null and both flags stay false until their setters run, so callers of getQuiz must
   * handle null.
   */
  public QuizUnitBean(String unitId, String lessonName) {
    this.unitId = unitId;
    this.lessonName = lessonName;
  }

  /**
   * Only lessonName, unitId, isInflateQuiz and quiz travel through the parcel, in this order; any
   * nonzero byte reads back as true.
   */
  protected QuizUnitBean(Parcel in) {
    lessonName = in.readString();
    unitId = in.readString();
    isInflateQuiz = in.readByte() != 0;
    quiz = in.createTypedArrayList(HomeworkUnitQuiz.CREATOR);
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(lessonName);
    dest.writeString(unitId);
    dest.writeByte((byte) (isInflateQuiz ? 1 : 0));
    // A null list is written as such, and createTypedArrayList then returns null when read.
    dest.writeTypedList(quiz);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<QuizUnitBean> CREATOR = new Creator<QuizUnitBean>() {
    @Override
    public QuizUnitBean createFromParcel(Parcel in) {
      return new QuizUnitBean(in);
    }

    @Override
    public QuizUnitBean[] newArray(int size) {
      return new QuizUnitBean[size];
    }
  };

  public String getLessonName() {
    return lessonName;
  }

  public void setLessonName(String lessonName) {
    this.lessonName = lessonName;
  }

  public String getUnitId() {
    return unitId;
  }

  public void setUnitId(String unitId) {
    this.unitId = unitId;
  }

  public boolean isInflateQuiz() {
    return isInflateQuiz;
  }

  public void setInflateQuiz(boolean inflateQuiz) {
    isInflateQuiz = inflateQuiz;
  }

  public List<HomeworkUnitQuiz> getQuiz() {
    return quiz;
  }

  public void setQuiz(List<HomeworkUnitQuiz> quiz) {
    this.quiz = quiz;
  }
}
