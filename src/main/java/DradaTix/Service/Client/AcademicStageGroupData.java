package DradaTix.Service.Client;

import java.util.List;

/**
 * A group of textbook editions under one category name; selected marks the chosen category.
 */
public class AcademicStageGroupData {

    private String name;
    private boolean selected;
    private List<TextbookEditionData> textbookEditionDataList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<TextbookEditionData> getTextbookEditionDataList() {
        return textbookEditionDataList;
    }

    public void setTextbookEditionDataList(List<TextbookEditionData> textbookEditionDataList) {
        this.textbookEditionDataList = textbookEditionDataList;
    }

    @Override
    public String toString() {
        return "AcademicStageGroupData{" +
                "name='" + name + '\'' +
                ", textbookEditionDataList=" + textbookEditionDataList +
                '}';
    }
}
