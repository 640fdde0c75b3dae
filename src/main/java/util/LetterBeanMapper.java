package util;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty1.ui.home.bean.IndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideIndexListLableLetterBean;
import com.fenlelia.vip.hxty1.ui.home.bean.OutSideLableGroupBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import com.fenlelia.vip.R;

/** Turns the tag responses into the titled groups the tag screens list. */
public final class LetterBeanMapper {
    private LetterBeanMapper() {
    }

    /**
     * Always four groups, in the order players, league teams, leagues, cup teams, so that a
     * group's position tells its type (TagSortGroupVM.openSelectPage). A missing list becomes an
     * empty group.
     */
    public static List<OutSideIndexListLableLetterBean> toLetterList(OutSideLableGroupBean group) {
        List<OutSideIndexListLableLetterBean> groups = new ArrayList<>();
        if (group == null) {
            return groups;
        }
        groups.add(titled(R.string.tag_group_players, group.getPlayers()));
        groups.add(titled(R.string.tag_group_league_teams, group.getLeaguTeams()));
        groups.add(titled(R.string.tag_group_leagues, group.getLeagues()));
        groups.add(titled(R.string.tag_group_cup_teams, group.getCupTeams()));
        return groups;
    }

    /**
     * One group per index letter, in letter order, titled by the letter; letters without labels
     * are left out.
     */
    public static List<OutSideIndexListLableLetterBean> convert(OutSideIndexLableLetterBean index) {
        List<OutSideIndexListLableLetterBean> groups = new ArrayList<>();
        if (index == null) {
            return groups;
        }
        for (Map.Entry<String, List<IndexLableLetterBean>> entry : new TreeMap<>(index).entrySet()) {
            if (entry.getValue() == null || entry.getValue().isEmpty()) continue;
            OutSideIndexListLableLetterBean bean = new OutSideIndexListLableLetterBean();
            bean.setTitle(entry.getKey());
            bean.setList(entry.getValue());
            groups.add(bean);
        }
        return groups;
    }

    private static OutSideIndexListLableLetterBean titled(int titleRes, List<IndexLableLetterBean> list) {
        OutSideIndexListLableLetterBean bean = new OutSideIndexListLableLetterBean();
        bean.setTitle(ResourceUtils.getString(titleRes));
        bean.setList(list == null ? new ArrayList<>() : list);
        return bean;
    }
}
