package DradaTix.Service.Client;

import java.util.List;

/**
 * A book group (parent title) or a book in it: id, name, numeric sort string and the child books.
 */
public class BooksInfoData {

    private String id;
    private String name;
    private String sort;
    private List<BooksInfoData> childInfoData;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<BooksInfoData> getChildInfoData() {
        return childInfoData;
    }

    public void setChildInfoData(List<BooksInfoData> childInfoData) {
        this.childInfoData = childInfoData;
    }

    @Override
    public String toString() {
        return "BooksInfoData{" +
                "id='" + id + '\'' +
                ", name='" + name + '\'' +
                ", sort='" + sort + '\'' +
                ", childInfoData=" + childInfoData +
                '}';
    }
}
