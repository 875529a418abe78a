/*
 * Shows task groups as rows, each with a title and a nested list of that group's tasks. getView
 * binds a group by building a new TaskItemAdapter over its task list and giving it the group's row
 * index. getList replaces the whole group list with the server's result and redraws.
 * TaskItemAdapter calls getList and getItems after a reward is claimed, so the groups held here
 * are the data the nested adapters mark as done.
 */
package com.ixnetor.community.ui.biz.pay.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixnetor.common.rx.RxCallbackSubscriber;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.adapter.YzBaseAdapter;
import com.ixnetor.community.entity.net.TaskEntity;
import com.ixnetor.community.net.HttpUtils;
import com.ixnetor.community.ui.widget.ScrollListView;
import com.ixnetor.community.util.YzToastUtils;

import java.util.List;

public class TaskAdapter extends YzBaseAdapter<TaskEntity.ListBean> {
    public TaskAdapter(Context context, List<TaskEntity.ListBean> models) {
        super(context, models);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled view brings its holder in its tag, so the view lookups run once per inflated
        // row.
        ViewHold hold;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_task_list, parent, false);
            hold = new ViewHold(convertView);
            convertView.setTag(hold);
        } else {
            hold = (ViewHold) convertView.getTag();
        }

        TaskEntity.ListBean taskdata= models.get(position);

        //为没有数据的情况准备
        if (taskdata == null) {
            return convertView;
        }


        hold.task_title.setText(taskdata.getTaskType());


        //设置数据
        TaskItemAdapter adapter=new TaskItemAdapter(this,context,taskdata.getTasklist(),position);
        hold.task_list2.setAdapter(adapter);

        return convertView;
    }
    public void getList(){
        HttpUtils.getRoomTaskList().subscribeUiHttpRequest(new RxCallbackSubscriber<TaskEntity>() {
            @Override
            public void onException(Throwable e) {
                YzToastUtils.showNetWorkError();
            }

            @Override
            public void onSuccess(TaskEntity baseBean) {
                // Only a response with data replaces the models; otherwise the current list and
                // display stay as they are.
                if (baseBean.httpRequestHasData()) {
                    models = baseBean.getList();
                    notifyDataSetChanged();
                }
            }

            @Override
            public void onFailed(int errCode, String message) {
                toastDetail(errCode,message);
            }
        });
    }
    private static class ViewHold {

        TextView task_title;
        ScrollListView task_list2;


        public ViewHold(View view) {
            task_title = (TextView) view.findViewById(R.id.task_title);
            task_list2 = (ScrollListView) view.findViewById(R.id.task_list2);

        }
    }

}
