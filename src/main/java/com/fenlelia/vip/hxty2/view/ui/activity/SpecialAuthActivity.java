/*
 * Runs a verification form that collects a name, ID card number, one ID photo, up to nine extra
 * photos, bank details and a phone number confirmed by an SMS code. On start it asks the view
 * model for the existing review record of type 2. The review observer then shows either a status
 * panel (in review, passed, failed) or, when no record exists, the empty form with the session's
 * masked phone. Submitting validates the fields in a fixed order, gathers local files and
 * already-uploaded http image URLs, and passes them to the view model; success switches to the
 * in-review panel. Photo picking goes through an explanation dialog and runtime permission
 * requests whose results come back under request codes 1001 (extra photos) and 1002 (ID photo).
 */
package com.fenlelia.vip.hxty2.view.ui.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.areacode.AreaCodePicker;

import captcha.CaptchaHelper;

import skin.ColorUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.IdCardValidator;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserSession;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty1.ui.auth.adapter.AuthImgAdapter;
import com.fenlelia.vip.hxty1.ui.auth.data.AuthImgBean;
import com.fenlelia.vip.hxty1.ui.auth.data.PhoneCodeGetEvent;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialAuthSubmitBean;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialReviewBean;
import com.fenlelia.vip.hxty1.ui.auth.widget.SpecialSamplePhotoDialog;
import com.fenlelia.vip.hxty1.widget.GridSpacingItemDecoration;
import com.fenlelia.vip.hxty2.model.entity.MaterialMatchSelectParams;
import com.fenlelia.vip.hxty2.model.vm.MaterialAuthVM;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import app.common.SkinManager;
import app.common.TouchFeedback;

import density.DensityUtil;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import picker.MatisseUtil;
import picker.PhotoPickCallback;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import app.image2.FileUtils;

import app.strings.StringConstants;

import toast.ToastUtils;

import app.util.ImageLoader;
import app.util.InputValidator;
import app.util.NetworkUtils;
import app.util.StringUtils;

import verifycode.CountdownHelper;
import verifycode.PhoneMaskUtils;

/**
 * Registered under this route path so it can be opened by path; start() opens it directly by class
 * instead.
 */
@Route(path = "/INFORMATION/BEF")
public class SpecialAuthActivity extends BaseRefreshActivity {

    private Button nextButton;
    private TextView idPhotoLabel;
    /**
     * Both permissions are checked before the single ID-photo picker opens; if any is missing, the
     * whole array is requested under code 1002.
     */
    private String[] permissions = {Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Picker items from the last multi-selection; removeImage drops the entry whose content URI
     * matches a removed grid cell.
     */
    private List<Item> selectedItems = new ArrayList<>();
    private RecyclerView imageRecycler;
    /**
     * Adapter for the three-column extra-photo grid, fed from imageBeans.
     */
    private AuthImgAdapter imageAdapter = new AuthImgAdapter();
    /**
     * Grid backing list: at most nine cells, with a trailing placeholder (empty path, null URI)
     * whenever fewer than nine real images are present.
     */
    private List<AuthImgBean> imageBeans = new ArrayList<>();
    private TextView countryNameText;
    private TextView countryCodeText;
    private TextView sendCodeText;
    private TextView errorText;
    private TextView codeErrorText;
    private TextView extraTipText;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private CommonTitleBar titleBar;
    private CommonEditText nameEdit;
    private CommonEditText idCardEdit;
    private CommonEditText bankCardEdit;
    private CommonEditText bankNameEdit;
    private CommonEditText extraEdit;
    private ImageView idImageView;
    private AreaCodePicker areaCodePicker = null;
    private ImageView materialTipImage;
    private TextView titleText;
    /**
     * Holds the ID photo: the path is set when a local file is picked, the URI when the form is
     * refilled from a server record; submit needs at least one.
     */
    private AuthImgBean idImageBean = new AuthImgBean("", null);
    private TextView idPhotoHint;
    private TextView sampleText;
    private TextView tipText;
    private CommonEditText verifyCodeEdit;
    /**
     * Shared countdown instance that drives the send-code label after a code request.
     */
    private CountdownHelper codeCountdown = CountdownHelper.Companion.getInstance();
    /** 验证码验证助手 */
    private CaptchaHelper verifyHelper;
    /**
     * Unmasked mobile number from the session; used instead of the field text whenever that text
     * still holds a '*' mask.
     */
    private String originalPhone;
    /**
     * Kept in a field because the captcha success callback in findViews reads it after
     * sendVerifyCode has returned.
     */
    private String targetPhone;
    /**
     * Rebuilt on every submit from the local ID photo path and the local paths in imageBeans.
     */
    private List<File> imageFiles = new ArrayList<>();
    private List<File> pendingFiles = new ArrayList<>();
    private CommonEditText phoneEdit;
    private RelativeLayout resultLayout;
    private ImageView statusImage;
    private TextView statusText;
    private Button actionButton;
    /**
     * "save" for a first submission; showReviewStatus switches it to "update" for passed or failed
     * records, and submitAuth then also sends the record id.
     */
    private String submitType = "save";
    /**
     * Last record received from the review observer; stays null until a non-null record arrives.
     */
    private SpecialReviewBean reviewBean;
    private final String mainlandCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    /**
     * Cleared and refilled on each camera permission check.
     */
    List<String> deniedPermissions = new ArrayList<>();
    /**
     * Area code digits without '+', default "86"; set from the session or the picker, it decides
     * the phone length filter and is sent with code requests.
     */
    private String currentAreaCode = "86";
    private MaterialAuthVM viewModel;

    /**
     * Only the last cell opens the picker, and only while it is the placeholder; with nine real
     * images the last cell has a URI, so nothing opens.
     */
    private void onImageItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (position == imageBeans.size() - 1) {
            if (imageBeans.get(position).getUri() == null) {
                showStoragePermissionDialog();
            }
        }
    }

    /**
     * Removes a grid cell and keeps selectedItems in step by matching the cell's URI against each
     * item's content URI.
     */
    private void removeImage(List list, int position) {
        Uri selectedUri = ((AuthImgBean) list.get(position)).getUri();

        int selectedIndex = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            if (selectedItems.get(i).getContentUri().equals(selectedUri)) {
                selectedIndex = i;
                break;
            }
        }

        // A server image was never in the picker selection, so no match is found and only the grid
        // cell is removed.
        if (selectedIndex > -1) {
            selectedItems.remove(selectedIndex);
        }

        imageBeans.remove(list.get(position));
        // Removing from a full grid of nine real images leaves eight with a real image last, so
        // the add placeholder comes back; e.g. 9 → 8 → 9 cells. If the grid already ended in a
        // placeholder, it is still there.
        if (imageBeans.size() == 8 && imageBeans.get(7).getUri() != null) {
            imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(imageBeans);
    }

    private void onCameraDialogConfirm(DialogInterface dialog, int which) {
        checkCameraPermissions();
    }

    private void onStorageDialogConfirm(DialogInterface dialog, int which) {
        checkStoragePermission();
    }

    /**
     * 启动方法，用于启动活动
     *
     * @param context 上下文环境
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, SpecialAuthActivity.class));
    }

    /**
     * The result arrives through the reviewLiveData observer registered in initData; 2 is the same
     * type value submitAuth sends.
     */
    private void requestReviewStatus() {
        showPlaceholderLoading();
        viewModel.getReviewInfo(2);
    }

    /**
     * 选择单张图片
     */
    private void pickSingleImage() {
        // Limited to one item; cancelling leaves the current ID photo unchanged.
        MatisseUtil.select(this, 1, new PhotoPickCallback() {
            @Override
            public void onSelected(ArrayList<String> filePaths, ArrayList<Uri> uriPaths, List<Item> selectedItems) {
                onSingleImagePicked(filePaths);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Uses only the first returned path and only if that file exists. The URI from a refilled
     * record is not cleared, but submitAuth checks the path first, so a newly picked local file
     * takes precedence over the server URL.
     */
    private void onSingleImagePicked(ArrayList<String> filePaths) {
        if (filePaths != null && filePaths.size() != 0) {
            String selectedPath = filePaths.get(0);
            if (new File(selectedPath).exists()) {
                idImageBean.setPath(selectedPath);
                idPhotoHint.setVisibility(View.GONE);
                ImageLoader.displayDefaultUrl(this, selectedPath, idImageView);
            }
        }
    }

    private void pickMultipleImages() {
        boolean hasPlaceholder = false;
        if (imageBeans != null) {
            for (AuthImgBean bean : imageBeans) {
                if (TextUtils.isEmpty(bean.getPath()) && bean.getUri() == null) {
                    hasPlaceholder = true;
                    break;
                }
            }
            if (hasPlaceholder) {
                imageBeans.size();
            }
        }
        // Up to nine items per pick; the result is merged in onMultipleImagesPicked.
        MatisseUtil.select(this, 9, new PhotoPickCallback() {
            @Override
            public void onSelected(ArrayList<String> filePaths, ArrayList<Uri> uriPaths, List<Item> selectedItems) {
                onMultipleImagesPicked(filePaths, uriPaths, selectedItems);
            }

            @Override
            public void cancel() {
            }
        });
    }

    /**
     * Replaces all local images with the new selection and keeps server images. The placeholder is
     * removed, only beans with an http URI survive, new picks are appended until there are nine
     * cells, and the placeholder is re-added if room remains. Example: 3 server images plus 8
     * picks gives 3 + 6 = 9 cells, dropping the last 2 picks and adding no placeholder. Paths and
     * URIs are paired by index, so filePaths must be at least as long as uriPaths.
     */
    private void onMultipleImagesPicked(ArrayList<String> filePaths, ArrayList<Uri> uriPaths, List<Item> selectedItems) {
        // The selection is stored before the empty checks, so an empty result still replaces the
        // stored items.
        this.selectedItems = selectedItems;

        if (uriPaths == null || uriPaths.size() == 0) {
            return;
        }
        if (filePaths == null || filePaths.size() == 0) {
            return;
        }

        AuthImgBean addButton = null;
        if (imageBeans != null) {
            for (AuthImgBean bean : imageBeans) {
                if (TextUtils.isEmpty(bean.getPath()) && bean.getUri() == null) {
                    addButton = bean;
                    break;
                }
            }
        }
        if (addButton != null && imageBeans != null) {
            imageBeans.remove(addButton);
        }

        List<AuthImgBean> networkBeans = new ArrayList<>();
        boolean isImageBeansEmpty = imageBeans.isEmpty();
        if (!isImageBeansEmpty) {
            for (int i = 0; i < imageBeans.size(); i++) {
                AuthImgBean bean = imageBeans.get(i);
                Uri uri = bean.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    networkBeans.add(bean);
                }
            }
        }
        imageBeans = networkBeans;

        for (int i = 0; i < uriPaths.size(); i++) {
            if (imageBeans.size() < 9) {
                imageBeans.add(new AuthImgBean(filePaths.get(i), uriPaths.get(i)));
            }
        }

        if (imageBeans.size() < 9) {
            imageBeans.add(new AuthImgBean("", null));
        }
        imageAdapter.setNewData(imageBeans);
    }

    /**
     * Validates in order: name, ID card presence, ID card format, ID photo, phone, code presence,
     * code format. The first failure shows a toast and stops the submission.
     */
    private void submitAuth() {
        String name = nameEdit.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_name_empty));
            return;
        }

        String idCard = idCardEdit.getText().toString().trim();
        if (TextUtils.isEmpty(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_id_card_empty));
            return;
        }

        if (!IdCardValidator.isValid(idCard)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_id_card_invalid));
            return;
        }

        String idImgPath = idImageBean.getPath();
        if (TextUtils.isEmpty(idImgPath) && idImageBean.getUri() == null) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_id_photo_empty));
            return;
        }

        // When the ID photo is a local file it goes first in imageFiles; a server-only ID photo is
        // sent through setIdUrl instead.
        imageFiles.clear();
        if (!TextUtils.isEmpty(idImgPath)) {
            imageFiles.add(new File(idImgPath));
        }

        // Local images are uploaded as files, and server images are sent as a comma-terminated
        // list; two server images give "u1,u2,".
        StringBuilder urlBuilder = new StringBuilder();
        if (!imageBeans.isEmpty()) {
            for (AuthImgBean bean : imageBeans) {
                if (!TextUtils.isEmpty(bean.getPath())) {
                    imageFiles.add(new File(bean.getPath()));
                }
                Uri uri = bean.getUri();
                if (uri != null && uri.toString().startsWith("http")) {
                    urlBuilder.append(uri.toString()).append(",");
                }
            }
        }

        String phone = phoneEdit.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_phone_empty));
            return;
        }

        String code = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_code_empty));
            return;
        }

        // The code is checked with InputValidator.isZipCode; on failure the field is cleared so
        // the user has to type it again.
        if (!InputValidator.isZipCode(code)) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_code_invalid));
            verifyCodeEdit.setText("");
            return;
        }

        SpecialReviewBean reviewData = new SpecialReviewBean();
        if (TextUtils.isEmpty(idImgPath)) {
            // Reached only when there is no local path, and the check above then guarantees a
            // non-null URI.
            reviewData.setIdUrl(idImageBean.getUri().toString());
        }
        reviewData.setImgUrl(urlBuilder.toString());

        // The record id is sent only when updating an existing, loaded record.
        if ("update".equals(submitType) && reviewBean != null) {
            reviewData.setId(reviewBean.getId());
        }

        reviewData.setSubmitType(submitType);
        reviewData.setName(nameEdit.getText().toString());
        reviewData.setIdCard(idCardEdit.getText().toString());
        reviewData.setBankCard(bankCardEdit.getText().toString().trim());
        reviewData.setBankName(bankNameEdit.getText().toString().trim());
        reviewData.setType(2);

        // A masked number such as "138****1234" cannot be submitted, so the stored unmasked
        // originalPhone replaces it.
        String phoneNum = phoneEdit.getText().toString().trim().replace(" ", "");
        if (!TextUtils.isEmpty(phoneNum) && phoneNum.contains("*")) {
            phoneNum = originalPhone;
        }
        reviewData.setPhoneNum(phoneNum);
        reviewData.setCode(verifyCodeEdit.getText().toString());

        // The result comes back through submitLiveData; success switches to the in-review panel.
        showLoading();
        viewModel.submitSpecialAuth(imageFiles, reviewData);
    }

    /**
     * Checks the network, strips spaces from the phone, swaps a masked number for originalPhone,
     * and validates it against the area code. With a captcha helper, the countdown and the code
     * request wait for the captcha's success callback; otherwise they start at once.
     */
    private void sendVerifyCode() {
        if (!NetworkUtils.isConnected()) {
            showShortToast(ResourceUtils.getString(StringRes2.hint_network_unavailable));
            return;
        }

        codeErrorText.setText("");

        String phone = phoneEdit.getText().toString().replace(" ", "");
        String displayPhone = phone;
        targetPhone = phone;
        if (!TextUtils.isEmpty(displayPhone) && displayPhone.contains("*")) {
            targetPhone = originalPhone;
        }

        boolean isValid = InputValidator.isValidPhoneForCode(currentAreaCode, targetPhone);
        if (!isValid) {
            ToastUtils.show(ResourceUtils.getString(StringRes2.hint_phone_invalid));
            return;
        }

        if (verifyHelper != null) {
            verifyHelper.verify();
        } else {
            codeCountdown.start(sendCodeText, phoneEdit, getResources());
            viewModel.sendPhoneCode(targetPhone, currentAreaCode);
        }
    }

    /**
     * Only the enabled state changes; the text colour is the theme colour in both states.
     */
    private void setSendCodeEnabled(boolean enabled) {
        if (enabled) {
            sendCodeText.setEnabled(true);
        } else {
            sendCodeText.setEnabled(false);
        }
        sendCodeText.setTextColor(ContextCompat.getColor(this, ColorIds.color_theme_color));
    }

    /**
     * Called from initViewModel before the review request, so the grid shows one placeholder cell
     * until a record refills it. Cell taps add images and the adapter's click listener removes
     * them.
     */
    private void initImageList() {
        imageRecycler.setLayoutManager(new GridLayoutManager(this.activityContext, 3));
        imageRecycler.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(2.0f), false));
        imageRecycler.setAdapter(imageAdapter);
        imageBeans.add(new AuthImgBean("", null));
        imageAdapter.setNewData(imageBeans);
        imageAdapter.setOnItemClickListener((adapter, view, position) -> onImageItemClick(adapter, view, position));
        imageAdapter.setClickListener((list, position) -> removeImage(list, position));
    }

    /**
     * Swaps the form for the result panel. Status 0 shows the in-review tip and no action button;
     * 1 offers publishing; 2 offers resubmission. Both 1 and 2 switch later submissions to
     * "update". Any other value only changes the title and panel visibility.
     */
    private void showReviewStatus(int status) {
        titleText.setText(ResourceUtils.getString(StringRes2.title_review_status));
        resultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);

        switch (status) {
            case 0:
                statusImage.setImageResource(DrawableRes2.conduct);
                statusText.setText(ResourceUtils.getString(StringRes2.review_in_progress));
                statusText.setTextColor(getColor(ColorIds.color_e43232));
                tipText.setVisibility(View.VISIBLE);
                actionButton.setVisibility(View.GONE);
                break;
            case 1:
                submitType = "update";
                statusImage.setImageResource(DrawableRes2.success);
                statusText.setText(ResourceUtils.getString(StringRes2.review_passed));
                statusText.setTextColor(getColor(ColorIds.color_1D9C45));
                tipText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes2.action_publish));
                break;
            case 2:
                submitType = "update";
                statusImage.setImageResource(DrawableRes2.failed);
                statusText.setTextColor(getColor(ColorIds.color_theme_color));
                statusText.setText(ResourceUtils.getString(StringRes2.review_failed));
                tipText.setVisibility(View.GONE);
                actionButton.setVisibility(View.VISIBLE);
                actionButton.setText(ResourceUtils.getString(StringRes2.action_resubmit));
                break;
        }
    }

    /**
     * Refills the form from reviewBean so a failed submission can be edited and sent again. The ID
     * image is loaded from its URL and stored as the bean's URI, so submit sends it back as idUrl
     * unless a new file is picked.
     */
    private void fillReviewData() {
        int i;
        titleText.setText(ResourceUtils.getString(StringRes2.title_special_auth));
        nameEdit.setText(reviewBean.getName());
        idCardEdit.setText(reviewBean.getIdCard());
        bankCardEdit.setText(reviewBean.getBankCard());
        bankNameEdit.setText(reviewBean.getBankName());

        ImageLoader.displayDefaultUrl(this, reviewBean.getIdUrl(), idImageView);
        idImageBean.setUri(Uri.parse(reviewBean.getIdUrl()));

        String imageUrl = reviewBean.getImgUrl();
        // The list is loaded only when it contains a comma; "a,b," splits into two URLs (the
        // trailing empty part is dropped), giving two cells plus the placeholder. Values without a
        // comma leave the grid unchanged.
        if (!TextUtils.isEmpty(imageUrl) && imageUrl.contains(",")) {
            String[] urlArray = imageUrl.split(",");
            int count = urlArray.length;
            if (count > 9) {
                count = 9;
            }
            if (count > 0) {
                imageBeans.clear();
                for (int i2 = 0; i2 < count; i2++) {
                    AuthImgBean bean = new AuthImgBean("", Uri.parse(urlArray[i2]));
                    imageBeans.add(bean);
                }

                if (imageBeans.size() < 9) {
                    imageBeans.add(new AuthImgBean("", null));
                }
                imageAdapter.setNewData(imageBeans);
            }
        }

        // The same area lookup as in loadUserPhone, but the phone is shown as stored in the record
        // and originalPhone is not updated here.
        if (UserSession.getUserInfo() != null) {
            currentAreaCode = UserSession.getAreaCode();
            List<UserAreaNo> areaList = areaCodePicker.getAreaList();
            int areaIndex = -1;
            for (i = 0; i < areaList.size(); i++) {
                UserAreaNo area = areaList.get(i);
                if (currentAreaCode.equals(String.valueOf(area.getStateCode()))) {
                    areaIndex = i;
                    break;
                }
            }
            if (areaIndex > -1) {
                UserAreaNo selectedArea = areaList.get(areaIndex);
                String areaName = selectedArea.getZhName();
                int stateCode = selectedArea.getStateCode();
                countryNameText.setText(areaName);
                countryCodeText.setText("+" + stateCode);
                // The length filter is applied before setText below, so the stored number is also
                // subject to it.
                applyPhoneLengthFilter("" + stateCode);
            }
        }
        phoneEdit.setText(reviewBean.getPhoneNum());
    }

    /**
     * The positive button leads to the camera and storage check for the single ID photo; the
     * negative button only dismisses the dialog.
     */
    private void showCameraPermissionDialog() {
        new AlertDialog.Builder(this).
                setTitle("相机与相册权限使用说明:").
                setMessage("便于您使用该功能拍摄身份证或者相册中选择身份证照片信息进行认证等相关信息，请您确认授权，否则无法使用该功能").
                setPositiveButton("允许", (dialog, which) -> onCameraDialogConfirm(dialog, which)).
                setNegativeButton("拒绝", null).
                show();
    }

    /**
     * Same text as the camera dialog, but the positive button leads to the write-storage check for
     * the extra-photo grid.
     */
    private void showStoragePermissionDialog() {
        new AlertDialog.Builder(this).
                setTitle("相机与相册权限使用说明:").
                setMessage("便于您使用该功能拍摄身份证或者相册中选择身份证照片信息进行认证等相关信息，请您确认授权，否则无法使用该功能").
                setPositiveButton("允许", (dialog, which) -> onStorageDialogConfirm(dialog, which)).
                setNegativeButton("拒绝", null).
                show();
    }

    private void showSamplePhotoDialog() {
        new SpecialSamplePhotoDialog(this).show();
    }

    /**
     * Shows the empty form for a user with no record. originalPhone and the masked display are set
     * only when the session's area code matches an entry in the picker's list.
     */
    private void loadUserPhone() {
        refreshLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);

        UserInfo userInfo = UserSession.getUserInfo();
        if (userInfo != null) {
            currentAreaCode = UserSession.getAreaCode();
            List<UserAreaNo> areaList = areaCodePicker.getAreaList();
            int areaIndex = -1;
            for (int i = 0; i < areaList.size(); i++) {
                UserAreaNo area = areaList.get(i);
                if (currentAreaCode.equals(String.valueOf(area.getStateCode()))) {
                    areaIndex = i;
                    break;
                }
            }
            if (areaIndex > -1) {
                UserAreaNo selectedArea = areaList.get(areaIndex);
                String areaName = selectedArea.getZhName();
                int stateCode = selectedArea.getStateCode();
                originalPhone = userInfo.getMobile();
                phoneEdit.setText(PhoneMaskUtils.mask(originalPhone));
                countryNameText.setText(areaName);
                countryCodeText.setText("+" + stateCode);
                applyPhoneLengthFilter("" + stateCode);
            }
        }
    }

    /**
     * Any missing permission triggers a request for the full array under 1002;
     * onRequestPermissionsResult then opens the picker once all of them are granted.
     */
    private void checkCameraPermissions() {
        deniedPermissions.clear();

        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != android.content.pm.PackageManager.PERMISSION_GRANTED) {
                deniedPermissions.add(permission);
            }
        }

        if (deniedPermissions.size() > 0) {
            ActivityCompat.requestPermissions(this, permissions, 1002);
        } else {
            pickSingleImage();
        }
    }

    /**
     * Only write-storage permission is checked here; the result returns under 1001 for the
     * multi-image picker.
     */
    private void checkStoragePermission() {
        if (FileUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            pickMultipleImages();
        } else {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        }
    }

    /**
     * Replaces any existing filters with a single maximum length per area code; for example "852"
     * or "855" allow 10 characters, and unknown codes fall back to 0x16 (22).
     */
    private void applyPhoneLengthFilter(String countryCode) {
        switch (countryCode) {
            case "86":
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                break;
            case "852":
            case "855":
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            case "60":
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                break;
            case "63":
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                break;
            default:
                phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(0x16)});
                break;
        }
    }

    /**
     * Clears the dialog loader, the placeholder and the load-more state together, because a result
     * can follow a first load, a pull-to-refresh or a submit.
     */
    private void dismissLoading3() {
        dismissLoading();
        hidePlaceholder();
        finishLoadMore();
    }

    /**
     * Built in findViews; loadUserPhone and fillReviewData read its area list, so it must exist
     * before any review result arrives.
     */
    private void initAreaPicker() {
        areaCodePicker = new AreaCodePicker.Builder(this, new AreaCodePicker.OnAreaSelectedListener() {
            @Override
            public void onAreaSelected(UserAreaNo selectedArea) {
                // A new region invalidates the typed number and code, so both fields are cleared.
                // Clearing the phone also removes any mask, so originalPhone is no longer
                // substituted.
                currentAreaCode = "" + selectedArea.getStateCode();
                applyPhoneLengthFilter(currentAreaCode);
                countryNameText.setText(selectedArea.getZhName());
                countryCodeText.setText("+" + currentAreaCode);
                phoneEdit.setText("");
                verifyCodeEdit.setText("");
            }
        }).
                setCancelColor(ContextCompat.getColor(this, ColorIds.grey_99)).
                setConfirmColor(ContextCompat.getColor(this, ColorIds.color_theme_color)).
                setConfirmText(getString(StringRes2.confirm)).
                setCancelText(getString(StringRes2.cancel)).
                setTouchable2(false).
                build();
    }

    /**
     * Only action 2 closes the screen; other title bar actions are ignored.
     */
    private void onTitleBarAction(View v, int action, String message) {
        if (action == 2) {
            finish();
        }
    }

    /**
     * A retry from the error placeholder repeats the review request with loading shown.
     */
    private void onPageRetry(View v) {
        requestReviewStatus();
    }

    @Override
    protected CommonTitleBar getTitleBar() {
        return titleBar;
    }

    /**
     * Every click listener is this activity, so taps are dispatched in onViewClick. titleBar is
     * looked up only here, so getTitleBar returns null before this method runs.
     */
    @Override
    protected void initData() {
        materialTipImage.setOnClickListener(this);
        idPhotoLabel.setOnClickListener(this);
        countryCodeText.setOnClickListener(this);
        countryNameText.setOnClickListener(this);
        idImageView.setOnClickListener(this);
        sendCodeText.setOnClickListener(this);
        sampleText.setOnClickListener(this);
        actionButton.setOnClickListener(this);
        setSendCodeEnabled(true);
        findViewById(IdRes2.btn_submit).setOnClickListener(this);
        titleBar = findViewById(IdRes2.title_bar);
        if (SkinManager.getInstance().hasSpecialSkin()) {
            titleBar.getLeftImageButton().setImageTintList(ColorUtils.getColorStateList(getActivityContext(), ColorIds.skin_505B71_CCFFFFFF));
        }

        titleText = titleBar.getCenterTextView();
        titleBar.setListener((view, action, message) -> onTitleBarAction(view, action, message));
        placeholderView.setPageErrorRetryListener(v -> onPageRetry(v));
        viewModel.reviewLiveData.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading3();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialReviewBean data) {
                dismissLoading3();
                // A null record means nothing has been submitted yet, so the empty form with the
                // session phone is shown.
                if (data != null) {
                    reviewBean = data;
                    showReviewStatus(reviewBean.getReviewStatus());
                } else {
                    loadUserPhone();
                }
            }
        });

        viewModel.submitLiveData.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int code, String message) {
                dismissLoading3();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean submitBean) {
                // After a successful submit the screen shows the in-review panel without reloading
                // the record.
                dismissLoading3();
                showReviewStatus(0);
            }
        });

        // beforeTextChanged receives the old text, so the error line hides when the user starts
        // typing into an empty field.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        idCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    errorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // These watchers for the bank fields have empty bodies.
        bankCardEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        bankNameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same pattern as the name watchers, but it hides the phone and code error line.
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    codeErrorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        verifyCodeEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (TextUtils.isEmpty(s)) {
                    codeErrorText.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // State 0 confirms the code was sent and -1 is handled as a failure; other states and a
        // null response are ignored.
        viewModel.phoneCodeLiveData.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onError(int code, String message) {
                onCodeSendFailed(message);
            }

            @Override
            public void onSuccess(PhoneCodeGetEvent response) {
                if (response != null) {
                    int responseState = response.getState();
                    if (responseState == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.code_sent));
                    } else if (-1 == responseState) {
                        onCodeSendFailed(response.getErrMsg());
                    }
                }
            }
        });

    }

    /**
     * Falls back to a generic message when none is given, clears the code field, re-enables
     * sending only when a phone number is present, and resets the label and countdown so another
     * request can be made.
     */
    public void onCodeSendFailed(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringRes2.code_send_failed) : message);
        verifyCodeEdit.setText("");
        if (!StringUtils.isNullOrEmptyText(phoneEdit.getText().toString().trim())) {
            setSendCodeEnabled(true);
        }
        sendCodeText.setText(ResourceUtils.getString(StringRes2.get_code));
        codeCountdown.cancel();
    }

    @Override
    protected RefreshHeader createHeader() {
        return super.createHeader();
    }

    @Override
    public SmartRefreshLayout getRefreshLayout() {
        return refreshLayout;
    }

    @Override
    public int getLayoutId() {
        return LayoutRes2.activity_special_auth;
    }

    @Override
    public PlaceholderView getPlaceholderView() {
        return placeholderView;
    }

    /**
     * Pull-to-refresh reloads the review record the same way as the first load.
     */
    @Override
    protected void onRefresh() {
        requestReviewStatus();
    }

    /**
     * The grid is set up before the request so the placeholder exists when a record refills it.
     */
    @Override
    protected void initViewModel() {
        initImageList();
        requestReviewStatus();
    }

    /**
     * initData and initViewModel both use viewModel, so it must be obtained here first.
     */
    @Override
    public void onPostPresenterInit() {
        viewModel = getViewModel(MaterialAuthVM.class);
        viewModel.setLifecycleOwner(this);
    }

    @Override
    protected void findViews() {
        materialTipImage = (ImageView) findView(IdRes2.iv_material_tip);
        idPhotoLabel = (TextView) findView(IdRes2.tv_material_tip);
        nameEdit = findViewById(IdRes2.et_name);
        idCardEdit = findViewById(IdRes2.et_id_card);
        bankCardEdit = findViewById(IdRes2.et_bank_card);
        bankCardEdit.setHint(StringConstants.BANK_CARD_HINT);
        bankNameEdit = findViewById(IdRes2.et_bank_name);
        extraEdit = findViewById(IdRes2.et_extra);
        idImageView = findViewById(IdRes2.iv_id_photo);
        imageRecycler = findViewById(IdRes2.rv_images);
        countryNameText = findViewById(IdRes2.tv_area_name);
        countryCodeText = findViewById(IdRes2.tv_area_code);
        phoneEdit = findViewById(IdRes2.et_phone);
        sendCodeText = findViewById(IdRes2.tv_send_code);
        verifyCodeEdit = findViewById(IdRes2.et_code);
        extraTipText = findViewById(IdRes2.tv_extra_tip);
        nextButton = findViewById(IdRes2.btn_submit);
        errorText = findViewById(IdRes2.tv_name_error);
        idPhotoHint = findViewById(IdRes2.tv_id_photo_hint);
        codeErrorText = findViewById(IdRes2.tv_phone_error);
        sampleText = findViewById(IdRes2.tv_sample);
        resultLayout = findViewById(IdRes2.rl_result);
        statusImage = findViewById(IdRes2.iv_status);
        statusText = findViewById(IdRes2.tv_status);
        tipText = findViewById(IdRes2.tv_reviewing_tip);
        actionButton = findViewById(IdRes2.btn_action);
        refreshLayout = findViewById(IdRes2.refresh_layout);
        // Header and footer are attached before initRefresh; load-more is switched off because the
        // page has nothing to page through.
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        placeholderView = findViewById(IdRes2.placeholder_view);

        // The captcha helper is created only once. On success it starts the countdown and requests
        // the code with the targetPhone and currentAreaCode saved by sendVerifyCode; a failure
        // does nothing.
        initAreaPicker();
        if (verifyHelper == null) {
            verifyHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    codeCountdown.start(sendCodeText, phoneEdit, getResources());
                    viewModel.sendPhoneCode(targetPhone, currentAreaCode);
                }

                @Override
                public void onFailed(int code, String message) {
                }
            });
        }
    }

    @Override
    protected void onViewClick(View v) {
        int viewId = v.getId();
        if (IdRes2.btn_submit == viewId) {
            TouchFeedback.INSTANCE.vibrate();
            submitAuth();
        } else if (IdRes2.iv_id_photo == viewId) {
            showCameraPermissionDialog();
        } else if (viewId == IdRes2.tv_area_code || viewId == IdRes2.tv_area_name) {
            // 区号视图点击打开区号选择器
            areaCodePicker.showAtLocation(v, Gravity.BOTTOM, 0, 0);
        } else if (viewId == IdRes2.tv_send_code) {
            TouchFeedback.INSTANCE.vibrate();
            sendVerifyCode();
        } else if (viewId == IdRes2.tv_sample) {
            showSamplePhotoDialog();
        } else if (viewId == IdRes2.btn_action) {
            // The action button is visible only for status 1 or 2. A passed record opens the match
            // selection in publish mode and closes this screen; a failed record returns to the
            // form, refilled for resubmission.
            if (1 == reviewBean.getReviewStatus()) {
                MaterialMatchSelectParams selectParams = new MaterialMatchSelectParams();
                selectParams.setPublish(true);
                MaterialMatchSelectActivity.launch(this, selectParams);
                finish();
                return;
            }
            resultLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            fillReviewData();
        } else if (viewId == IdRes2.iv_material_tip || viewId == IdRes2.tv_material_tip) {
            MaterialTipActivity.start(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the base class; picker results arrive through PhotoPickCallback.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfiguration) {
        super.onConfigurationChanged(newConfiguration);
        // The captcha helper is told about configuration changes too, because it may be showing
        // its own view.
        if (verifyHelper != null) {
            verifyHelper.onConfigurationChanged(newConfiguration);
        }
    }

    @Override
    protected void onDestroy() {
        // The captcha helper is released after the base teardown.
        super.onDestroy();
        if (verifyHelper != null) {
            verifyHelper.destroy();
        }
    }

    /**
     * 1001 answers the write-storage request for the grid and 1002 the camera and storage request
     * for the ID photo. Any denial shows a long toast instead of opening the picker. An empty
     * grantResults array contains no denial, so it also opens the picker.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        boolean hasDenied = false;

        if (requestCode == 1001) {
            for (int result : grantResults) {
                if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                    break;
                }
            }
            if (!hasDenied) {
                pickMultipleImages();
                return;
            }
            showLongToast(ResourceUtils.getString(StringRes2.permission_denied));
        } else if (requestCode == 1002) {
            for (int result : grantResults) {
                if (result == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    hasDenied = true;
                    break;
                }
            }
            if (!hasDenied) {
                pickSingleImage();
                return;
            }
            showLongToast(ResourceUtils.getString(StringRes2.permission_denied));
        }
    }
}
