/*
 * Shows a full-height bottom sheet of comments for one content id, with a reply mode that swaps
 * the list for one parent comment and its replies. bind must run before show, because showSheet
 * and the observers use the view model that bind stores; bind registers the LiveData observers
 * once, and each show rebuilds every view and reloads the first page. Clicks open an input dialog
 * whose text PostSubmitter checks before publishComment is called. The view-model results come
 * back through the observers, which update the two adapters, the count labels and a LiveEventBus
 * count. The replyMode, replyTarget and replyPosition fields link these steps and decide which
 * adapter each result lands in.
 */
package app.comment;

import android.content.DialogInterface;
import android.graphics.Color;
import android.text.SpannableString;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.data.bean.InspectionType;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.hxty1.ui.home.bean.CommentBean;
import com.fenlelia.vip.hxty1.ui.home.bean.PublishCommentResBean;
import com.fenlelia.vip.hxty1.ui.home.vm.CommentVM;
import com.fenlelia.vip.hxty1.widget.comment.CommentDialogMutiAdapter;
import com.fenlelia.vip.hxty1.widget.comment.dialog.InputTextMsgDialog;
import com.jeremyliao.liveeventbus.LiveEventBus;

import helper.LoginHelper;

import java.util.ArrayList;
import java.util.List;

import toast.ToastUtils;

import adapter.ListItem;

import res.R;

import app.livedata.LiveDataResult;

import community.PostSubmitter;

/**
 * Acts as the load-more listener for both adapters; onLoadMoreRequested branches on replyMode to
 * decide which list asks for its next page.
 */
public class CommentSheet implements BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Scratch list used only by openReplies to build the single-row reply list; showSheet clears
     * it when it replaces an old sheet.
     */
    private List<CommentBean.ListBean> comments = new ArrayList<>();


    private BaseRefreshActivity activity;
    private BottomSheetDialog sheetDialog;
    /**
     * Rebuilt for every input: dismissInputDialog nulls it, so the send listener always captures
     * the current reply target and position.
     */
    private InputTextMsgDialog inputDialog;
    /**
     * Latest offset reported by onSlide, read when the sheet starts settling to decide whether to
     * dismiss; showSheet resets it to 0.
     */
    private float slideOffset = 0;

    public CommentSheet(BaseRefreshActivity activity) {
        this.activity = activity;
    }


    private RecyclerView recyclerView;
    private RelativeLayout etComment;
    private ImageView emojiButton;
    private View rootView;
    private CommentDialogMutiAdapter replyAdapter;
    private CommentDialogMutiAdapter adapter;

    /**
     * Full display height in pixels, used as the peek height so the collapsed sheet already spans
     * the screen.
     */
    private int getScreenHeight() {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }


    /**
     * Dismisses the dialog if it is visible, cancels it and drops the reference, which forces
     * openInputDialog to build a fresh one each time.
     */
    private void dismissInputDialog() {
        if (inputDialog != null) {
            if (inputDialog.isShowing())
                inputDialog.dismiss();
            inputDialog.cancel();
            inputDialog = null;
        }
    }

    /**
     * True while the list shows one parent comment and its replies; like results, count updates,
     * publish handling and load-more all branch on it.
     */
    private boolean replyMode = false;

    /**
     * Enters reply mode for one comment: the list is rebuilt as a single row holding that comment
     * with all replies shown, a new replyAdapter is attached, and replies are fetched. Any
     * exception is printed and swallowed, leaving the sheet in whatever state it had reached.
     */
    private void openReplies(int position, CommentBean.ListBean target) {
        try {
            comments.clear();
            target.setDiaplayAllReply(true);
            comments.add(target);

            List<ListItem> newItems = new ArrayList<>(comments);
            replyAdapter = new CommentDialogMutiAdapter(newItems);
            recyclerView.setAdapter(replyAdapter);
            // The reply adapter gets its own load-more hook, so scrolling to its end calls
            // onLoadMoreRequested, which sees replyMode and loads more child comments.
            replyAdapter.setOnLoadMoreListener(this, recyclerView);
            replyAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    // Rows carry an int tag; this list reacts only to tag 2, while the main list's
                    // listener handles tags 1 and 4.
                    int type = (int) (view.getTag());

                    if (type == 2) {
                        if (view.getId() == R.id.btn_reply) {
                            // Replying from inside the reply list passes the row position, and
                            // that non-negative value later routes the publish result into the
                            // reply branch.
                            openInputDialog((View) view.getParent(), true, replyAdapter.getData().get(position), position);
                            return;
                        }

                        if (view.getId() == R.id.btn_like) {
                            CommentBean.ListBean item = (CommentBean.ListBean) replyAdapter.getData().get(position);
                            // Only unliked items send a like request; the like observer sets the
                            // flag when the view model reports back the position.
                            if (!item.isIsLike())
                                viewModel.likeComment(position, item.getId());
                            return;
                        }
                    }
                }
            });
            // Switching mode before loading means replyMode is already true when the child
            // comments and their count arrive, so they go to replyAdapter and replyCountText.
            switchMode(true, target, position);

            // Paging is reset before the request, so the replies load from the first page.
            viewModel.resetPaging();
            viewModel.loadSonComments(String.valueOf(target.getId()), false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Top of the row whose reply button opened the input, in pixels; the list scrolls by it on
     * open and by its negative when the input closes.
     */
    private int itemTop;
    /**
     * Position and comment of the reply row last opened from the main list; the input row reuses
     * them while replyTarget is set, and switchMode(false) clears replyTarget.
     */
    int selectedPosition;
    CommentBean.ListBean replyTarget;

    private View mainTitleLayout, replyTitleLayout;
    private ImageView closeButton, backButton, replyCloseButton;
    private TextView commentCountText, replyCountText;

    /**
     * Swaps the title bar between the main and reply layouts and rebinds the close and back
     * buttons; the listeners are set again on each call, so the back button captures the current
     * target and position.
     */
    private void switchMode(boolean replyMode, CommentBean.ListBean target, int position) {
        this.replyMode = replyMode;


        if (replyMode) {
            mainTitleLayout.setVisibility(View.GONE);
            replyTitleLayout.setVisibility(View.VISIBLE);

            replyCloseButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });

            // Going back resets the parent to its collapsed reply display, writes it into the main
            // adapter at its old position and reattaches the main adapter before returning to main
            // mode.
            backButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    target.setDiaplayAllReply(false);
                    adapter.setData(position, target);
                    recyclerView.setAdapter(adapter);
                    switchMode(false, null, -1);
                }
            });
        } else {
            replyTarget = null;
            mainTitleLayout.setVisibility(View.VISIBLE);
            replyTitleLayout.setVisibility(View.GONE);
            closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    sheetDialog.dismiss();
                }
            });
        }


    }

    private void showInputDialog() {
        inputDialog.show();
    }


    private String contentId = "aff6a1776d0447389fce90f529f17a55";
    private CommentVM viewModel;


    /**
     * Builds and shows the text input. view is the tapped row (null from the input bar), isReply
     * and position choose the publish branch later, and target supplies the reply hint and parent
     * id.
     */
    private void openInputDialog(View view, boolean isReply, ListItem target, int position) {

        dismissInputDialog();

        // Scrolls the list by the row's top so the tapped comment moves toward the top; for
        // example, a row at 600 px scrolls by 600 now and by -600 when the input reports dismiss.
        itemTop = 0;
        if (view != null) {
            itemTop = view.getTop();
            scrollListBy(itemTop);
        }
        // Always true here because dismissInputDialog has just cleared the field, so the listeners
        // below capture this call's arguments.
        if (inputDialog == null) {
            inputDialog = new InputTextMsgDialog(activity, R.style.common_dialog);

            if (target != null) {
                CommentBean.ListBean item = (CommentBean.ListBean) target;
                // The hint becomes the reply prefix string followed by the target's nickname and a
                // colon.
                inputDialog.setHintText(ResourceUtils.getString(R.string.reply_to_prefix) + item.getNickName() + ":");
            }

            inputDialog.setmOnTextSendListener(new InputTextMsgDialog.OnTextSendListener() {
                @Override
                public void onSend(String msg) {

                    // The text goes through the content check first; only a passing result reaches
                    // sendComment.
                    verifyAndSend(isReply, target, position, msg);

                }

                @Override
                public void dismiss() {
                    scrollListBy(-itemTop);
                }
            });
            inputDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    // Restores the default hint on dismiss, replacing any reply hint.
                    inputDialog.setHintText(ResourceUtils.getString(R.string.comment_input_hint));
                }
            });
        }


        showInputDialog();
    }

    /**
     * Scrolls vertically by the given pixels with animation; a failing call, such as one before
     * recyclerView is set, is printed and ignored.
     */
    public void scrollListBy(int height) {
        try {
            recyclerView.smoothScrollBy(0, height);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Total comments for the content: supplied by bind, raised by one for each successful publish
     * and compared with the loaded rows to stop paging.
     */
    int commentCount = 0;
    /**
     * Replies of the open parent, taken from countLiveData in reply mode and used to stop reply
     * paging.
     */
    int replyCount = 0;

    int pageIndex = 0;

    /**
     * Prevents the observers from being registered twice when bind is called again for other
     * content.
     */
    private boolean listenersBound = false;

    /**
     * 绑定评论内容和 ViewModel，首次调用时注册观察者
     */
    public void bind(String contentId, int count, CommentVM viewModel) {
        this.contentId = contentId;
        this.commentCount = count;
        this.viewModel = viewModel;
        // Paging is reset whenever new content is bound.
        viewModel.resetPaging();
        if (!listenersBound) {
            listenersBound = true;
            observeViewModel();
        }
    }

    /**
     * When the content has no comments yet and the user is logged in, the input opens right after
     * the sheet; etComment is non-null only after showSheet has inflated the layout.
     */
    public void show() {
        showSheet();
        if (commentCount <= 0 && etComment != null && LoginHelper.isLoggedIn()) {
            etComment.performClick();
        }
    }

    /**
     * Registers five observers tied to the activity's lifecycle; each ignores null results and
     * reads replyMode at delivery time to choose its target adapter.
     */
    private void observeViewModel() {
        viewModel.likeResultLiveData.observe(activity, new Observer<LiveDataResult<Integer>>() {
            @Override
            public void onChanged(LiveDataResult<Integer> result) {
                if (result == null) return;
                // The result data is the list position that was passed to likeComment, and that
                // position is looked up in whichever adapter the current mode uses.
                int index = result.getData();

                CommentBean.ListBean item =
                        (CommentBean.ListBean) (replyMode ? replyAdapter : adapter).getData().get(index);

                // Only the liked flag is set here and the like count is left as is; updateLike is
                // the method that also raises the count.
                item.setIsLike(true);
                (replyMode ? replyAdapter : adapter).notifyDataSetChanged();
            }
        });
        viewModel.publishResultLiveData.observe(activity, new Observer<LiveDataResult<PublishCommentResBean>>() {
            @Override
            public void onChanged(LiveDataResult<PublishCommentResBean> result) {
                if (result == null) return;

                if (result.isSuccessed()) {
                    // replyPosition comes from sendComment: -1 for the main input bar and
                    // main-list reply buttons, and a row position for replies sent from reply mode
                    // or from the input bar while a reply target is set.
                    if (replyPosition >= 0) {
                        // A lone placeholder row of item type 4 is removed before the new row is
                        // added.
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        // Row 0 of the reply list is the parent comment placed there by
                        // openReplies, so its reply count goes up by one, and the main adapter is
                        // refreshed as well.
                        CommentBean.ListBean parentBean = (CommentBean.ListBean) replyAdapter.getData().get(0);

                        parentBean.setSonNum(parentBean.getSonNum() + 1);
                        adapter.notifyDataSetChanged();
                        PublishCommentResBean data = result.getData();

                        // The new reply is built from the publish response, with the avatar taken
                        // from the logged-in user's info when that info exists.
                        CommentBean.ListBean listBean = new CommentBean.ListBean();
                        listBean.setNickName(data.getNickName());
                        listBean.setCommentType(data.getCommentType());
                        if (UserManager.getUserInfo() != null) {
                            listBean.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        listBean.setContent(data.getContent());
                        listBean.setLikeCount(data.getLikeCount());
                        listBean.setId(data.getId());
                        listBean.setReplyId(data.getReplyId());
                        listBean.setNewsId(data.getNewsId());
                        listBean.setMainCommentId(data.getMainCommentId());
                        listBean.setUserId(data.getUserId());
                        listBean.setCreatedDate(data.getCreatedDate());
                        listBean.setParent(data.getParent());
                        // Inserted at index 1, directly under the parent, so the newest reply
                        // appears first.
                        replyAdapter.addData(1, listBean);
                        replyAdapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);

                    } else {
                        // Returns before any count update if the main adapter does not exist yet.
                        if (adapter == null) return;
                        if (adapter.getData().size() == 1 && adapter.getData().get(0).getItemType() == 4) {
                            adapter.getData().clear();
                        }
                        PublishCommentResBean data = result.getData();

                        CommentBean.ListBean listBean = new CommentBean.ListBean();
                        listBean.setNickName(data.getNickName());
                        if (UserManager.getUserInfo() != null) {
                            listBean.setHeadImgUrl(UserManager.getUserInfo().getImg());
                        }
                        listBean.setContent(data.getContent());
                        listBean.setLikeCount(data.getLikeCount());
                        listBean.setId(data.getId());
                        listBean.setReplyId(data.getReplyId());
                        listBean.setNewsId(data.getNewsId());
                        listBean.setMainCommentId(data.getMainCommentId());
                        listBean.setUserId(data.getUserId());
                        listBean.setCreatedDate(data.getCreatedDate());

                        // New top-level comments go to the head of the list, and the list scrolls
                        // to show them.
                        adapter.addData(0, listBean);
                        adapter.notifyDataSetChanged();
                        recyclerView.scrollToPosition(0);
                    }

                    // In reply mode the reply label also goes up, and the total goes up for every
                    // successful publish; for example, 12 becomes 13 and the label reads 13 plus
                    // the count suffix. The new total is posted on the LiveEventBus key so its
                    // listeners receive it.
                    if (replyMode) {
                        replyCount = replyCount + 1;
                        replyCountText.setText(replyCount + ResourceUtils.getString(R.string.reply_count_suffix));
                    }
                    commentCount = commentCount + 1;
                    commentCountText.setText(commentCount + ResourceUtils.getString(R.string.comment_count_suffix));
                    LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(commentCount);
                } else {
                    ToastUtils.show(ResourceUtils.getString(R.string.request_failed));
                }
            }

        });
        viewModel.countLiveData.observe(activity, new Observer<LiveDataResult<Integer>>() {

            @Override
            public void onChanged(LiveDataResult<Integer> result) {
                if (result == null) return;
                // This local shadows the field; in main mode the delivered number is not used, and
                // the label is built from the stored commentCount instead.
                int commentCount = result.getData();
                if (replyMode) {
                    replyCount = commentCount;
                    replyCountText.setText(commentCount + ResourceUtils.getString(R.string.reply_count_suffix));
                } else {
                    int count = CommentSheet.this.commentCount;

                    // A stored count of 0 or less shows the no-comments text and posts nothing.
                    if (count > 0) {
                        commentCountText.setText(CommentSheet.this.commentCount + ResourceUtils.getString(R.string.comment_count_suffix));
                        LiveEventBus.get("KEY_MICVIDEO_COMMENT_COUNT", Integer.class).post(CommentSheet.this.commentCount);
                    } else {
                        commentCountText.setText(ResourceUtils.getString(R.string.no_comments));
                    }
                }


            }
        });

        viewModel.commentsLiveData.observe(activity, new Observer<LiveDataResult<List<CommentBean.ListBean>>>() {

            @Override
            public void onChanged(LiveDataResult<List<CommentBean.ListBean>> result) {
                if (result == null) return;

                if (result.isSuccessed()) {
                    // 分页逻辑
                    if (result.getErrorCode() == Integer.MIN_VALUE + 1) {
                        // An error code of Integer.MIN_VALUE + 1 on a successful result clears the
                        // list first, so this page replaces the rows instead of extending them.
                        if (adapter.getData() != null) {
                            adapter.getData().clear();
                            adapter.notifyDataSetChanged();
                        }
                    }

                    List<CommentBean.ListBean> pageData = result.getData();

                    List<ListItem> newItems = new ArrayList<>(pageData);


                    // Otherwise the page is appended after any lone type-4 placeholder row is
                    // removed, and the whole list is refreshed.
                    if (adapter.getData() == null) {
                        adapter.setNewData(newItems);
                    } else {
                        if (adapter.getData().size() == 1 && adapter.getData().get(0).getItemType() == 4) {
                            adapter.getData().clear();
                        }
                        adapter.getData().addAll(newItems);
                        adapter.notifyDataSetChanged();
                    }

                    adapter.loadMoreComplete();
                    // Load-more stays enabled only while the list holds at least one row; an empty
                    // first page turns it off.
                    adapter.setEnableLoadMore(adapter.getData() != null && (!adapter.getData().isEmpty()));

                } else {

                    // Integer.MIN_VALUE on failure is treated as an empty result: the list is
                    // replaced by one placeholder row of type 4, and the header shows the
                    // no-comments text.
                    if (result.getErrorCode() == Integer.MIN_VALUE) {
                        List<ListItem> newItems = new ArrayList<>();
                        newItems.add(new ListItem() {
                            @Override
                            public int getItemType() {
                                return 4;
                            }
                        });

                        commentCountText.setText(ResourceUtils.getString(R.string.no_comments));
                        adapter.setNewData(newItems);
                    } else {
                        String errorMsg;
                        // Integer.MAX_VALUE shows the message from the result and keeps the loaded
                        // rows; any other code clears the list and shows the generic failure text.
                        if (result.getErrorCode() == Integer.MAX_VALUE) {
                            errorMsg = result.getErrorMsg();
                        } else {
                            if (adapter.getData() != null) {
                                adapter.getData().clear();
                                adapter.notifyDataSetChanged();
                            }
                            errorMsg = ResourceUtils.getString(R.string.request_failed);
                        }
                        ToastUtils.show(errorMsg);
                    }
                    // Every failure disables load-more; only a later successful page enables it
                    // again.
                    adapter.setEnableLoadMore(false);
                }


            }
        });

        // Reply pages follow the main list's rules, except that Integer.MIN_VALUE only stops
        // paging, with no toast and no placeholder.
        viewModel.sonCommentsLiveData.observe(activity, new Observer<LiveDataResult<List<CommentBean.ListBean>>>() {

            @Override
            public void onChanged(LiveDataResult<List<CommentBean.ListBean>> result) {
                if (result == null) return;

                if (result.isSuccessed()) {

                    List<CommentBean.ListBean> pageData = result.getData();

                    List<ListItem> newItems = new ArrayList<>(pageData);


                    if (replyAdapter.getData() == null) {
                        replyAdapter.setNewData(newItems);
                    } else {
                        if (replyAdapter.getData().size() == 1 && replyAdapter.getData().get(0).getItemType() == 4) {
                            replyAdapter.getData().clear();
                        }
                        replyAdapter.getData().addAll(newItems);
                        replyAdapter.notifyDataSetChanged();
                    }

                    replyAdapter.loadMoreComplete();
                    replyAdapter.setEnableLoadMore(replyAdapter.getData() != null && (!replyAdapter.getData().isEmpty()));

                } else {

                    if (result.getErrorCode() != Integer.MIN_VALUE) {
                        String errorMsg;
                        if (result.getErrorCode() == Integer.MAX_VALUE) {
                            errorMsg = result.getErrorMsg();
                        } else {
                            if (replyAdapter.getData() != null) {
                                replyAdapter.getData().clear();
                                replyAdapter.notifyDataSetChanged();
                            }
                            errorMsg = ResourceUtils.getString(R.string.request_failed);
                        }
                        ToastUtils.show(errorMsg);
                    }
                    replyAdapter.setEnableLoadMore(false);
                }


            }
        });
    }

    /**
     * 弹出评论 Dialog（内部条目点击会自动进入“回复模式”，滑动返回可退出）
     */

    private void showSheet() {

        // A previous sheet is dismissed and dropped so that each call builds a fresh dialog and
        // fresh views; exceptions from dismissing are ignored.
        if (sheetDialog != null) {
            try {
                sheetDialog.dismiss();
                sheetDialog = null;
                comments.clear();
            } catch (Exception e) {
            }
        }


        // Every view field below is reassigned from this new layout, so references from an earlier
        // sheet are no longer used.
        rootView = View.inflate(activity, R.layout.dialog_comment_sheet, null);

        mainTitleLayout = rootView.findViewById(R.id.layout_main_title);
        replyTitleLayout = rootView.findViewById(R.id.layout_reply_title);

        closeButton = rootView.findViewById(R.id.iv_close);
        commentCountText = rootView.findViewById(R.id.tv_comment_count);


        replyCloseButton = rootView.findViewById(R.id.iv_reply_close);
        replyCountText = rootView.findViewById(R.id.tv_reply_count);
        backButton = rootView.findViewById(R.id.iv_back);

        emojiButton = rootView.findViewById(R.id.iv_emoji);


        // Sets InputTextMsgDialog's static openEmojiOnShow flag, then clicks the input row, which
        // reuses its login check and reply-target logic.
        emojiButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputTextMsgDialog.openEmojiOnShow = true;
                etComment.performClick();
            }
        });


        // Runs with the current replyMode before recyclerView and the adapter exist; the
        // switchMode(false) call near the end puts the sheet in main mode anyway.
        switchMode(replyMode, null, -1);


        recyclerView = rootView.findViewById(R.id.rv_comment);

        etComment = rootView.findViewById(R.id.rl_comment_input);
        etComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A user who is not logged in is sent to login, and no input opens.
                if (!LoginHelper.isLoggedIn()) {
                    LoginHelper.startLogin(activity);
                    return;
                }

                // With a reply target from the main list, the input bar sends a reply to that
                // comment at selectedPosition; otherwise it posts a top-level comment.
                if (replyTarget == null) {
                    openInputDialog(null, false, null, -1);
                } else {
                    openInputDialog(null, true, replyTarget, selectedPosition);
                }
            }
        });

        // Starts empty; rows arrive through commentsLiveData after loadComments.
        adapter = new CommentDialogMutiAdapter(new ArrayList<>());

        // Tapping a comment's reply entry stores it as the reply target and switches the sheet to
        // reply mode.
        adapter.setOnReplyClickListener(new CommentDialogMutiAdapter.OnReplyClickListener() {
            @Override
            public void onReplyClick(int position, CommentBean.ListBean comment) {
                selectedPosition = position;
                replyTarget = comment;
                openReplies(selectedPosition, replyTarget);
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));

        // Animations are cut to zero because every update here calls notifyDataSetChanged on the
        // whole list.
        disableItemAnimations(recyclerView);

        adapter.setOnLoadMoreListener(this, recyclerView);

        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                int type = (int) (view.getTag());

                switch (type) {
                    case 1:
                        if (view.getId() == R.id.btn_reply) {
                            // Main-list replies pass -1, so the publish result takes the main
                            // branch and the new row goes to the head of the main list.
                            openInputDialog((View) view.getParent(), false, CommentSheet.this.adapter.getData().get(position), -1);
                            return;
                        }

                        if (view.getId() == R.id.btn_like) {
                            CommentBean.ListBean item = (CommentBean.ListBean) CommentSheet.this.adapter.getData().get(position);
                            if (!item.isIsLike())
                                viewModel.likeComment(position, item.getId());
                            return;
                        }
                        break;
                    // Type 4 is the placeholder row added when the list is empty.
                    case 4:
                        CommentSheet.this.onEmptyClick();
                        break;
                }


            }
        });

        // The dialog is styled, filled with the new layout and made cancelable by a touch outside.
        sheetDialog = new BottomSheetDialog(activity, R.style.common_dialog);
        sheetDialog.getWindow().setWindowAnimations(R.style.dialog_bottom);
        sheetDialog.setContentView(rootView);
        sheetDialog.setCanceledOnTouchOutside(true);

        // The Material library's design_bottom_sheet container gets a transparent background, so
        // the layout's own background is what shows.
        View bottomSheet = sheetDialog.getDelegate().findViewById(R.id.design_bottom_sheet);
        if (bottomSheet != null)
            bottomSheet.setBackgroundColor(Color.TRANSPARENT);
        // 让 BottomSheet 撑满父容器
        View parent = (View) rootView.getParent();
        // The behavior belongs to the sheet container that holds rootView, so rootView must
        // already be set as the content.
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(parent);

        // A peek height equal to the screen height makes the collapsed state full height.
        behavior.setPeekHeight(getScreenHeight());
        behavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Hiding is turned back into collapsing, so dismissal happens only through the
                // settling check below or the close buttons.
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    // 不允许隐藏，回到折叠态
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                } else if (newState == BottomSheetBehavior.STATE_SETTLING) {

                    // BottomSheetBehavior reports offsets from 0 (collapsed) down to -1 (hidden).
                    // If the last reported offset is -0.28 or lower, about 28% of the way to
                    // hidden, the sheet is dismissed once it starts settling; a shorter drag lets
                    // it settle back.
                    if (slideOffset <= -0.28) {
                        sheetDialog.dismiss();
                    }
                }
            }


            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                CommentSheet.this.slideOffset = slideOffset;
            }

        });


        viewModel.resetPaging();
        // The first page loads with "heat" and an empty filter list; later pages in
        // onLoadMoreRequested pass "time" and the loaded ids.
        viewModel.loadComments(contentId, "heat", new ArrayList<Integer>(), true);
        switchMode(false, null, -1);
        // slideOffset is cleared so a value left by the previous sheet cannot dismiss this one.
        slideOffset = 0;
        sheetDialog.show();


    }


    /**
     * Stores the position for the publish observer, then publishes. The first argument is "0" for
     * replies and "1" otherwise, and the last is the target's id or null.
     */
    private void sendComment(boolean isReply, ListItem target, int position, String msg) {
        replyPosition = position;
        viewModel.publishComment(isReply ? "0" : "1", msg, contentId, target == null ? null : String.valueOf(((CommentBean.ListBean) target).getId()));
    }

    private int replyPosition;

    /**
     * Submits the text to PostSubmitter under the micro-video comment inspection type; only result
     * code 200 leads to publishing, and other codes and onMessage cause no action here.
     */
    private void verifyAndSend(boolean isReply, ListItem target, int position, String msg) {

        PostSubmitter.getInstance().submitPost(2, msg, InspectionType.MICROVIDEO_COMMENT, activity, new PostSubmitter.PostCallback() {
            @Override
            public void onMessage(SpannableString info) {

            }

            @Override
            public void onResult(int code) {
                if (code == 200) {
                    sendComment(isReply, target, position, msg);
                }
            }
        });
    }


    /**
     * Opens the input for a top-level comment, with no tapped row and position -1.
     */
    public void openNewComment() {
        openInputDialog(null, false, null, -1);
    }

    private void onEmptyClick() {
    }

    @Override
    public void onLoadMoreRequested() {

        // Reply paging stops once the rows after the parent reach replyCount; for example, with
        // replyCount 5, a list of the parent plus 5 replies gives 5 >= 5 and ends loading.
        if (replyMode) {
            // The reply list's first row is the parent, which replyCount does not count.
            if (replyAdapter.getData().size() - 1 >= replyCount) {
                replyAdapter.loadMoreEnd(false);
                return;
            }
            viewModel.loadSonComments(String.valueOf(replyTarget.getId()), false);
            return;
        } else if (adapter.getData().size() >= commentCount) {
            // The main list ends paging when it already holds commentCount rows or more.
            adapter.loadMoreEnd(false);
            return;
        }

        // The ids of the first loaded rows, at most 15, go with the request; for example, 40
        // loaded rows send 15 ids and 8 rows send 8.
        List<Integer> filterIds = new ArrayList<>();
        if (adapter.getData() != null) {
            int size = adapter.getData().size() >= 15 ? 15 : adapter.getData().size();
            List<ListItem> loadedComments = adapter.getData().subList(0, size);
            for (int i = 0; i < loadedComments.size(); i++) {
                filterIds.add(((CommentBean.ListBean) loadedComments.get(i)).getId());
            }
        }

        viewModel.loadMoreComments(contentId, "time", filterIds, false);
    }


    /**
     * Sets every item-animator duration to zero and turns off change animations; a null
     * RecyclerView is ignored.
     */
    public void disableItemAnimations(RecyclerView mRecyclerView) {
        if (mRecyclerView == null) {
            return;
        }
        mRecyclerView.getItemAnimator().setAddDuration(0);
        mRecyclerView.getItemAnimator().setChangeDuration(0);
        mRecyclerView.getItemAnimator().setMoveDuration(0);
        mRecyclerView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
    }


    /**
     * Marks the row at position as liked and adds one to its like count in the adapter for the
     * current mode, then refreshes that whole list.
     */
    public void updateLike(int position) {
        RecyclerView.Adapter bean;
        if (replyMode) {
            CommentBean.ListBean item = (CommentBean.ListBean) replyAdapter.getData().get(position);
            item.setLikeCount(item.getLikeCount() + 1);

            item.setIsLike(true);
            bean = replyAdapter;
        } else {
            CommentBean.ListBean item = (CommentBean.ListBean) adapter.getData().get(position);
            item.setLikeCount(item.getLikeCount() + 1);

            item.setIsLike(true);
            bean = adapter;
        }
        bean.notifyDataSetChanged();
    }
}
