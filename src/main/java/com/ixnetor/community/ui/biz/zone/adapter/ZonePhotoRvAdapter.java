/*
 * Shows a grid of photo URLs, one square image per entry. Taps and long presses on each image are
 * forwarded to an ItemClickListener with the position and the URL without the resize suffix.
 */
package com.ixnetor.community.ui.biz.zone.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.community.R;

import java.util.List;

public class ZonePhotoRvAdapter extends RecyclerView.Adapter<ZonePhotoRvAdapter.MyViewHolder> implements View.OnClickListener{

    private ItemClickListener mItemClickListener;

    //数据
    private List<String> mPhotoUrl=null;

    private Context mContext=null;



    /**
     * Query suffix asking the image host for a copy bounded by 200 by 200 pixels. It is added only
     * when loading, not to the URL passed to listeners.
     */
    private String POST_ADDRESS="?x-oss-process=image/resize,m_lfit,h_200,w_200";

    public class MyViewHolder extends RecyclerView.ViewHolder{
        public YzImageView mPhotoView;

        public MyViewHolder(View itemView) {
            super(itemView);
            mPhotoView=(YzImageView)itemView.findViewById(R.id.photo_view);
        }
    }

    public ZonePhotoRvAdapter(List<String> list, Context conext){
        this.mPhotoUrl=list;
        this.mContext=conext;
    }
    //设置点击监听
    public void setmItemClickListener(ItemClickListener onItemClickListener){
        this.mItemClickListener=onItemClickListener;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent but without attaching gives the root RecyclerView layout
        // params, which the size changes below rely on.
        View photoWall= LayoutInflater.from(mContext).inflate(R.layout.view_zone_photo_wall,parent,false);
        RecyclerView.LayoutParams lp= (RecyclerView.LayoutParams) photoWall.getLayoutParams();
        MyViewHolder holder=new MyViewHolder(photoWall);
        // Each cell is a square a quarter of the screen width, e.g. 270 by 270 pixels on a
        // 1080-pixel-wide screen.
        holder.itemView.getLayoutParams().height=ScreenUtils.getScreenWidth(mContext)/4;
        holder.itemView.getLayoutParams().width=ScreenUtils.getScreenWidth(mContext)/4;
        return holder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Reads the caller's list directly, so edits made to it elsewhere appear only once the
        // adapter is notified.
        final String url=mPhotoUrl.get(position);
        String photo=url+POST_ADDRESS;
        ImageLoaderHelper.getInstance().showSmallImage(photo,holder.mPhotoView,R.mipmap.icon_placeholder_face);
        holder.mPhotoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(null!=mItemClickListener){
                    mItemClickListener.itemClick(position,url);
                }
            }
        });

        // Long presses are always consumed by returning true, so the tap callback does not also
        // fire for the same press.
        holder.mPhotoView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if(null!=mItemClickListener){
                    mItemClickListener.itemLongClick(position,url);
                }

                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        if(null==mPhotoUrl){
            return 0;
        }else{
            return mPhotoUrl.size();
        }
    }

    @Override
    public void onClick(View view) {

    }

    public interface ItemClickListener {
        void itemLongClick(int position,String resUrl);
        void itemClick(int position,String resUrl);
    }






}
