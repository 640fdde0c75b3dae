/*
 * Binds a live football match timeline in which each list item is drawn with the layout registered
 * for its item type. `convert` switches on `getItemType()` and casts the item to the bean that
 * type implies: statistics rows, phrase rows, event rows, a team header and an animation row.
 * `bindEvent` splits each event across paired left/right text rows through `setRowText`, which
 * first hides each pair's icons, so `showIcons` calls only stick when they come after it. `mView`
 * is shared across bindings: the animation row stores it and some event rows cancel its animation.
 */
package com.fenlelia.vip.hxty.ui.detail.adapter;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenlelia.vip.baselib.api.data.FootballMatchStatistics;
import com.fenlelia.vip.baselib.api.data.MatchPhraseBean;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.MatchCompareView;
import com.fenlelia.vip.common.im.entity.EventPhraseBean;

import java.util.List;

import adapter.ListItem;

import app.util.ImageLoader;

import app.resources4.DrawableIds;
import app.resources4.DrawableIds2;
import app.resources4.IdRes2;
import app.resources4.LayoutRes2;
import app.resources4.StringRes2;

public class FootballMatchMsgAdapter extends BaseMultiItemQuickAdapter<ListItem, BaseViewHolder> {
    /**
     * Animation view of the most recently bound type 8 row; stays null until such a row is bound,
     * and binding a type 13 or type 3 event cancels its animation.
     */
    private LottieAnimationView mView;
    /**
     * Read only when binding the type 8 row, together with pageType: the animation stays visible
     * only when pageType is 2 and matchStatus is not 31.
     */
    public int matchStatus;
    public int pageType;

    public FootballMatchMsgAdapter(List<ListItem> data, int matchStatus, int pageType) {
        super(data);
        this.matchStatus = matchStatus;
        this.pageType = pageType;


        // Type numbers must match what each `ListItem` returns from `getItemType()`; `convert`
        // casts on them, so an item reporting 0 must be a `MatchPhraseBean`, 3 or 4 an
        // `EventPhraseBean`, and 1 a `FootballMatchStatistics`. Types 11, 13 and 12 inflate their
        // layouts but `convert` has no case that binds them.
        addItemType(8, LayoutRes2.msv);
        addItemType(3, LayoutRes2.msa);
        addItemType(4, LayoutRes2.msw);

        addItemType(1, LayoutRes2.mst);
        addItemType(0, LayoutRes2.msu);
        addItemType(11, LayoutRes2.msz);
        addItemType(13, LayoutRes2.msb);

        addItemType(12, LayoutRes2.mso);
    }

    /**
     * Team 1 picks the first text background, team 2 the second and any other value the third.
     * When `getEventIcon` returns something other than its default, the event type is listed and
     * the row background depends on whether typeId is "9". The time reads like "45'+2'" for time
     * 45 with overtime 2, and type "9" adds a red "Goal!" line above the text via HTML.
     */
    private void convertPhrase(BaseViewHolder helper, MatchPhraseBean item, int position) {
        ImageView iv = helper.getView(IdRes2.l7c);
        LinearLayout linearLayout = helper.getView(IdRes2.ce);
        View textHolder = helper.getView(IdRes2.l7h);
        int teamId = item.getTeam();
        int[] res = new int[]{DrawableIds.lzi, DrawableIds.lz8, DrawableIds.lzl};
        textHolder.setBackgroundResource(1 == teamId ? res[0] : 2 == teamId ? res[1] : res[2]);
        int imgRes = getEventIcon(NumberUtils.parseInt(item.getTypeId()), item.getGoalType());
        int textBg = DrawableIds.football_match_live_event_item_solid_bg_top_radius;
        if (imgRes != DrawableIds.m2d) {
            textBg = item.getTypeId().equals("9") ? DrawableIds.bg_football_text_live_0 : DrawableIds.bg_football_text_live_1;
        }
        linearLayout.setBackgroundResource(textBg);
        iv.setImageResource(imgRes);
        String str = item.getTime() + "'";
        if (item.getOverTime() != 0) {
            str = str + "+" + item.getOverTime() + "'";
        }
        helper.setText(IdRes2.l7j, str);
        if (item.getTypeId().equals("9")) {
            String cntText = "<font size=18px color=#f26161>" +
                    "Goal!" + "</font>" + "<br><font>" + item.getCnText() + "</font>";
            helper.setText(IdRes2.gj, Html.fromHtml(cntText));
        } else {
            helper.setText(IdRes2.gj, item.getCnText());
        }
    }

    /**
     * Loads the host and guest logos and sets both team names for the type 4 header row.
     */
    private void bindTeams(BaseViewHolder helper, EventPhraseBean item) {
        ImageView iv_ishome_logo = helper.getView(IdRes2.l75);
        TextView iv_ishome_name = helper.getView(IdRes2.l3i);
        ImageView iv_notishome_logo = helper.getView(IdRes2.l72);
        TextView iv_notishome_name = helper.getView(IdRes2.l3l);

        String iv_ishome_name_str = item.getHostTeamName();
        String iv_ishome_logo_url = item.getHostTeamLogo();
        String iv_notishome_name_str = item.getGuestTeamName();
        String iv_notishome_logo_url = item.getGuestTeamLogo();
        ImageLoader.load(mContext,
                iv_ishome_logo_url, iv_ishome_logo);
        ImageLoader.load(mContext,
                iv_notishome_logo_url, iv_notishome_logo);
        iv_ishome_name.setText(iv_ishome_name_str);
        iv_notishome_name.setText(iv_notishome_name_str);

    }

    /**
     * Builds one event row: chooses which side's views show from the team, fills the paired text
     * rows by event type, sets the event icon on both sides, then shows either a text label or a
     * minute mark.
     */
    private void bindEvent(BaseViewHolder helper, EventPhraseBean item, int pos) {
        int eventType = item.getTypeId();
        int occurTime = item.getOccurTime();// in sec
        int leftOrRight = item.getTeam();
        String goalType = item.getGoalType();
        TextView left_bottom = helper.getView(IdRes2.l71);
        TextView left_top = helper.getView(IdRes2.l7t);
        TextView right_bottom = helper.getView(IdRes2.l73);
        TextView right_top = helper.getView(IdRes2.l7w);

        TextView mid_bottom = helper.getView(IdRes2.l79);
        TextView mid_top = helper.getView(IdRes2.l7m);
        TextView far_bottom = helper.getView(IdRes2.l7x);
        TextView far_top = helper.getView(IdRes2.l7f);

        ImageView left_type = helper.getView(IdRes2.l7y);
        ImageView right_type = helper.getView(IdRes2.l7a);

        TextView textView = helper.getView(IdRes2.l7z);
        // Both side containers are shown first and then narrowed: team 1 hides l7v, team 2 hides
        // l7q, and any other team value hides both.
        helper.setVisible(IdRes2.l7v, true);
        helper.setVisible(IdRes2.l7q, true);
        if (leftOrRight == 1) {
            helper.setVisible(IdRes2.l7v, false);
        } else {
            if (leftOrRight != 2) {
                helper.setVisible(IdRes2.l7v, false);
            }
            helper.setVisible(IdRes2.l7q, false);
        }

        if (item.getTypeId() == 30) {
            setRowText(left_top, left_bottom, item.getContent());
            setRowText(far_bottom, mid_bottom, item.getContent2());
            setRowText(right_top, right_bottom, null);
            setRowText(far_top, mid_top, null);
        } else if (item.getTypeId() == 18 || item.getTypeId() == 21 || item.getTypeId() == 22) {
            setRowText(left_top, left_bottom, item.getPlayerName());
            setRowText(far_bottom, mid_bottom, item.getContent());
            setRowText(right_top, right_bottom, null);
            setRowText(far_top, mid_top, null);
        } else {
            // For goals (type 9), goalType "1" strips the "-" and "助攻" substrings from the second
            // player name and shows an icon beside it, while "2", "4" or "5" replace that row with
            // a fixed string resource.
            if (item.getTypeId() == 9) {
                setRowText(left_top, left_bottom, item.getPlayerName());
                setRowText(far_bottom, mid_bottom, item.getPlayerName2());
                setRowText(right_top, right_bottom, item.getContent2());
                setRowText(far_top, mid_top, null);

                if (!TextUtils.isEmpty(item.getPlayerName2()) && "1".equals(goalType)) {
                    setRowText(far_bottom, mid_bottom, item.getPlayerName2().replace("-", "").replace("助攻", ""));
                    showIcons(far_bottom, mid_bottom, DrawableIds.ldt);
                }
                if ("2".equals(goalType)) {
                    setRowText(far_bottom, mid_bottom, ResourceUtils.getString(StringRes2.hy));
                } else if ("4".equals(goalType) || "5".equals(goalType)) {
                    setRowText(far_bottom, mid_bottom, ResourceUtils.getString(StringRes2.vb));
                }
            } else {
                setRowText(left_top, left_bottom, item.getContent());
                setRowText(far_bottom, mid_bottom, item.getPlayerName());
                setRowText(right_top, right_bottom, item.getContent2());
                setRowText(far_top, mid_top, item.getPlayerName2());
            }

        }
        // Must run after the `setRowText` calls above, because `setRowText` hides the icons these
        // `showIcons` calls make visible; the selected state is reset for other types so recycled
        // rows lose it.
        if (item.getTypeId() == 23) {
            helper.getView(IdRes2.l79).setSelected(true);
            helper.getView(IdRes2.l7x).setSelected(true);
            showIcons(far_bottom, mid_bottom, DrawableIds.m8a);
            showIcons(far_top, mid_top, DrawableIds.m8z);
        } else {
            helper.getView(IdRes2.l79).setSelected(false);
            helper.getView(IdRes2.l7x).setSelected(false);
        }

        int image_id = getEventIcon(eventType, goalType);

        left_type.setImageResource(image_id);
        right_type.setImageResource(image_id);

        // Both connector views are shown and then one may be hidden: the row at position 1 hides
        // moi, and rows from `getItemCount() - 3` onward hide mrg. With 10 items, positions 7, 8
        // and 9 hide mrg; because of the else-if, position 1 never hides mrg.
        helper.setVisible(IdRes2.mrg, true);
        helper.setVisible(IdRes2.moi, true);

        if (pos == 1) {
            helper.setVisible(IdRes2.moi, false);
        } else if (pos >= getItemCount() - 3) {
            helper.setVisible(IdRes2.mrg, false);
        }

        // Types with a label (1, 3, 13, 6, 139, 41) show it instead of a minute mark; only 1, 13
        // and 3 also get a background and white text.
        String text = getEventText(eventType);
        if (!TextUtils.isEmpty(text)) {
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            if (eventType == 1) {
                textView.setBackgroundResource(DrawableIds.lvy);
                textView.setTextColor(Color.parseColor("#ffffff"));
                textView.setVisibility(View.VISIBLE);
            } else if (eventType == 13) {
                textView.setBackgroundResource(DrawableIds.lvy);
                textView.setTextColor(Color.parseColor("#ffffff"));
                if (mView != null) {
                    mView.cancelAnimation();
                }
                textView.setVisibility(View.VISIBLE);
            } else if (eventType == 3) {
                textView.setBackgroundResource(DrawableIds.lv5);
                textView.setTextColor(Color.parseColor("#ffffff"));
                if (mView != null) {
                    mView.cancelAnimation();
                }
                textView.setVisibility(View.VISIBLE);
            }
        } else {
            textView.setVisibility(View.GONE);

            // Seconds are rounded up to whole minutes and padded to two digits: 61 s gives
            // ceil(1.017) = 2 and "02'", 600 s gives "10'", and 0 gives "00'". Overtime 3 appends
            // "+3'".
            StringBuilder sb = new StringBuilder();
            int min = (int) Math.ceil(occurTime * 1.f / 60);
            if (min < 10) {
                sb.append("0");
            } else {
                sb.append("");
            }
            sb.append(min).append("'");
            if (item.getOverTime() != 0) {
                sb.append("+" + item.getOverTime() + "'");
            }


            helper.setText(IdRes2.l7b, sb.toString());
            helper.setText(IdRes2.l7o, sb.toString());
        }
        // Team 2 shows only the l7o time label and team 1 shows only l7b; any other team hides
        // both. This runs even when a text label was shown instead.
        if (leftOrRight == 2) {
            helper.setVisible(IdRes2.l7b, false);
            helper.setVisible(IdRes2.l7o, true);
        } else {
            if (leftOrRight == 1) {
                helper.setVisible(IdRes2.l7b, true);
            } else {
                helper.setVisible(IdRes2.l7b, false);
            }
            helper.setVisible(IdRes2.l7o, false);
        }
    }

    /**
     * Unlisted type ids return the default `m2d`, which `convertPhrase` treats as "no special
     * background". For goals, goalType "1" keeps the base goal icon, "2" swaps it, and "4" or "5"
     * use a third icon; types 156 to 162 all share one icon.
     */
    private int getEventIcon(int typeId, String goalType) {
        int imageId = DrawableIds.m2d;
        switch (typeId) {
            case 1:
                imageId = DrawableIds2.mj5;
                break;
            case 3:
                imageId = DrawableIds2.mj5;
                break;
            case 9:
                imageId = DrawableIds2.mc6;
                if ("1".equals(goalType)) {
                } else if ("2".equals(goalType)) {
                    imageId = DrawableIds2.mhx;
                } else if ("4".equals(goalType) || "5".equals(goalType)) {
                    imageId = DrawableIds2.m6x;
                }
                break;
            case 21:
                imageId = DrawableIds2.m65;
                break;
            case 40:
                imageId = DrawableIds2.mg_;
                break;
            case 22:
                imageId = DrawableIds2.m62;
                break;
            case 23:
                imageId = DrawableIds2.m67;
                break;
            case 30:
                imageId = DrawableIds2.mj9;
                break;
            case 156:
            case 157:
            case 158:
            case 159:
            case 160:
            case 161:
                imageId = DrawableIds.l6s;
                break;
            case 162:
                imageId = DrawableIds.l6s;
                break;

            case 18:
                imageId = DrawableIds2.m6s;
                break;
        }
        return imageId;
    }

    /**
     * Returns null for any unlisted id, which sends `bindEvent` down the minute-mark path; 6 and
     * 139 share one string.
     */
    private String getEventText(int id) {
        int stringId = 0;
        switch (id) {
            case 1:
                stringId = StringRes2.h5;
                break;
            case 3:
                stringId = StringRes2.h2;
                break;
            case 13:
                stringId = StringRes2.hs;
                break;
            case 6:
            case 139:
                stringId = StringRes2.h7;
                break;
            case 41:
                stringId = StringRes2.he;
                break;
            default:
                return null;
        }

        return ResourceUtils.getString(stringId);
    }

    @Override
    protected void convert(BaseViewHolder helper, ListItem item, int pos) {
        // Dispatches on the item's own type, so the cast in each case relies on the type-to-bean
        // pairing noted in the constructor; types without a case are left as inflated.
        final int viewType = item.getItemType();
        switch (viewType) {
            case 1:

                FootballMatchStatistics fbstatistics = (FootballMatchStatistics) item;

                MatchCompareView scoreCompareView = helper.getView(IdRes2.l77);
                scoreCompareView.setData(fbstatistics.getData());

                View bottomView = helper.getView(IdRes2.l7s);

                // The bottom view appears only on the statistics row whose position equals
                // `getItemCount() - 3`; on other positions it is hidden so recycled rows don't
                // keep it.
                bottomView.setVisibility(pos == getItemCount() - 3 ? View.VISIBLE : View.GONE);
                break;
            case 0:
                convertPhrase(helper, (MatchPhraseBean) item, pos);
                break;
            case 3:
                bindEvent(helper, (EventPhraseBean) item, pos);
                break;
            case 8: {
                // Keeps this view in `mView` so later event bindings can cancel it. When pageType
                // is 2 and matchStatus is not 31 the row stays visible; otherwise the parent,
                // which must be a `FrameLayout`, is hidden.
                mView = (LottieAnimationView) helper.getView(IdRes2.l7p);
                mView.playAnimation();
                if (pageType == 2 && matchStatus != 31) {
                    mView.playAnimation();
                    return;
                }
                FrameLayout frameLayout = ((FrameLayout) mView.getParent());
                frameLayout.setVisibility(View.GONE);
            }
            break;
            case 4:
                bindTeams(helper, (EventPhraseBean) item);
                break;
        }
    }

    /**
     * Does nothing on an empty list or when the first item is not a `MatchPhraseBean`; otherwise
     * sets its live flag and rebinds every row.
     */
    public void setLive2(boolean isLive) {

        if (getItemCount() > 0) {
            ListItem item = getItem(0);
            if (item instanceof MatchPhraseBean) {
                ((MatchPhraseBean) item).setLive(isLive);
                notifyDataSetChanged();
            }
        }

    }

    /**
     * Makes every `ImageView` child of each view's parent `LinearLayout` visible with `res`; the
     * parents must be `LinearLayout`s or the cast fails.
     */
    void showIcons(TextView left, TextView right, int res) {
        LinearLayout parent = (LinearLayout) left.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ImageView) {
                ((ImageView) parent.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) parent.getChildAt(i)).setImageResource(res);
            }
        }
        parent = (LinearLayout) right.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ImageView) {
                ((ImageView) parent.getChildAt(i)).setVisibility(View.VISIBLE);
                ((ImageView) parent.getChildAt(i)).setImageResource(res);
            }
        }
    }

    /**
     * Hides every `ImageView` sibling in both parents, clearing icons left by an earlier binding
     * of a recycled row.
     */
    void hideIcons(TextView left, TextView right) {
        LinearLayout parent = (LinearLayout) left.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ImageView) {
                ((ImageView) parent.getChildAt(i)).setVisibility(View.GONE);
            }
        }
        parent = (LinearLayout) right.getParent();
        for (int i = 0; i < parent.getChildCount(); i++) {
            if (parent.getChildAt(i) instanceof ImageView) {
                ((ImageView) parent.getChildAt(i)).setVisibility(View.GONE);
            }
        }
    }

    /**
     * Writes the same text to both views. Null or empty text hides both views and their parent
     * rows, so a missing field removes the whole pair. Icons are always hidden first.
     */
    void setRowText(TextView left, TextView right, String text) {
        hideIcons(left, right);
        if (!TextUtils.isEmpty(text)) {
            ((LinearLayout) left.getParent()).setVisibility(View.VISIBLE);
            left.setVisibility(View.VISIBLE);
            left.setText(text);
        } else {
            ((LinearLayout) left.getParent()).setVisibility(View.GONE);
            left.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(text)) {
            ((LinearLayout) right.getParent()).setVisibility(View.VISIBLE);
            right.setVisibility(View.VISIBLE);
            right.setText(text);
        } else {
            ((LinearLayout) right.getParent()).setVisibility(View.GONE);
            right.setVisibility(View.GONE);
        }
    }
}
