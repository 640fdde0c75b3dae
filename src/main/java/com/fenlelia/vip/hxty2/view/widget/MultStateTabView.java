/*
 * Shows one prediction item's odds in one of four prebuilt rows, chosen by its result code and its
 * play type. setDetailData is the entry point. Codes "6" and "0" take a pending path, which runs
 * bindOdds and then applyPendingStyle on the final or bottom row. Any other code takes a settled
 * path, which runs showResultIcon, bindOdds, showProphecyResult and applyResultStyle on the top or
 * middle row. Play type "2" uses rows whose draw column is styled, while "1" and "3" use rows
 * where it is left alone. Rows are hidden only in initViews, and each setDetailData call makes at
 * most one row visible and hides none.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.fenlelia.vip.hxty2.model.entity.MultStateTabBean;
import com.fenlelia.vip.hxty2.model.entity.ProphecyOdsVOBean;

import text.TextFormatter;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;

/**
 * 功能描述：多状态布局
 */
public class MultStateTabView extends RelativeLayout {
    /**
     * The four row containers, each found once in initViews. setDetailData reveals only the row
     * that matches the item's state.
     */
    private View topRow;
    private View middleRow;
    private View bottomRow;
    private View finalRow;
    /**
     * Each holder wraps one row: mainTabHolder wraps topRow, drawTabHolder wraps middleRow,
     * bottomTabHolder wraps bottomRow and finalTabHolder wraps finalRow.
     */
    private TabHolder mainTabHolder;
    private TabHolder drawTabHolder;
    private TabHolder bottomTabHolder;
    private TabHolder finalTabHolder;
    /**
     * Kept so the styling methods can resolve color resources through getResources().
     */
    private Context context;

    public MultStateTabView(Context context) {
        this(context, null);
    }

    /**
     * This constructor is the one used for XML inflation. It builds the rows and holders right
     * away, so setDetailData can be called as soon as the view exists.
     */
    public MultStateTabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        // Clears any existing children so the view holds exactly one inflated root. The layout is
        // inflated with attachToRoot false and then added explicitly.
        removeAllViews();
        View root = LayoutInflater.from(getContext()).inflate(LayoutRes2.view_mult_state_tab, this, false);
        addView(root);
        topRow = root.findViewById(IdRes2.layout_top_row);
        middleRow = root.findViewById(IdRes2.layout_middle_row);
        bottomRow = root.findViewById(IdRes2.layout_bottom_row);
        finalRow = root.findViewById(IdRes2.layout_final_row);
        // Every row starts GONE and stays so until setDetailData picks it.
        topRow.setVisibility(View.GONE);
        middleRow.setVisibility(View.GONE);
        bottomRow.setVisibility(View.GONE);
        finalRow.setVisibility(View.GONE);
        mainTabHolder = new TabHolder(topRow);
        drawTabHolder = new TabHolder(middleRow);
        bottomTabHolder = new TabHolder(bottomRow);
        finalTabHolder = new TabHolder(finalRow);
    }

    /**
     * Caches the children of one row so the styling methods never repeat findViewById. The layout
     * for every row must contain all of these ids, because each one is dereferenced in the
     * constructor.
     */
    public static class TabHolder {
        View rootView;
        RelativeLayout winBackground;
        RelativeLayout drawBackground;
        RelativeLayout loseBackground;
        TextView winText;
        ImageView winTagOne;
        ImageView winTagTwo;
        ImageView winIcon;
        TextView drawText;
        ImageView drawIcon;
        ImageView drawTagOne;
        ImageView drawTagTwo;
        TextView loseText;
        ImageView loseTagOne;
        ImageView loseTagTwo;
        ImageView loseIcon;
        View rowView;
        TextView resultLabel;

        public TabHolder(View view) {
            rootView = view;
            winBackground = (RelativeLayout) view.findViewById(IdRes2.rl_win);
            drawBackground = (RelativeLayout) view.findViewById(IdRes2.rl_draw);
            loseBackground = (RelativeLayout) view.findViewById(IdRes2.rl_lose);
            winText = (TextView) view.findViewById(IdRes2.tv_win);
            winTagOne = (ImageView) view.findViewById(IdRes2.iv_win_tag_one);
            winTagTwo = (ImageView) view.findViewById(IdRes2.iv_win_tag_two);
            winIcon = (ImageView) view.findViewById(IdRes2.iv_win_icon);
            // The tags and icons start INVISIBLE, not GONE, so they keep their space and the texts
            // do not shift when an icon is turned on later.
            winTagOne.setVisibility(View.INVISIBLE);
            winTagTwo.setVisibility(View.INVISIBLE);
            winIcon.setVisibility(View.INVISIBLE);

            drawTagOne = (ImageView) view.findViewById(IdRes2.iv_draw_tag_one);
            drawTagTwo = (ImageView) view.findViewById(IdRes2.iv_draw_tag_two);
            drawText = (TextView) view.findViewById(IdRes2.tv_draw);
            drawIcon = (ImageView) view.findViewById(IdRes2.iv_draw_icon);
            drawIcon.setVisibility(View.INVISIBLE);
            drawTagOne.setVisibility(View.INVISIBLE);
            drawTagTwo.setVisibility(View.INVISIBLE);

            loseText = (TextView) view.findViewById(IdRes2.tv_lose);
            loseTagOne = (ImageView) view.findViewById(IdRes2.iv_lose_tag_one);
            loseTagTwo = (ImageView) view.findViewById(IdRes2.iv_lose_tag_two);
            loseIcon = (ImageView) view.findViewById(IdRes2.iv_lose_icon);
            loseTagOne.setVisibility(View.INVISIBLE);
            loseTagTwo.setVisibility(View.INVISIBLE);
            loseIcon.setVisibility(View.INVISIBLE);

            // Result row and label that showProphecyResult fills. They are separate from the win,
            // draw and lose columns.
            rowView = view.findViewById(IdRes2.layout_result_row);
            resultLabel = (TextView) view.findViewById(IdRes2.tv_result_label);
        }
    }

    /**
     * Compares the user's pick with the actual outcome. ptResult must be non-null, while a null
     * lottoResult simply yields false.
     */
    private boolean isSameResult(String lottoResult, String ptResult) {
        return ptResult.equals(lottoResult);
    }

    /**
     * Marks the actual outcome's column with its icon. An empty or unrecognised result leaves
     * every icon INVISIBLE, as the TabHolder constructor left it. A "平" result shows the draw icon
     * only when the row uses its draw column.
     */
    private void showResultIcon(String lottoResult, boolean showDrawRow, TabHolder tabHolder) {
        if (!TextUtils.isEmpty(lottoResult)) {
            if ("胜".equals(lottoResult)) {
                tabHolder.winIcon.setVisibility(View.VISIBLE);
            } else if ("平".equals(lottoResult)) {
                if (showDrawRow) {
                    tabHolder.drawIcon.setVisibility(View.VISIBLE);
                } else {
                    tabHolder.drawIcon.setVisibility(View.INVISIBLE);
                }

            } else if ("负".equals(lottoResult)) {
                tabHolder.loseIcon.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * Sets the label's text and color and the row's background, then makes the row visible. That
     * makes it the only place that reveals the result row after showProphecyResult has hidden it.
     */
    private void applyRowStyle(View rowView, TextView resultLabel, String label,
                               int background, int color, TabHolder tabHolder) {
        resultLabel.setText(label);
        resultLabel.setTextColor(color);
        rowView.setBackgroundResource(background);
        rowView.setVisibility(View.VISIBLE);
    }


    /**
     * Styles only the column the user picked. A hit gets bg_odds_hit with color_ffa4a4, and a miss
     * gets bg_odds_normal with color_1e1e1e. For example, actual "负" with pick "胜" gives the win
     * column the normal background and dark text, and the other columns are untouched. The result
     * "走" hands off to applyPendingStyle instead.
     */
    private void applyResultStyle(String lottoResult, String ptResult, TabHolder tabHolder, boolean showDrawRow) {
        if (!TextUtils.isEmpty(lottoResult)) {
            if (lottoResult.equals("走")) {
                applyPendingStyle(ptResult, tabHolder, showDrawRow);
                return;
            }
            // Computed before the branch on the pick, so a null ptResult fails here even when the
            // branch below would return early.
            boolean isSameResult = isSameResult(lottoResult, ptResult);
            if ("胜".equals(ptResult)) {
                if (isSameResult) {
                    tabHolder.winTagOne.setVisibility(View.VISIBLE);
                    tabHolder.winTagOne.setVisibility(View.GONE);
                    tabHolder.winBackground.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    tabHolder.winText.setTextColor(context.getResources().getColor(ColorIds.color_ffa4a4));
                } else {
                    tabHolder.winTagTwo.setVisibility(View.VISIBLE);
                    tabHolder.winTagTwo.setVisibility(View.GONE);
                    tabHolder.winBackground.setBackgroundResource(DrawableRes2.bg_odds_normal);
                    tabHolder.winText.setTextColor(context.getResources().getColor(ColorIds.color_1e1e1e));
                }
            } else if ("平".equals(ptResult)) {
                // Rows without a draw column ignore a draw pick entirely.
                if (!showDrawRow) {
                    return;
                }
                if (isSameResult) {
                    tabHolder.drawTagOne.setVisibility(View.VISIBLE);
                    tabHolder.drawTagOne.setVisibility(View.GONE);
                    tabHolder.drawBackground.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    tabHolder.drawText.setTextColor(context.getResources().getColor(ColorIds.color_ffa4a4));
                } else {
                    tabHolder.drawTagTwo.setVisibility(View.VISIBLE);
                    tabHolder.drawTagTwo.setVisibility(View.GONE);
                    tabHolder.drawBackground.setBackgroundResource(DrawableRes2.bg_odds_normal);
                    tabHolder.drawText.setTextColor(context.getResources().getColor(ColorIds.color_1e1e1e));
                }
            } else if ("负".equals(ptResult)) {
                if (isSameResult) {
                    tabHolder.loseTagOne.setVisibility(View.VISIBLE);
                    tabHolder.loseTagOne.setVisibility(View.GONE);
                    tabHolder.loseBackground.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    tabHolder.loseText.setTextColor(context.getResources().getColor(ColorIds.color_ffa4a4));
                } else {
                    tabHolder.loseTagTwo.setVisibility(View.VISIBLE);
                    tabHolder.loseTagTwo.setVisibility(View.GONE);
                    tabHolder.loseBackground.setBackgroundResource(DrawableRes2.bg_odds_normal);
                    tabHolder.loseText.setTextColor(context.getResources().getColor(ColorIds.color_1e1e1e));
                }
            }
        }
    }

    /**
     * Applies a two-pass style. First every column gets bg_odds_pending and grey text, then the
     * picked column is overridden with bg_odds_selected and color_ff6b00. The greying must come
     * first or it would overwrite the highlight. An empty ptResult changes nothing, and the draw
     * column is only greyed when showDrawRow is true.
     */
    private void applyPendingStyle(String ptResult, TabHolder tabHolder, boolean showDrawRow) {
        if (!TextUtils.isEmpty(ptResult)) {

            tabHolder.winBackground.setBackgroundResource(DrawableRes2.bg_odds_pending);
            if (showDrawRow) {
                tabHolder.drawBackground.setBackgroundResource(DrawableRes2.bg_odds_pending);
                tabHolder.drawText.setTextColor(context.getResources().getColor(ColorIds.color_999999));
            }
            tabHolder.loseBackground.setBackgroundResource(DrawableRes2.bg_odds_pending);

            tabHolder.winText.setTextColor(context.getResources().getColor(ColorIds.color_999999));
            tabHolder.loseText.setTextColor(context.getResources().getColor(ColorIds.color_999999));
            if ("胜".equals(ptResult)) {
                tabHolder.winBackground.setBackgroundResource(DrawableRes2.bg_odds_selected);
                tabHolder.winText.setTextColor(context.getResources().getColor(ColorIds.color_ff6b00));
            } else if ("平".equals(ptResult)) {
                tabHolder.drawBackground.setBackgroundResource(DrawableRes2.bg_odds_selected);
                tabHolder.drawText.setTextColor(context.getResources().getColor(ColorIds.color_ff6b00));

            } else if ("负".equals(ptResult)) {
                tabHolder.loseBackground.setBackgroundResource(DrawableRes2.bg_odds_selected);
                tabHolder.loseText.setTextColor(context.getResources().getColor(ColorIds.color_ff6b00));

            }
        }
    }

    /**
     * Hiding the row first means any code other than "1" to "5", including null, leaves no result
     * row. The codes map to win, half win, lose, half lose and push, with matching backgrounds and
     * text colors.
     */
    private void showProphecyResult(String prophecyResult, TabHolder tabHolder) {
        tabHolder.rowView.setVisibility(View.GONE);
        if ("1".equals(prophecyResult)) {
            applyRowStyle(tabHolder.rowView, tabHolder.resultLabel, "赢", DrawableRes2.bg_result_win,
                    context.getResources().getColor(ColorIds.color_fa4e4e), tabHolder);
        } else if ("2".equals(prophecyResult)) {
            applyRowStyle(tabHolder.rowView, tabHolder.resultLabel, "赢/半", DrawableRes2.bg_result_win,
                    context.getResources().getColor(ColorIds.color_fa4e4e), tabHolder);
        } else if ("3".equals(prophecyResult)) {
            applyRowStyle(tabHolder.rowView, tabHolder.resultLabel, "输", DrawableRes2.bg_result_lose,
                    context.getResources().getColor(ColorIds.color_1e1e1e), tabHolder);
        } else if ("4".equals(prophecyResult)) {
            applyRowStyle(tabHolder.rowView, tabHolder.resultLabel, "输/半", DrawableRes2.bg_result_lose,
                    context.getResources().getColor(ColorIds.color_1e1e1e), tabHolder);
        } else if ("5".equals(prophecyResult)) {
            applyRowStyle(tabHolder.rowView, tabHolder.resultLabel, "走", DrawableRes2.bg_result_push,
                    context.getResources().getColor(ColorIds.color_559b05), tabHolder);
        }
    }

    /**
     * Writes the three odds into the column texts with labels that depend on the play type. Play
     * type "2" prefixes win, draw and lose. Play type "1" prefixes only the outer two columns.
     * Play type "3" prefixes the outer two and fills the middle from getHp. A missing bean, an
     * empty play type or any other play type leaves the texts as they were.
     */
    private void bindOdds(MultStateTabBean item, TabHolder tabHolder) {
        ProphecyOdsVOBean prophecyOdsVOBean = item.getProphecyOdsVOBean();
        if (prophecyOdsVOBean != null) {
            String playType = prophecyOdsVOBean.getPlayType();
            if (!TextUtils.isEmpty(playType)) {
                String win;
                String draw;
                String lose;
                if ("2".equals(playType)) {
                    ProphecyOdsVOBean prophecyOdsVOBeanOld = item.getProphecyOdsVOBean();
                    if (prophecyOdsVOBeanOld == null) return;

                    win = prophecyOdsVOBeanOld.getWin();
                    draw = prophecyOdsVOBeanOld.getDraw();
                    lose = prophecyOdsVOBeanOld.getLose();

                    tabHolder.winText.setText("胜 " + TextFormatter
                            .format(win));
                    tabHolder.drawText.setText("平 " + TextFormatter
                            .format(draw));
                    tabHolder.loseText.setText("负 " + TextFormatter
                            .format(lose));
                } else if ("1".equals(playType)) {
                    ProphecyOdsVOBean prophecyOdsVOBeanOld = item.getProphecyOdsVOBean();
                    if (prophecyOdsVOBeanOld == null) return;

                    win = prophecyOdsVOBeanOld.getWin();
                    draw = prophecyOdsVOBeanOld.getDraw();
                    lose = prophecyOdsVOBeanOld.getLose();

                    tabHolder.winText.setText("主 " + TextFormatter
                            .format(win));
                    // The middle value is shown without a prefix for this play type.
                    tabHolder.drawText.setText(TextFormatter
                            .format(draw));
                    tabHolder.loseText.setText("客 " + TextFormatter
                            .format(lose));
                } else if ("3".equals(playType)) {
                    ProphecyOdsVOBean prophecyOdsVOBeanOld = item.getProphecyOdsVOBean();
                    if (prophecyOdsVOBeanOld == null) return;

                    win = prophecyOdsVOBeanOld.getWin();
                    // For play type "3" the middle column shows getHp rather than getDraw.
                    draw = prophecyOdsVOBeanOld.getHp();
                    lose = prophecyOdsVOBeanOld.getLose();

                    tabHolder.winText.setText("大 " + TextFormatter
                            .format(win));
                    tabHolder.drawText.setText(TextFormatter
                            .format(draw));
                    tabHolder.loseText.setText("小 " + TextFormatter
                            .format(lose));
                }
            }
        }
    }

    public void setDetailData(MultStateTabBean item) {
        String prophecyResult = item.getProphecyResult();
        String lottoResult = item.getResult();
        String ptResult = item.getPtResult();
        // If the item has no odds bean, playType stays empty, no branch below matches and the view
        // shows nothing.
        String playType = "";
        ProphecyOdsVOBean prophecyOdsVOBeanOld = item.getProphecyOdsVOBean();
        if (prophecyOdsVOBeanOld != null) {
            playType = prophecyOdsVOBeanOld.getPlayType();
        }
        // Codes "6" and "0" are treated as not yet settled and take the pending path. Every other
        // code, including null, takes the settled path.
        if ("6".equals(prophecyResult) || "0".equals(prophecyResult)) {
            if (playType.equals("2")) {
                // Play type "2" passes true so the draw column is styled too.
                finalRow.setVisibility(View.VISIBLE);
                bindOdds(item, finalTabHolder);
                applyPendingStyle(ptResult, finalTabHolder, true);
            } else if (playType.equals("1") || playType.equals("3")) {
                bottomRow.setVisibility(View.VISIBLE);
                bindOdds(item, bottomTabHolder);
                // Play types "1" and "3" pass false, so the middle column keeps its default
                // background and text color.
                applyPendingStyle(ptResult, bottomTabHolder, false);
            }
        } else {

            if (playType.equals("2")) {
                topRow.setVisibility(View.VISIBLE);
                // The icon and the result row are set before the column styling. applyResultStyle
                // changes only backgrounds and text colors, so it cannot undo them.
                showResultIcon(lottoResult, true, mainTabHolder);
                bindOdds(item, mainTabHolder);
                showProphecyResult(prophecyResult, mainTabHolder);
                // When the actual result is "走", this call greys all three columns and highlights
                // only the pick.
                applyResultStyle(lottoResult, ptResult, mainTabHolder, true);
            } else if (playType.equals("1") || playType.equals("3")) {
                middleRow.setVisibility(View.VISIBLE);
                showResultIcon(lottoResult, false, drawTabHolder);
                bindOdds(item, drawTabHolder);
                showProphecyResult(prophecyResult, drawTabHolder);
                applyResultStyle(lottoResult, ptResult, drawTabHolder, false);

            }
        }

    }
}
