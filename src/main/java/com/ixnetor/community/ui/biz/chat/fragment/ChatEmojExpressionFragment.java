/*
 * Shows the emoji grid of the chat panel. The loaded list reaches the adapter through
 * onLoadExpresionsResult, and a tapped cell's EmojiBean is passed to the registered
 * OnSendExpressionListener. Without a listener, taps do nothing.
 */
package com.ixnetor.community.ui.biz.chat.fragment;

import android.os.Bundle;

import com.ixnetor.community.R;
import com.ixnetor.community.base.YzBaseFragment;
import com.ixnetor.community.databinding.FragmentChatExpressionEmojBinding;
import com.ixnetor.community.ui.biz.chat.adapter.EmojExpressionAdapter;
import com.ixnetor.community.ui.biz.chat.contract.ChatEmojExpressionContract;
import com.ixnetor.community.ui.biz.chat.model.ChatEmojExpressionModel;
import com.ixnetor.community.ui.biz.chat.presenter.ChatEmojExpressionPresenter;
import com.ixnetor.community.ui.biz.chat.viewmodel.EmojiBean;

import java.util.List;

/**
 * 聊天面板：emoji 表情
 */
public class ChatEmojExpressionFragment extends YzBaseFragment<FragmentChatExpressionEmojBinding, ChatEmojExpressionModel, ChatEmojExpressionPresenter> implements ChatEmojExpressionContract.View {

    public interface OnSendExpressionListener {
        void sendExpression(EmojiBean entity);
    }

    /**
     * Optional; set by the host, and checked for null on every tap.
     */
    private OnSendExpressionListener onSendExpressionListener;
    private EmojExpressionAdapter adapter;

    public void setOnSendExpressionListener(OnSendExpressionListener onSendExpressionListener) {
        this.onSendExpressionListener = onSendExpressionListener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_chat_expression_emoj;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        adapter = new EmojExpressionAdapter(getContext());
        binding.gvExpression.setAdapter(adapter);
        binding.gvExpression.setOnItemClickListener((parent, view, position, id) -> {
            if (onSendExpressionListener != null) {
                onSendExpressionListener.sendExpression((EmojiBean) adapter.getItem(position));
            }
        });
    }

    @Override
    public void onLoadExpresionsResult(boolean success, List<EmojiBean> list) {
        // The success flag is not checked; the adapter receives the list as given and is redrawn.
        adapter.setData(list);
        adapter.notifyDataSetChanged();
    }
}
