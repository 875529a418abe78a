/*
 * Shows gif expressions in a grid inflated from fragment_chat_kefu_expression and forwards the
 * tapped one to the OnSendExpressionListener the host sets. The adapter is created in initView,
 * and onLoadExpresionsResult fills it later, so that result must not arrive before initView has
 * run.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;

import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentChatKefuExpressionBinding;
import com.ixnetor.community.entity.biz.ExpressionEntity;
import com.ixnetor.community.ui.biz.chat.adapter.ExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatExpressionPresenter;

import java.util.List;

/**
 * 客服聊天面板：gif 表情
 */
public class ChatKeFuExpressionFragment extends YzBaseFragment<FragmentChatKefuExpressionBinding, ChatExpressionModel, ChatExpressionPresenter> implements ChatExpressionContract.View {

    /**
     * Called with the entity under the tapped cell; sending it is left to the host.
     */
    public interface OnSendExpressionListener {
        void sendExpression(ExpressionEntity entity);
    }

    /**
     * Stays null until setOnSendExpressionListener is called, and taps in that time do nothing.
     */
    private OnSendExpressionListener onSendExpressionListener;
    private ExpressionAdapter adapter;

    public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
        this.onSendExpressionListener = onSendExpressionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_kefu_expression;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new ExpressionAdapter(getContext());
        binding.gvExpression.setAdapter(adapter);
        // The tapped position is looked up in the adapter's current list and cast to
        // ExpressionEntity.
        binding.gvExpression.setOnItemClickListener((parent, view, position, id) -> {
            if (onSendExpressionListener != null) {
                onSendExpressionListener.sendExpression((ExpressionEntity) adapter.getItem(position));
            }
        });
    }

    @Override
    public void onLoadExpresionsResult(boolean success, List<ExpressionEntity> list) {
        // The result replaces the whole list whatever success says, then every cell is redrawn.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
}
