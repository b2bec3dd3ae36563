/*
 * The middle level of that tree, a titled list of ThirdModel books. The setter stores the list
 * reference it is given, so later changes to that list show here.
 */
package com.weldarix.qianfengapp.entity.base;

import java.util.List;

/**
 * A series inside a course group.
 */
public class SecondModel {
    private String title;
    private List<ThirdModel> listThirdModel;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ThirdModel> getListThirdModel() {
        return listThirdModel;
    }

    public void setListThirdModel(List<ThirdModel> listThirdModel) {
        this.listThirdModel = listThirdModel;
    }
}
