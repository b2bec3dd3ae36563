/*
 * Describes one unit paper set: name, question count, estimated minutes, a difficulty label, and
 * whether its row is checked. QuizUnitSetAdapter reads these to build each list row and flips the
 * checked flag on tap. As a Parcelable it writes all five fields, so the checked state survives
 * parcelling.
 */
package com.weldarix.qianfengteacher.activity.homework;

import android.os.Parcel;
import android.os.Parcelable;

public class QuizUnitSetBean implements Parcelable {

  private String name;
  private int quizCount;
  private int estimatedTime;
  private String difficultyLevel;
  /**
   * This flag is what the adapter binds the radio button from, so it, not the view, holds the
   * selection state.
   */
  private boolean isChecked = false;

  /**
   * Reads the fields in the exact order writeToParcel writes them; any nonzero byte means checked.
   */
  protected QuizUnitSetBean(Parcel in) {
    name = in.readString();
    quizCount = in.readInt();
    estimatedTime = in.readInt();
    difficultyLevel = in.readString();
    isChecked = in.readByte() != 0;
  }

  /**
   * New sets always start unchecked.
   */
  public QuizUnitSetBean(String name, int quizCount, int estimatedTime, String difficultyLevel) {
    this.name = name;
    this.quizCount = quizCount;
    this.estimatedTime = estimatedTime;
    this.difficultyLevel = difficultyLevel;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(name);
    dest.writeInt(quizCount);
    dest.writeInt(estimatedTime);
    dest.writeString(difficultyLevel);
    dest.writeByte((byte) (isChecked ? 1 : 0));
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Creator<QuizUnitSetBean> CREATOR = new Creator<QuizUnitSetBean>() {
    @Override
    public QuizUnitSetBean createFromParcel(Parcel in) {
      return new QuizUnitSetBean(in);
    }

    @Override
    public QuizUnitSetBean[] newArray(int size) {
      return new QuizUnitSetBean[size];
    }
  };

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public int getQuizCount() {
    return quizCount;
  }

  public void setQuizCount(int quizCount) {
    this.quizCount = quizCount;
  }

  public int getEstimatedTime() {
    return estimatedTime;
  }

  public void setEstimatedTime(int estimatedTime) {
    this.estimatedTime = estimatedTime;
  }

  public String getDifficultyLevel() {
    return difficultyLevel;
  }

  public void setDifficultyLevel(String difficultyLevel) {
    this.difficultyLevel = difficultyLevel;
  }

  public boolean isChecked() {
    return isChecked;
  }

  public void setChecked(boolean checked) {
    isChecked = checked;
  }
}
