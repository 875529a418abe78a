/*
 * Shows a dialog that lists wish-list gifts under a title built from the given name, with one
 * LiveWishListGiftBottomView per entry, each tagged with its gift id. showDialog passes the list
 * through a static field and the name through the arguments, and both are read when the views are
 * built. refreshData later updates the rows whose tag matches a bean's gid.
 */
package com.ixnetor.community.ui.biz.live.widget;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.base.BaseFragmentDialog;
import com.ixnetor.community.entity.net.room.WishListBean;

import java.util.List;

public class WishListShowDialogFragment extends BaseFragmentDialog
{
    private LinearLayout mLinearLayout;
    /**
     * Because this field is static, each showDialog call replaces the list seen by every instance,
     * and the list stays after the dialog closes.
     */
    private static List<WishListBean.WishListLiveBean> sWishListLiveBeans;

    public static WishListShowDialogFragment showDialog(Activity activity,
            List<WishListBean.WishListLiveBean> wishListLiveBeans, String name)
    {
        WishListShowDialogFragment fragment = new WishListShowDialogFragment();
        // Stored before the dialog is shown so initViewsAndEvents can find it; a null list leaves
        // the container empty.
        sWishListLiveBeans = wishListLiveBeans;
        Bundle args = new Bundle();
        args.putString("name", name);
        fragment.setArguments(args);
        fragment.showDialog(activity, fragment);
        return fragment;
    }

    @Override
    protected void initViewsAndEvents(View rootView)
    {
        mLinearLayout = getLinearLayout(R.id.ll_container);
        TextView viewById = getTextView(R.id.tv_name);
        String string = getArguments().getString("name");
        // An empty or missing name falls back to the first-person title.
        if (StringUtils.isNotEmpty(string))
        {
            viewById.setText(string + "的心愿单");
        } else
        {
            viewById.setText("我的心愿单");
        }
        if (sWishListLiveBeans != null)
        {
            for (WishListBean.WishListLiveBean wishListLiveBean : sWishListLiveBeans)
            {
                FrameLayout bottomView = new LiveWishListGiftBottomView(getContext(), wishListLiveBean);
                // refreshData matches on this boxed gid tag, so the tag must stay an Integer.
                bottomView.setTag(Integer.valueOf(wishListLiveBean.getGid()));
                mLinearLayout.addView(bottomView);
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        return super.onCreateView(inflater, container, savedInstanceState);
    }


    @Override
    protected void destoryViewAndThing()
    {

    }

    @Override
    protected int getContentViewLayoutID()
    {
        return R.layout.fragment_wish_list_show;
    }

    @Override
    public Fragment getFragment()
    {
        return this;
    }

    @Override
    public boolean isCancelable()
    {
        return true;
    }

    @Override
    public void onStart()
    {
        super.onStart();
    }

    public void refreshData( WishListBean.WishListLiveBean wishListLiveBean) {
        // Before the views exist this does nothing. Every row whose tag equals the bean's gid is
        // refreshed, so rows with duplicate ids all update.
        if (mLinearLayout!=null){
            for (int i = 0; i < mLinearLayout.getChildCount(); i++) {
                View childAt = mLinearLayout.getChildAt(i);
                if (childAt instanceof LiveWishListGiftBottomView){
                    LiveWishListGiftBottomView listGiftBottomView = (LiveWishListGiftBottomView) childAt;
                    if (((Integer)listGiftBottomView.getTag()).intValue()==wishListLiveBean.getGid()){
                        listGiftBottomView.refreshData(false,wishListLiveBean);
                    }
                }
            }
        }

    }
}
