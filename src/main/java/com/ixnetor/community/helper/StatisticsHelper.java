/*
 * Times operations for server statistics. saveStartData records the start time, network type and
 * sign-in type per operation code. sendSucess or sendFailure later compute the elapsed
 * milliseconds from that record and post them with status 1 or -1. One enum instance holds the
 * records in a SparseArray guarded by a lock. Records are not removed after sending, so a second
 * send without a new saveStartData reuses the old start time.
 */
package com.ixnetor.community.helper;

import android.util.SparseArray;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.SystemTool;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.net.HttpUtils;

import java.util.concurrent.locks.ReentrantLock;

public enum StatisticsHelper {

    Instance;

    public static final int SIGNTYPE_MOBILE = 0;
    public static final int SIGNTYPE_QQ = 1;
    public static final int SIGNTYPE_WECHAT = 2;
    public static final int SIGNTYPE_WEBO = 3;


    public static final int TYPE_BEGIN_LIVE = 1;
    public static final int TYPE_END_LIVE = 2;
    public static final int TYPE_LOGIN = 3;
    public static final int TYPE_HOME_PAGE_FETCH = 4;
    public static final int TYPE_LAST_FETCH = 5;
    public static final int TYPE_REGISTER_PRE = 6;
    public static final int TYPE_REGISTER_POST = 7;
    /**
     * Indexed by operate - 1, so operate must be 1–7 (the TYPE_ constants); any other value throws
     * in the log call before anything is stored or sent.
     */
    private static final String[] TYPE_STRINGS = new String[]{"开播", "下播", "登录", "首页拉取", "最新拉取", "注册-收取验证码部分", "注册—填写信息部分"};

    private static class SaveEntity {
        public long startTime;
        public int network;
        /**
         * -1 is what the single-argument saveStartData passes when no sign-in type applies.
         */
        public int signtype = -1;

        public SaveEntity(long startTime, int network, int signtype) {
            this.startTime = startTime;
            this.network = network;
            this.signtype = signtype;
        }
    }

    private ReentrantLock lock = new ReentrantLock();
    private SparseArray<SaveEntity> startEntities = new SparseArray<>();


    public void saveStartData(int operate, int signType) {
        // The log runs before the lock, so a bad operate fails without touching the records.
        LogUtils.logStatisc("开始统计-->>" + TYPE_STRINGS[(operate - 1)]);
        lock.lock();
        try {
            SaveEntity saveEntity = startEntities.get(operate);
            // An existing record is overwritten in place, so only the latest start per operation
            // counts.
            if (saveEntity == null) {
                saveEntity = new SaveEntity(System.currentTimeMillis(), SystemTool.getNetWorkType(YzApplication.context), signType);
                startEntities.put(operate, saveEntity);
            } else {
                saveEntity.startTime = System.currentTimeMillis();
                saveEntity.network = SystemTool.getNetWorkType(YzApplication.context);
                saveEntity.signtype = signType;
            }
        } finally {
            lock.unlock();
        }
    }

    public void saveStartData(int operate) {
        saveStartData(operate, -1);
    }


    private void sendToServer(int operate, int errorCode, int status, String errorInfo) {
        lock.lock();
        try {
            SaveEntity saveEntity = startEntities.get(operate);
            if (saveEntity == null) {
                LogUtils.e("没有保存起始数据，此次统计取消");
                return;
            }
            // Elapsed time runs from the most recent saveStartData for this operation, in
            // milliseconds.
            long duration = System.currentTimeMillis() - saveEntity.startTime;
            // The request is started while the lock is held; the callbacks only log.
            HttpUtils.sendStatistics(operate, saveEntity.network, errorCode, status, duration, saveEntity.signtype, errorInfo).subscribe(new RxCallbackSubscriber<BaseBean>() {
                @Override
                public void onSuccess(BaseBean data) {
                    LogUtils.logStatisc("统计接口调用成功");
                }

                @Override
                public void onFailed(int errorCode, String errorInfo) {
                    super.onFailed(errorCode, errorInfo);
                    LogUtils.logStatisc("统计接口调用失败");
                }
            });
        } finally {
            lock.unlock();
        }
    }

    public void sendSucess(int operate) {
        LogUtils.logStatisc("操作-->>" + TYPE_STRINGS[(operate - 1)] + " 成功了");
        // A success is reported as error code 0, status 1 and no error text.
        sendToServer(operate, 0, 1, null);
    }

    public void sendFailure(int operate, int errorCode, String errorInfo) {
        LogUtils.logStatisc("操作-->>" + TYPE_STRINGS[(operate - 1)] + "失败了");
        sendToServer(operate, errorCode, -1, errorInfo);
    }

    public void sendFailure(int operate) {
        // Defaults to error code 0 with no error text.
        sendFailure(operate, 0, null);
    }


}
