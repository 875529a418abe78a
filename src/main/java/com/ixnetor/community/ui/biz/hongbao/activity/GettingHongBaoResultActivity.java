/*
 * Shows the result of getting a red packet in a RedPacketsView built in code instead of from a
 * layout. Everything it shows comes from a GettingHongBaoExtra parcelable passed in the launching
 * intent. Tapping "see detail" requests the packet's details by bId, converts them into a
 * HongbaoInfo and opens HongBaoDetailActivity with it, then closes this screen.
 */
package com.ixnetor.community.ui.biz.hongbao.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BasePresenter;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.entity.im.room.HongbaoDetail;
import com.ixnetor.community.entity.net.RespGetHongbaoDetail;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.RedPacketsView;
import com.ixnetor.community.util.YzToastUtils;

public class GettingHongBaoResultActivity extends BaseActivity {

    /**
     * Filled from the intent in initData; onCreate and the click handler read all their values
     * from it.
     */
    private GettingHongBaoExtra    extra;
    private RedPacketsView         redPacketsView;


    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before the view is built, because the view's type and every setter below read
        // from extra.
        initData();
        redPacketsView = new RedPacketsView(getApplication(), extra.type);
        setContentView(redPacketsView);
        redPacketsView.setChengzuanCount(extra.chengzuanCount, extra.unit);
        // When from is 0 the click does nothing. Any other value fetches the details from the
        // server.
        redPacketsView.setSeeDetailClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (extra.from == 0) {
                    return;
                }
                HttpUtils.requestHongbaoDetail(extra.bId)
                        .subscribeHttpRequest(new RxCallbackSubscriber<RespGetHongbaoDetail>() {
                            @Override
                            public void onSuccess(RespGetHongbaoDetail respGetHongbaoDetail) {
                                // The sender fields that the response lacks are filled from extra.
                                // uid is a long, so it is turned into a string by appending "",
                                // and the current time in milliseconds is passed as the last
                                // argument.
                                HongbaoDetail.HongbaoInfo info = respGetHongbaoDetail.toRoomRedPacketDetailInfo(false,
                                        extra.nickName, extra.uid + "", extra.face, extra.type, extra.sex,
                                        System.currentTimeMillis());
                                Intent intent = new Intent(GettingHongBaoResultActivity.this, HongBaoDetailActivity.class);
                                // The key must match the one HongBaoDetailActivity reads with
                                // getParcelableExtra.
                                intent.putExtra("extra_hongbao_info",info);
                                startActivity(intent);
                                // Closes this screen once the detail screen starts, so going back
                                // skips this result screen.
                                finish();
                            }


                            @Override
                            public void onFailed(int code, String msg) {
                                // The base handling runs first, then a toast shows the server's
                                // code and message.
                                super.onFailed(code, msg);
                                YzToastUtils.showFailed(code, msg);
                            }

                            @Override
                            public void onException(Throwable e) {
                                YzToastUtils.showNetWorkError();
                            }
                        });
            }
        });
        redPacketsView.setState(extra.state);
        redPacketsView.setUser(extra.face, extra.nickName, extra.sex);
        redPacketsView.setMsg(extra.msg);
        redPacketsView.setDetailVisible(extra.visibleDetail);
        // setContentView gives the view full-size params by default. These replace them with
        // wrap-content params centered in the content frame, which is a FrameLayout.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        redPacketsView.setLayoutParams(layoutParams);
    }

    private void initData() {
        extra = getIntent().getParcelableExtra("extra_getting_hongbao");
    }


    @Override
    public BasePresenter getPresenter() {
        return presenter;
    }

    /**
     * Carries the display values for the result screen. Each field goes into the Parcel as a
     * float, string, int, long or a byte for the boolean.
     */
    public static class GettingHongBaoExtra implements Parcelable {
        public float   chengzuanCount;
        public String  unit;
        public String  bId;
        public String  face;
        public String  msg;
        public String  nickName;
        public int     sex;
        public int     type;
        public boolean visibleDetail;
        public int     from;
        public long    uid;
        public int     state;

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The write order must match the read order in the Parcel constructor field for field. For
         * example, unit comes after visibleDetail here, so it must be read after it too, or every
         * later field would be read wrong.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeFloat(this.chengzuanCount);
            dest.writeString(this.bId);
            dest.writeString(this.face);
            dest.writeString(this.msg);
            dest.writeString(this.nickName);
            dest.writeInt(this.sex);
            dest.writeInt(this.type);
            // A Parcel has no boolean write here, so the flag is stored as 1 or 0 and read back as
            // nonzero.
            dest.writeByte(this.visibleDetail ? (byte) 1 : (byte) 0);
            dest.writeString(this.unit);
            dest.writeInt(this.from);
            dest.writeLong(this.uid);
            dest.writeInt(this.state);
        }

        public GettingHongBaoExtra() {
        }

        protected GettingHongBaoExtra(Parcel in) {
            this.chengzuanCount = in.readFloat();
            this.bId = in.readString();
            this.face = in.readString();
            this.msg = in.readString();
            this.nickName = in.readString();
            this.sex = in.readInt();
            this.type = in.readInt();
            this.visibleDetail = in.readByte() != 0;
            this.unit = in.readString();
            this.from = in.readInt();
            this.uid = in.readLong();
            this.state = in.readInt();
        }

        /**
         * Lets Android rebuild the object from a Parcel, for example when the intent extra is read
         * in initData.
         */
        public static final Parcelable.Creator<GettingHongBaoExtra> CREATOR = new Parcelable
                .Creator<GettingHongBaoExtra>() {
            @Override
            public GettingHongBaoExtra createFromParcel(Parcel source) {
                return new GettingHongBaoExtra(source);
            }

            @Override
            public GettingHongBaoExtra[] newArray(int size) {
                return new GettingHongBaoExtra[size];
            }
        };
    }

}
