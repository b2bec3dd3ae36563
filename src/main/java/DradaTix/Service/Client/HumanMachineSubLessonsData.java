package DradaTix.Service.Client;

/**
 * A human-machine dialogue resource: a scenario sub lesson with its region and grade, the counts
 * shown on its card, and whether it is selected in a list.
 */
public class HumanMachineSubLessonsData extends ScenarioSubLessonsData {

    private String province;
    private String city;
    private String grade;
    private String gradeImage;
    private int summaryCount;
    private int errorCount;
    private int nextCount;
    private boolean selected;

    public String getProvince() {
        return province;
    }

    public String getCity() {
        return city;
    }

    public String getGrade() {
        return grade;
    }

    public String getGradeImage() {
        return gradeImage;
    }

    public int getSummaryCount() {
        return summaryCount;
    }

    public int getErrorCount() {
        return errorCount;
    }

    public int getNextCount() {
        return nextCount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
