/*
 * Lets the signed-in user set a first password or change an existing one, confirmed by a code sent
 * to the phone number and area code held by UserManager. initViewModel asks SendPwVM whether a
 * password exists. Its hasPassword answer sets accountType (2 when one exists, 1 otherwise), which
 * drives the hints, the title, contact-service visibility and the success message. Sending a code
 * goes through CaptchaHelper, whose success asks the view model for the code; submitting encrypts
 * the new password and sends it together with the code. viewModel is assigned only in
 * onPostPresenterInit, so that must run before initData registers its observers and before any
 * click.
 */
package com.fenlelia.vip.user.ui.account.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.fenlelia.vip.baselib.utils.NumberUtils;
import com.fenlelia.vip.baselib.utils.ResourceUtils;
import com.fenlelia.vip.baselib.web.WebActivity;
import com.fenlelia.vip.baselib.widget.AnimationEditText;
import com.fenlelia.vip.baselib.widget.CommonEditText;
import com.fenlelia.vip.baselib.widget.placeholder.PlaceholderView;
import com.fenlelia.vip.common.base.SystemBarActivity;
import com.fenlelia.vip.common.livedata.LiveDataObserver;
import com.fenlelia.vip.common.manager.UserManager;
import com.fenlelia.vip.common.widget.CommonTitleBar;
import com.fenlelia.vip.user.ui.account.activity.vm.SendPwVM;

import theme.ThemeManager;

import app.data2.ServerConfig;

import app.util.NetworkUtils;
import app.util.DebouncedClickListener;
import app.util.StringUtils;

import res.DimenIds;
import app.res3.LayoutIds;
import app.res3.StringIds;
import app.res3.ViewIds;

import app.livedata.LiveDataResult;

import captcha.CaptchaHelper;

import toast.ToastUtils;

public class ResetPasswordActivity extends SystemBarActivity {

	private SendPwVM viewModel;
	private CommonTitleBar titleBar;
	private AnimationEditText newPasswordInput, confirmPasswordInput;
	private CommonEditText codeInput;
	private TextView sendCodeView, submitView;
	private TextView phoneText;
	private PlaceholderView placeholderView;
	/**
	 * Shared instance from ThemeManager.Holder, fetched in initData; startCountdown hands it the
	 * send-code view once a code has been sent.
	 */
	private ThemeManager codeSender;

	/**
	 * 1 means no password is set yet and 2 means one exists; it stays at its previous value if the
	 * hasPassword check fails.
	 */
	private int accountType = 1;
	/**
	 * Created once in findViews, passed configuration changes in onConfigurationChanged, and
	 * destroyed in onDestroy.
	 */
	private CaptchaHelper verifyHelper;

	// Submit is enabled only with both passwords of at least 6 characters and a 6-digit code
	private void updateSubmitState() {
		boolean canSubmit = newPasswordInput.getText().length() >= 6 &&
				confirmPasswordInput.getText().length() >= 6 &&
				codeInput.getText().length() == 6;
		submitView.setEnabled(canSubmit);
	}

	public static void start(Activity activity) {
		Intent intent = new Intent(activity, ResetPasswordActivity.class);
		activity.startActivity(intent);
	}

	@Override
	public int getLayoutId() {
		return LayoutIds.activity_reset_password;
	}

	@Override
	public PlaceholderView getPlaceholderView() {
		return placeholderView;
	}

	/**
	 * Called only from the verifyResult success observer, so it runs after the server has accepted
	 * the code request.
	 */
	public void startCountdown() {
		codeSender.start(sendCodeView, null, getResources());
	}

	@Override
	protected void findViews() {
		// The null check keeps a second findViews call from building another helper.
		if (verifyHelper == null) {
			verifyHelper = new CaptchaHelper(this, new CaptchaHelper.VerifyCallback() {
				@Override
				public void onSuccess() {
					showLoadingWithText(ResourceUtils.getString(StringIds.sending_code));
					viewModel.verifyCode(UserManager.getPhoneNumber(), UserManager.getAreaCode());
				}

				@Override
				public void onFailed(int code, String message) {
				}
			});
		}

		placeholderView = findViewById(ViewIds.placeholder_view);
		titleBar = findViewById(ViewIds.title_bar);
		newPasswordInput = findView(ViewIds.new_password_input);
		confirmPasswordInput = findView(ViewIds.confirm_password_input);
		codeInput = findView(ViewIds.code_input);
		sendCodeView = findView(ViewIds.send_code_button);
		submitView = findView(ViewIds.submit_button);
		phoneText = findViewById(ViewIds.phone_text);
	}

	@Override
	protected void initData() {
		// Must be set here before any code can be sent, because startCountdown uses it.
		codeSender = ThemeManager.Holder.getInstance();

		findViewById(ViewIds.contact_service).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				viewModel.loadEchatUrl();
			}
		});

		// The loading dialog is shown only after checkInput passes. The new password, encrypted
		// with NumberUtils.encryptAes, is then sent along with the plain code text; the
		// passwordUpdated observer closes the dialog.
		findView(ViewIds.submit_button).setOnClickListener(new DebouncedClickListener() {
			@Override
			public void onMultiClick(View v) {
				if (checkInput()) {
					showLoading();
					String encryptedPassword = NumberUtils.encryptAes(newPasswordInput.getText());
					viewModel.updatePassword(encryptedPassword, codeInput.getText().toString());
				}
			}
		});

		placeholderView.setPageErrorRetryListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				showPlaceholderLoading();
				viewModel.checkPasswordSet();
			}
		});

		// Result of checkPasswordSet. On failure the error message fills the empty placeholder and
		// accountType keeps its previous value. refreshHints runs in both cases.
		viewModel.hasPassword.observe(this, new Observer<LiveDataResult<Boolean>>() {
			@Override
			public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
				hidePlaceholder();
				if (booleanLiveDataResult.isSuccessed()) {
					accountType = booleanLiveDataResult.getData() ? 2 : 1;
				} else {
					showPlaceholderEmpty(booleanLiveDataResult.getErrorMsg());
				}
				refreshHints();
			}
		});

		sendCodeView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				sendCode();
			}
		});

		titleBar.setListener(new CommonTitleBar.OnTitleBarListener() {
			@Override
			public void onClicked(View view, int action, String extra) {
				if (action == 2) {
					finish();
				}
			}
		});

		viewModel.passwordUpdated.observe(this, new Observer<LiveDataResult<Boolean>>() {
			@Override
			public void onChanged(LiveDataResult<Boolean> booleanLiveDataResult) {
				dismissLoading();
				if (booleanLiveDataResult.isSuccessed()) {
					// The toast wording follows accountType: 1 gives the set-password message and
					// 2 the modify message. The screen closes only on success.
					showLongToast(ResourceUtils.getString(accountType == 1 ? StringIds.set_password_success : StringIds.modify_password_success));
					finish();
				} else {
					showLongToast(booleanLiveDataResult.getErrorMsg());
				}
			}
		});

		// All three inputs re-evaluate updateSubmitState on every change, so the submit button
		// tracks the current text of each field.
		confirmPasswordInput.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});
		newPasswordInput.setTextWatcher(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		codeInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
				updateSubmitState();
			}

			@Override
			public void afterTextChanged(Editable editable) {

			}
		});

		viewModel.echatUrl.observe(this, new Observer<LiveDataResult<ServerConfig>>() {
			@Override
			public void onChanged(LiveDataResult<ServerConfig> conf) {
				if (conf.isSuccessed()) {
					ServerConfig config = conf.getData();
					// Jump type "1" opens the support URL through ResourceUtils.openUrl; any other
					// value opens it in WebActivity, titled with the customer-service string.
					if (config.getEchatJumpType().equals("1")) {
						ResourceUtils.openUrl(config.getEchatUrl());
					} else {
						WebActivity.startWebWithBack(getActivityContext(), config.getEchatUrl(), ResourceUtils.getString(StringIds.customer_service), true, false, 1);
					}


				} else {
					ToastUtils.show(conf.getErrorMsg());

				}
			}
		});
		viewModel.verifyResult.observe(this, new LiveDataObserver<String>() {

			@Override
			public void onSuccess(String data) {
				dismissLoading();
				showLongToast(ResourceUtils.getString(StringIds.code_sent));
				startCountdown();
			}

			@Override
			public void onError(int code, String message) {
				dismissLoading();
				// An empty server message falls back to the generic request-failed text.
				showLongToast(TextUtils.isEmpty(message) ? ResourceUtils.getString(StringIds.request_failed) : message);

			}
		});
	}

	@Override
	protected void initViewModel() {
		// The masked phone text is set straight away, while the placeholder keeps showing loading
		// until hasPassword reports back.
		showPlaceholderLoading();
		viewModel.checkPasswordSet();
		String prefix = ResourceUtils.getString(StringIds.phone_prefix);
		String phoneString = prefix + StringUtils.maskCurrentUser(UserManager.getPhoneNumber());
		phoneText.setText(phoneString);
	}

	@Override
	public void onPostPresenterInit() {
		viewModel = getViewModel(SendPwVM.class);

	}

	@Override
	protected void onViewClick(View v) {

	}

	private void refreshHints() {
		String pwHint = ResourceUtils.getString(accountType == 2 ? StringIds.hint_modify_password : StringIds.hint_set_password);
		String confirmPwHint = ResourceUtils.getString(accountType == 2 ? StringIds.hint_confirm_modify_password : StringIds.hint_confirm_set_password);

		int textSize = (int) activityContext.getResources().getDimension(DimenIds.sp_12);
		SpannableString hintSpan = new SpannableString(pwHint);
		AbsoluteSizeSpan spSize = new AbsoluteSizeSpan(textSize);
		// The span covers the password hint from index 6 when modifying, or 5 when setting,
		// through to its end, so that part is drawn at the sp_12 size. The hint string must be at
		// least that long, or setSpan throws.
		int start = accountType == 2 ? 6 : 5;
		hintSpan.setSpan(spSize, start, pwHint.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

		newPasswordInput.setHint(hintSpan);
		confirmPasswordInput.setHint(confirmPwHint);
		titleBar.setCenterTitle(ResourceUtils.getString(accountType == 2 ? StringIds.title_modify_password : StringIds.title_set_password));
		// Contact service is offered only when a password already exists.
		findViewById(ViewIds.contact_service).setVisibility(accountType == 2 ? View.VISIBLE : View.GONE);
	}

	/**
	 * Checks run in order: network, then phone number, then area code, and the first failure picks
	 * the toast, with -1 meaning none failed. When all are present, the captcha runs if
	 * verifyHelper exists; otherwise the code is requested directly.
	 */
	private void sendCode() {
		int hintRes = -1;
		if (!NetworkUtils.isConnected()) {
			hintRes = StringIds.no_network;
		} else if (TextUtils.isEmpty(UserManager.getPhoneNumber())) {
			hintRes = StringIds.phone_empty;
		} else if (TextUtils.isEmpty(UserManager.getAreaCode())) {
			hintRes = StringIds.area_code_empty;
		} else {
			if (verifyHelper != null) {
				verifyHelper.verify();
				return;
			}

			showLoadingWithText(ResourceUtils.getString(StringIds.sending_code));
			viewModel.verifyCode(UserManager.getPhoneNumber(), UserManager.getAreaCode());
			return;
		}
		showLongToast(ResourceUtils.getString(hintRes));
	}

	/**
	 * Checks the code length first, then whether the passwords match, then whether the new
	 * password is empty, and toasts only the first failure; -1 means every check passed. For
	 * example, a 5-character code fails before the passwords are looked at, while two empty
	 * passwords pass the match check and fail the emptiness check.
	 */
	private boolean checkInput() {
		int hintRes = -1;
		if (TextUtils.isEmpty(codeInput.getText()) || codeInput.getText().length() < 6) {
			hintRes = StringIds.code_invalid;
		} else if (!newPasswordInput.getText().equals(confirmPasswordInput.getText())) {
			hintRes = StringIds.password_mismatch;
		} else if (TextUtils.isEmpty(newPasswordInput.getText())) {
			hintRes = StringIds.password_empty;
		}
		if (hintRes != -1) {
			showLongToast(ResourceUtils.getString(hintRes));
			return false;
		}
		return true;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		if (verifyHelper != null) {
			verifyHelper.onConfigurationChanged(newConfig);
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		if (verifyHelper != null) {
			verifyHelper.destroy();
		}
	}
}
