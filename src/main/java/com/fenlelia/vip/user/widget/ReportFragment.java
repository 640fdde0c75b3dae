/*
 * Lets a user file a feedback report: the user picks one or more report categories, types text,
 * attaches up to five photos, uploads the photos and then posts the report. initData loads the
 * categories into a three-column grid and sets up the photo grid, whose list ends with an empty
 * placeholder entry; tapping it opens a storage-permission dialog and then the image picker.
 * Submitting first validates the input. With photos, each file is uploaded with its own callback,
 * and the callbacks count completions in shared fields; the report is posted with the collected
 * image URLs only once every upload has succeeded. A successful post resets the form.
 */
package com.fenlelia.vip.user.widget;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshFragment;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.user.data.CatalogListBean;
import com.fenlelia.vip.hxty1.ui.home.bean.FileDataBean;
import com.fenlelia.vip.user.data.ReportPhotoBean;
import com.fenlelia.vip.user.data.SendReportBean;
import com.fenlelia.vip.user.ui.account.adapter.ReportPhotoAdapter;
import com.fenlelia.vip.user.ui.report.ReportTypeAdapter;
import com.zhihu.matisse.internal.entity.Item;

import app.callback.UserApi;
import callback2.OwnerResultCallback;
import keyboard.KeyboardHeightObserver;
import picker.MatisseUtil;
import picker.PhotoPickCallback;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;
import text.ChineseLengthFilter;
import toast.ToastUtils;
import app.util.LayoutManagers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ReportFragment extends BaseRefreshFragment implements KeyboardHeightObserver.KeyboardListener {

    /**
     * One instance serves both the category request and the uploads and report post.
     */
    private UserApi reportApi = new UserApi();
    /**
     * Picked photos in picker order, followed by one empty placeholder bean that acts as the add
     * button; the grid's last position is always that placeholder once setupPhotoGrid has run.
     */
    private List<ReportPhotoBean> photoBeans = new ArrayList<>();
    /**
     * Image URLs returned by the uploads, appended as the success callbacks arrive; cleared at the
     * start of each submit with photos and after a successful post.
     */
    private List<String> photoUrls = new ArrayList<>();

    private ReportTypeAdapter typeAdapter = new ReportTypeAdapter();
    private ReportPhotoAdapter photoAdapter = new ReportPhotoAdapter();

    private RecyclerView typeRecycler;
    private LinearLayout contentLayout;
    private PlaceholderView placeholderView;
    private Button submitButton;
    private RecyclerView photoRecycler;
    private EditText contentEdit;
    private TextView hintText;
    private TextView tipText;
    private RelativeLayout bottomLayout;
    private ViewGroup hintLayout;

    /**
     * Ids of the toggled categories; ids are added on select and removed by value on deselect, so
     * the order follows the clicks.
     */
    private List<Long> selectedTypeIds = new ArrayList<>();

    /**
     * Per-batch upload counters; uploadImages zeroes them, onUploadFinished increments them and
     * zeroes them again when the batch completes.
     */
    private int finishedCount;
    private int successCount;
    private String uploadError = "";
    private List<Item> selectedItems = new ArrayList<>();
    /**
     * Holds the tapped grid position across the permission dialog and the asynchronous permission
     * result, which both end in pickPhoto with this index.
     */
    private int selectedPhotoIndex;

    private ScrollView scrollView;
    private KeyboardHeightObserver keyboardWatcher;

    private void setupPhotoGrid() {
        photoRecycler.setLayoutManager(LayoutManagers.newGridLayoutManager(getContext(), 3));
        photoRecycler.setAdapter(photoAdapter);
        // Seeds the single placeholder entry, so an empty grid shows just the add slot at position
        // 0.
        photoBeans.add(new ReportPhotoBean("", null, false));
        photoAdapter.setNewDataWithItems(photoBeans, selectedItems);
        photoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                selectedPhotoIndex = position;
                showPermissionDialog2();
            }
        });
    }

    /**
     * 相册权限使用说明弹窗
     */
    private void showPermissionDialog2() {
        new AlertDialog.Builder(getActivity()).setTitle("相册权限使用说明:")
                .setMessage("为了您能够方便使用该功能将您的意见反馈以及功能点问题等相关信息反馈给我们，请您确认授权，否则无法使用该功能")
                .setPositiveButton("允许", (dialog, which) -> requestStoragePermission(dialog, which))
                .setNegativeButton("拒绝", null).show();
    }

    //显示错误页面
    private void showRequestError(int code, String msg) {
        // Both of these codes count as a completed request with nothing to show, so the empty
        // state is used instead of the error message.
        if (code == 200 || code == 100200) {
            placeholderView.showEmpty("");
        } else {
            placeholderView.showError(msg);
        }
    }

    private void updateScrollPadding(boolean visible, int keyboardHeight) {
        if (visible) {


        } else {

            scrollView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void onKeyboardChanged(boolean visible, int keyboardHeight) {
        updateScrollPadding(visible, keyboardHeight);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    protected void onViewClicked(View view) {

        // validateInput shows its own toast on failure, so nothing else happens here when it
        // returns false.
        if (view.getId() == ViewIds.report_submit) {//提交
            if (validateInput()) {
                submitReport(true);
            }
        }

    }

    /**
     * 反馈校验
     */
    private boolean validateInput() {
        // The checks run in order and only the first failure is reported; for example, with a
        // category selected and text of only spaces, the trimmed text is empty and the
        // content-missing message is shown.
        boolean flag = false;
        String content = "";
        if (selectedTypeIds.size() == 0) {
            content = "请选择问题类型";
        } else if (contentEdit == null || contentEdit.getText() == null || TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            content = "请填写反馈内容";
        } else if (contentEdit == null || contentEdit.getText().length() > 400) {
            content = "反馈内容过长";
        } else {
            flag = true;
        }
        if (!flag) {
            showToast(content);
        }
        return flag;
    }


    private void requestStoragePermission(DialogInterface dialog, int which) {
        // If access is already granted the picker opens at once. If the rationale flag is set,
        // a toast is shown and the permission is requested again. Otherwise the permission is
        // requested directly. The result arrives in onRequestPermissionsResult.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE) ==
                PackageManager.PERMISSION_GRANTED) {
            pickPhoto(selectedPhotoIndex);
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(requireActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                showToast("需要相册权限，请您检测权限");
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 1001);
            } else {
                int REQUEST_CAMERA_CODE = 1001;
                requestPermissions(new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, REQUEST_CAMERA_CODE);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the request code used by requestStoragePermission is handled; any other code just
        // goes to the superclass.
        if (requestCode == 1001) {
            // An empty result array, which can occur when the request is interrupted, is treated
            // as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                pickPhoto(selectedPhotoIndex);
            } else {
                showToast("需要相册权限，请您检测权限");
            }
        }
    }

    /**
     * Replaces the whole photo list with the new selection rather than appending to it; paths must
     * hold at least as many entries as uriList, because both are read by the same index.
     */
    private void onPhotosSelected(ArrayList<String> paths, ArrayList<Uri> uriList, List<Item> list3) {
        selectedItems = list3;
        photoBeans.clear();
        for (int i = 0; i < uriList.size(); i++) {
            photoBeans.add(new ReportPhotoBean(paths.get(i), uriList.get(i), false));
        }
        // The placeholder is re-added last so the add slot stays at the end; for example, picking
        // three photos gives four beans, and position 3 opens the picker again.
        photoBeans.add(new ReportPhotoBean("", null, false));
        photoAdapter.setNewDataWithItems(photoBeans, selectedItems);
    }

    private void pickPhoto(int position) {
        // Only the trailing placeholder opens the picker; taps on real photos do nothing here.
        if (position == photoBeans.size() - 1) {
            // Fewer than six beans means at most four photos plus the placeholder; after five
            // photos the size is six and the add slot stops responding.
            if (photoBeans.size() < 6) {
                // The picker allows up to five images, and its result replaces the current
                // selection.
                MatisseUtil.pickImages(getActivity(), 5, new PhotoPickCallback() {
                    @Override
                    public void onPicked(ArrayList<String> paths, ArrayList<Uri> uriList, List<Item> list3) {
                        onPhotosSelected(paths, uriList, list3);
                    }

                    @Override
                    public void cancel() {

                    }
                });
            }
        }
    }

    /**
     * Called with true from the submit button and with false from onUploadFinished once all
     * uploads succeed, so the second call skips straight to sendReport.
     */
    private void submitReport(boolean uploadPhotos) {
        showLoadingDialogWithText("提交中…");
        // A size of at least two means at least one real photo besides the placeholder.
        if (uploadPhotos && photoBeans.size() >= 2) {
            // Clearing here drops URLs left from an earlier batch that partly failed, so a retry
            // uploads every file again.
            getPhotoUrls().clear();
            List<File> files = new ArrayList<>();
            for (ReportPhotoBean bean : photoBeans) {
                if (!TextUtils.isEmpty(bean.getReportPhotoPaths())) {
                    files.add(new File(bean.getReportPhotoPaths()));
                }
            }
            // If no bean has a path, control falls through to a text-only post.
            if (files.size() > 0) {
                uploadImages(files);
                return;
            }
        }
        // 直接发表（文字模式或无图）
        sendReport();
    }

    /**
     * Each file gets its own request, and total is captured so that every callback compares
     * against the same batch size.
     */
    void uploadImages(List<File> files) {
        finishedCount = 0;
        uploadError = "";
        successCount = 0;

        final int total = files.size();
        for (File file : files) {
            reportApi.uploadFile(file, "image", new OwnerResultCallback<FileDataBean>(this) {
                @Override
                public void onSuccess(FileDataBean result) {
                    // URLs arrive in callback order, which need not match the order of the photos.
                    photoUrls.add(result.getImgUrl());
                    onUploadFinished(total, true);
                }

                @Override
                public void onFailed(int code, String msg) {
                    uploadError = TextUtils.isEmpty(msg) ? "请求服务失败" : msg;
                    onUploadFinished(total, false);
                    showToast(uploadError);
                }
            });

        }
    }

    private List<String> getPhotoUrls() {
        return photoUrls;
    }

    /**
     * 发表反馈操作
     */
    private void sendReport() {
        SendReportBean sendReportBean = new SendReportBean(UserManager.getUserId(), selectedTypeIds, contentEdit.getText().toString().trim(), getPhotoUrls());
        postReport(sendReportBean);
    }

    /**
     * Decides when a batch is done; for example, with three files where two succeed and one fails,
     * the third callback brings finishedCount to 3 and successCount stays 2, so the error toast is
     * shown and the loading dialog is hidden without posting.
     */
    private void onUploadFinished(int total, boolean success) {
        finishedCount++;
        if (success) {
            successCount++;
        }
        if (finishedCount >= total) {
            // Posts only when every file succeeded; submitReport(false) shows the loading text
            // again and calls sendReport with the collected URLs.
            if (successCount >= total) {
                submitReport(false);
            } else {
                ToastUtils.show(uploadError);
                hideLoadingDialog();
            }
            // Resetting after the batch keeps a later submit from counting leftover completions.
            finishedCount = 0;
            uploadError = "";
            successCount = 0;
        }
    }

    /**
     * Both outcomes hide the loading dialog; on failure the form is kept so the user can resubmit,
     * and the server message is preferred over the generic one.
     */
    private void postReport(SendReportBean sendReportBean) {

        reportApi.sendReportRequest(sendReportBean, new OwnerResultCallback<String>(ReportFragment.this) {
            @Override
            public void onSuccess(String result) {

                hideLoadingDialog();
                showToast(getString(StringIds.report_submit_success));
                resetForm();
            }

            @Override
            public void onFailed(int code, String message) {
                hideLoadingDialog();
                if (TextUtils.isEmpty(message)) {
                    showToast(getString(StringIds.report_submit_failed));
                } else {
                    showToast(message);
                }
            }
        });
    }

    /**
     * Returns the form to its initial state after a successful post: no URLs, only the placeholder
     * photo, no selected categories and empty text.
     */
    private void resetForm() {
        if (photoUrls != null) {
            photoUrls.clear();
        }
        if (photoBeans != null) {
            photoBeans.clear();
            photoBeans.add(new ReportPhotoBean("", null, false));
            photoAdapter.setNewDataWithItems(photoBeans, selectedItems);
        }
        // Category selection is cleared only when categories were loaded; updateSubmitButton then
        // disables the button.
        if (typeAdapter.getData() != null && typeAdapter.getData().size() > 0) {
            typeAdapter.clearSelection();
            selectedTypeIds.clear();
            updateSubmitButton();
        }
        // Emptying the text also fires the text watcher, which shows the hint again and refreshes
        // the button state.
        contentEdit.setText("");

        finishedCount = 0;
        uploadError = "";
        successCount = 0;
    }

    @Override
    protected void initEvents() {
        contentEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
        placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                placeholderView.showLoading();
                loadCatalogs();
            }
        });
        submitButton.setOnClickListener(this);
        // The observer is registered here and released in onDestroy; this fragment receives its
        // height changes through onKeyboardChanged.
        keyboardWatcher = KeyboardHeightObserver.observe(getActivity());
        /** 设置键盘监听高度变化接口回调 */
        keyboardWatcher.setListener(this);
        contentEdit.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    // 按下的如果是EditText的话，申请父类组件不拦截事件
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    // 解除申请，后面的事件由父类组件进行拦截
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                // Returning false leaves normal EditText handling in place; the listener only
                // changes whether the parent may intercept.
                return false;
            }
        });

    }

    @Override
    public int getLayoutId() {
        return LayoutIds.fragment_report;
    }

    @Override
    protected void initData() {
        // The category request is asynchronous, so the photo grid is ready before the categories
        // arrive.
        loadCatalogs();
        setupPhotoGrid();
    }

    @Override
    protected void initViews() {
        scrollView = (ScrollView) findViewOrNull(ViewIds.report_scroll);
        contentLayout = (LinearLayout) findViewOrNull(ViewIds.report_content);
        placeholderView = (PlaceholderView) findViewOrNull(ViewIds.report_placeholder);
        typeRecycler = (RecyclerView) findViewOrNull(ViewIds.report_type_list);
        submitButton = (Button) findViewOrNull(ViewIds.report_submit);
        photoRecycler = (RecyclerView) findViewOrNull(ViewIds.report_photo_list);
        contentEdit = (EditText) findViewOrNull(ViewIds.report_edit);
        hintText = (TextView) findViewOrNull(ViewIds.report_hint_text);
        bottomLayout = (RelativeLayout) findViewOrNull(ViewIds.report_bottom);
        tipText = (TextView) findViewOrNull(ViewIds.report_tip);
        hintLayout = (ViewGroup) findViewOrNull(ViewIds.report_hint_layout);

        contentEdit.setFilters(new InputFilter[]{new ChineseLengthFilter(400, 200)});
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //提醒隐藏动作
                Editable editable = contentEdit.getText();
                // The hint is hidden as soon as any character, including a space, is present.
                if (editable != null && !TextUtils.isEmpty(editable.toString())) {
                    hintLayout.setVisibility(View.GONE);
                } else {
                    hintLayout.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit so that the button tracks both the text and the category
                // selection.
                updateSubmitButton();
            }
        });
    }


    /**
     * 请求问题分类
     */
    private void loadCatalogs() {
        // The placeholder stays in its loading state until showCatalogs or showRequestError
        // replaces it.
        placeholderView.showLoading();

        reportApi.requestCatalogs(new OwnerResultCallback<CatalogListBean>(ReportFragment.this) {
            @Override
            public void onSuccess(CatalogListBean result) {
                hideLoadingDialog();
                showCatalogs(result);
            }

            @Override
            public void onFailed(int code, String message) {
                hideLoadingDialog();
                showRequestError(code, message);
            }
        });
    }

    /**
     * Works on a copy, so the list passed in is not changed; entries with either of the two listed
     * category names are removed, and all other entries keep their order.
     */
    private List<CatalogListBean.CatalogListItemBean> filterCatalogs(List<CatalogListBean.CatalogListItemBean> catalogList3) {
        List<CatalogListBean.CatalogListItemBean> catalogList = new ArrayList<>(catalogList3);
        for (int i = 0; i < catalogList3.size(); i++) {
            if ("充值兑换".equals(catalogList3.get(i).getCatalogName()) || "直播问题".equals(catalogList3.get(i).getCatalogName())) {
                catalogList.remove(catalogList3.get(i));
            }
        }
        return catalogList;
    }

    /**
     * 显示反馈分类
     */
    protected void showCatalogs(CatalogListBean catalogs) {
        try {
            // A null result or an empty category list is shown as an error, and the content layout
            // stays hidden.
            if (catalogs == null || catalogs.getRecords() == null || catalogs.getRecords().size() == 0) {
                placeholderView.showError("数据请求异常");
                return;
            }
            contentLayout.setVisibility(View.VISIBLE);
            placeholderView.setVisibility(View.GONE);

            typeRecycler.setLayoutManager(LayoutManagers.newGridLayoutManager(getContext(), 3));
            typeRecycler.setAdapter(typeAdapter);

            // addData appends to the adapter's existing entries, and the click handler below
            // indexes that same adapter data.
            typeAdapter.addData(filterCatalogs(catalogs.getRecords()));
            typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // 取适配器中（已过滤）的数据，与点击位置对应
                    CatalogListBean.CatalogListItemBean item = typeAdapter.getData().get(position);

                    // The selected flag lives on the item itself, so the adapter can draw the
                    // state after notifyItemChanged.
                    item.setStatus(!item.isStatus());
                    if (item.isStatus()) {
                        selectedTypeIds.add(item.getId());
                    } else {
                        // getId yields a long value, so this removes by value rather than by
                        // index.
                        selectedTypeIds.remove(item.getId());
                    }
                    typeAdapter.notifyItemChanged(position);
                    updateSubmitButton();//有数据更新的地方，就要验证所有的数据的完全性
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void updateSubmitButton() {
        // Only emptiness of the raw text is checked here; trimming and the length limit are
        // enforced by validateInput when the button is pressed.
        if (!TextUtils.isEmpty(contentEdit.getText().toString()) && selectedTypeIds.size() != 0) {
            submitButton.setEnabled(true);
        } else {
            submitButton.setEnabled(false);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

        // keyboardWatcher is set in initEvents, so this call relies on initEvents having run.
        keyboardWatcher.unregisterLayoutListener();
    }
}
