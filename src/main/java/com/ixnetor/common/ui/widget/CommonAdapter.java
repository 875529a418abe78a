/*
 * A generic BaseAdapter that fills each row by reflection. getView inflates a row layout and keeps
 * a per-row ViewHolder in the view's tag, so later binds reuse cached child lookups.
 * updateItemView then copies each declared field of the item into the child view whose id resource
 * has the same name as the field. Subclasses supply the row layout through getItemViewType, can
 * attach listeners once per inflated row in bindListener, and can override updateItemView for
 * custom binding. Until setData supplies a list, the adapter reports zero items.
 */
package com.ixnetor.common.ui.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.List;

public class CommonAdapter<T> extends BaseAdapter {

	private LayoutInflater mInflater;
	protected List<T> mData;
	protected Context mContext;

	public CommonAdapter(Context context) {
		mContext = context;
		mInflater = LayoutInflater.from(mContext);
	}

	@Override
	public int getCount() {
		return mData == null ? 0 : mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData == null ? null : mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply the position, so ids do not follow items when the list is
		// reordered.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			// The value of getItemViewType is passed to inflate as a layout resource id, so a
			// subclass must return a layout id there.
			convertView = mInflater.inflate(getItemViewType(position), null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
			// Listeners are bound only when a row is first inflated; recycled rows keep the holder
			// and listeners from their creation, so bindListener must not capture a position.
			bindListener(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		updateItemView(holder, mData.get(position), position);
		return convertView;
	}

	protected void bindListener(ViewHolder holder) {

	}

	// Binds each field of the item to the view whose id has the same name as the field
	protected void updateItemView(ViewHolder holder, T data, int position) {
		// Only fields declared on the item's runtime class are bound, not inherited ones; a field
		// named title binds to the view with id title.
		Field[] fields = data.getClass().getDeclaredFields();
		try {
			// A null field clears its view and a non-Integer field clears an ImageView; any other
			// exception stops binding for the remaining fields.
			for (Field field : fields) {
				field.setAccessible(true);
				View view = holder.get(getResourceIdByName(field.getName()));
				if(view != null){
					Object value = field.get(data);
					if (view instanceof TextView) {
						((TextView) view).setText(value == null ? "" : value.toString());
					} else if (view instanceof ImageView) {
						if (value instanceof Integer) {
							((ImageView) view).setImageResource((Integer) value);
						} else {
							((ImageView) view).setImageDrawable(null);
						}
					}
				}
			}
		} catch (Exception e) {
		}
	}

	public void setData(List<T> data) {
		mData = data;
	}

	public int getColor(int colorId) {
		return mContext.getResources().getColor(colorId);
	}

	public String getString(int stringId) {
		return mContext.getResources().getString(stringId);
	}

	/**
	 * getIdentifier returns 0 when the name matches no id resource in the application's package.
	 */
	private int getResourceIdByName(String name) {
		return mContext.getResources().getIdentifier(name, "id", mContext.getApplicationContext().getPackageName());
	}

	/**
	 * Caches findViewById results per id so repeated binds of a recycled row skip the tree search;
	 * a lookup that found nothing is searched again on the next call, because a null entry counts
	 * as absent.
	 */
	public class ViewHolder {
		private View convertView;
		private SparseArray<View> buff;

		public ViewHolder(View convertView) {
			this.convertView = convertView;
			buff = new SparseArray<View>();
		}

		public <T extends View> T get(int id) {
			View res = buff.get(id);
			if (res == null) {
				res = convertView.findViewById(id);
				buff.put(id, res);
			}
			// Unchecked cast: the caller's expected view type must match the real view, or a
			// ClassCastException is thrown at the call site.
			return (T) res;
		}
	}
}
