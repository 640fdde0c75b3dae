/*
 * Bottom-anchored dialog for editing a vote's title, options and end time, which it hands back
 * through VoteCallback on confirm or cancel. showWithVote stores the data through fillVote and
 * shows the dialog. The first show runs onCreate, which builds the views and then fills them from
 * the stored vote; later calls refill the existing views directly. Title and option edits are
 * written into the vote as they are typed and re-evaluate whether confirm is enabled, while
 * confirm runs full validation before passing the vote on. The end time is picked in a
 * three-column date, hour and minute wheel and stored as a millisecond string.
 */
package com.fenlelia.vip.common.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.resources2.ColorResources;
import app.resources2.DimenRes;
import app.resources2.IdRes2;
import app.resources2.LayoutRes2;
import app.resources2.StyleRes;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.entity.TimeStringWheel;
import com.fenlelia.vip.baselib.utils.DateUtils;
import com.fenlelia.vip.baselib.utils.KeyboardUtils;
import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.widget.ThreeColumnWheelDialog;
import com.fenlelia.vip.common.data.bean.Vote;
import com.fenlelia.vip.common.data.bean.VoteItem;

import skin.ColorUtils;

import toast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import text.SpanUtils;

import callback.VoteCallback;

public class VoteEditDialog extends Dialog {
    /**
     * Receives cancel from the close icon and the edited vote from a confirm that passed
     * validation. When it is null, both actions do nothing.
     */
    private VoteCallback<Vote> callback;
    private ImageView closeView;
    private TextView confirmButton,endDateText;
    private ViewGroup addOptionLayout,endDateLayout;
    private RecyclerView optionList;
    private EditText titleEdit;
    /**
     * The vote being edited. The title watcher and the time picker write into it directly.
     */
    private Vote vote;
    /**
     * Set once onCreate has built the views. Until then fillVote only stores the vote, because the
     * views it would fill do not exist yet.
     */
    private boolean contentReady;
    private Activity activity;
    private VoteEditAdapter optionAdapter;

    public VoteEditDialog(@NonNull Activity context) {
        super(context, StyleRes.common_dialog);
        activity = context;
    }

    /**
     * Checks the title, then the options, then the end date, and stops at the first failure with a
     * toast. Any exception thrown during the checks, such as one from a null title, also counts as
     * invalid.
     */
    private boolean validate(){
        try{
            String title = vote.getVoteTitle();
            // The length counts spaces, so the title needs at least four characters in total and
            // must not be blank.
            if (title.length()<4 || title.trim().length() == 0){
                ToastUtils.show("标题至少为4个字符");
                return false;
            }
            List<VoteItem> optionItems = optionAdapter.getData();
            for (VoteItem item : optionItems){
                String option = item.getVoteOption();
                // blank options are rejected as well as empty ones
                if (TextUtils.isEmpty(option) || option.trim().length() == 0){
                    ToastUtils.show("选项不能为空");
                    return false;
                }
                // Each option is compared with every other item, skipping itself by identity.
                // Equality is exact, so options that differ only in case or surrounding spaces are
                // accepted. For example, options "A", "B", "A" fail on the first "A".
                for (VoteItem item1 : optionItems){
                    if (item1 != item){
                        if (option.equals(item1.getVoteOption())){
                            ToastUtils.show("选项内容重复，请调整后再试");
                            return false;
                        }
                    }
                }
            }

            // The end date is held as milliseconds in a string and must lie strictly after the
            // moment confirm is pressed.
            long endDate = NumberUtils.parseLong(vote.getEndDate());
            if (endDate <= System.currentTimeMillis()){
                ToastUtils.show("投票截止时间需大于当前时间");
                return false;
            }
            return true;
        }catch (Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Enables confirm when the title and the first two options are non-blank; later options and
     * the end date are left to validate. It reads items 0 and 1 directly, relying on fillVote
     * having ensured at least two options exist.
     */
    private void updateConfirmState(){
        List<VoteItem> items = vote.getOptionList();
        if (!TextUtils.isEmpty(vote.getVoteTitle().trim()) && !TextUtils.isEmpty(items.get(0).getVoteOption().trim())
                && !TextUtils.isEmpty(items.get(1).getVoteOption().trim())){
            confirmButton.setEnabled(true);
        }else{
            confirmButton.setEnabled(false);
        }
    }

    /**
     * Builds 365 date labels, one per day from startTime. Day i is startTime plus i × 86,400,000
     * ms, so i = 1 is the following day. Later dates have no label, and indexOfText falls back to
     * index 0 for them.
     */
    private List<TimeStringWheel> buildDateWheels(long startTime){
        List<TimeStringWheel> dateList = new ArrayList<>();
        long date = startTime;
        for (int i=0;i<365;i++){
            String dateText = DateUtils.formatTime(date+i*24*60*60*1000L,"yyyy-MM-dd");
            dateList.add(new TimeStringWheel(dateText));
        }
        return dateList;
    }

    private List<TimeStringWheel> buildHourWheels(){
        List<TimeStringWheel> hourList = new ArrayList<>();
        for (int j=0;j<24;j++){
            // Zero-pads to two digits, so 7 becomes "07", which matches the HH and mm formats used
            // to find the current entry.
            String hourText = (j<10?"0":"")+j;
            hourList.add(new TimeStringWheel(hourText));
        }
        return hourList;
    }

    private List<TimeStringWheel> buildMinuteWheels(){
        List<TimeStringWheel> minuteList = new ArrayList<>();
        for (int j=0;j<60;j++){
            String minuteText = (j<10?"0":"")+j;
            minuteList.add(new TimeStringWheel(minuteText));
        }
        return minuteList;
    }

    /**
     * Returns the index of the first entry whose text equals targetText. It returns 0, the first
     * entry, when the list is null or nothing matches.
     */
    private int indexOfText(List<TimeStringWheel> items, String targetText){
        if (items == null){
            return 0;
        }
        for (int i=0;i<items.size();i++){
            TimeStringWheel item = items.get(i);
            if (item != null){
                if (item.getText().equals(targetText)){
                    return i;
                }
            }
        }
        return 0;
    }

    /**
     * The view only supplies the window token. The keyboard is hidden for whichever window holds
     * that view.
     */
    public static void hideKeyboard(Activity activity,View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    private void initViews(){
        closeView = findViewById(IdRes2.iv_close);
        confirmButton = findViewById(IdRes2.tv_confirm);
        // Confirm starts disabled until updateConfirmState sees a title and two filled options.
        confirmButton.setEnabled(false);
        addOptionLayout = findViewById(IdRes2.layout_add_option);
        endDateLayout = findViewById(IdRes2.layout_end_date);
        endDateText = findViewById(IdRes2.tv_end_date);
        titleEdit = findViewById(IdRes2.et_vote_title);
        titleEdit.setHint("请输入标题(4-30个字符)");
        optionList = findViewById(IdRes2.rv_vote_options);
        optionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty; fillVote later replaces the data with the vote's option list.
        optionAdapter = new VoteEditAdapter(new ArrayList<>());
        optionAdapter.setOnChangeListener(new VoteEditAdapter.OptionChangeListener() {
            @Override
            public void onOptionChanged(VoteItem item,int position) {
                // Only the first two options affect the confirm state, so edits to later rows skip
                // the check.
                if (position<2){
                    updateConfirmState();
                }
            }
        });
        optionList.setAdapter(optionAdapter);
        // Listeners are bound after the adapter is created because bindListeners registers the
        // child-click listener and data observer on it.
        bindListeners();
    }

    /**
     * Hides the add-option row once more than four options exist, which caps additions at five.
     * With four options the row is visible; adding one makes five and hides it; deleting one
     * brings it back.
     */
    private void updateAddButtonVisibility(){
        try{
            if (optionAdapter != null){
                List<VoteItem> items = optionAdapter.getData();
                if (items != null && items.size()>4){
                    addOptionLayout.setVisibility(View.GONE);
                }else{
                    addOptionLayout.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindListeners() {
        // Tapping the dialog's content area closes the keyboard.
        findViewById(IdRes2.layout_content).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard(activity,titleEdit);
            }
        });

        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (callback != null){
                    callback.cancel();
                }
            }
        });

        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is reached only with a vote that passed validation. A failure just
                // leaves validate's toast on screen.
                if (validate() && callback != null){
                    callback.onConfirm(vote);
                }
            }
        });

        endDateLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard first when it is showing, then opens the end time picker.
                if (KeyboardUtils.isKeyboardShown(activity)){
                    hideKeyboard(activity,titleEdit);
                }
                showDateTimePicker();
            }
        });

        addOptionLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the adapter has no list yet, a new list holding the single option is set.
                // Otherwise the option is appended, which notifies the data observer and may hide
                // the add row.
                if (optionAdapter.getData() == null){
                    List<VoteItem> items = new ArrayList<>();
                    items.add(new VoteItem());
                    optionAdapter.setNewData(items);
                }else{
                    optionAdapter.addData(new VoteItem());
                }
            }
        });

        optionAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try{
                    if (view.getId() == IdRes2.iv_delete_option){
                        List<VoteItem> items = optionAdapter.getData();
                        if (items != null){
                            for (int i=position+1;i<items.size();i++){
                                TextView idxText = (TextView) adapter.getViewByPosition(optionList,position,IdRes2.tv_option_index);
                                idxText.setText(i+"");
                            }
                            // Removing the row notifies the data observer, so the add-option row
                            // can reappear once the count drops to four.
                            adapter.remove(position);
                        }
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
        // Every kind of data change re-evaluates the add-option row, so inserts, removals, moves
        // and full replacements all keep it in step with the option count.
        optionAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, @Nullable Object payload) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                updateAddButtonVisibility();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                updateAddButtonVisibility();
            }
        });

        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Copies the whole current title into the vote on each change, then re-checks
                // whether confirm can be enabled.
                vote.setVoteTitle(titleEdit.getText().toString());
                updateConfirmState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Opens the wheel picker with dates starting today and the saved end time preselected. On
     * confirm it stores the chosen minute as the vote's end date and shows it in the end date
     * label.
     */
    private void showDateTimePicker() {
        try {
            long timestamp = System.currentTimeMillis();

            long endDate = System.currentTimeMillis();
            // An empty saved end date leaves the preselection at the current time.
            if (!TextUtils.isEmpty(vote.getEndDate())){
                endDate = NumberUtils.parseLong(vote.getEndDate());
            }

            ThreeColumnWheelDialog wheelDialog = new ThreeColumnWheelDialog(getContext());
            wheelDialog.setItemVerticalSpace((int)getContext().getResources().getDimension(DimenRes.dp_20));
            wheelDialog.setTextSize(getContext().getResources().getDimension(DimenRes.sp_17));

            wheelDialog.show();

            List<TimeStringWheel> dateList = buildDateWheels(timestamp);
            List<TimeStringWheel> hourList = buildHourWheels();
            List<TimeStringWheel> minuteList = buildMinuteWheels();

            wheelDialog.setItems(dateList.toArray(new TimeStringWheel[0]),
                    hourList.toArray(new TimeStringWheel[0]),
                    minuteList.toArray(new TimeStringWheel[0]),0);
            wheelDialog.setTitle("");

            // preselect the saved end date, but never a moment in the past
            endDate = Math.max(endDate,timestamp);
            String currentDateText = DateUtils.formatTime(endDate,"yyyy-MM-dd");
            String currentHourText = DateUtils.formatTime(endDate,"HH");
            String currentMinuteText = DateUtils.formatTime(endDate,"mm");

            // Each wheel is positioned by matching the formatted end time against its labels. A
            // saved date more than 365 days ahead finds no date match and lands on today's entry.
            int currentIndexYearMonthDay = indexOfText(dateList,currentDateText);
            int currentIndexHour = indexOfText(hourList,currentHourText);
            int currentIndexMinutes = indexOfText(minuteList,currentMinuteText);

            wheelDialog.scrollTo(currentIndexYearMonthDay,currentIndexHour,currentIndexMinutes,false);

            wheelDialog.setCancelButton(SpanUtils.createColorSpan("取消", Color.parseColor("#a5a5a5")),
                    new ThreeColumnWheelDialog.ColumnSelectListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                        @Override
                        public boolean onSelected(View view, TimeStringWheel item1, TimeStringWheel item2, TimeStringWheel item3) {
                            if (wheelDialog != null){
                                wheelDialog.dismiss();
                            }
                            return false;
                        }
                    });
            wheelDialog.setConfirmButton(SpanUtils.createColorSpan("完成",
                    ColorUtils.getColor(getContext(),ColorResources.color_theme_color)),
                    new ThreeColumnWheelDialog.ColumnSelectListener<TimeStringWheel, TimeStringWheel, TimeStringWheel>() {
                        @Override
                        public boolean onSelected(View view, TimeStringWheel item1, TimeStringWheel item2, TimeStringWheel item3) {
                            if (wheelDialog != null){
                                wheelDialog.dismiss();
                            }

                            try {
                                // Rebuilds the chosen value as "yyyy-MM-dd HH:mm", so hour "09"
                                // and minute "30" give "<date> 09:30". Seconds are dropped, and
                                // the stored end time falls on a whole minute.
                                String dateText = item1.getText()+" "+item2.getText()+
                                        ":"+item3.getText();
                                long timestamp = DateUtils.parseTime(dateText,"yyyy-MM-dd HH:mm");

                                if (vote != null){
                                    // Stored as a millisecond string, the form that validate and
                                    // fillVote parse. The slashes in the label are for display
                                    // only.
                                    vote.setEndDate(timestamp+"");
                                    endDateText.setText(DateUtils.formatTime(timestamp,"yyyy/MM/dd HH:mm"));
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                            return false;
                        }
                    });
        }catch (Exception e){
            e.printStackTrace();
        }

    }

    /**
     * Normalises the data and stores it as the vote being edited, treating null as a new Vote. The
     * views are filled only once contentReady is set.
     */
    private void fillVote(Vote data){
        try {
            if (data == null){
                data = new Vote();
            }
            // a vote always has at least two options
            List<VoteItem> voteItems = data.getOptionList();
            if (voteItems.size()<2){
                // For example, one existing option gets one blank option added, and an empty list
                // gets two.
                int remain = voteItems.size();
                for (int i=0;i<2-remain;i++){
                    voteItems.add(new VoteItem());
                }
                data.setOptionList(voteItems);
            }

            vote = data;

            if (contentReady){
                // The rows edit the vote's own VoteItem objects, so option text typed in the list
                // is already on the vote when confirm runs.
                optionAdapter.setNewData(data.getOptionList());
                // default end date: one week from now
                long endDate = System.currentTimeMillis()+7*24*60*60*1000;
                // A saved end date is shown as it is. Otherwise the one-week default, 604,800,000
                // ms after now, is also written back so validate finds a value.
                if (!TextUtils.isEmpty(data.getEndDate())){
                    endDate = NumberUtils.parseLong(data.getEndDate());
                }else{
                    data.setEndDate(endDate+"");
                }

                endDateText.setText(DateUtils.formatTime(endDate,"yyyy/MM/dd HH:mm"));
                titleEdit.setText(data.getVoteTitle());
                // Focuses the title with the cursor at its end and opens the keyboard for it.
                titleEdit.requestFocus();
                Selection.setSelection(titleEdit.getEditableText(),titleEdit.getText() != null ? titleEdit.getText().length():0);
                KeyboardUtils.showSoftInput(titleEdit);
            }

        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void dismiss() {
        // Any exception from dismissing is printed instead of thrown to the caller.
        try{
            super.dismiss();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutRes2.dialog_vote_edit);

        try {
            // Makes the dialog a full-width sheet at the bottom of the screen, with a transparent
            // background and the bottom animation style.
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

            window.setAttributes(lp);
            window.setBackgroundDrawableResource(ColorResources.transparent);
            window.setWindowAnimations(StyleRes.dialog_bottom);

            // contentReady is set only after initViews because fillVote then touches the views.
            // fillVote(vote) applies a vote that showWithVote stored before the views existed.
            initViews();
            contentReady = true;
            fillVote(vote);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setCallback(VoteCallback<Vote> callback){
        this.callback = callback;
    }

    public void showWithVote(Vote data){
        // The data is stored before show so that onCreate, which the first show runs, fills the
        // new views from it.
        fillVote(data);
        show();
    }
}
