/*
 * Supplies swipe cards to the fling-card container; each card shows one recommended anchor's face,
 * name, level icon, level-colored name, sex, age and address. The adapter keeps the list reference
 * it is given rather than a copy, so the owning fragment adds to and removes from that same list
 * and then calls notifyDataSetChanged. Two buttons on each card drive the container's top-card
 * listener to throw the top card left or right. A card at the last index hides its next button and
 * ignores icon clicks.
 */
package com.ixnetor.community.ui.biz.other.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.community.R;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.GetReconmmendAnchorList;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.flingCards.SwipeFlingAdapterView;
import com.ixnetor.community.util.LevelManagerUtils;
import com.ixnetor.community.util.UiTool;

import java.util.List;

public class CardAdapter extends BaseAdapter {
    private Context mContext;
    private List<GetReconmmendAnchorList.AnchorEntity> mCardList;
    private SwipeFlingAdapterView mCardContainer;

    /**
     * The container is kept only so the card buttons can reach its top-card listener.
     */
    public CardAdapter(Context context, List<GetReconmmendAnchorList.AnchorEntity> cardList,SwipeFlingAdapterView mCardContainer) {
        this.mContext = context;
        this.mCardList = cardList;
        this.mCardContainer=mCardContainer;
    }

    @Override
    public int getCount() {
        return mCardList.size();
    }

    @Override
    public Object getItem(int position) {
        return mCardList.get(position);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Inflated views carry their holder as a tag, so recycled views skip the findViewById
        // lookups and are only refilled with new data.
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_recommanded_anchor_view, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.initViewData(mCardList.get(position),position);
        return convertView;
    }

    @Override
    public long getItemId(int position) {
        // Ids are plain list positions, so they shift whenever the head card is removed from the
        // shared list.
        return position;
    }

    class ViewHolder {
        YzImageView anchorFace;
        YzTextView anchorName;
        YzImageView levelIcon;
        YzTextView anchorSex;
        YzTextView anchorAge;
        YzTextView anchorAddress;
        YzImageView clickIcon;
        YzTextView nextAnchor;

        public ViewHolder(View convertView) {
            anchorFace = (YzImageView) convertView.findViewById(R.id.anchor_view_cover_face);
            anchorName = (YzTextView) convertView.findViewById(R.id.anchor_name);
            levelIcon = (YzImageView) convertView.findViewById(R.id.level_icon);
            anchorSex = (YzTextView) convertView.findViewById(R.id.sex_tv);
            anchorAge = (YzTextView) convertView.findViewById(R.id.age_tv);
            anchorAddress = (YzTextView) convertView.findViewById(R.id.address_tv);
            clickIcon = (YzImageView) convertView.findViewById(R.id.click_icon);
            nextAnchor = (YzTextView) convertView.findViewById(R.id.next_anchor);
        }

        public void initViewData(GetReconmmendAnchorList.AnchorEntity anchorEntity, final int position) {
            ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(anchorEntity.getFace()), anchorFace, -1);
            anchorAddress.setText(anchorEntity.getAddr());
            anchorName.setText(anchorEntity.getNickname());
            LevelManagerUtils.getInstance().updateLevelUiIcon(anchorEntity.getLevel(), levelIcon);
            LevelManagerUtils.getInstance().updateLevelUiColor(anchorEntity.getLevel(), anchorName, false);
            // Sex code 0 selects one string resource, and every other value selects the other.
            anchorSex.setText(anchorEntity.getSex() == 0 ? YzApplication.context.getString(R.string.yz_change_user_sex2) : YzApplication.context.getString(R.string.yz_change_user_sex1));
            // Appending an empty string turns the age into text for setText.
            anchorAge.setText(anchorEntity.getAge() + "");

            // Here the position is compared with the list size at bind time; with three cards,
            // positions 0 and 1 show the next button and position 2 hides it.
            if(position==mCardList.size()-1){
                nextAnchor.setVisibility(View.GONE);
            }else{
                nextAnchor.setVisibility(View.VISIBLE);
            }

            clickIcon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The size is read when the icon is clicked, so once removals shrink the list
                    // to a single card, a click on that card's icon does nothing.
                    if (position != mCardList.size() - 1) {
                        left();
                    }
                }
            });

            nextAnchor.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    right();
                }
            });
        }

        /**
         * Both helpers delegate to the container's top-card listener: right() selects right and
         * left() selects left.
         */
        public void right(){
            mCardContainer.getTopCardListener().selectRight();
        }

        public void left(){
            mCardContainer.getTopCardListener().selectLeft();
        }
    }
}
