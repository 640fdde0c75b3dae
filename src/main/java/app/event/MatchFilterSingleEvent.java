/*
 * Immutable event describing one match-filter selection: an id, a refresh type, an index, a
 * selected flag and, through the first constructor only, a parent filter id. All values are set by
 * the constructors and read through getters.
 */
package app.event;

public class MatchFilterSingleEvent {
    // id分类 1:赛事条目 categoryId  2: 筛选条目 secondId
    private String id;
    // 下标
    private int size;
    //筛选条目下标
    private int isRefreshType;
    private boolean isSelected;


    private int filterId;//父类id
    /**
     * 直接选中赛事
     *
     * @param id
     * @param isRefreshType
     */
    public MatchFilterSingleEvent(String id, int isRefreshType, int filterId, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.filterId = filterId;
        this.size = size;
        this.isSelected = isSelected;
    }

    /**
     * Leaves filterId at its default 0, so getFilterId cannot tell an event built here from one
     * whose parent id really is 0.
     */
    public MatchFilterSingleEvent(String id, int isRefreshType, int size, boolean isSelected) {
        this.id = id;
        this.isRefreshType = isRefreshType;
        this.size = size;
        this.isSelected = isSelected;
    }

    public int getFilterId() {
        return filterId;
    }

    public String getId() {
        return id;
    }

    public int getRefreshType() {
        return isRefreshType;
    }

    public int getSize() {
        return size;
    }

    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public String toString() {
        return "MatchFilterSingleEvent{" +
                "id='" + id + '\'' +
                ", isRefreshType=" + isRefreshType +
                ", fitlerId=" + filterId +
                ", size=" + size +
                ", isSelected=" + isSelected +
                '}';
    }
}
