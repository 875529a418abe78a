/*
 * Checks and validates the input on a two-page family application form and turns the submit button
 * on or off as the user types. initElement must run first to register the form's fields and the
 * finish button, and initPhoneAndRealnameauth must run before any check runs. After that, each
 * text watcher, picture update or pay-type change re-runs checkDataIsNull. That method requires
 * every field to be non-blank and the photos required for the current mode to be present. The
 * state lives in one shared instance, so it persists between screens until it is overwritten or
 * reset.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.net.BankEntity;
import com.ixnetor.community.ui.biz.live.adapter.TextWatcherAdapter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.CountDownHelper;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.FamilyRegionChooserDialog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CreateFamilyHelper {
	@Retention(RetentionPolicy.SOURCE)
	@interface EditTextType {
	}

	private static CreateFamilyHelper sCreateFamilyHelper;
	/**
	 * 申请家族文本框输入（信息填写第一页）
	 */
	private CenterEditText mFamilyGroupName;
	private CenterEditText mFamilyName;
	private CenterEditText mFamilyPhone;
	private CenterEditText mFamilyCode;
	/**
	 * 申请家族信息填写第二页输入
	 */
	private CenterEditText mReceiptAccount;
	private CenterEditText mReceiptAccountName;
	private CenterEditText mbank;
	private CenterEditText mbankBranch;
	private CenterEditText mProvinceCity;
	private CenterEditText mIdentityCard;
	private YzTextView mfinish;
	/**
	 * 当前图片使用情况
	 */
	private String[] mPhotoFilePaths = new String[5];
	/**
	 * Blank or null means checkDataIsNull also requires the verification-code field to be filled.
	 */
	private String mPhone;// 是否绑定手机
	private String mRealnameauth;// 是否实名认证
	/**
	 * Compared only against "1"; any other value means the final photo slot is not required.
	 */
	private String mPayType;// 0 不需要付款 1需要付款
	private FamilyRegionChooserDialog mFamilyRegionChooserDialog;


	/**
	 * Lazily creates the single shared instance without synchronization, so it should only be
	 * called from the UI thread.
	 */
	public static CreateFamilyHelper getInstance( )
	{
		if( sCreateFamilyHelper == null)
		{
			sCreateFamilyHelper = new CreateFamilyHelper();
		}
		return sCreateFamilyHelper;
	}

	/**
	 * Stores the views as given and returns this so calls can be chained. It does not attach
	 * listeners; setTextChangeListener does that per field.
	 */
	public CreateFamilyHelper initElement( CenterEditText editGroup,CenterEditText editName, CenterEditText editPhone, CenterEditText mFamilyCode, CenterEditText mReceiptAccount,
										   CenterEditText mReceiptAccountName, CenterEditText mbank, CenterEditText mbankBranch, CenterEditText mProvinceCity,
										   CenterEditText mIdentityCard, YzTextView mfinish, String payType )
	{
		this.mFamilyGroupName = editGroup;
		this.mFamilyName = editName;
		this.mFamilyPhone = editPhone;
		this.mFamilyCode = mFamilyCode;
		this.mReceiptAccount = mReceiptAccount;
		this.mReceiptAccountName = mReceiptAccountName;
		this.mbank = mbank;
		this.mbankBranch = mbankBranch;
		this.mProvinceCity = mProvinceCity;
		this.mIdentityCard = mIdentityCard;
		this.mfinish = mfinish;
		this.mPayType = payType;
		return this;
	}

	public void setTextChangeListener( EditText editText , @EditTextType int type )
	{
		editText.addTextChangedListener(getTextChangeListener(editText, null, type));
	}

	public void setTextChangeListener( EditText editText , YzTextView textView, @EditTextType int type )
	{
		editText.addTextChangedListener(getTextChangeListener(editText, textView, type));
	}

	/**
	 * Types 0 to 9 all re-run checkDataIsNull after each edit. Type 0 adds a length limit and type
	 * 2 adds the code-button toggle. Any other type leaves the result null.
	 */
	private TextWatcher getTextChangeListener(final EditText editText , final YzTextView textView, @EditTextType int type )
	{
		// A one-element array lets the anonymous watcher record the text length from
		// beforeTextChanged and read it in afterTextChanged.
		final int[] beforeChangeLength = { 0 };
		TextWatcherAdapter textWatcherAdapter = null;
		int max_length = 0;
		switch( type)
		{
			case 0:
			{
				if( editText instanceof CenterEditText)
				{
					max_length = ((CenterEditText)editText).getMax_text_length();
				}
				// Copied into a final local so the anonymous class can capture it. A limit of 0 or
				// less turns truncation off.
				final int finalMaxLength = max_length;
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void beforeTextChanged( CharSequence s, int start, int count, int after ) {
						super.beforeTextChanged( s, start, count, after );
						beforeChangeLength[0] = StringUtils.getStringLength( s.toString() );
					}

					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						// With a limit of 10, text measured at 8 before an edit and 12 after is
						// cut back to the 8-length prefix, and the cursor moves to its end.
						if( finalMaxLength > 0 && StringUtils.getStringLength(s.toString()) > finalMaxLength)
						{
							String limitSubString = StringUtils.getLimitSubString( s.toString(), beforeChangeLength[0]);
							editText.setText(limitSubString);
							editText.setSelection(limitSubString.length());
						}
						checkDataIsNull();
					}
				};
				break;
			}
			case 1:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 2:
			{
				textWatcherAdapter = new TextWatcherAdapter( ){
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
						// While the button label contains the re_get text, the countdown from
						// startCountDown is running, so the selected state is left unchanged.
						if( textView != null && textView.getText().toString().trim().contains(ResourceUtils.getString(R.string.re_get)))
						{
							return;
						}
						// The button is selected once the trimmed phone text measures at least 11
						// and deselected below that.
						if (textView != null
								&& StringUtils.getStringLength(editText.getText().toString().trim()) >= 11) {
							if( textView != null)
							{
								textView.setSelected(true);
							}
						} else {
							if( textView != null)
							{
								textView.setSelected(false);
							}
						}
					}
				};
				break;
			}
			case 3:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 4:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 5:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 6:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 7:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 8:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			case 9:
			{
				textWatcherAdapter = new TextWatcherAdapter( ) {
					@Override
					public void afterTextChanged( Editable s ) {
						super.afterTextChanged( s );
						checkDataIsNull();
					}
				};
				break;
			}
			default:
				break;
		}

		return textWatcherAdapter;
	}

	/**
	 * Builds a new region dialog on each call and preselects a region parsed from the current
	 * field text, unless the text equals the hint. A non-empty choice is written back into the
	 * given field.
	 */
	public void setAddr( Fragment fragment, final CenterEditText centerEditText, String strAddr )
	{
		mFamilyRegionChooserDialog = FamilyRegionChooserDialog.newInstance( fragment.getActivity() );
		if( !ResourceUtils.getString(R.string.receipt_province_or_city_hint).equals( strAddr) )
		{
			String[] addr = strAddr.split(" ");
			// A single token found inside the special_city string is used as both parts of the
			// region. Two space-separated tokens are read as the two parts.
			if( addr.length == 1 && ResourceUtils.getString( R.string.special_city).contains( addr[0] ))
			{
				mFamilyRegionChooserDialog.setRegion(addr[0], addr[0]);
			}else if( addr.length == 2)
			{
				mFamilyRegionChooserDialog.setRegion(addr[0], addr[1]);
			}else
			{
				// Any other shape, such as three tokens, falls back to beijing with an empty
				// second part.
				mFamilyRegionChooserDialog.setRegion(ResourceUtils.getString(R.string.beijing), "");
			}
		}
		mFamilyRegionChooserDialog.setOnRegionChoosedCompleteListener( (region) -> {
			if( !TextUtils.isEmpty( region ) )
			{
				centerEditText.setText( region );
			}
		});
		mFamilyRegionChooserDialog.show();
	}

	/**
	 * 获取银行信息
	 */
	public BankEntity getLocationBank( Context context )
	{
		// Reads the bundled bank list from assets. An empty result returns null instead of being
		// parsed.
		String bankjson = AssetsManagerHelper.getInstance().getJson(context, "BankJson/bank.json" );
		if( !TextUtils.isEmpty( bankjson ))
		{
			return JsonUtils.getBean( BankEntity.class, bankjson );
		}
		return null;
	}

	/**
	 * 验证码倒计时
	 */
	public void startCountDown(YzTextView requestCode) {

		if( requestCode != null )
		{
			final String defaultText = ResourceUtils.getString(R.string.get_msg_code);
			// Passes a 60000 ms duration, a label pattern containing #Number# followed by the
			// re_get text, and the default label. The type 2 watcher relies on that re_get text
			// appearing.
			CountDownHelper countDownHelper = new CountDownHelper(60000L,
					requestCode, "#Number#s"+ResourceUtils.getString(R.string.re_get), defaultText);
			countDownHelper.startTimer();
		}
	}

	public String getString(CenterEditText centerEditText )
	{
		return centerEditText.getText().toString().trim();
	}


	/**
	 * Returns true only when the field exists and its trimmed text is non-empty, so a null field
	 * counts as unfilled.
	 */
	private boolean checkIsNull( CenterEditText centerEditText )
	{
		if( centerEditText == null )return false;
		if( !TextUtils.isEmpty(centerEditText.getText().toString().trim()))
		{
			return true;
		}
		return false;
	}

	/**
	 * 更新图片后检查提交按钮状态
	 */
	public void modifyPictureCheckSubmitButton( String[] filePaths ) {
		setPhotoFilePaths( filePaths );
		checkDataIsNull();
	}

	/**
	 * Runs the code check first and returns early if it fails. Otherwise all nine fields and the
	 * photos must pass before the finish button is enabled.
	 */
	public void checkDataIsNull( )
	{
		if( TextUtils.isEmpty( mPhone )  ) {
			if( !checkIsNull(mFamilyCode) )
			{
				mfinish.setEnabled( false );
				return;
			}
		}
		if( checkIsNull(mFamilyGroupName) && checkIsNull(mFamilyName) && checkIsNull(mFamilyPhone) && checkIsNull(mReceiptAccount)
				&& checkIsNull(mReceiptAccountName) && checkIsNull(mbank) && checkIsNull(mbankBranch) && checkIsNull(mProvinceCity)
				&& checkIsNull(mIdentityCard) && checkPictureIsNull() )
		{
			mfinish.setEnabled( true );
		}else
		{
			mfinish.setEnabled( false );
		}
	}

	public boolean checkPictureIsNull( )
	{
		// mRealnameauth and mPayType are dereferenced here, so both must be set before the first
		// check.
		if( mRealnameauth.equals("0") )
		{
			if( mPayType.equals("1"))
			{
				// Slot 0 is never checked. Not verified with payment required: slots 1 to 4 must
				// all be non-empty.
				for( int index = 1; index < mPhotoFilePaths.length; index++ )
				{
					if( TextUtils.isEmpty(mPhotoFilePaths[index] ))
					{
						return false;
					}
				}
			}else
			{
				// Not verified without payment: only slots 1 to 3 are required.
				for( int index = 1; index < mPhotoFilePaths.length-1; index++ )
				{
					if( TextUtils.isEmpty(mPhotoFilePaths[index] ))
					{
						return false;
					}
				}
			}
		}else
		{
			// Already verified: only slot 4 matters, and only when payment is required. Otherwise
			// photos always pass.
			if( mPayType.equals("1"))
			{
				if( TextUtils.isEmpty(mPhotoFilePaths[4] ))
				{
					return false;
				}
			}
		}
		return true;
	}

	/**
	 * Keeps the caller's array itself. It must have at least 5 entries, because the checks read up
	 * to index 4.
	 */
	public void setPhotoFilePaths( String[] filePaths )
	{
		mPhotoFilePaths = filePaths;
	}

	public void initPhoneAndRealnameauth( String phone, String realNameAuth )
	{
		mPhone = phone;
		mRealnameauth = realNameAuth;
	}

	public void setPayType( String payType )
	{
		this.mPayType = payType;
		checkDataIsNull();
	}

	/**
	 * Clears only the photo paths; the views, phone, verification flag and pay type keep their
	 * values.
	 */
	public void reset( )
	{
		mPhotoFilePaths = new String[5];
	}
	/**
	 * Checks each rule in order and stops at the first failure, showing that rule's toast and
	 * returning false. For example, a valid group name with a non-Chinese family name fails at the
	 * second check.
	 */
	public boolean submitBeforCheckDataIsNull()
	{

		if( StringUtils.isContainEmoji( mFamilyGroupName.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.emoji_tips ) );
			return false;
		}

		if( !StringUtils.isChineseStr( mFamilyName.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.chinese_characters_tips ) );
			return false;
		}

		if( !StringUtils.isPhone( mFamilyPhone.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.please_input_legal_number ) );
			return false;
		}

		if( !StringUtils.checkBankCard( mReceiptAccount.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.please_input_legal_bank_number ) );
			return false;
		}

		if( !StringUtils.isChineseStr( mReceiptAccountName.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.please_input_legal_user_name ) );
			return false;
		}

		if( !StringUtils.isIDNumber( mIdentityCard.getText().toString().trim() ) )
		{
			ToastUtils.show( ResourceUtils.getString( R.string.please_input_legal_id_number ) );
			return false;
		}

		return true;
	}
}
