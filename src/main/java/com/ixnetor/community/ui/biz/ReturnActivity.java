/*
 * Turns a QQ login into a callback. When started with the action "action.qq.login", it launches
 * the login activity by class name with request code 1000. It then turns that activity's result
 * into a ThirdUserInfoBean on success, or into a cancel otherwise. The outcome goes to the static
 * qqLoginCallback, the result message is toasted, and the activity finishes.
 */
package com.ixnetor.community.ui.biz;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.entity.biz.ThirdUserInfoBean;

public class ReturnActivity extends Activity {


    /**
     * Static so that it outlives this activity instance; it is cleared after every result, so each
     * callback serves one login at most.
     */
    private static QQLoginCallback qqLoginCallback;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String action = getIntent().getAction();

        // Any other action starts nothing, and the activity stays open.
        switch (action) {
            case "action.qq.login":
                Intent intent = new Intent();
                intent.setClassName("com.ixnetor.community","com.ixnetor.community.QQLoginActivity");
               startActivityForResult(intent, 1000);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1000:

                String result = data != null ? data.getStringExtra("RESULT_MESSAGE") : null;
                if (resultCode == Activity.RESULT_OK) {
                    ThirdUserInfoBean thirdUserInfo=new ThirdUserInfoBean();
                     thirdUserInfo.openId=data.getStringExtra("OPEN_ID");
                     thirdUserInfo.nickName=data.getStringExtra("NICK_NAME");
                    // openType is fixed at 1 for every login made through this path.
                    thirdUserInfo.openType=1;
                     thirdUserInfo.netUrlFace=data.getStringExtra("AVATAR");
                    if (qqLoginCallback != null) {
                        qqLoginCallback.onSuccess(thirdUserInfo);
                    }
                } else if (qqLoginCallback != null) {
                    qqLoginCallback.onCancel();
                }
                ToastUtils.show(result);
                qqLoginCallback=null;
                finish();
                break;
        }

    }


    public interface QQLoginCallback {
        void onSuccess(ThirdUserInfoBean thirdUserInfo);
        void onCancel();
    }
}
