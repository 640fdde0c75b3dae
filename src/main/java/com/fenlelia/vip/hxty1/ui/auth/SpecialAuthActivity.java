/*
 * Runs a screen for identity verification: a form with name, ID card number, an ID photo, up to
 * nine extra images, and a phone number with an SMS code. On load it asks MaterialAuthVM for any
 * existing review; a non-null result switches to a result panel for that status, and a null result
 * shows the form prefilled from the logged-in user. Submitting validates the fields, collects
 * local files and remote image URLs into a SpecialReviewBean, and sends both to the view model. A
 * successful submit shows the under-review panel. The shared fields imgBeans, idPhotoBean,
 * areaCode, originalPhone and submitType carry state between the picker callbacks, the result
 * panel and submit.
 */
package com.fenlelia.vip.hxty1.ui.auth;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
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

import app.common.SkinManager;

import com.fenlelia.vip.baselib.data.UserAreaNo;
import com.fenlelia.vip.baselib.data.UserInfo;
import com.fenlelia.vip.baselib.utils.IdCardValidator;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.BaseRefreshActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.hxty1.ui.auth.adapter.AuthImgAdapter;
import com.fenlelia.vip.hxty1.ui.auth.data.AuthImgBean;
import com.fenlelia.vip.hxty1.ui.auth.data.PhoneCodeGetEvent;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialAuthSubmitBean;
import com.fenlelia.vip.hxty1.ui.auth.data.SpecialReviewBean;
import com.fenlelia.vip.hxty1.ui.auth.widget.SpecialSamplePhotoDialog;
import com.fenlelia.vip.hxty2.model.vm.MaterialAuthVM;
import com.fenlelia.vip.hxty1.widget.GridSpacingItemDecoration;
import com.jeremyliao.liveeventbus.LiveEventBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.zhihu.matisse.internal.entity.Item;

import toast.ToastUtils;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.ui.areacode.AreaCodePicker;

import picker.MatisseUtil;
import picker.PhotoPickCallback;

import app.util.NetworkUtils;
import app.util.InputValidator;
import app.util.ImageLoader;
import app.util.StringUtils;

import app.resources.ColorIds;
import app.resources.DrawableRes2;
import app.resources.IdRes2;
import app.resources.LayoutRes2;
import app.resources.StringRes2;

import captcha.CaptchaHelper;

import verifycode.CountdownHelper;
import verifycode.PhoneMaskUtils;

import skin.ColorUtils;

import app.image2.FileUtils;

import density.DensityUtil;

/**
 * Form and result screen, driven by the LiveData of MaterialAuthVM and by permission and picker
 * callbacks.
 */
public class SpecialAuthActivity extends BaseRefreshActivity {

    private RelativeLayout resultLayout;
    private ImageView resultIcon;
    private TextView resultText;
    private TextView resultHintView;
    private Button resultButton;
    private MaterialAuthVM viewModel;
    private TextView titleTextView;
    private PlaceholderView placeholderView;
    private SmartRefreshLayout refreshLayout;
    private CommonEditText nameEdit;
    private CommonEditText idCardEdit;
    private CommonEditText spareEdit;
    private ImageView idPhotoView;
    private CommonEditText phoneEdit;
    private CommonEditText verifyCodeEdit;
    private TextView sendCodeView;
    private Button submitButton;
    private TextView nameErrorView;
    private TextView idPhotoErrorView;
    private TextView phoneErrorView;
    private TextView samplePhotoView;
    private TextView hintView;
    /**
     * Built in initCountryPicker from findViews; the click handler and both fill methods
     * dereference it.
     */
    private AreaCodePicker countryPicker = null;
    private CaptchaHelper captchaHelper;
    /**
     * Number the code is sent to. It is set in sendPhoneCode before the captcha check, because the
     * captcha success callback reads it later.
     */
    private String phoneNumber;//手机号码
    //静态权限
    private String[] permissions = {Manifest.permission.CAMERA,Manifest.permission.READ_EXTERNAL_STORAGE};
    /**
     * Picker items from the most recent gallery pick. removeImage matches content URIs against
     * them, and onImagesPicked replaces the whole list on each pick.
     */
    private List<Item> selectedItems = new ArrayList<>();
    //图片适配器
    private RecyclerView imageRecyclerView;
    private AuthImgAdapter imgAdapter = new AuthImgAdapter();
    /**
     * Grid items. At most nine entries, and while there are fewer than nine images the last entry
     * is a placeholder with empty path and null URI that opens the picker.
     */
    private List<AuthImgBean> imgBeans = new ArrayList<>();
    //身份证照片
    private AuthImgBean idPhotoBean = new AuthImgBean("", null);

    //本地验证码处理
    private CountdownHelper countdownHelper = CountdownHelper.Companion.getInstance();

    /**
     * Rebuilt from scratch by each submit from the local paths of the ID photo and grid images.
     */
    private List<File> uploadFiles = new ArrayList<>();
    private List<File> pendingFiles = new ArrayList<>();
    private SpecialReviewBean reviewBean;
    /**
     * Sent as the submit type. It starts as "save" and becomes "update" once a review with status
     * 1 or 2 has been shown, which also makes submit attach the review id.
     */
    private String submitType = "save";
    private TextView countryNameView;
    private final String chinaCode = "86";
    private final String philippinesCode = "63";
    private final String cambodiaCode = "855";
    private final String malaysiaCode = "60";
    private final String hongKongCode = "852";
    private TextView countryCodeView;
    List<String> deniedPermissions= new ArrayList<>();
    /**
     * Unmasked number of the user. The phone field shows a masked form with '*', so submit and
     * sendPhoneCode swap this value back in.
     */
    private String originalPhone; // 保存原始手机号

    public static void start(Context context) {
        context.startActivity(new Intent(context, SpecialAuthActivity.class));
    }

    /**
     * Shows the loading placeholder, then asks for the review. The answer arrives in the
     * reviewLiveData observer set up in initData.
     */
    private void reload() {
        showPlaceholderLoading();
        viewModel.getReviewInfo(1);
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

    @Override
    protected void onRefresh() {
        reload();
    }

    /**
     * initImageList dereferences imageRecyclerView, so findViews must already have run.
     */
    @Override
    protected void initViewModel() {
        initImageList();
        reload();
    }
    @Override
    protected void onPostPresenterInit() {
        super.onPostPresenterInit();
        // reload and every observer use this field, so it must be set before initViewModel and
        // initData.
        viewModel = getViewModel(MaterialAuthVM.class);
    }

    @Override
    protected void findViews() {
        nameEdit = findViewById(IdRes2.nameEdit);
        idCardEdit = findViewById(IdRes2.idCardEdit);
        spareEdit = findViewById(IdRes2.spareEdit);
        idPhotoView = findViewById(IdRes2.idPhotoView);
        imageRecyclerView = findViewById(IdRes2.imageRecyclerView);

        countryNameView = findViewById(IdRes2.countryNameView);
        countryCodeView = findViewById(IdRes2.countryCodeView);

        phoneEdit = findViewById(IdRes2.phoneEdit);
        sendCodeView = findViewById(IdRes2.sendCodeView);
        verifyCodeEdit = findViewById(IdRes2.verifyCodeEdit);
        hintView = findViewById(IdRes2.hintView);
        submitButton = findViewById(IdRes2.submitButton);
        nameErrorView = findViewById(IdRes2.nameErrorView);
        idPhotoErrorView = findViewById(IdRes2.idPhotoErrorView);
        phoneErrorView = findViewById(IdRes2.phoneErrorView);
        samplePhotoView = findViewById(IdRes2.samplePhotoView);

        resultLayout = findViewById(IdRes2.resultLayout);
        resultIcon = findViewById(IdRes2.resultIcon);
        resultText = findViewById(IdRes2.resultText);
        resultHintView = findViewById(IdRes2.resultHintView);
        resultButton = findViewById(IdRes2.resultButton);

        refreshLayout = findViewById(IdRes2.refreshLayout);
        // Footer and header are attached before initRefresh. Load-more is then turned off, so only
        // pull-to-refresh, which calls reload, is active.
        refreshLayout.setRefreshFooter(createFooter());
        refreshLayout.setRefreshHeader(createHeader());
        initRefresh();
        setRefreshEnabled(true);
        setLoadMoreEnabled(false);
        placeholderView = findViewById(IdRes2.placeholderView);

        initCountryPicker();

        // Created only once. While it exists, sendPhoneCode always routes through captcha
        // verification, and the countdown and SMS request start only from onSuccess.
        if(captchaHelper == null){
            captchaHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
                @Override
                public void onSuccess() {
                    // The countdown starts before the request. A failed request is undone by
                    // onSendCodeError, which stops it and restores the label.
                    countdownHelper.start(sendCodeView, phoneEdit, getResources());
                    // 手机验证码Api
                    viewModel.sendPhoneCode(phoneNumber,areaCode);
                }

                @Override
                public void onFailed(int code, String msg) {
                }
            });
        }
    }

    @Override
    protected void onViewClick(View view) {
        int id = view.getId();
        if (IdRes2.submitButton == id) {
            submit();
        } else if (IdRes2.idPhotoView == id) {
            requestCameraPermissions();
        } else if (IdRes2.countryCodeView == id || IdRes2.countryNameView == id) {
            // the country views open the area code picker
            countryPicker.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        } else if (IdRes2.sendCodeView == id) {
            sendPhoneCode();
        } else if (IdRes2.samplePhotoView == id) {
            showSamplePhoto();
        } else if (IdRes2.resultButton == id) {
            resultLayout.setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
            fillReviewData();
        }
    }

    @Override
    protected void initData() {
        countryCodeView.setOnClickListener(this);
        countryNameView.setOnClickListener(this);


        idPhotoView.setOnClickListener(this);
        sendCodeView.setOnClickListener(this);
        samplePhotoView.setOnClickListener(this);
        resultButton.setOnClickListener(this);
        // The send-code view starts enabled; onSendCodeError enables it again only while the phone
        // field has text.
        setSendCodeEnabled(true);
        findViewById(IdRes2.submitButton).setOnClickListener(this);
        CommonTitleBar titleBar = findViewById(IdRes2.titleBar);
        titleTextView = titleBar.getCenterTextView();
        if(SkinManager.getInstance().hasSpecialSkin()){
            titleBar.getLeftImageButton().setImageTintList(ColorUtils.getColorStateList(getActivityContext(), ColorIds.skin_505B71_CCFFFFFF));
        }
        // Title bar action 2 leaves through finishWithSuccess, the same way as the back button.
        titleBar.setListener((v, action, extra) -> {
            if (action == 2) {
                finishWithSuccess();
            }
        });
        placeholderView.setPageErrorRetryListener(v -> reload());
        viewModel.reviewLiveData.observe(this, new LiveDataObserver<SpecialReviewBean>() {
            @Override
            public void onError(int errorCode, String message) {
                dismissLoading2();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialReviewBean reviewBean) {
                dismissLoading2();
                if(reviewBean!=null){
                    SpecialAuthActivity.this.reviewBean = reviewBean;
                    showReviewStatus(reviewBean.getReviewStatus());
                }else{
                    fillUserInfo();
                }
            }
        });
        viewModel.submitLiveData.observe(this, new LiveDataObserver<SpecialAuthSubmitBean>() {
            @Override
            public void onError(int errorCode, String message) {
                dismissLoading2();
                ToastUtils.show(message);
            }

            @Override
            public void onSuccess(SpecialAuthSubmitBean submitBean) {
                dismissLoading2();
                showReviewStatus(0);
            }
        });
        // beforeTextChanged sees the text before the edit, so the error line hides when typing
        // starts in an empty field, not when it is cleared.
        nameEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(TextUtils.isEmpty(s)){
                    nameErrorView.setVisibility(View.GONE);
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
                if(TextUtils.isEmpty(s)){
                    nameErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        phoneEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if(TextUtils.isEmpty(s)){
                    phoneErrorView.setVisibility(View.GONE);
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
                if(TextUtils.isEmpty(s)){
                    phoneErrorView.setVisibility(View.GONE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        viewModel.phoneCodeLiveData.observe(this, new LiveDataObserver<PhoneCodeGetEvent>() {
            @Override
            public void onError(int errorCode, String message) {
                onSendCodeError(message);
            }

            // State 0 confirms the SMS with a toast, and -1 goes through the error path with the
            // server message. Other states and a null event change nothing.
            @Override
            public void onSuccess(PhoneCodeGetEvent phoneCodeGetEvent) {
                if (phoneCodeGetEvent != null) {
                    int state = phoneCodeGetEvent.getState();
                    if (state == 0) {
                        ToastUtils.show(ResourceUtils.getString(StringRes2.code_sent));
                    } else if (-1 == state) {
                        onSendCodeError(phoneCodeGetEvent.getErrMsg());
                    }
                }
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Drops an image from the grid and its matching picker item. If the grid was full with nine
     * images, removing one leaves eight and no placeholder, so one is appended. Example: nine
     * images, remove one, giving eight with an image last, then a placeholder is added. With eight
     * images plus a placeholder, removing one leaves the placeholder last and nothing is added.
     */
    private void removeImage(List data, int position) {
        AuthImgBean bean = (AuthImgBean) data.get(position);
        Uri uri = bean.getUri();
        int removeIndex = -1;
        for (int i = 0; i < selectedItems.size(); i++) {
            // Items are matched by content URI. Beans loaded from a review have remote URIs that
            // match no item, so only the bean is removed.
            if (selectedItems.get(i).getContentUri().equals(uri)) {
                removeIndex = i;
                break;
            }
        }
        if (removeIndex > -1) {
            selectedItems.remove(removeIndex);
        }
        imgBeans.remove(bean);
        if (imgBeans.size() == 8 && imgBeans.get(7).getUri() != null) {
            imgBeans.add(new AuthImgBean("", null));
        }
        imgAdapter.setNewData(imgBeans);
    }

    private void pickIdPhoto() {
        MatisseUtil.select(this, 1, new PhotoPickCallback() {
            @Override
            public void onPicked(ArrayList<String> strings, ArrayList<Uri> uris, List<Item> items) {
                onIdPhotoPicked(strings);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Only the first path is used, and only if the file exists on disk; otherwise the previous ID
     * photo is kept. The error line is hidden once a photo is set.
     */
    private void onIdPhotoPicked(List<String> paths) {
        if (paths != null) {
            if (paths.size() != 0) {
                String s = paths.get(0);
                File file = new File(s);
                if (file.exists()) {
                    idPhotoBean.setPath(s);
                    idPhotoErrorView.setVisibility(View.GONE);
                    ImageLoader.displayDefaultUrl(this, s, idPhotoView);
                }
            }
        }
    }

    private void pickImages() {
        final List<AuthImgBean> data = imgBeans;
        if (data != null) {
            boolean containPlus = false;
            for (AuthImgBean bean : data) {
                if (TextUtils.isEmpty(bean.getPath()) && bean.getUri() == null) {
                    containPlus = true;
                    break;
                }
            }
            if (containPlus) {
                data.size();
            }
        }
        // Up to nine may be picked here; onImagesPicked trims the list to nine entries in total.
        MatisseUtil.select(this, 9, new PhotoPickCallback() {
            @Override
            public void onPicked(ArrayList<String> strings, ArrayList<Uri> uris, List<Item> items) {
                onImagesPicked(strings, uris, items);
            }

            @Override
            public void cancel() {

            }
        });
    }

    /**
     * Takes the placeholder out, appends picked images until the grid holds nine, then puts the
     * placeholder back if there is still room. Example: seven images plus a placeholder, and four
     * picks. The placeholder is removed (seven), two images are added (nine), two are dropped, and
     * no placeholder is added. Paths and URIs are read at the same index, so both lists must line
     * up.
     */
    private void onImagesPicked(List<String> paths, List<Uri> uris, List<Item> items) {
        selectedItems = items;
        if (uris != null) {
            if (uris.size() != 0 && paths != null && paths.size() != 0) {
                AuthImgBean ff = null;
                if (imgBeans != null) {
                    for (AuthImgBean data : imgBeans) {
                        if (TextUtils.isEmpty(data.getPath()) && data.getUri() == null) {
                            ff = data;
                            break;
                        }
                    }
                }
                if (ff != null) {
                    if (imgBeans != null) {
                        imgBeans.remove(ff);
                    }
                }
                for (int i = 0; i < uris.size(); i++) {
                    if (imgBeans != null) {
                        if (imgBeans.size() < 9) {
                            imgBeans.add(new AuthImgBean(paths.get(i), uris.get(i)));
                        }
                    }
                }

                if (imgBeans != null) {
                    if (imgBeans.size() < 9) {
                        imgBeans.add(new AuthImgBean("", null));
                    }
                }
                imgAdapter.setNewData(imgBeans);
            }
        }
    }

    /**
     * Checks run in this order: name, ID number (empty, then IdCardValidator), ID photo, phone,
     * code. The first failure shows a toast and returns. Files and remote URLs are collected
     * before the phone checks, and are rebuilt on every call.
     */
    private void submit() {
        if (TextUtils.isEmpty(nameEdit.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes2.auth_name_empty));
            return;
        }
        if (TextUtils.isEmpty(idCardEdit.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes2.auth_id_card_empty));
            return;
        }
        if (!IdCardValidator.isValid(idCardEdit.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes2.auth_id_card_invalid));
            return;
        }
        if (TextUtils.isEmpty(idPhotoBean.getPath()) && idPhotoBean.getUri() == null) {
            ToastUtils.show(getString(StringRes2.auth_id_photo_empty));
            return;
        }
        uploadFiles.clear();
        String idPath = idPhotoBean.getPath();
        if (!TextUtils.isEmpty(idPath)) {
            uploadFiles.add(new File(idPath));
        }
        // Remote URIs of review images, those starting with "http", are joined with a trailing
        // comma. Example: URIs A and B give "A,B,". Local images are sent as files instead.
        StringBuilder builder = new StringBuilder();
        if (!imgBeans.isEmpty()) {
            for (AuthImgBean bean : imgBeans) {
                if (!TextUtils.isEmpty(bean.getPath())) {
                    uploadFiles.add(new File(bean.getPath()));
                }
                Uri uri = bean.getUri();
                if (uri != null) {
                    if(uri.toString().startsWith("http")){
                        builder.append(uri.toString()).append(",");
                    }
                }
            }
        }
        if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
            ToastUtils.show(getString(StringRes2.auth_phone_empty));
            return;
        }
        String verifyCode = verifyCodeEdit.getText().toString().trim();
        if (TextUtils.isEmpty(verifyCode)) {
            ToastUtils.show(getString(StringRes2.auth_code_empty));
            return;
        }
        // The code must pass InputValidator.isZipCode; on failure the field is cleared so it can
        // be entered again.
        if(!InputValidator.isZipCode(verifyCode)){
            ToastUtils.show(getString(StringRes2.auth_code_invalid));
            verifyCodeEdit.setText("");
            return;
        }
        SpecialReviewBean bean = new SpecialReviewBean();
        // With no local path, the photo check above ensures the URI is non-null. That is the
        // remote ID photo set by fillReviewData, so it is sent as a URL rather than a file.
        if (TextUtils.isEmpty(idPath)) {
            bean.setIdUrl(idPhotoBean.getUri().toString());
        }
        bean.setImgUrl(builder.toString());
        if ("update".equals(submitType)) {
            if (reviewBean != null) {
                bean.setId(reviewBean.getId());
            }
        }
        bean.setSubmitType(submitType);
        // Name, ID number and code are sent untrimmed, though the checks above used trimmed
        // values.
        bean.setName(nameEdit.getText().toString());
        bean.setIdCard(idCardEdit.getText().toString());
        // Spaces are stripped. A number containing '*' is the masked
        // display form, so the unmasked originalPhone is sent instead.
        String phone = phoneEdit.getText().toString().trim().replace(" ", "");
        if(!TextUtils.isEmpty(phone) && phone.contains("*")){
            phone = originalPhone;
        }
        bean.setPhoneNum(phone);
        bean.setCode(verifyCodeEdit.getText().toString());
        showLoading();
        viewModel.submitSpecialAuth(uploadFiles, bean);
    }

    /**
     * Without a network only a toast is shown. Otherwise the spaces are stripped and a masked
     * number is replaced by originalPhone. The number is then checked against the current areaCode
     * before the captcha or the direct request.
     */
    private void sendPhoneCode() {
        if(!NetworkUtils.isConnected()){
            showShortToast(getString(StringRes2.network_unavailable));
        }else{
            phoneErrorView.setText("");
            phoneNumber = phoneEdit.getText().toString().replace(" ", "");
            if(!TextUtils.isEmpty(phoneNumber) && phoneNumber.contains("*")){
                phoneNumber = originalPhone;
            }
            if (InputValidator.isValidPhoneForCode(areaCode, phoneNumber)) {
                if(captchaHelper!=null){
                    captchaHelper.verify();
                }else{
                    countdownHelper.start(sendCodeView, phoneEdit, getResources());
                    // 手机验证码Api
                    viewModel.sendPhoneCode(phoneNumber,areaCode);
                }
            } else {
                ToastUtils.show(getString(StringRes2.auth_phone_invalid));
            }
        }
    }

    /**
     * Called for failures of the request and for state -1. It shows the message or a default text,
     * clears the code, restores the "get code" label and stops the countdown. The view is enabled
     * again only when a phone number is present.
     */
    public void onSendCodeError(String message) {
        ToastUtils.show(TextUtils.isEmpty(message) ? getString(StringRes2.send_code_failed) : message);
        verifyCodeEdit.setText("");
        if(!StringUtils.isNullOrEmptyText(phoneEdit.getText().toString().trim())){
            setSendCodeEnabled(true);
        }
        sendCodeView.setText(getString(StringRes2.get_code));
        countdownHelper.stop();
    }

    private void setSendCodeEnabled(boolean isEnabled) {
        if (isEnabled) {
            sendCodeView.setEnabled(true);
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorIds.login_server_info_color));
        } else {
            sendCodeView.setEnabled(false);
            sendCodeView.setTextColor(ContextCompat.getColor(this, ColorIds.grey_66));
        }
    }

    private void initImageList() {
        // Three columns with 2dp spacing; GridSpacingItemDecoration is given false as its third
        // argument.
        imageRecyclerView.setLayoutManager(new GridLayoutManager(activityContext, 3));
        imageRecyclerView.addItemDecoration(new GridSpacingItemDecoration(
                3, DensityUtil.dp2px(2.0F), false));
        imageRecyclerView.setAdapter(imgAdapter);
        // The grid starts with a single placeholder, the entry that opens the picker.
        imgBeans.add(new AuthImgBean("", null));
        imgAdapter.setNewData(imgBeans);
        imgAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only a tap on the last entry with a null URI, which is the placeholder, asks for
            // storage access and opens the picker. Taps on images do nothing here.
            if ((position == imgBeans.size() - 1) && (imgBeans.get(position).getUri() == null)) {
                requestStoragePermission();
            }
        });
        // The adapter's own click callback removes the tapped image.
        imgAdapter.setClickListener((data, position) -> {
            removeImage(data, position);
        });
    }

    /**
     * Hides the form and shows the result panel. Status 0 is under review with no button. Status 1
     * is approved: it offers an update and posts the success event. Status 2 is rejected and
     * offers a resubmit. Statuses 1 and 2 switch submitType to "update". Any other value shows the
     * panel without changing its icon or text.
     */
    private void showReviewStatus(int status) {
        titleTextView.setText(ResourceUtils.getString(StringRes2.auth_review_title));
        resultLayout.setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
        switch (status) {
            case 0:
                resultIcon.setImageResource(DrawableRes2.conduct);
                resultText.setText(ResourceUtils.getString(StringRes2.auth_under_review));
                resultHintView.setVisibility(View.VISIBLE);
                resultButton.setVisibility(View.GONE);
                break;
            case 1:
                submitType = "update";
                resultIcon.setImageResource(DrawableRes2.success);
                resultText.setText(ResourceUtils.getString(StringRes2.auth_review_success));
                resultHintView.setVisibility(View.GONE);
                resultButton.setVisibility(View.VISIBLE);
                resultButton.setText(ResourceUtils.getString(StringRes2.auth_update));
                LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
                break;
            case 2:
                submitType = "update";
                resultIcon.setImageResource(DrawableRes2.failed);
                resultText.setText(ResourceUtils.getString(StringRes2.auth_review_failed));
                resultHintView.setVisibility(View.GONE);
                resultButton.setVisibility(View.VISIBLE);
                resultButton.setText(ResourceUtils.getString(StringRes2.auth_resubmit));
                break;
        }
    }

    /**
     * Prefills the form from reviewBean for editing. The ID photo is kept as a remote URI so
     * submit sends it back as idUrl.
     */
    private void fillReviewData() {
        titleTextView.setText(ResourceUtils.getString(StringRes2.auth_edit_title));
        nameEdit.setText(reviewBean.getName());
        idCardEdit.setText(reviewBean.getIdCard());
        ImageLoader.displayDefaultUrl(this, reviewBean.getIdUrl(), idPhotoView);
        idPhotoBean.setUri(Uri.parse(reviewBean.getIdUrl()));
        String imgUrl = reviewBean.getImgUrl();
        if (!TextUtils.isEmpty(imgUrl)) {
            // Images are loaded only when the string has a comma. split drops the trailing empty
            // piece, so "A,B," gives two URLs, capped at nine. A placeholder is added only below
            // nine.
            if (imgUrl.contains(",")) {
                String[] urls = imgUrl.split(",");
                int count = urls.length;
                if (urls.length > 9) {
                    count = 9;
                }
                if (count > 0) {
                    imgBeans.clear();
                    for (int i = 0; i < count; i++) {
                        String url = urls[i];
                        AuthImgBean bean = new AuthImgBean("", Uri.parse(url));
                        imgBeans.add(bean);
                    }
                    if (imgBeans.size() < 9) {
                        imgBeans.add(new AuthImgBean("", null));
                    }
                    imgAdapter.setNewData(imgBeans);
                }
            }
        }
        //国家
        if(UserManager.getUserInfo()!=null){
         areaCode = UserManager.getAreaCode();
         List<UserAreaNo> _areaCodes = countryPicker.getAreaList();
         int _index = -1;
         for (int i = 0; i < _areaCodes.size(); i++) {
            UserAreaNo _data = _areaCodes.get(i);
            String _code = String.valueOf(_data.getStateCode());
            if (areaCode.equals(_code)) {
                _index = i;
                break;
            }
         }

         if (_index > -1) {
            UserAreaNo _data = _areaCodes.get(_index);
            String _countryName = _data.getZhName();
            int _code = _data.getStateCode();
                countryNameView.setText(_countryName);
            countryCodeView.setText("+" + _code);
            updateLengthFilter(""+_code);
          }
        }
        // The stored number is set unmasked, so originalPhone is not needed for it.
        phoneEdit.setText(reviewBean.getPhoneNum());
    }

    private void showSamplePhoto() {
        SpecialSamplePhotoDialog dialog = new SpecialSamplePhotoDialog(this);
        dialog.show();
    }
    /**
     * Shows the form for a first submission. The phone is prefilled in masked form with
     * originalPhone kept for sending, but only when the user's area code is found in the picker
     * list. With no user or no match, the phone stays empty.
     */
    private void fillUserInfo() {
        refreshLayout.setVisibility(View.VISIBLE);
        resultLayout.setVisibility(View.GONE);
        // 国家(国家代码 / 手机号)
        UserInfo userInfo = UserManager.getUserInfo();
        if(userInfo!=null){
          areaCode = UserManager.getAreaCode();
          List<UserAreaNo> _areaCodes = countryPicker.getAreaList();
          int _index = -1;
          for (int i = 0; i < _areaCodes.size(); i++) {
            UserAreaNo _data = _areaCodes.get(i);
            String _code = String.valueOf(_data.getStateCode());
             if (areaCode.equals(_code)) {
                 _index = i;
                 break;
             }
          }

           if (_index > -1) {
              UserAreaNo _data = _areaCodes.get(_index);
              String _countryName = _data.getZhName();
              int _code = _data.getStateCode();
              originalPhone =  userInfo.getMobile();
              phoneEdit.setText(PhoneMaskUtils.mask(originalPhone));
              countryNameView.setText(_countryName);
              countryCodeView.setText("+" + _code);
              updateLengthFilter(""+_code);
           }
        }
    }

    /**
     * Collects the missing permissions, but the request always asks for the full array. The result
     * is handled under code 1002; if everything is already granted, the picker opens at once.
     */
    private void requestCameraPermissions() {
        deniedPermissions.clear();
        for(String val:permissions){
            if ((ContextCompat.checkSelfPermission(this, val)) != PackageManager.PERMISSION_GRANTED) {
               deniedPermissions.add(val);
            }
        }
        if (deniedPermissions.size() > 0) { // 没授权才请求；
            ActivityCompat.requestPermissions(this,permissions, 1002); // 请求授权
        } else { // 已全部授权
            pickIdPhoto();
        }
    }

    /**
     * Gallery images need write-storage access; the answer comes back under request code 1001.
     */
    private void requestStoragePermission() {
        if (!FileUtils.hasPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1001);
        } else {
            pickImages();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For both request codes, any single denial stops the flow with a toast; if all are
        // granted, the matching picker opens. An empty grant result counts as granted.
        if(requestCode == 1002){
            boolean noGoOn = false;
            for (int val : grantResults) {
                if (val == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    noGoOn = true;
                    break;
                }
            }
            if (noGoOn) {
                showLongToast(getString(StringRes2.permission_denied));
            } else {
                pickIdPhoto();
            }
        }else if (requestCode == 1001) {
            boolean noGoOn = false;
            for (int val : grantResults) {
                if (val == android.content.pm.PackageManager.PERMISSION_DENIED) {
                    noGoOn = true;
                    break;
                }
            }
            if (noGoOn) {
                showLongToast(getString(StringRes2.permission_denied));
            } else {
                pickImages();
            }
        }
    }

    /**
     * Calling code of the selected country as digits without '+'. It starts at 86 and is replaced
     * by the user's code or by the picker choice.
     */
    private String areaCode = "86";

        /**
         * Replaces all filters on the phone field with a maximum length for the area code.
         * Example: "60" allows 12 characters, and an unknown code such as "1" allows 22.
         */
        private void updateLengthFilter(String code) {
            switch (code) {
                case "86"://中国
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(11)});
                    break;
                case "63"://菲律宾
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case "855"://柬埔寨
                case "852"://香港
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(10)});
                    break;
                case "60"://马来西亚
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(12)});
                    break;
                default://手机号限制长度
                    phoneEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(22)});
                    break;
            }
        }
    private void initCountryPicker() {
        // Choosing a country updates areaCode, the length limit and both labels. It also clears
        // the phone and code fields, since a number for the old code may no longer fit the new
        // limit.
        countryPicker = new AreaCodePicker.Builder(this, new AreaCodePicker.OnAreaSelectedListener() {

            @Override
            public void onAreaSelected(UserAreaNo area) {
                areaCode = "" + area.getStateCode();
                updateLengthFilter(areaCode);
                countryNameView.setText(area.getZhName());
                countryCodeView.setText("+" + areaCode);
                phoneEdit.setText("");
                verifyCodeEdit.setText("");
            }
        }).setCancelColor(ContextCompat.getColor(this, ColorIds.grey_99))
                .setConfirmColor(ContextCompat.getColor(this, ColorIds.color_ff3683FF))
                .setCancelText(getString(StringRes2.picker_cancel))
                .setConfirmText(getString(StringRes2.picker_confirm))
                .setTouchable2(false)
                .build();
    }

    /**
     * Posts the success event on the bus and then finishes. This happens on every exit through the
     * title bar or back key, whatever the review status.
     */
    private void finishWithSuccess() {
        LiveEventBus.get("KEY_SPECIAL_AUTH_SUCCESS_EVENT", Intent.class).post(new Intent());
        finish();
    }

    @Override
    public void onBackPressed() {
        finishWithSuccess();
        super.onBackPressed();
    }

    /**
     * Ends every loading state: the dialog, the full-page placeholder and the load-more footer.
     * This lets one call close whatever reload or submit started.
     */
    private void dismissLoading2() {
        dismissLoading();
        hidePlaceholder();
        finishLoadMore();
    }

    /**
     * The captcha helper gets configuration changes and is destroyed with the activity, so its
     * state follows the screen's lifecycle.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if(captchaHelper!=null)
            captchaHelper.onConfigurationChanged(newConfig);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(captchaHelper!=null)
            captchaHelper.destroy();
    }
}
