package DradaTix.Service.Client;

import java.util.List;

/**
 * One textbook edition with its academic stages; selected marks the edition chosen in the list.
 */
public class TextbookEditionData {

    private String editionName;
    private String paperDesc;
    private String sort;
    private boolean selected;
    private List<AcademicStageData> academicStageDataList;

    public String getEditionName() {
        return editionName;
    }

    public void setEditionName(String editionName) {
        this.editionName = editionName;
    }

    public String getPaperDesc() {
        return paperDesc;
    }

    public void setPaperDesc(String paperDesc) {
        this.paperDesc = paperDesc;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public List<AcademicStageData> getAcademicStageDataList() {
        return academicStageDataList;
    }

    public void setAcademicStageDataList(List<AcademicStageData> academicStageDataList) {
        this.academicStageDataList = academicStageDataList;
    }

    @Override
    public String toString() {
        return "TextbookEditionData{" +
                "editionName='" + editionName + '\'' +
                ", paperDesc='" + paperDesc + '\'' +
                ", sort='" + sort + '\'' +
                ", academicStageDataList=" + academicStageDataList +
                '}';
    }
}
