/*
 * The top level of a three-level tree, FirstModel to SecondModel to ThirdModel. Each level holds a
 * title and a list of the next level, and that list is null until it is set.
 */
package com.weldarix.qianfengapp.entity.base;

import java.util.List;

/**
 * A course group of the all-courses list.
 */
public class FirstModel {
    private String title;
    private List<SecondModel> listSecondModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<SecondModel> getListSecondModel() {
        return listSecondModel;
    }

    public void setListSecondModel(List<SecondModel> listSecondModel) {
        this.listSecondModel = listSecondModel;
    }
}
