// Stand-in for EaseUI's com.hyphenate.easeui.widget.EaseChatExtendMenu: a grid of icon-and-name items (each icon at
// one fixed size, its name under it), each reporting its id to its listener when tapped.
package com.hyphenate.easeui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class EaseChatExtendMenu extends GridView {

    public interface EaseChatExtendMenuItemClickListener {
        void onClick(int itemId, View view);
    }

    private static class ChatMenuItemModel {
        int name;
        int image;
        int id;
        EaseChatExtendMenuItemClickListener clickListener;
    }

    private final List<ChatMenuItemModel> itemModels = new ArrayList<>();

    public EaseChatExtendMenu(Context context) {
        super(context);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public EaseChatExtendMenu(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void init() {
        setNumColumns(4);
        setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
        setGravity(Gravity.CENTER_VERTICAL);
        setAdapter(new ItemAdapter());
    }

    public void registerMenuItem(int nameRes, int drawableRes, int itemId, EaseChatExtendMenuItemClickListener listener) {
        ChatMenuItemModel item = new ChatMenuItemModel();
        item.name = nameRes;
        item.image = drawableRes;
        item.id = itemId;
        item.clickListener = listener;
        itemModels.add(item);
    }

    public void clearItemModels() {
        itemModels.clear();
    }

    public int getItemSize() {
        return itemModels.size();
    }

    private class ItemAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            return itemModels.size();
        }

        @Override
        public ChatMenuItemModel getItem(int position) {
            return itemModels.get(position);
        }

        @Override
        public long getItemId(int position) {
            return itemModels.get(position).id;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // convertView is never reused, so every call builds a new item view; EaseUI's adapter
            // reuses the view it is handed.
            Context context = parent.getContext();
            LinearLayout item = new LinearLayout(context);
            item.setOrientation(LinearLayout.VERTICAL);
            item.setGravity(Gravity.CENTER_HORIZONTAL);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics());
            item.setPadding(0, padding, 0, padding);
            final ChatMenuItemModel model = getItem(position);
            ImageView image = new ImageView(context);
            image.setImageResource(model.image);
            // every icon at one size, its picture fitted inside, as the library's item layout has it
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 56, getResources().getDisplayMetrics());
            item.addView(image, new LinearLayout.LayoutParams(size, size));
            TextView name = new TextView(context);
            name.setText(model.name);
            name.setGravity(Gravity.CENTER);
            item.addView(name);
            item.setOnClickListener(v -> {
                if (model.clickListener != null) {
                    model.clickListener.onClick(model.id, v);
                }
            });
            return item;
        }
    }
}
