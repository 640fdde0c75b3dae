/*
 * Plain mutable holder for a list of match ids and a list of adapter items.
 */
package scorelist;

import java.util.ArrayList;
import java.util.List;

public class MatchListHolder {
    public ArrayList<Integer> matchIds;
    public List<adapter.ListItem> matches;
}
