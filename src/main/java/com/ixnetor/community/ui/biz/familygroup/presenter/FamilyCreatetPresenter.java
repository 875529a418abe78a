/*
 * A presenter for the family group creation form, holding the requests behind its SMS code, bank
 * picker, submit and photo inputs. Each network subscription is collected into the inherited
 * `manage` container. The bank picker runs a blocking-free OkHttp call on an io thread and falls
 * back to a locally read bank list when the reply holds no banks. It then builds a chooser dialog
 * on the main thread that writes the picked name back into the field passed to `getBank`.
 * Submitting creates the group with a progress subscriber and starts a profile sync on success. It
 * closes the creation dialog on every outcome. The two photo helpers compress a picked or captured
 * image and return the resulting path.
 */
package com.ixnetor.community.ui.biz.familygroup.presenter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.HttpRxCallbackSubscriber;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.rx.RxProgressSubscriber;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.rx.RxSubscriber;
import com.ixnetor.common.util.ImageUtil;
import com.ixnetor.common.util.JsonUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.net.BankEntity;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.helper.CreateFamilyHelper;
import com.ixnetor.community.helper.SyncInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.biz.familygroup.constract.FamilyCreateContract$Presenter;
import com.ixnetor.community.ui.widget.CenterEditText;
import com.ixnetor.community.ui.widget.dialog.FamilyBankChooserDialog;
import com.ixnetor.community.util.TextTools;
import com.ixnetor.community.util.YzToastUtils;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class FamilyCreatetPresenter extends FamilyCreateContract$Presenter {

    /**
     * Rebuilt for each bank list that arrives, so this field holds the most recently shown
     * chooser.
     */
    private FamilyBankChooserDialog mFamilyBankChooserDialog;
    /**
     * Written from the OkHttp callback thread with the parsed reply or the local fallback; the
     * `onNext` parameter of the same name shadows it.
     */
    private BankEntity bean;
    /**
     * Set by `getBank` before the request starts and read later in `onNext`. If `getBank` runs
     * again before an earlier list arrives, that earlier list fills the newer field.
     */
    private CenterEditText mEditText;

    public void getBindingPhoneMsmCode(CenterEditText phoneNum) {
        // The trimmed text is both validated and sent. An invalid number only shows a toast and
        // makes no request.
        if (TextTools.isPhoneNumber(phoneNum.getText().toString().trim())) {
            manage.add(model.requestBindingPhoneMsmCode(phoneNum.getText().toString().trim()).subscribeUiHttpRequest(new HttpRxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean entity) {
                    // A reply that arrives but reports a server failure shows the server's
                    // message; the view is told only on success.
                    if (entity.httpRequestSuccess()) {
                        view.getBindingPhoneMsmCodeResult();
                    } else {
                        ToastUtils.show(entity.getMsg());
                    }
                }

                @Override
                public void onFailed(Throwable e) {
                    super.onFailed(e);
                    YzToastUtils.showNetWorkError();
                }
            }));
        } else {
            ToastUtils.show(ResourceUtils.getString(R.string.please_input_legal_number));
        }
    }

    public void getBank(CenterEditText editText) {
        this.mEditText = editText;
        // The callback-style OkHttp request is wrapped in an Observable, and one bank list is
        // emitted per response received.
        ObservableWrapper.create(new ObservableOnSubscribe<BankEntity>() {
            @Override
            public void subscribe(final ObservableEmitter<BankEntity> emitter) throws Exception {
                try {
                    // `requestBanks` declares the two TLS setup exceptions caught below; if either
                    // is thrown, only its stack trace is printed.
                    HttpUtils.requestBanks(new Callback() {
                        @Override
                        public void onFailure(Call call, IOException e) {
                            // On a transport failure only the network toast is shown, and no
                            // chooser opens.
                            YzToastUtils.showNetWorkError();
                        }

                        @Override
                        public void onResponse(Call call, Response response) throws IOException {
                            // The body is read fully into a string once, before parsing.
                            String json = response.body().string();
                            bean = JsonUtils.getBean(BankEntity.class, json);
                            // A null parse, a null list and an empty list all take the fallback,
                            // e.g. a reply of {"bank":[]} gives size 0, so the local list is used.
                            if (bean == null || bean.getBank() == null || bean.getBank().size() <= 0) {
                                //从本地读取
                                bean = CreateFamilyHelper.getInstance().getLocationBank(getContext());
                            }
                            emitter.onNext(bean);
                        }
                    });
                } catch (NoSuchAlgorithmException e) {
                    e.printStackTrace();
                } catch (KeyManagementException e) {
                    e.printStackTrace();
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new RxSubscriber<BankEntity>(manage) {
                    @Override
                    public void onNext(final BankEntity bean) {
                        // A fresh dialog is created per emission, using the presenter's context.
                        mFamilyBankChooserDialog = FamilyBankChooserDialog.newInstance(getContext());
                        mFamilyBankChooserDialog.setBank(bean.getBank());
                        // The field's current trimmed text is handed to the dialog along with the
                        // list.
                        mFamilyBankChooserDialog.setName(mEditText.getText().toString().trim());
                        mFamilyBankChooserDialog.setOnChoosedCompleteListener(bankName -> {
                            // An empty or null selection leaves the field's text unchanged.
                            if (!TextUtils.isEmpty(bankName)) {
                                mEditText.setText(bankName);
                            }
                        });
                        mFamilyBankChooserDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
    }

    /**
     * All arguments, including the string array, are forwarded unchanged and in order to the
     * model's create request.
     */
    public void createFamilyGoup(String anchorId, String familyId, String onTv, String oneTp,
                                 String accountType, String bank, String cardNumber, String handHoldCard,
                                 String cardHolderName, String contactNumber, String[] strings) {
        manage.add(
                model.requestCreateFamilyGroup(anchorId, familyId, onTv,
                        oneTp, accountType, bank, cardNumber,
                        handHoldCard, cardHolderName, contactNumber, strings)
                        .compose(RxSchedulers.<RxProgressSubscriber.Progress<BaseBean>>io_main()).subscribeProgress(new RxProgressSubscriber<BaseBean>() {
                    @Override
                    public void onSuccess(BaseBean entity) {
                        // On success the profile sync is started and the view is notified straight
                        // away, without waiting for the sync; the sync's result is ignored here.
                        if (entity.httpRequestSuccess()) {

                            //成功之后更新个人信息
                            manage.add(SyncInfoUtils.syncMyInfo().subscribeUiHttpRequest(new RxCallbackSubscriber<RespSyncMe>() {
                                @Override
                                public void onSuccess(RespSyncMe entity) {
                                }
                            }));

                            view.createFamilyGroupResult();
                        } else {
                            ToastUtils.show(entity.getMsg());
                        }
                        // Runs after both the success and server-failure branches, and `onError`
                        // closes the same dialog too, so it is dismissed whatever the outcome.
                        view.cancelDialog(DialogID.CREATE_FAMILY_GROUP);
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.cancelDialog(DialogID.CREATE_FAMILY_GROUP);
                        YzToastUtils.showNetWorkError();
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                    }

                    // Upload progress updates are ignored.
                    @Override
                    public void onProgress(long progress, long total) {
                    }
                }));
    }

    /**
     * Resolves the picker Intent's Uri to a local file path, then replaces that path with the
     * compressed copy's path. If compression throws FileNotFoundException, the uncompressed path
     * is returned.
     */
    public String fromPhotoAlbum(Intent data, Context mContext) {
        String localPicturePath = ImageUtil.getImagePathFromSystemPhotoUri(mContext, data.getData());
        try {
            localPicturePath = ImageUtil.compressPicture(new File(localPicturePath), 20);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
        return localPicturePath;
    }

    /**
     * Only an existing camera file is compressed. After compression returns, the original capture
     * is deleted and the compressed path is returned. A missing file or a FileNotFoundException
     * yields an empty string.
     */
    public String fromCamera(File mCarema){
        /** 判断文件存在则压缩*/
        if (mCarema.exists()) {
            try {
                String path = ImageUtil.compressPicture(mCarema, 20);
                // Existence is checked again before deleting, after the compression step.
                if (mCarema.exists()) {
                    mCarema.delete();
                }
                return path;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
        }
        return "";
    }
}
