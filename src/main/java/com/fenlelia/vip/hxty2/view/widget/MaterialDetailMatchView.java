/*
 * Shows one match as a card: a round, league and kick-off line, team logos and names, the score or
 * a VS icon, a status label and a row of three odds options. The layout is inflated once in the
 * constructor, and every later update goes through bindMatch. bindMatch stores the match, fills
 * the header and then hands the match's odds to bindOdds. bindOdds first clears every highlight,
 * then marks the author's picks and hit or miss backgrounds according to the play type and the two
 * flags it was given. The stored match is also what the tap handler reads to open the match
 * screen.
 */
package com.fenlelia.vip.hxty2.view.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailAuthorOdd;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailMatch;
import com.fenlelia.vip.hxty2.model.entity.MaterialDetailOdd;

import app.util.DateUtils;
import app.util.ImageLoader;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import resources.IdRes;
import resources.LayoutRes;
import app.resources.StringRes2;

import app.link.MatchNavigator;

public class MaterialDetailMatchView extends LinearLayout {

    private TextView matchInfoText;
    private ImageView hostLogo;
    private TextView hostName;
    private ImageView guestLogo;
    private TextView guestName;
    private TextView scoreText;
    private TextView statusText;
    private LinearLayout oddsContainer;
    private RelativeLayout extraRow;
    private ImageView vsIcon;

    private TextView handicapText;
    private TextView winText;
    private TextView drawText;
    private TextView loseText;
    private ImageView winBg;
    private ImageView drawBg;
    private ImageView loseBg;
    /**
     * Captured right after inflation, before any binding restyles the draw option, so over/under
     * and handicap bindings can put back the layout's own look after another play type replaced
     * it.
     */
    private Drawable drawDefaultBackground;
    private ColorStateList drawDefaultTextColors;

    /**
     * Null until bindMatch receives a non-null match; until then taps on the entry area do
     * nothing.
     */
    private MaterialDetailMatch match;

    public MaterialDetailMatchView(Context context) {
        this(context, null);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaterialDetailMatchView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    private void initViews() {
        // Passing this as root with attachToRoot true makes the inflated children direct children
        // of this LinearLayout, so every findViewById below must run after this line.
        LayoutInflater.from(getContext()).inflate(LayoutRes.view_material_detail_match, this, true);

        matchInfoText = findViewById(IdRes.match_info);
        hostLogo = findViewById(IdRes.host_logo);
        hostName = findViewById(IdRes.host_name);
        hostName.getPaint().setFakeBoldText(true);
        guestLogo = findViewById(IdRes.guest_logo);
        guestName = findViewById(IdRes.guest_name);
        guestName.getPaint().setFakeBoldText(true);
        vsIcon = findViewById(IdRes.vs_icon);
        scoreText = findViewById(IdRes.score);
        statusText = findViewById(IdRes.match_status);
        oddsContainer = findViewById(IdRes.odds_container);
        extraRow = findViewById(IdRes.extra_row);
        handicapText = findViewById(IdRes.handicap);
        winText = findViewById(IdRes.win);
        winBg = findViewById(IdRes.win_bg);
        drawText = findViewById(IdRes.draw);
        drawBg = findViewById(IdRes.draw_bg);
        drawDefaultBackground = drawText.getBackground();
        drawDefaultTextColors = drawText.getTextColors();
        loseText = findViewById(IdRes.lose);
        loseBg = findViewById(IdRes.lose_bg);

        // Sport and match ids arrive as strings and are parsed to ints before navigation; the tap
        // reads whatever match was bound last.
        findViewById(IdRes.match_entry).setOnClickListener(v -> {
            if (match != null) {
                int sportId = NumberUtils.parseInt(match.getSportId());
                int matchId = NumberUtils.parseInt(match.getMatchId());
                MatchNavigator.openMatchTabWithName(getContext(), matchId, sportId, "有料");
            }
        });
    }

    /**
     * A null match returns at once and leaves the previous content and stored match in place. The
     * info line joins round, league and formatted time with " | ", adding the separator only when
     * something already precedes it, so a missing round with a present league gives "league |
     * time" with no leading bar.
     */
    public void bindMatch(@Nullable MaterialDetailMatch match, @Nullable String selectedPosition, boolean showAuthor) {
        if (match == null) {
            return;
        }

        this.match = match;

        // 赛事信息
        SpannableStringBuilder infoText = new SpannableStringBuilder();
        String jcRound = match.getJcRound();
        if (!TextUtils.isEmpty(jcRound)) {
            infoText.append(jcRound);
        }

        String leagueName = match.getLeagueName();
        if (!TextUtils.isEmpty(leagueName)) {
            if (!TextUtils.isEmpty(infoText)) {
                infoText.append(" | ");
            }
            infoText.append(leagueName);
        }

        // The match time string is parsed as epoch milliseconds and shown as month-day hour:minute
        // without a year; if the result is empty the time part and its separator are skipped.
        String matchTimeStr = DateUtils.formatMillis(NumberUtils.parseLong(match.getMatchTime()), "MM-dd HH:mm");
        if (!TextUtils.isEmpty(matchTimeStr)) {
            if (!TextUtils.isEmpty(infoText)) {
                infoText.append(" | ");
            }
            infoText.append(matchTimeStr);
        }
        matchInfoText.setText(infoText);

        // 队伍图标
        ImageLoader.displayMdp(getContext(), match.getHostTeamLogo(), hostLogo);
        ImageLoader.displayMdp(getContext(), match.getGuestTeamLogo(), guestLogo);

        // 队伍名称
        hostName.setText(match.getHostTeamName());
        guestName.setText(match.getGuestTeamName());

        // 比分和比赛进度
        String matchStatus = match.getMatchStatus();
        // Only statuses "2" and "3" (the codes whose fallback texts are in progress and finished)
        // may show a score; every other status shows the VS icon.
        boolean isMatchOver = "2".equals(matchStatus) || "3".equals(matchStatus);
        if (isMatchOver) {
            String score1 = match.getGuestTeamScore();
            String score2 = match.getHostTeamScore();
            if (!TextUtils.isEmpty(score1) || !TextUtils.isEmpty(score2)) {
                // INVISIBLE rather than GONE keeps the space reserved, so swapping between icon
                // and score does not shift the team names.
                vsIcon.setVisibility(INVISIBLE);
                scoreText.setVisibility(VISIBLE);
                // The host score comes first, e.g. host "2" and guest "1" give "2-1"; the score1
                // variable is reused to hold the joined text.
                score1 = NumberUtils.parseInt(score2) + "-" + NumberUtils.parseInt(score1);
                scoreText.setText(score1);
            } else {
                vsIcon.setVisibility(VISIBLE);
                scoreText.setVisibility(INVISIBLE);
            }
        } else {
            vsIcon.setVisibility(VISIBLE);
            scoreText.setVisibility(INVISIBLE);
        }

        // A server-supplied description wins; otherwise the status code picks a string, and a code
        // outside "1" to "5" leaves whatever text an earlier binding set.
        String statusDesc = match.getMatchStatusDesc();
        if (!TextUtils.isEmpty(statusDesc)) {
            statusText.setText(statusDesc);
        } else {
            if ("1".equals(matchStatus)) {
                statusText.setText(ResourceUtils.getString(StringRes2.match_status_not_started));
            } else if ("2".equals(matchStatus)) {
                statusText.setText(ResourceUtils.getString(StringRes2.match_status_in_progress));
            } else if ("3".equals(matchStatus)) {
                statusText.setText(ResourceUtils.getString(StringRes2.match_status_finished));
            } else if ("4".equals(matchStatus)) {
                statusText.setText(ResourceUtils.getString(StringRes2.match_status_undecided));
            } else if ("5".equals(matchStatus)) {
                statusText.setText(ResourceUtils.getString(StringRes2.match_status_postponed));
            }
        }

        bindOdds(selectedPosition, showAuthor, match.getMatchOds());
    }

    /**
     * A null odds object hides the container and returns before the resets below, so highlights
     * from an earlier binding stay set but are not visible.
     */
    private void bindOdds(String selectedPosition, boolean showAuthor, @Nullable MaterialDetailOdd odds) {
        if (match == null || odds == null) {
            oddsContainer.setVisibility(INVISIBLE);
            return;
        }

        oddsContainer.setVisibility(VISIBLE);

        String playType = odds.getPlayType();
        String win = odds.getWin();
        String draw = odds.getDraw();
        String lose = odds.getLose();

        boolean isHandicapType = "5".equals(playType);
        boolean isOverUnderType = "2".equals(playType);
        boolean isDoubleChanceType = "1".equals(playType);

        String winText;
        String drawText;
        String loseText;

        // The handicap value is shown only for play type "5" and cleared otherwise, so a recycled
        // card never keeps a stale handicap.
        handicapText.setVisibility(isHandicapType ? VISIBLE : GONE);
        if (isHandicapType && match.getMatchOds() != null && !TextUtils.isEmpty(match.getMatchOds().getHp())) {
            handicapText.setText(match.getMatchOds().getHp());
        } else {
            handicapText.setText("");
        }

        // Over/under and handicap prefix all three values with the win, draw and lose labels.
        // Double chance and the default type use their own win and lose labels and show the draw
        // value with no prefix.
        if (isOverUnderType || isHandicapType) {
            winText = ResourceUtils.getString(StringRes2.odds_option_win) + win;
            drawText = ResourceUtils.getString(StringRes2.odds_option_draw) + draw;
            loseText = ResourceUtils.getString(StringRes2.odds_option_lose) + lose;
        } else if (isDoubleChanceType) {
            winText = ResourceUtils.getString(StringRes2.double_chance_win) + win;
            drawText = "" + draw;
            loseText = ResourceUtils.getString(StringRes2.double_chance_lose) + lose;
        } else {
            winText = ResourceUtils.getString(StringRes2.default_win) + win;
            drawText = "" + draw;
            loseText = ResourceUtils.getString(StringRes2.default_lose) + lose;
        }

        this.winText.setText(winText);
        this.drawText.setText(drawText);
        this.loseText.setText(loseText);

        // Every binding starts from no selection and transparent hit/miss backgrounds; the marking
        // below only ever turns states on, so it must run after this reset.
        this.winText.setSelected(false);
        this.drawText.setSelected(false);
        this.loseText.setSelected(false);
        winBg.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        drawBg.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        loseBg.setBackgroundColor(getResources().getColor(ColorIds.transparent));
        // For types other than over/under and handicap the draw cell gets its special background
        // and colour; the two line types restore the defaults captured in initViews.
        if (!isOverUnderType && !isHandicapType) {
            this.drawText.setBackgroundResource(DrawableRes2.bg_odds_draw);
            this.drawText.setTextColor(this.getContext().getColor(ColorIds.color_956A6A));
        } else {
            this.drawText.setBackground(drawDefaultBackground);
            this.drawText.setTextColor(drawDefaultTextColors);
        }

        // The extra row's visibility is changed only for sport id "2"; for other sports it keeps
        // what the layout or an earlier binding set.
        if (match.getSportId().equals("2")) {
            extraRow.setVisibility((isOverUnderType || isHandicapType) ? GONE : VISIBLE);
        }

        // Without author odds the card stays in the cleared state set above.
        MaterialDetailAuthorOdd authorOds = match.getAuthorOds();
        if (authorOds == null) {
            return;
        }

        String authorResult = authorOds.getResult();
        String authorProphecyResult = authorOds.getProphecyResult();

        // A selected position that parses to 1 or more counts as a selection; it decides between
        // the full hit/miss display and picks-only marking.
        int selectedIndex = NumberUtils.parseInt(selectedPosition);
        boolean hasSelection = selectedIndex > 0;

        // With showAuthor and a selection the picks are marked and a hit or miss background is
        // drawn; with showAuthor alone only the picks are marked; without showAuthor nothing is
        // marked.
        if (showAuthor && hasSelection) {
            String ptResult = authorOds.getPtResult();

            // In the line types both the main pick and the second pick can mark a cell, so up to
            // two options end up selected; each pick counts only when its matching odds string is
            // non-empty.
            if (isOverUnderType || isHandicapType) {
                String bothPtResult = authorOds.getBothPtResult();
                String ods = authorOds.getOds();
                String bothOds = authorOds.getBothOds();

                boolean hasOds1 = !TextUtils.isEmpty(ods);
                boolean hasOds2 = !TextUtils.isEmpty(bothOds);

                if (hasOds1) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(ptResult)) {
                        this.winText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(ptResult)) {
                        this.drawText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(ptResult)) {
                        this.loseText.setSelected(true);
                    }
                }
                if (hasOds2) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(bothPtResult)) {
                        this.winText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(bothPtResult)) {
                        this.drawText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(bothPtResult)) {
                        this.loseText.setSelected(true);
                    }
                }

                // The background lands on the cell named by authorResult, not on the pick. For
                // example, pick = win label and authorResult = win label gives a hit on the win
                // cell, while picks of win with authorResult = lose label gives a miss on the lose
                // cell.
                boolean hasSelectedOdds = authorResult != null && (authorResult.equals(ptResult) || authorResult.equals(bothPtResult));
                if (hasSelectedOdds) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(authorResult)) {
                        winBg.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(authorResult)) {
                        drawBg.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(authorResult)) {
                        loseBg.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    }
                } else {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(authorResult)) {
                        winBg.setBackgroundResource(DrawableRes2.bg_odds_miss);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(authorResult)) {
                        drawBg.setBackgroundResource(DrawableRes2.bg_odds_miss);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(authorResult)) {
                        loseBg.setBackgroundResource(DrawableRes2.bg_odds_miss);
                    }
                }
            } else {
                // In the other types only win and lose can be selected from the main pick; the
                // draw cell is never marked.
                if (ResourceUtils.getString(StringRes2.odds_option_win).equals(ptResult)) {
                    this.winText.setSelected(true);
                } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(ptResult)) {
                    this.loseText.setSelected(true);
                }

                // Here the prophecy code, not a comparison with the pick, decides hit or miss: "1"
                // or "2" draws the hit background and "3" or "4" the miss background, and any
                // other code leaves the backgrounds transparent.
                if ("1".equals(authorProphecyResult) || "2".equals(authorProphecyResult)) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(authorResult)) {
                        winBg.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(authorResult)) {
                        loseBg.setBackgroundResource(DrawableRes2.bg_odds_hit);
                    }
                } else if ("3".equals(authorProphecyResult) || "4".equals(authorProphecyResult)) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(authorResult)) {
                        winBg.setBackgroundResource(DrawableRes2.bg_odds_miss);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(authorResult)) {
                        loseBg.setBackgroundResource(DrawableRes2.bg_odds_miss);
                    }
                }
                this.drawText.setBackgroundResource(DrawableRes2.bg_odds_draw);
                this.drawText.setTextColor(this.getContext().getColor(ColorIds.color_956A6A));
            }
        } else if (showAuthor) {
            String ptResult = authorOds.getPtResult();
            String bothPtResult = authorOds.getBothPtResult();

            if (isOverUnderType || isHandicapType) {
                if (!TextUtils.isEmpty(ptResult)) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(ptResult)) {
                        this.winText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(ptResult)) {
                        this.drawText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(ptResult)) {
                        this.loseText.setSelected(true);
                    }
                }
                if (!TextUtils.isEmpty(bothPtResult)) {
                    if (ResourceUtils.getString(StringRes2.odds_option_win).equals(bothPtResult)) {
                        this.winText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_draw).equals(bothPtResult)) {
                        this.drawText.setSelected(true);
                    } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(bothPtResult)) {
                        this.loseText.setSelected(true);
                    }
                }
            } else {
                // The non-line types read only the second pick here; when it is empty the method
                // returns early, and the draw styling set earlier in this method stays as it is.
                if (TextUtils.isEmpty(bothPtResult)) {
                    return;
                }

                if (ResourceUtils.getString(StringRes2.odds_option_win).equals(bothPtResult)) {
                    this.winText.setSelected(true);
                } else if (ResourceUtils.getString(StringRes2.odds_option_lose).equals(bothPtResult)) {
                    this.loseText.setSelected(true);
                }

                this.drawText.setBackgroundResource(DrawableRes2.bg_odds_draw);
                this.drawText.setTextColor(this.getContext().getColor(ColorIds.color_956A6A));
            }
        }
    }
}
