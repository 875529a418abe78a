/*
 * Lists the tasks of one group, each with an icon, name, reward, currency icon and a claim button,
 * and drives claiming. A click records the task's position, tid and, for share tasks, its button
 * in static fields shared by all instances. Share tasks (tid below 6) fetch share content and open
 * a share through YzShareManager, whose success callback reports the share with the stored tid and
 * then claims the reward; other tasks claim at once. GetSharePrizeSubscriber keeps its own tid and
 * button, updates that button, the outer TaskAdapter data and the stored account balances, and
 * posts an account update event.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.base.BaseBean;
import com.ixnetor.common.base.EventBus;
import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.ToastUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.adapter.YzBaseAdapter;
import com.ixnetor.community.entity.biz.ShareEntity;
import com.ixnetor.community.entity.eventbus.ShareEvent;
import com.ixnetor.community.entity.eventbus.UpdateAccountEvent;
import com.ixnetor.community.entity.net.AccountChangeBean;
import com.ixnetor.community.entity.net.RespSyncMe;
import com.ixnetor.community.entity.net.TaskEntity;
import com.ixnetor.community.helper.AccountInfoUtils;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.share.ShareContentText;
import com.ixnetor.community.share.ShareContentWebpage;
import com.ixnetor.community.share.YzShareManager;
import com.ixnetor.community.util.UiTool;
import com.ixnetor.community.util.YzToastUtils;

import java.util.ArrayList;
import java.util.List;

public class TaskItemAdapter extends YzBaseAdapter<TaskEntity.ListBean.TasklistBean> {

    Context context;
    TaskAdapter adapter;
    /**
     * Static, so one value is shared by every instance; -1 until a task button is first clicked,
     * after which it holds that row's position.
     */
    static int pos=-1;
    /**
     * Tid of the most recently clicked task, shared by all instances; the share listener reads it
     * because its callback is not given the task.
     */
    static int tid=-1;
    /**
     * Button of the last clicked share task, or null for other tasks or once a claim for that
     * button has ended.
     */
    static Button btn;
    /**
     * Row index of this group in the outer TaskAdapter; above 0 it thins the footer line and hides
     * task icons.
     */
    int ItemPos;
    private YzShareManager yzShareManager;

    public Button getBtn() {
        return btn;
    }

    /**
     * Writes the static field through the instance, so calling it on any adapter changes the
     * button seen by all of them.
     */
    public void setBtn(Button btn) {
        this.btn = btn;
    }

    public int getTid() {
        return tid;
    }

    public void setTid(int tid) {
        this.tid = tid;
    }

    public TaskItemAdapter(TaskAdapter adapter,Context context, List<TaskEntity.ListBean.TasklistBean> models,int ItemPos) {
        super(context, models);
        this.context = context;
        this.adapter=adapter;
        this.ItemPos=ItemPos;
        // Keeps only the first task for each pid: a later task whose pid was already seen is
        // removed from the passed list in place, and i steps back so the item shifted into slot i
        // is checked too. Example: pids 1, 2, 1, 3 leave tasks with pids 1, 2, 3.
        List<Integer> list=new ArrayList<>();
        for (int i=0;i<models.size();i++){
            TaskEntity.ListBean.TasklistBean tasklistBean=models.get(i);
            if(list.contains(tasklistBean.getPid())){
                models.remove(i);
                i--;
            }else {
                list.add(tasklistBean.getPid());
            }
        }
        // The share callback is registered each time an adapter is built.
        shareTask();
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHold hold;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task, parent, false);
            hold = new ViewHold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        final TaskEntity.ListBean.TasklistBean taskdata= models.get(position);

        //为没有数据的情况准备
        if (taskdata == null) {
            return convertView;
        }

        hold.task_tv.setText(taskdata.getTaskName());
        hold.task_coin.setText(taskdata.getAward()+"");
        // Both branches set the icon, so a recycled row never keeps the previous task's image; an
        // empty icon or the literal text "null" clears it.
        if(!TextUtils.isEmpty(taskdata.getIcon())&&!"null".equalsIgnoreCase(taskdata.getIcon())) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(taskdata.getIcon()), hold.task_img);
        }else{
            hold.task_img.setImageDrawable(null);
        }

        // Currency 3 picks the diamond icon; every other value shows the coin icon.
        if(taskdata.getCurrency()==3){
            //钻石
            hold.task_coin_img.setImageResource(R.mipmap.icon_currency_diamond);
        }else{
            hold.task_coin_img.setImageResource(R.mipmap.icon_currency_coin);
        }

        //判断是否完成
        if((taskdata.getTid()<6&&taskdata.getState()==2)||
                (taskdata.getTid()>1000&&(taskdata.getState()==0||taskdata.getState()==2))){
            // Finished means a share task (tid below 6) in state 2, or a tid above 1000 in state 0
            // or 2. Example: tid 3 with state 2 and tid 1001 with state 0 are finished, while tid
            // 8 stays enabled whatever its state.
            hold.task_btn.setBackgroundResource(R.drawable.shape_finished_task);
            hold.task_btn.setEnabled(false);
            hold.task_btn.setTextColor(ContextCompat.getColor(context ,R.color.gray5_color));
        }else{
            // All three properties are set again here because a recycled row keeps the finished
            // look from its previous task.
            hold.task_btn.setBackgroundResource(R.drawable.selector_get_task);
            hold.task_btn.setEnabled(true);
            hold.task_btn.setTextColor(ContextCompat.getColor(context ,R.color.primary_color));
        }

        // A final copy lets the click listener and the reward subscriber act on this row's button.
        final Button button=hold.task_btn;
        //按钮响应事件
        hold.task_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The static fields are set before any request starts, because the share callback
                // and DoneSharePrizeSubscriber read them later instead of receiving the task.
                pos=position;
                setTid(taskdata.getTid());
                // Only share tasks store their button; for others the stored button becomes null
                // and GetSharePrizeSubscriber receives the button directly.
                setBtn(taskdata.getTid()<6?button:null);
                if(taskdata.getTid()<6){
                    //分享
                    //请求分享接口 获取分享内容 打开分享页面
                    //完成分享后通知服务器已做了分享
                    HttpUtils.getShareContent(taskdata.getTid()).subscribeUiHttpRequest(new RxCallbackSubscriber<ShareEntity>() {
                        @Override
                        public void onSuccess(ShareEntity shareEntity) {
                            if (shareEntity.httpRequestHasData()) {
                                // Without data nothing is shared and no message is shown.
                                excuteShare(shareEntity.getTask().getTitle(),shareEntity.getTask().getContent(),shareEntity.getTask().getUrl(),taskdata);
                            }
                        }

                        @Override
                        public void onException(Throwable e) {
                            YzToastUtils.showNetWorkError();
                        }
                    });
                }else {
                    // Tasks with tid 6 or above skip sharing and claim the reward right away.
                    HttpUtils.getSharePrize(taskdata.getTid()).subscribeUiHttpRequest(new GetSharePrizeSubscriber(taskdata.getTid(), button));
                }

            }
        });

        // For groups after the first, the footer line is made 1dp high and full width and task
        // icons are hidden.
        if(ItemPos>0){
            hold.footer_line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dip2px(context,1)));
            hold.task_img.setVisibility(View.GONE);
        }
        // The last row hides its divider and the others show it, set both ways for recycled rows.
        if((position==models.size()-1)){
            hold.footer_line.setVisibility(View.GONE);
        }else{
            hold.footer_line.setVisibility(View.VISIBLE);
        }

        return convertView;
    }


    private static class ViewHold {

        YzImageView task_img;
        TextView task_tv;
        TextView task_coin;
        YzImageView task_coin_img;
        Button task_btn;
        View footer_line;

        public ViewHold(View view) {
            task_img = (YzImageView) view.findViewById(R.id.task_img);
            task_tv = (TextView) view.findViewById(R.id.task_tv);
            task_coin = (TextView) view.findViewById(R.id.task_coin);
            task_coin_img = (YzImageView) view.findViewById(R.id.task_coin_img);
            task_btn = (Button) view.findViewById(R.id.task_btn);
            footer_line= view.findViewById(R.id.footer_line);
        }
    }

    /**
     * Installs a listener on the YzShareManager instance. On a successful share it reports the
     * share using the static tid of the last clicked task, and DoneSharePrizeSubscriber then
     * claims the reward; a failed share shows the error text.
     */
    private void shareTask() {
        yzShareManager = YzShareManager.getInstance();
        yzShareManager
                .setThirdShareListener(new YzShareManager.IThirdSharePlatformListener() {
                    @Override
                    public void success(int shareType) {
                        HttpUtils.doneShare(getTid()).subscribeUiHttpRequest(new DoneSharePrizeSubscriber());
                    }

                    @Override
                    public void fail(String err) {
                        ToastUtils.show(err);
                    }
                });
    }

    /**
     * Chooses the share target from the task's pid: pid 1 uses share type 5, pid 2 type 2 (plain
     * text when the url is empty, a webpage otherwise), pid 3 type 3 and pid 4 type 1, all as
     * webpages. Pid 100 posts ShareEvent(2) on the EventBus instead, and any other pid does
     * nothing.
     */
    private void excuteShare(String title,String content,String url,TaskEntity.ListBean.TasklistBean taskdata){
        int shareplant= taskdata.getPid();

        if(shareplant==1){
            yzShareManager.share(new ShareContentWebpage(title, content, url), 5, null, 1);
        }else if(shareplant==2){
            if(StringUtils.isEmpty(url))
                yzShareManager.share(new ShareContentText(content), 2, null, 1);
            else
                yzShareManager.share(new ShareContentWebpage(title, content, url), 2, null, 1);
        }else if(shareplant==3){
            yzShareManager.share(new ShareContentWebpage(title, content, url), 3, null, 1);
        }else if(shareplant==4){
            yzShareManager.share(new ShareContentWebpage(title, content, url), 1, null, 1);
        }else if(shareplant==100){
            EventBus.get().post(new ShareEvent(2));
        }
    }

    /**
     * Handles the server's answer to the share report: with data it claims the reward, otherwise
     * it shows a message by error code, with -60005 and -60001 having their own texts and every
     * other code a generic share failure.
     */
    private class DoneSharePrizeSubscriber extends RxCallbackSubscriber<BaseBean> {

        @Override
        public void onException(Throwable e) {
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onSuccess(BaseBean baseBean) {
            if (baseBean.httpRequestHasData()) {
                // tid and getBtn() are read when the report succeeds, so they belong to the last
                // click made before that moment.
                HttpUtils.getSharePrize(tid).subscribeUiHttpRequest(new GetSharePrizeSubscriber(tid, getBtn()));
            }
        }

        @Override
        public void onFailed(int errCode, String message) {
            switch (errCode) {
                case -60005:
                    ToastUtils.show("任务已经做过了！");
                    break;
                case -60001:
                    ToastUtils.show("任务不存在！");
                    break;
                default:
                    ToastUtils.show("分享失败！");
                    break;
            }
        }
    }

    /**
     * Holds the tid and button captured when the claim starts, so the result applies to that task
     * even if a later click has replaced the static fields.
     */
    private class GetSharePrizeSubscriber extends RxCallbackSubscriber<AccountChangeBean> {
        private final int taskTid;
        private final Button taskBtn;

        GetSharePrizeSubscriber(int taskTid, Button taskBtn) {
            this.taskTid = taskTid;
            this.taskBtn = taskBtn;
        }

        /**
         * Clears the shared button only while it is still this claim's button, so a newer click
         * that stored a different button keeps it.
         */
        private void releaseBtn() {
            if (getBtn() == taskBtn) {
                setBtn(null);
            }
        }

        @Override
        public void onException(Throwable e) {
            // Both failure paths release the button before showing a message.
            releaseBtn();
            YzToastUtils.showNetWorkError();
        }

        @Override
        public void onFailed(int errCode, String message) {
            releaseBtn();
            // Each known error code shows its own message; unknown codes show a generic claim
            // failure.
            switch (errCode) {
                case -3:
                    ToastUtils.show("参数错误！");
                    break;
                case -60005:
                    ToastUtils.show("任务已经做过了！");
                    break;
                case -60004:
                    ToastUtils.show("奖励已领取！");
                    break;
                case -60003:
                    ToastUtils.show("任务未完成！");
                    break;
                case -60002:
                    ToastUtils.show("任务已完成！");
                    break;
                case -60001:
                    ToastUtils.show("任务不存在！");
                    break;
                default:
                    ToastUtils.show("获取奖励失败！");
                    break;
            }
        }

        @Override
        public void onSuccess(AccountChangeBean baseBean) {
            if (baseBean.httpRequestHasData()) {
                ToastUtils.show("成功领取奖励！");
                // pos is -1 only before any click. Tasks with a tid above 10 reload the whole
                // outer list from the server. Share tasks (tid below 6) instead mark the task and
                // the stored button finished and clear it. Tids 6 to 10 change no button.
                if(pos!=-1&&taskTid>10){
                    adapter.getList();
                }else{
                    if(taskTid<6){
                        // The task is marked claimed in every group's list, so a rebind keeps the
                        // button finished.
                        for (TaskEntity.ListBean group : adapter.getItems()) {
                            for (TaskEntity.ListBean.TasklistBean task : group.getTasklist()) {
                                if (task.getTid() == taskTid) {
                                    task.setState(2);
                                }
                            }
                        }
                        // The button captured at claim time is greyed and disabled directly,
                        // matching the finished look getView gives a share task in state 2.
                        taskBtn.setBackgroundResource(R.drawable.shape_finished_task);
                        taskBtn.setEnabled(false);
                        taskBtn.setTextColor(ContextCompat.getColor(context, R.color.gray5_color));
                        notifyDataSetChanged();
                        yzShareManager.releaseReference();
                        releaseBtn();
                    }
                }
                // Balances are updated after every successful claim, whichever branch ran above.
                updateAccount(baseBean);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Copies the new coin and diamond totals onto the current user only when the response gives
     * them, so a missing value keeps the old balance; the change is then saved and
     * UpdateAccountEvent(603) is posted.
     */
    private void updateAccount(AccountChangeBean baseBean){
        RespSyncMe.UserEntity currentUser =AccountInfoUtils.getCurrentUser();
        if(baseBean.getCv().getCoin()!=null){
            currentUser.gold= baseBean.getCv().getCoin();
        }
        if(baseBean.getCv().getDiamond()!=null){
            currentUser.diamond= baseBean.getCv().getDiamond();
        }
        //保存用户账户信息变化
        AccountInfoUtils.saveChange();
        EventBus.get().post(new UpdateAccountEvent(603));
    }

}
