/*
 * Drives a gift picker grid. Each cell shows a gift's icon, price, currency icon, corner badges, a
 * download progress ring, a backpack count and a cooldown bar. The focused cell gets a fully
 * opaque background, a playing icon animation and a combo label. getView binds cells from the list
 * passed to setData. setFocusedId and setCDtime restyle cells already laid out in the GridView by
 * reading the ViewHolder stored in each child's tag. giftFrom is fixed at construction and sets
 * the price colour, whether loading and cooldown are shown, and which CDGiftTimeHelper record set
 * is read and cleared. focusedId and giftClickCount are state shared between binding and focus
 * changes.
 */
package com.ixnetor.community.ui.biz.live.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.tendcloud.tenddata.TCAgent;
import com.ixnetor.common.ui.widget.AutoFitTextView;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.CollectionsUtils;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.common.util.UnitUtils;
import com.ixnetor.community.R;
import com.ixnetor.community.entity.base.BaseResourceBean;
import com.ixnetor.community.entity.hotdata.ResourceGiftBean;
import com.ixnetor.community.helper.CDGiftTimeHelper;
import com.ixnetor.community.helper.CallHelper;
import com.ixnetor.community.ui.widget.CircleProgressView;
import com.ixnetor.community.ui.widget.GiftCountdownView;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.listener.OnCountdownFinishListener;
import com.ixnetor.community.ui.widget.gridviewpager.CustomGridView;
import com.ixnetor.community.ui.widget.gridviewpager.FocusableAdapter;
import com.ixnetor.community.ui.widget.gridviewpager.ShowCDTime;
import com.ixnetor.community.util.ExtendUtilKt;
import com.ixnetor.community.util.UiTool;

import java.util.ArrayList;
import java.util.List;

/**
 * Implementing ShowCDTime lets a caller start a cooldown bar on a given cell through setCDtime.
 * focusedId is inherited from FocusableAdapter.
 */
public class ChatGiftAdapter extends FocusableAdapter implements ShowCDTime {
	private List<ResourceGiftBean> data;
	private Context                context;
	private GridView               gridView;
	private int                    giftFrom;//从何种场景打开的
	/**
	 * Index into the focused gift's combo list. setSendGiftClickNum moves it back one step per
	 * call and wraps from 0 to the last entry. focused() resets it to the last entry, or to 0 when
	 * combo is empty.
	 */
	private int							   giftClickCount;//礼物连击数的次序下标
	
	/**
	 * When non-empty, updateUi hides every cell whose gid is not in this list. When null or empty,
	 * no cell is hidden by it.
	 */
	private ArrayList selectedGids = null;

	/**
	 * Caches one cell's child views plus the gid, resource id and combo list of the gift last
	 * bound to it. It is stored as the cell's tag, so focus and cooldown calls can recover it from
	 * a GridView child.
	 */
	public static class ViewHolder {
		public SimpleDraweeView iconView;
		public AutoFitTextView  priceView;//礼物价格
		public ImageView ivCurrency;//蓝星金币图
		public View gift_root;
		public YzImageView         subimgView,second_subimg;
		public FrameLayout         container,fv_content;
		public int                 gid;
		public List<String>        combo;//礼物连击数列表
		private GiftCountdownView  giftCountdownView;
		private LinearLayout       gift_value_container;
		private YzTextView         giftNum;//礼物在背包的数量
		public String              resourceID;
		public CircleProgressView  iv_gift_loading;
		public TextView tv_click_send_gift_num;   //单击发送礼物的连击数量显示

		/**
		 * 礼物CD条
		 * 
		 * @param currentTime
		 * @param totalTime
		 * @param giftFrom
		 * @param gid
		 */
		public void countdownGift(long currentTime, long totalTime, final int giftFrom, final int gid) {
			LogUtils.debug("yaoshi ----> currentTime:"+currentTime+"  totalTime:"+totalTime);
			// Shows the bar and runs it from currentTime toward totalTime. When it finishes, a
			// background below full alpha (the 102 dim of an unfocused cell) is cleared to 0,
			// while a focused cell's 255 is kept. The bar is then hidden and the gift's record,
			// keyed by gid as a string, is removed from the room set when giftFrom is 1, otherwise
			// from the single-call set.
			giftCountdownView.setVisibility(View.VISIBLE);
			giftCountdownView.startCountDownTime(new OnCountdownFinishListener() {
				@RequiresApi(api = Build.VERSION_CODES.KITKAT)
				@Override
				public void countdownFinished() {
					if (container != null) {
						if (container.getBackground() != null && container.getBackground().mutate().getAlpha() < 255) {
							container.getBackground().mutate().setAlpha(0);
						}
					}
					giftCountdownView.setVisibility(View.GONE);
					if (giftFrom == 1) {
						CDGiftTimeHelper.instance().removeGift(StringUtils.int2String(gid, -1));
					} else {
						CDGiftTimeHelper.instance().removeGift_singlecall(StringUtils.int2String(gid, -1));
					}
				}
			}, currentTime, totalTime);
		}

		/**
		 * Applies the state that depends on download status, backpack count, the selected-gid
		 * filter and badges. getView calls it after the icon is set, passing the bean's tab and
		 * num.
		 */
		public void updateUi(BaseResourceBean resourceBean, int tab, int giftNum, int giftFrom, ArrayList selectedGids) {
			//当已设置显示的特定礼物列表时的处理
			if(selectedGids != null && selectedGids.size()>0) {
				ResourceGiftBean giftBean = (ResourceGiftBean) resourceBean;
				if (selectedGids.contains(giftBean.gid)) {
					fv_content.setVisibility(View.VISIBLE);
				} else {
					fv_content.setVisibility(View.GONE);
				}
			}
			//显示动画礼物下载进度条
			if (!resourceBean.isHasSuccessDownloadResource()
					&& (resourceBean.isWebpGift() || resourceBean.isAResource()) && giftFrom != 2) {
				// A WebP or A-resource gift that has not finished downloading shows its progress
				// ring and fades the cell to 20% alpha, except when giftFrom is 2. Every other
				// case restores full alpha, so a recycled cell does not stay faded.
				iv_gift_loading.setVisibility(View.VISIBLE);
				iv_gift_loading.setProgress(resourceBean.progress);
				gift_root.setAlpha(0.2f);
			} else {
				gift_root.setAlpha(1);
				iv_gift_loading.setVisibility(View.GONE);
			}
			//仅背包礼物有单页数量
			if (tab == -1 && giftNum > 0) {//礼物背包
				gift_value_container.setVisibility(View.GONE);
				subimgView.setVisibility(View.GONE);
				second_subimg.setVisibility(View.GONE);
				this.giftNum.setVisibility(View.VISIBLE);
				this.giftNum.setText(giftNum + ResourceUtils.getString(R.string.ge));
			} else {
				this.giftNum.setVisibility(View.GONE);
			}
			ResourceGiftBean giftBean = (ResourceGiftBean) resourceBean;
			//礼物上右下角标显示
			if (!TextUtils.isEmpty(giftBean.corner)) {
				subimgView.setVisibility(View.VISIBLE);
				ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(giftBean.corner), subimgView, -1);
			} else {
				subimgView.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(giftBean.secondcorner)) {
				second_subimg.setVisibility(View.VISIBLE);
				ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(giftBean.secondcorner), second_subimg, -1);
			} else {
				second_subimg.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * gridView must be the view this adapter feeds, because focus and cooldown calls index its
	 * children directly.
	 */
	public ChatGiftAdapter(Context context, GridView gridView, int giftFrom) {
		this.context = context;
		this.gridView = gridView;
		this.giftFrom = giftFrom;
	}

	/**
	 * Pads the grid to at least 6 cells. For example, 4 gifts give 6 cells, and getView makes the
	 * last 2 INVISIBLE. Null data gives 0 cells, and 10 is returned if sizing throws.
	 */
	@Override
	public int getCount() {
		int count = 0;
		try {
			if (data == null) {
				count = 0;
			} else if (data.size() < 6) {
				count = 6;
			} else {
				count = data.size();
			}
		} catch (Exception e) {
			e.printStackTrace();
			count = 10;
		}
		return count;
	}

	@Override
	public Object getItem(int position) {
		// Padding cells past the end of data have no item and return null.
		if (data == null || position >= data.size()) {
			return null;
		}
		return data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View view, ViewGroup parent) {
		ViewHolder viewHolder;
		// A new cell is inflated and its children are looked up once. A recycled cell reuses the
		// holder from its tag.
		if (view == null) {
			view = LayoutInflater.from(context).inflate(R.layout.view_gift_recharge, null);

			viewHolder = new ViewHolder();
			view.setTag(viewHolder);

			viewHolder.iconView = (SimpleDraweeView) view.findViewById(R.id.iv_icon);
			// A zero fade lets a recycled cell switch icons without a crossfade from the previous
			// gift.
			viewHolder.iconView.getHierarchy().setFadeDuration(0);
			viewHolder.gift_root = view.findViewById(R.id.gift_root);
			viewHolder.tv_click_send_gift_num = (TextView) view.findViewById(R.id.tv_click_send_gift_num);
			viewHolder.iv_gift_loading = (CircleProgressView) view.findViewById(R.id.iv_gift_loading);
			viewHolder.iv_gift_loading.setNeedText(false);
			viewHolder.iv_gift_loading.setProgressColor(ResourceUtils.getColor(R.color.white));
			viewHolder.iv_gift_loading.setBgColor(ResourceUtils.getColor(R.color.transparent_white_70));
			viewHolder.subimgView = (YzImageView) view.findViewById(R.id.iv_subimg);
			viewHolder.second_subimg = (YzImageView) view.findViewById(R.id.iv_second_subimg);
			viewHolder.priceView = (AutoFitTextView) view.findViewById(R.id.tv_price);
			viewHolder.container = (FrameLayout) view.findViewById(R.id.container);
			viewHolder.fv_content = (FrameLayout) view.findViewById(com.ixnetor.community.R.id.tv_content);
			viewHolder.giftCountdownView = (GiftCountdownView) view.findViewById(R.id.gift_countdown_view);
			viewHolder.gift_value_container = (LinearLayout) view.findViewById(R.id.gift_value_container);
			viewHolder.giftNum = (YzTextView) view.findViewById(R.id.iv_gift_num);
			// Scene 2 draws prices in black and every other scene draws them in white.
			if (giftFrom == 2) {
				viewHolder.priceView.setTextColor(ResourceUtils.getColor(R.color.black));
			} else {
				viewHolder.priceView.setTextColor(ResourceUtils.getColor(R.color.white));
			}
			// In scene 3, while CallHelper reports the caller state as false, the cell has no
			// background, so the alpha changes made on focus and cooldown have nothing to act on.
			if (giftFrom == 3 && (CallHelper.getInstance().getCallerState() == false)) {
				viewHolder.container.setBackgroundDrawable(null);
			}
			viewHolder.ivCurrency = (ImageView) view.findViewById(R.id.iv_currency);
		} else {
			viewHolder = (ViewHolder) view.getTag();
		}

		// 自定义gridview onmeasure 时不更新UI
		if (parent instanceof GridView && ((CustomGridView) parent).isOnMeasure) {
			return view;
		}
		try {
			// Positions past the data, which exist only because of getCount's padding, keep their
			// space in the layout but are INVISIBLE.
			if (position < data.size()) {
				view.setVisibility(View.VISIBLE);
				ResourceGiftBean resourceBean = data.get(position);
				viewHolder.resourceID = resourceBean.getResourceId();
				viewHolder.combo = resourceBean.getCombo();
				viewHolder.gid = resourceBean.gid;
				// A fresh Fresco controller is built on every bind. Only the focused position
				// autoplays its animation; other cells stay still until focused() starts them.
				viewHolder.iconView.setTag(resourceBean.icon);
				PipelineDraweeControllerBuilder pipelineDraweeControllerBuilder = Fresco.newDraweeControllerBuilder();
				pipelineDraweeControllerBuilder.setUri(UiTool.getSrcPic(resourceBean.icon));
				if (focusedId == position) {
					pipelineDraweeControllerBuilder.setAutoPlayAnimations(true);
				}
				AbstractDraweeController controller = pipelineDraweeControllerBuilder.build();
				viewHolder.iconView.setController(controller);
				viewHolder.iconView.getHierarchy().setPlaceholderImage(R.mipmap.icon_gift_placehold);

				viewHolder.updateUi(resourceBean, resourceBean.tab, resourceBean.num, giftFrom, selectedGids);
				//显示礼物角标
				if (!TextUtils.isEmpty(resourceBean.corner)) {
					viewHolder.subimgView.setVisibility(View.VISIBLE);
					ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(resourceBean.corner), viewHolder.subimgView, -1);
				} else {
					viewHolder.subimgView.setVisibility(View.GONE);
				}
				if (!TextUtils.isEmpty(resourceBean.secondcorner)) {
					viewHolder.second_subimg.setVisibility(View.VISIBLE);
					ImageLoaderHelper.getInstance().showMiddleImage(UiTool.getSrcPic(resourceBean.secondcorner), viewHolder.second_subimg, -1);
				} else {
					viewHolder.second_subimg.setVisibility(View.GONE);
				}

				// 显示礼物价格
				viewHolder.priceView.setText(UnitUtils.formatFloat(resourceBean.getPrice().longValue()));
				// 显示礼物价格右侧的小图标
				viewHolder.ivCurrency.setBackgroundResource(resourceBean.currencyDrawable());
				// 不是背包礼物，则显示cd条
				if (giftFrom != 2 && resourceBean.cdtime > 0) {
					long currentTime = 0;
					if (giftFrom == 1) {
						currentTime = CDGiftTimeHelper.instance().getCDtime("" + resourceBean.getGid());
					} else {
						currentTime = CDGiftTimeHelper.instance().getCDtime_singlecall("" + resourceBean.getGid());
					}

					if (currentTime > 0) {
						viewHolder.countdownGift(currentTime, resourceBean.cdtime * 1000, giftFrom, resourceBean.getGid());
					} else {
						if (giftFrom == 1) {
							CDGiftTimeHelper.instance().removeGift("" + resourceBean.getGid());
						} else {
							CDGiftTimeHelper.instance().removeGift_singlecall("" + resourceBean.getGid());
						}
					}
				}
				
				// Focus styling runs last with countdown false, so rebinding the focused cell in
				// scene 1 resets giftClickCount and shows the combo label again.
				focused(view, viewHolder, position == focusedId, false);
			} else {
				view.setVisibility(View.INVISIBLE);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return view;
	}

	/**
	 * Focused cells get a fully opaque background and a running icon animation. When countdown is
	 * false in scene 1, they also get a bold combo label showing the last combo entry, or the
	 * default string when combo is empty. Unfocused cells hide the label, stop the animation and
	 * set the background alpha to 0, or to 102 (40%) while the cooldown bar runs.
	 */
	private void focused(View view, ViewHolder viewHolder, boolean focused, boolean countdown) {
		if (focused) {
			// 通过drawable对象获取
			if (viewHolder.container.getBackground() != null) {
				viewHolder.container.getBackground().mutate().setAlpha(255);
			}

			final DraweeController draweeController = viewHolder.iconView.getController();
			if (draweeController != null && draweeController.getAnimatable() != null) {
				draweeController.getAnimatable().start();
			}

			List<String> combo = viewHolder.combo;
			if (!countdown && giftFrom == 1) {
				viewHolder.tv_click_send_gift_num.setVisibility(View.VISIBLE);
				viewHolder.tv_click_send_gift_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
				if (CollectionsUtils.isNotEmpty(combo)) {
					giftClickCount = combo.size() - 1;
					// The label pairs the x-prefix string with the last combo entry, which is also
					// where the tap cycle in setSendGiftClickNum starts.
					String comboNum = ResourceUtils.getString(R.string.x_str) + combo.get(giftClickCount);
					viewHolder.tv_click_send_gift_num.setText(comboNum);
				} else {
					giftClickCount = 0;
					viewHolder.tv_click_send_gift_num.setText(ResourceUtils.getString(R.string.default_send_gift_num));
				}
			}
		} else {
			if (viewHolder.container.getBackground() != null) {
				if (viewHolder.giftCountdownView.getCountdownState()==false) {
					viewHolder.container.getBackground().mutate().setAlpha(0);
				} else {
					viewHolder.container.getBackground().mutate().setAlpha(102);
				}
			}
			viewHolder.tv_click_send_gift_num.setVisibility(View.INVISIBLE);
			final DraweeController draweeController = viewHolder.iconView.getController();
			if (draweeController != null && draweeController.getAnimatable() != null) {
				draweeController.getAnimatable().stop();
			}
		}
	}

	/**
	 * Only the reference is replaced and notifyDataSetChanged is not called, so the grid shows the
	 * new list on its next refresh.
	 */
	public void setData(List<ResourceGiftBean> data) {
		this.data = data;
	}

	@Override
	public void setFocusedId(int focusedId) {
		// Before any cell is laid out, only the id is stored, and getView applies it on the next
		// bind.
		if (gridView.getChildCount() == 0) {
			this.focusedId = focusedId;
			return;
		}

		// 焦点切换时不在此处显示连击数
		if (this.focusedId != focusedId) {
			if (this.focusedId != -1) {
				View lastFocusedView = gridView.getChildAt(this.focusedId - gridView.getFirstVisiblePosition());
				ViewHolder viewHolder = (ViewHolder) lastFocusedView.getTag();
				focused(lastFocusedView, viewHolder, false, true);
			}

			if (focusedId != -1) {
				View currentFocusedView = gridView.getChildAt(focusedId - gridView.getFirstVisiblePosition());
				ViewHolder viewHolder = (ViewHolder) currentFocusedView.getTag();
				focused(currentFocusedView, viewHolder, true, true);
			}
		}
		// 设置单击发送礼物的连击值
		setSendGiftClickNum(focusedId);
		this.focusedId = focusedId;
	}

	/**
	 * 单击发送礼物的连击数的显示
	 */
	private void setSendGiftClickNum(int position) {
		// A negative position (no focus) and any scene other than 1 leave the label untouched.
		if(position<0){
			return;
		}
		if (giftFrom != 1) {// 仅房间内礼物设置
			return;
		}
		// 将上一次焦点的view下的连击更新
		if (focusedId != position) {
			View lastFocusedView = gridView.getChildAt(focusedId - gridView.getFirstVisiblePosition());
			if (lastFocusedView != null) {
				ViewHolder lastviewHolder = (ViewHolder) lastFocusedView.getTag();
				lastviewHolder.tv_click_send_gift_num.setVisibility(View.INVISIBLE);
			}
			giftClickCount = 0;
		}
		ResourceGiftBean bean = data.get(position);
		if (bean == null) {
			return;
		}
		View currentFocusedView = gridView.getChildAt(position - gridView.getFirstVisiblePosition());
		ViewHolder viewHolder = (ViewHolder) currentFocusedView.getTag();
		viewHolder.tv_click_send_gift_num.setVisibility(View.VISIBLE);
		viewHolder.tv_click_send_gift_num.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
		// With combo [1, 10, 66], repeat taps show x66, x10, x1 and then wrap to x66: an index of
		// 0 or less jumps to size - 1, otherwise it steps down by one. The chosen entry becomes
		// the bean's send count when numeric, else 1, and each step records a room_gift_batch
		// event. An empty combo fixes the count at 1 and shows x1.
		if (CollectionsUtils.isNotEmpty(bean.combo)) {
			// 从后向前循环显示礼物连击数
			if (giftClickCount <= 0) {
				giftClickCount = bean.combo.size() - 1;
			} else {
				giftClickCount--;
			}

			if (giftClickCount >= 0 && giftClickCount < bean.combo.size()) {
				String comboNum = bean.combo.get(giftClickCount);
				if (StringUtils.isNumber(comboNum)) {
					bean.setSendGiftNum(Integer.parseInt(comboNum));
				} else {
					bean.setSendGiftNum(1);
				}
				comboNum = "x" + comboNum;
				viewHolder.tv_click_send_gift_num.setText(comboNum);
				TCAgent tcAgent = new TCAgent();
				ExtendUtilKt.onEvent(tcAgent, "room_gift_batch");
			}
		} else {
			bean.setSendGiftNum(1);
			viewHolder.tv_click_send_gift_num.setText("x1");
		}
	}

	/**
	 * @param focusedId
	 *            礼物位置
	 * @param currentTime
	 * @param totalTime
	 */
	@Override
	public void setCDtime(int focusedId, long currentTime, long totalTime) {
		// Starts the bar on the cell at focusedId, using the gid bound to that cell. With no
		// laid-out children it only records the id as focused and starts nothing.
		if (gridView.getChildCount() == 0) {
			this.focusedId = focusedId;
			return;
		}
		View currentFocusedView = gridView.getChildAt(focusedId - gridView.getFirstVisiblePosition());
		ViewHolder viewHolder = (ViewHolder) currentFocusedView.getTag();
		viewHolder.countdownGift(currentTime, totalTime, giftFrom, viewHolder.gid);
	}

}
