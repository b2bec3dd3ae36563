package DradaTix.Service.Client;

import java.util.List;

/**
 * A book group (parent title) or a book in it: id, name, numeric sort string and the child books.
 */
public class BooksInfoData extends AcademicStageData {

    private List<BooksInfoData> childInfoData;

    public List<BooksInfoData> getChildInfoData() {
        return childInfoData;
    }

    public void setChildInfoData(List<BooksInfoData> childInfoData) {
        this.childInfoData = childInfoData;
    }

    @Override
    public String toString() {
        return "BooksInfoData{" +
                "id='" + getId() + '\'' +
                ", name='" + getName() + '\'' +
                ", sort='" + getSort() + '\'' +
                ", childInfoData=" + childInfoData +
                '}';
    }
}
