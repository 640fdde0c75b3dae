package app.event;

/**
 * Counts of a filter page for the filter screen's buttons: selected and remaining items, the page's
 * filter id and the hashCode of the fragment that sent it.
 */
public class MatchFilterCountEvent {
    private final int selectedCount;
    private final int remainingCount;
    private final int filterId;
    private final int sourceHashCode;

    public MatchFilterCountEvent(int selectedCount, int remainingCount, int otherCount, int filterId, int sourceHashCode) {
        this.selectedCount = selectedCount;
        this.remainingCount = remainingCount;
        this.filterId = filterId;
        this.sourceHashCode = sourceHashCode;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public int getRemainingCount() {
        return remainingCount;
    }

    public int getFilterId() {
        return filterId;
    }

    public int getSourceHashCode() {
        return sourceHashCode;
    }
}
