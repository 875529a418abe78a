/*
 * Base class for live-room widgets that share the room's contract view, presenter and model. ready
 * stores the three objects, calls the subclass's initView and then hands the widget to the host
 * view through a reflected setter. Until ready runs, the model-backed getters have no model to
 * read. Nested widgets found with findChildViewById are readied with the same three objects, and
 * the join result is kept in respJoinRoom from joinRoomSuccess until reset.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.ixnetor.common.constant.CommonConfig;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.entity.net.room.RespJoinRoom;
import com.ixnetor.community.entity.net.room.WishListBean;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveModel;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLivePresent;
import com.ixnetor.community.ui.biz.live.contract.BaseLiveContract$BaseLiveView;

import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class BaseCustomView extends FrameLayout {
    public BaseLiveContract$BaseLiveView view;
    protected BaseLiveContract$BaseLivePresent present;
    protected BaseLiveContract$BaseLiveModel model;

    public BaseCustomView(@NonNull Context context) {
        super(context);
    }

    public BaseCustomView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    protected abstract void initView();

    /**
     * The fields are set before initView so subclasses can use them while building, and
     * registration with the host comes last.
     */
    public void ready(BaseLiveContract$BaseLiveView view, BaseLiveContract$BaseLivePresent
            present, BaseLiveContract$BaseLiveModel model) {
        LogUtils.i(getClass().getSimpleName() + " view ready：-->" + view + " model:-->" + model +
                " present:-->" + present);
        this.view = view;
        this.present = present;
        this.model = model;
        initView();
        registerToHost(view);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Delegates to the model, so ready or resetViewPresetModel must have run first; otherwise
     * model is null.
     */
    public boolean isAnchor() {
        return model.isAnchor();
    }

    protected int getLiveType() {
        return model.getmLiveType();
    }

    /**
     * Looks up a public method named "set" plus the runtime class's simple name that takes exactly
     * that class, for example setAnchorFaceView(AnchorFaceView) for AnchorFaceView, and calls it
     * on the host. A missing or failing setter throws in debug mode and is only logged otherwise.
     */
    protected void registerToHost(BaseLiveContract$BaseLiveView view) {
        String simpleName = "set" + getClass().getSimpleName();
        Class aClass = view.getClass();
        try {
            Method method = aClass.getMethod(simpleName, getClass());
            method.invoke(this.view, this);

        } catch (Exception e) {
            e.printStackTrace();
            if (CommonConfig.DEBUG_MODE)
                throw new RuntimeException("registerToHost method has Exception ---->" + getClass()
                        .getSimpleName() + " 需要在BaseLiveView的实现类这个类的" +
                        "setter getter方法");
            else {
                LogUtils.i("baozhale");
            }
        }
    }

    public RespJoinRoom getJoinRoomResult() {
        return model.getJoinRoomResult();
    }


    /**
     * An id that is not found gives null, which readyView skips because the instanceof check
     * fails.
     */
    protected <T extends View> T findChildViewById(int id) {
        T view = findViewById(id);
        readyView(view);
        return view;
    }

    protected void readyView(View view) {
        if (view instanceof BaseCustomView) {
            ((BaseCustomView) view).ready(this.view, present, model);
        }
    }

    public int getRoomId() {
        return model.getRoomId();
    }

    /**
     * 主播退房/用户退出房间 清楚状态
     */
    public void reset() {
        this.respJoinRoom = null;
    }

    /**
     * 加入房间成功，会调用该方法
     */
    public void joinRoomSuccess(RespJoinRoom mRespJoinRoom) {
        // Subclasses that override this or reset need to call through so respJoinRoom stays in
        // step.
        this.respJoinRoom = mRespJoinRoom;
    }

    /**
     * 用户退出房间时候调用
     */
    public void onExitRoom() {

    }

    /**
     * Set by joinRoomSuccess and cleared by reset; null before the first join.
     */
    protected RespJoinRoom respJoinRoom;

    /**
     * 重置当前的view、present和model
     *
     * @param baseLiveView
     * @param livePresent
     * @param BaseLiveModel
     */
    public final void resetViewPresetModel(BaseLiveContract$BaseLiveView baseLiveView, BaseLiveContract$BaseLivePresent livePresent, BaseLiveContract$BaseLiveModel
            BaseLiveModel) {
        // Swaps the three objects without calling initView or registering with the host again.
        this.view = baseLiveView;
        this.present = livePresent;
        this.model = BaseLiveModel;
    }

    public void onJoinRoom(int roomId) {

    }

    /**
     * 设置心愿单
     *
     * @param arraylist
     */
    public void setWishList(ArrayList<WishListBean.WishListLiveBean> arraylist) {

    }
}
