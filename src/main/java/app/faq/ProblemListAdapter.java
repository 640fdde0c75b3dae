/*
 * Backs a two-level FAQ list on a StickyExpandListview. Each ProblemData is a group row with a
 * title and an arrow, and its item list supplies child rows that have a title and a description.
 * setProblems swaps in the data and refreshes the list, and the getters return null or zero for
 * positions past its end. The constructor's list view supplies the expansion state, so group rows
 * and the pinned header both turn the arrow 180 degrees when open.
 */
package app.faq;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.res3.ColorResources;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.StickyExpandListview;
import com.fenlelia.vip.user.data.ProblemData;
import com.fenlelia.vip.user.ui.account.activity.DanmakuRulesActivity;

import java.util.ArrayList;
import java.util.List;

import skin.ColorUtils;

public class ProblemListAdapter extends BaseExpandableListAdapter implements StickyExpandListview.HeaderAdapter
{
    /**
     * The caller's list is stored as given, not copied. It is null only until the first
     * setProblems call, which is why every reader checks for null.
     */
    private List<ProblemData> problems;

    private StickyExpandListview listView;

    public ProblemListAdapter(StickyExpandListview listView) {
        this.listView = listView;
    }

    // Turns the link text inside the description into a colored, clickable span.
    private SpannableStringBuilder buildDescription(Context context, String text) {
        SpannableStringBuilder ssb = new SpannableStringBuilder();
        // Only the first occurrence of the link text is styled; whatever follows it is appended as
        // plain text.
        String tagStr = ResourceUtils.getString(StringIds.problem_link_text, ResourceUtils.getAppContext());
        if (text.contains(tagStr)) {
            // Example: with link text "rules" and text "Read the rules first", indexOf gives 9, so
            // the prefix is "Read the ". The suffix starts at 9 + 5 = 14, which gives " first".
            String prefixStr = text.substring(0, text.indexOf(tagStr));
            String subfixStr = text.substring(prefixStr.length() + tagStr.length());
            ssb.append(prefixStr);
            SpannableString ss = new SpannableString(tagStr);
            ss.setSpan(new ProblemLinkSpan(), 0, tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // The color is resolved through the caller's context, while the link text comes from
            // the app context. Both spans cover exactly the link text.
            ss.setSpan(new ForegroundColorSpan(ColorUtils.getColor(context, ColorResources.color_theme_color)), 0, tagStr.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            ssb.append(ss);
            ssb.append(subfixStr);
        } else {
            ssb.append(text);
        }
        return ssb;
    }

    public void setProblems(List<ProblemData> problems) {
        // Null becomes an empty list. notifyDataSetChanged then makes the list view re-read the
        // counts and rebuild its rows.
        if (problems == null) {
            problems = new ArrayList<>();
        }
        this.problems = problems;
        notifyDataSetChanged();
    }

    @Override
    public void configureHeader(View header, int groupBefore, int groupAfter, int state)
    {
        // When groupBefore is -1 or the header is null, nothing changes. Otherwise the arrow and
        // the title are set the same way getGroupView sets them.
        if (groupBefore > -1 && header != null) {
            TextView titleView = (TextView) header.findViewById(ViewIds.group_title);
            ImageView arrowView = (ImageView) header.findViewById(ViewIds.group_arrow);
            int rotation = 0;
            boolean isExpanded = this.listView.isGroupExpanded(groupBefore);
            if (isExpanded) {
                rotation = 180;
            }
            arrowView.setRotation(rotation);
            ProblemData data = (ProblemData) getGroup(groupBefore);
            if (data != null) {
                titleView.setText(data.getProblemTitle());
            }
        }
    }

    @Override
    public Object getChild(int groupPosition, int childPosition)
    {
        List subList = null;
        List list = this.problems;
        // Returns null in these cases: the list is unset, the group index is out of range on
        // either side, or the group's item list is null or shorter than childPosition + 1.
        if ((list != null) && (list.size() > groupPosition)) {
            if (groupPosition >= 0) {
                subList = this.problems.get(groupPosition).getItemData();
                if ((subList == null) || (subList.size() <= childPosition)) {
                    return null;
                }
                return subList.get(childPosition);
            }
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition)
    {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean paramBoolean, View view, ViewGroup parent)
    {
        if (view == null) {
            view = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_problem_child, parent, false);
        }
        TextView titleView = (TextView) view.findViewById(ViewIds.child_title);
        TextView describeView = (TextView) view.findViewById(ViewIds.child_desc);
        ProblemData.ItemData data = (ProblemData.ItemData) getChild(groupPosition, childPosition);
        if (data != null) {
            titleView.setText(data.getTitle());
            // LinkMovementMethod routes touches on the description to ProblemLinkSpan. Without it
            // the span is drawn, but tapping it does nothing.
            describeView.setMovementMethod(LinkMovementMethod.getInstance());
            describeView.setText(buildDescription(describeView.getContext(), data.getDesc()));
        }
        return view;
    }

    @Override
    public int getChildrenCount(int groupPosition)
    {
        int count = 0;
        // Returns 0 for a negative or out-of-range group, a null ProblemData or a null item list,
        // so the list view sees an empty group.
        if (groupPosition >= 0) {
            List list = this.problems;
            if ((list != null) && (!list.isEmpty()) && (this.problems.size() > groupPosition)) {
                ProblemData problemData = this.problems.get(groupPosition);
                if (problemData != null) {
                    List infoList = problemData.getItemData();
                    if (infoList != null) {
                        count = infoList.size();
                    }
                }
            }
        }
        return count;
    }

    @Override
    public Object getGroup(int groupPosition)
    {
        List list = this.problems;
        if ((list != null) && (list.size() > groupPosition)) {
            return this.problems.get(groupPosition);
        }
        return null;
    }

    @Override
    public int getGroupCount()
    {
        List list = this.problems;
        return list == null ? 0 : list.size();
    }

    @Override
    public long getGroupId(int position)
    {
        return position;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)
    {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(LayoutIds.item_problem_group, parent, false);
        }
        TextView titleView = (TextView) convertView.findViewById(ViewIds.group_title);
        ImageView arrowView = (ImageView) convertView.findViewById(ViewIds.group_arrow);
        int rotation = 0;
        boolean expanded= this.listView.isGroupExpanded(groupPosition);
        if (expanded) {
            rotation = 180;
        }
        arrowView.setRotation(rotation);

        ProblemData data = (ProblemData) getGroup(groupPosition);
        if (data != null) {
            titleView.setText(data.getProblemTitle());
        }
        return convertView;
    }

    @Override
    public int getHeaderState(int groupBefore, int groupAfter)
    {
        // Trace: a groupBefore of -1 gives 0. For a group with 3 children and groupAfter 2,
        // groupAfter equals 3 - 1, so the result is 2. A groupAfter of -1 with the group collapsed
        // gives 0. Any other case gives 1.
        int childrenCount = getChildrenCount(groupBefore);
        if (groupBefore == -1) {
            return 0;
        }
        if (groupAfter == childrenCount - 1) {
            return 2;
        }
        if ((groupAfter == -1) && (!this.listView.isGroupExpanded(groupBefore))) {
            return 0;
        }
        return 1;
    }

    @Override
    public boolean hasStableIds()
    {
        return true;
    }

    @Override
    public boolean isChildSelectable(int paramInt1, int paramInt2)
    {
        return true;
    }

    /**
     * Opens DanmakuRulesActivity from the tapped view's context. It removes the underline that
     * ClickableSpan draws by default, after the superclass styling has been applied.
     */
    private class ProblemLinkSpan extends ClickableSpan
    {

        @Override
        public void onClick(@NonNull View widget)
        {
            DanmakuRulesActivity.launch(widget.getContext());
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds)
        {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
        }
    }
}
