/*
 * Builds the app's pop-up dialogs on top of CustomDialog: confirmations with one or two buttons,
 * bottom action sheets, a loading spinner, shortage prompts, draw prize exchange and result
 * screens, and an invite prompt with a countdown. Every builder reaches createDialog, directly or
 * by delegating to another builder, and createDialog pairs a layout id with a callback. That
 * callback looks up views by id, fills text, hides rows for null or empty input and wires click
 * listeners. Some window and cancel settings are applied to the returned dialog afterwards, and
 * most builders leave show() to the caller. Colour arguments use -1, or 0 in a few builders, to
 * mean "keep the layout's colour".
 */
package com.ixnetor.community.util;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.allen.fragmentstack.RootActivity;
import com.ixnetor.community.R;
import com.ixnetor.common.base.BaseActivity;
import com.ixnetor.common.base.BaseView;
import com.ixnetor.common.rx.ObservableWrapper;
import com.ixnetor.common.rx.RxSchedulers;
import com.ixnetor.common.ui.widget.YzImageView;
import com.ixnetor.common.util.DensityUtil;
import com.ixnetor.common.util.ImageLoaderHelper;
import com.ixnetor.common.util.LogUtils;
import com.ixnetor.common.util.ResourceUtils;
import com.ixnetor.common.util.ScreenUtils;
import com.ixnetor.common.util.StringUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.constant.DialogID;
import com.ixnetor.community.entity.im.room.msg.RoomTipsMessage;
import com.ixnetor.community.entity.net.DrawPrizeIssueBean;
import com.ixnetor.community.entity.net.RespLuckDrawWinAwardEntity;
import com.ixnetor.community.pay.helper.GoBuyDiamondHelperKt;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeIssueAdapter;
import com.ixnetor.community.ui.biz.drawprize.adapter.DrawPrizeManyResultAdapter;
import com.ixnetor.community.ui.widget.YzTextView;
import com.ixnetor.community.ui.widget.dialog.CustomDialog;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Has only static members: the builders, the createDialog factory, the DrawPrizeExchange callback
 * type and the progressBg field. It is never instantiated, and progressBg is its only shared
 * mutable state.
 */
public class CustomDialogUtils {


    /**
     * Written from the iv_Progress background each time a loading dialog from
     * showCommonLoadingDialog runs its view callback. It therefore refers to the drawable of the
     * most recently built loading dialog and stays null until one has run. It is public and
     * static; this class only writes it and never reads it back after the start call.
     */
    public static Drawable progressBg;

    public static void setIsJump(boolean isJump) {


    }

    /**
     * [房间弹窗]同意协议和隐私协议
     */
    public static CustomDialog showGoToOtherRoomDialog2(Context context, View.OnClickListener leftClickButton, View.OnClickListener rightClickButton) {
        // The content text is fixed and the title is forced to null, so tv_name is always hidden.
        // A null listener on either side is replaced by one that only dismisses, so both buttons
        // at least close the dialog. The dialog is returned without being shown.
        return createDialog(context, (CustomDialog.OnViewCreatedListener<CustomDialog>) dialog -> {
            CharSequence title = null;
            CharSequence content = "请先同意用户协议和隐私政策再进行下一步";
            TextView contentTv = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
            dialog.setText(com.ixnetor.community.R.id.tv_content, content);
            dialog.setText(R.id.tv_name, title);
            if (title == null) {
                dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
            }
            TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
            TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);

            if (leftClickButton != null) {
                leftButton.setOnClickListener(leftClickButton);
            } else {
                leftButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            if (rightClickButton != null) {
                rightButton.setOnClickListener(rightClickButton);
            } else {
                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // The labels are set after the listeners and replace whatever dialog_text_two_button
            // declares: the left reads 取消 and the right 同意并继续.
            leftButton.setText("取消");
            rightButton.setText("同意并继续");

        }, R.layout.dialog_text_two_button);
    }

    /**
     * [通杀弹窗]垂直样式双按钮公共弹窗
     */
    public static CustomDialog showVerticalTextTowButtonDialog(BaseView baseView, String titleText,
                                                               String firstBtnName, String secondBtnName, int firstBtnTextColor, int secondBtnTextColor,
                                                               View.OnClickListener onEtOneClickListener, View.OnClickListener onEtTwoClickListener) {

        // A null titleText keeps the layout's title text. A null listener leaves that button with
        // no click handler from here, so nothing dismisses by default, unlike the text two-button
        // builders.
        CustomDialog customDialog = createDialog(baseView.getContext(), dialog -> {
            if (titleText != null)
                ((YzTextView) dialog.findViewById(R.id.yztv_title)).setText(titleText);

            TextView tvOneBtn = ((YzTextView) dialog.findViewById(R.id.yztv_first_btn));
            if (firstBtnName != null) {
                tvOneBtn.setText(firstBtnName);
            }
            // -1 keeps the layout colour. A colour other than -1 is applied to the first button
            // even when firstBtnName is null.
            if (firstBtnTextColor != -1) {
                tvOneBtn.setTextColor(firstBtnTextColor);
            }

            TextView tvTwoBtn = ((YzTextView) dialog.findViewById(R.id.yztv_second_btn));
            // The second button is made visible only when secondBtnName is given. Otherwise it
            // keeps the visibility declared in dialog_vertical_text_button, although its colour
            // and listener are still applied.
            if (secondBtnName != null) {
                tvTwoBtn.setVisibility(View.VISIBLE);
                tvTwoBtn.setText(secondBtnName);
            }
            if (secondBtnTextColor != -1) {
                tvTwoBtn.setTextColor(secondBtnTextColor);
            }

            if (onEtOneClickListener != null)
                tvOneBtn.setOnClickListener(onEtOneClickListener);

            if (onEtTwoClickListener != null)
                tvTwoBtn.setOnClickListener(onEtTwoClickListener);

        }, R.layout.dialog_vertical_text_button);
        // Outside touches are turned off for this dialog. It is returned unshown, so the caller
        // calls show().
        if (customDialog != null)
            customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    /**
     * 通话功能检测中的提示弹窗
     */
    public static CustomDialog showCallNotOpenDialog(FragmentActivity activity, String content, String btnContent, View.OnClickListener listener) {
        // Content and button text are set unconditionally, so a null string becomes empty text
        // rather than hiding the view. Content is drawn in black and the button in
        // blue_text_color. The single listener on tv_confirm is the only action wired; a null
        // listener means the button does nothing from here.
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                YzTextView tv_confirm = (YzTextView) dialog.findViewById(R.id.tv_confirm);
                YzTextView yzTextView = dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                yzTextView.setText(content);
                tv_confirm.setText(btnContent);
                yzTextView.setTextColor(activity.getResources().getColor(R.color.black));
                tv_confirm.setTextColor(activity.getResources().getColor(R.color.blue_text_color));

                tv_confirm.setOnClickListener(listener);
            }
        }, R.layout.dialog_call_not_set_up_in_checking);

    }

    /**
     * 显示类似系统中的dialog的样式
     */
    public static CustomDialog showAlertDialog(Context activity, final String title, final String[] itemKeys, final AdapterView.OnItemClickListener onItemClickListener) {
        // The list is a plain ArrayAdapter over itemKeys, with dialog_alert_list_item1 as the row
        // layout. The position the listener receives indexes directly into itemKeys. Picking an
        // item does not dismiss the dialog here.
        CustomDialog customDialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView tv_name = (TextView) dialog.findViewById(R.id.tv_name);
                ListView listView = (ListView) dialog.findViewById(R.id.list_view);
                tv_name.setText(title);
                listView.setAdapter(new ArrayAdapter(activity, R.layout.dialog_alert_list_item1, itemKeys));
                listView.setOnItemClickListener(onItemClickListener);
            }
        }, R.layout.dialog_alert_layout1);
        if (customDialog != null) {
            // The width is 90% of the screen width, truncated by the int cast: a 1080 px wide
            // screen gives 972. Unlike most builders in this class, this one shows the dialog
            // before returning it.
            customDialog.setWidth((int) (ScreenUtils.getScreenWidth(activity) * 0.9));
            customDialog.show();
        }
        return customDialog;

    }

    @Deprecated
    public static CustomDialog showTwoButtonDialog(final FragmentActivity activity, final CharSequence title, final CharSequence content,
                                                   final String leftButton, final String rightButton, final View.OnClickListener onLeftClickButton,
                                                   final View.OnClickListener onRightClickButton, final int leftTextColor, final int rightTextColor) {
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                // Inside the callback the dialog is made non-cancelable. A null title hides
                // tv_name and a null content hides tv_content. A non-null content is not forced
                // visible; only the title is toggled both ways.
                dialog.setCancelable(false);
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                dialog.setText(R.id.tv_name, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                TextView leftButtonTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButtonTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                // A null listener leaves that button without a handler, so it does nothing rather
                // than dismissing. This differs from showTextTwoButtonDialog, which falls back to
                // dismiss.
                if (onLeftClickButton != null) {
                    leftButtonTextView.setOnClickListener(onLeftClickButton);
                }

                if (onRightClickButton != null) {
                    rightButtonTextView.setOnClickListener(onRightClickButton);
                }

                leftButtonTextView.setText(leftButton);
                rightButtonTextView.setText(rightButton);
                // -1 is the int value of opaque white (0xFFFFFFFF). So a caller cannot request
                // pure white through these colour arguments; -1 always means "keep the layout
                // colour".
                if (leftTextColor != -1) {
                    leftButtonTextView.setTextColor(leftTextColor);
                }
                if (rightTextColor != -1) {
                    rightButtonTextView.setTextColor(rightTextColor);
                }

            }
        }, R.layout.dialog_two_button);
    }

    /**
     * 对话框
     */
    private static CustomDialog createDialog(Context context, CustomDialog.OnViewCreatedListener<CustomDialog> onViewCreatedListener, int dialogLayoutId) {
        // Only constructs the dialog for the layout and registers the callback; no view is looked
        // up here. The callbacks in this class touch views only inside onViewCreated, so they run
        // when CustomDialog invokes that listener, not when a builder returns.
        CustomDialog dialog = new CustomDialog(dialogLayoutId, context);
        dialog.setOnViewCreatedListener(onViewCreatedListener);
        return dialog;
    }

    /**
     * 显示只有一个按钮的文本对话框
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, CharSequence title, final CharSequence content, final String confirm,
                                                          final int btnTextColor, final View.OnClickListener onClickConfirm) {
        // This is the only builder that checks context and returns null for it. The two short
        // overloads below read resources from context before delegating, so they need a non-null
        // context to get this far.
        if (context == null) {
            return null;
        } else {
            CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

                @Override
                public void onViewCreated(CustomDialog dialog) {
                    // Texts are set first and the null checks follow. A null title or content then
                    // hides its view. A non-null content does not force tv_content visible; only
                    // tv_name is toggled both ways.
                    dialog.setText(R.id.tv_confirm, confirm);
                    dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                    dialog.setText(R.id.tv_name, title);
                    TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);

                    if (title == null) {
                        dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                    } else {
                        dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                    }

                    if (content == null) {
                        dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                    }
                    // Here 0 (fully transparent) is the "keep layout colour" value, not -1.
                    // showZhQuanExchangeDiamondSucceedDialog relies on this by passing 0.
                    if (btnTextColor != 0) {
                        confirmTv.setTextColor(btnTextColor);
                    }
                    if (onClickConfirm != null) {
                        confirmTv.setOnClickListener(onClickConfirm);
                    }
                }
            }, R.layout.dialog_text_single_button);
            // Back press does not cancel this dialog. It is returned unshown.
            dialog.setCancelable(false);
            return dialog;
        }
    }

    public static CustomDialog showTextSingleButtonDialog(Context context, CharSequence title, final CharSequence content,
                                                          View.OnClickListener onClickConfirm) {
        // Defaults: the button text comes from R.string.confirm and the button colour is
        // orange_text_color.
        return showTextSingleButtonDialog(context, title, content, context.getString(R.string.confirm), context.getResources().getColor(R.color.orange_text_color), onClickConfirm);
    }

    public static CustomDialog showTextSingleButtonDialog(Context context, CharSequence title, final CharSequence content,
                                                          final String confirm, View.OnClickListener onClickConfirm) {
        return showTextSingleButtonDialog(context, title, content, confirm, context.getResources().getColor(R.color.orange_text_color), onClickConfirm);

    }

    /**
     * 钻圈兑换成功弹窗
     *
     * @param content         弹窗的内容(兑换了xx钻石)
     * @param buttonName      按钮的名字(复用弹窗参数, 按钮名称)
     * @param onConfirmAction 按钮的点击事件(复用弹窗参数, 点击事件)
     */
    public static CustomDialog showZhQuanExchangeDiamondSucceedDialog(FragmentActivity activity, CharSequence content, final String buttonName, final View.OnClickListener onConfirmAction) {
        // The null title hides the name row, and colour 0 keeps the layout's button colour. The
        // dialog comes back non-cancelable and unshown, as from the delegate.
        return showTextSingleButtonDialog(activity, null, content, buttonName, 0, onConfirmAction);
    }


    public static CustomDialog showLongTextSingleButtonDialog(final Context context, CharSequence title, final CharSequence content,
                                                              int titleSize, int contentSize, int gravity, final String confirm, final int btnTextColor,final int contentTextColor, final View.OnClickListener onClickConfirm) {
        // titleSize and contentSize go through CustomDialog's three-argument setText; the
        // overloads below pass 0 for both. A gravity of -1 keeps the layout's gravity, while for
        // example Gravity.CENTER centres the content. Both colours use -1 as "keep the layout
        // colour". The dialog is returned unshown and its cancel settings are not changed here.
        return createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, confirm);
                dialog.setText(com.ixnetor.community.R.id.tv_content, content, contentSize);

                LogUtils.i("ContentSize:" + contentSize);
                LogUtils.i("titleSize:" + titleSize);

                dialog.setText(R.id.tv_name, title, titleSize);
                TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);

                TextView contentTextView = dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                if (gravity != -1) {
                    contentTextView.setGravity(gravity);
                }

                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                if (btnTextColor != -1) {
                    confirmTv.setTextColor(btnTextColor);
                }
                if (contentTextColor!=-1){
                    contentTextView.setTextColor(contentTextColor);
                }
                if (onClickConfirm != null) {
                    confirmTv.setOnClickListener(onClickConfirm);
                }
            }
        }, R.layout.dialog_long_text_single_button);
    }

    public static CustomDialog showLongTextSingleButtonDialog(FragmentActivity activity, CharSequence title, final CharSequence content,
                                                              final String confirm,  final int btnTextColor, final View.OnClickListener onClickConfirm) {
        // Passes 0 for both sizes, -1 for gravity and -1 for the content colour, so only the
        // button colour can differ from the layout.
        return showLongTextSingleButtonDialog(activity, title, content, 0, 0, -1, confirm, btnTextColor,-1, onClickConfirm);
    }

    public static CustomDialog showLongTextSingleButtonDialog(FragmentActivity activity, CharSequence title, final CharSequence content,
                                                              final String confirm,  final View.OnClickListener onClickConfirm) {
        // Same as above, with orange_text_color for the button.
        return showLongTextSingleButtonDialog(activity, title, content, 0, 0, -1, confirm, activity.getResources().getColor(R.color.orange_text_color),-1, onClickConfirm);
    }


    public static CustomDialog showLongTextSingleButtonDialog(FragmentActivity activity, CharSequence title, final CharSequence content,
                                                              final String confirm, int btnTextColor,int contentTextColor, final View.OnClickListener onClickConfirm) {
        // Keeps the sizes and gravity from the layout but lets the caller choose both colours.
        return showLongTextSingleButtonDialog(activity, title, content, 0, 0, -1, confirm, btnTextColor,contentTextColor, onClickConfirm);
    }

    /**
     * 显示两个按钮的文本对话框
     *
     * @param leftClickButton  左侧按钮点击事件
     * @param rightClickButton 右侧按钮点击事件
     */
    public static CustomDialog showTextTwoButtonDialog(Context context, CharSequence title, final CharSequence content,
                                                       final String leftText, final String rightText, final View.OnClickListener leftClickButton,
                                                       final View.OnClickListener rightClickButton, final int leftTextColor, final int rightTextColor, final int expressionResId) {
        // Always shows the dialog, because isShow is passed as true.
        return showTextTwoButtonDialog(true, context, title, content, leftText, rightText,
                leftClickButton, rightClickButton, leftTextColor, rightTextColor, expressionResId);
    }


    public static CustomDialog showTextTwoButtonDialog(final boolean isShow, Context context, final CharSequence title, final CharSequence content,
                                                       final String leftText, final String rightText, final View.OnClickListener leftClickButton,
                                                       final View.OnClickListener rightClickButton, final int leftTextColor, final int rightTextColor, final int expressionResId) {
        // isShow lets a caller build the dialog without showing it. An expressionResId of -1 skips
        // the image; any other value is handed to setImageResrouce for iv_expression.
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {


                if (expressionResId != -1) {
                    dialog.setImageResrouce(R.id.iv_expression, expressionResId);
                }
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                dialog.setText(R.id.tv_name, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);
                // A null listener on either side becomes a plain dismiss, so both buttons at least
                // close the dialog.
                if (leftClickButton != null) {
                    leftButton.setOnClickListener(leftClickButton);
                } else {
                    leftButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                if (rightClickButton != null) {
                    rightButton.setOnClickListener(rightClickButton);
                } else {
                    rightButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                // The labels are applied unconditionally, so a null leftText or rightText clears
                // the label instead of keeping the layout's text.
                leftButton.setText(leftText);
                rightButton.setText(rightText);
                if (leftTextColor != -1) {
                    leftButton.setTextColor(leftTextColor);
                }
                if (rightTextColor != -1) {
                    rightButton.setTextColor(rightTextColor);
                }
            }
        }, R.layout.dialog_text_two_button);
        // The dialog is shown here only when isShow is true; otherwise the caller shows it.
        if (isShow && customDialog != null) {
            customDialog.show();
        }
        return customDialog;
    }

    public static CustomDialog showNetHeadTextTwoButtonDialog(Context context, CharSequence title, final CharSequence content,
                                                              final String leftText, final String rightText, final View.OnClickListener leftClickButton,
                                                              final View.OnClickListener rightClickButton, final int leftTextColor, final int rightTextColor, final String imag) {
        // A non-empty imag, as judged by StringUtils.isNotEmpty, is loaded into iv_expression at a
        // fixed 50dp by 50dp, converted with DensityUtil.dip2px, using the circle placeholder.
        // Otherwise the layout's image stays. The rest mirrors showTextTwoButtonDialog, but the
        // dialog is returned unshown.
        return createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {

                if (StringUtils.isNotEmpty(imag)) {
                    YzImageView imageView = (YzImageView) dialog.findViewById(R.id.iv_expression);
                    ImageLoaderHelper.getInstance().showFixImage(imag, imageView, DensityUtil.dip2px(50), DensityUtil.dip2px(50), R.mipmap.default_place_holder_circle);
                }
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                dialog.setText(R.id.tv_name, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);
                if (leftClickButton != null) {
                    leftButton.setOnClickListener(leftClickButton);
                } else {
                    leftButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                if (rightClickButton != null) {
                    rightButton.setOnClickListener(rightClickButton);
                } else {
                    rightButton.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                leftButton.setText(leftText);
                rightButton.setText(rightText);
                if (leftTextColor != -1) {
                    leftButton.setTextColor(leftTextColor);
                }
                if (rightTextColor != -1) {
                    rightButton.setTextColor(rightTextColor);
                }
            }
        }, R.layout.dialog_net_head_text_two_button);
    }

    public static CustomDialog showMoreRowTextTwoButtonDialog(FragmentActivity context, CharSequence title,
                                                              final CharSequence content, final String leftButton, final String rightButton,
                                                              final View.OnClickListener onLeftClickButton, final View.OnClickListener onRightClickButton,
                                                              final int leftTextColor, final int rightTextColor, final int expressionResId) {
        // Fills the views the same way as showTextTwoButtonDialog, including the dismiss fallback
        // and the -1 colour and image values, but uses dialog_more_raw_text_two_button. It is
        // returned without being shown.
        return createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                if (expressionResId != -1) {
                    dialog.setImageResrouce(R.id.iv_expression, expressionResId);
                }
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                dialog.setText(R.id.tv_name, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                TextView leftButtonTextView = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButtonTextView = (TextView) dialog.findViewById(R.id.tv_right_button);
                if (onLeftClickButton != null) {
                    leftButtonTextView.setOnClickListener(onLeftClickButton);
                } else {
                    leftButtonTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                if (onRightClickButton != null) {
                    rightButtonTextView.setOnClickListener(onRightClickButton);
                } else {
                    rightButtonTextView.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }

                leftButtonTextView.setText(leftButton);
                rightButtonTextView.setText(rightButton);
                if (leftTextColor != -1) {
                    leftButtonTextView.setTextColor(leftTextColor);
                }
                if (rightTextColor != -1) {
                    rightButtonTextView.setTextColor(rightTextColor);
                }
            }
        }, R.layout.dialog_more_raw_text_two_button);
    }

    public static CustomDialog showTextTwoButtonDialog(Context context, final CharSequence content, View.OnClickListener
            onClickConfirm, View.OnClickListener onClickCancel) {
        // The first listener, onClickConfirm, goes to the left button labelled 取消. The second,
        // onClickCancel, goes to the right button labelled 确定, drawn in orange_text_color. Null
        // listeners dismiss, the title is hidden and no image is set. The dialog is shown at once
        // through the delegate.
        return showTextTwoButtonDialog(context, null, content, "取消", "确定",
                onClickConfirm, onClickCancel, -1, context.getResources().getColor(R.color.orange_text_color),
                -1);
    }

    public static CustomDialog showTextTwoButtonDialog(FragmentActivity context, final CharSequence content,
                                                       final String left_btn, final String right_btn, View.OnClickListener
                                                               onClickConfirm, View.OnClickListener onClickCancel) {
        // Same listener mapping as above, with labels chosen by the caller. Shown at once.
        return showTextTwoButtonDialog(context, null, content, left_btn, right_btn,
                onClickConfirm, onClickCancel, -1, context.getResources().getColor(R.color.orange_text_color),
                -1);
    }

    /**
     * 钻圈兑换钻石确认提示弹窗
     *
     * @param content         弹窗内容(确定兑换xx钻石吗)
     * @param buttonName      右侧按钮文字Text(复用弹窗参数, 确定)
     * @param onConfirmAction 右侧按钮点的击事件(复用弹窗参数, 点击事件)
     */
    public static CustomDialog showZhaiQuanExchangeDiamondAffirmDialog(FragmentActivity context, final CharSequence content,
                                                                       final String cancelButtonName, final String buttonName,
                                                                       final View.OnClickListener onConfirmAction, final int btnTextColor) {
        // The left listener is passed as null, so the cancel button only dismisses. The right
        // button runs onConfirmAction in btnTextColor. The dialog is shown immediately through the
        // delegate.
        return showTextTwoButtonDialog(context, null, content, cancelButtonName, buttonName,
                null, onConfirmAction, -1, btnTextColor,
                -1);
    }

    public static CustomDialog showEditPhotoDialog(FragmentActivity context, CharSequence title,
                                                   final CharSequence topContent, final CharSequence bottomContent, View.OnClickListener onClickTop,
                                                   View.OnClickListener onClickBottom) {
        // A null text hides its row, but a non-null value never forces a row visible. A null
        // listener leaves that row without a click action.
        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_name, title);
                if (title == null) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_content_top, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_content_bottom, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                }
                TextView topTextView = (TextView) dialog.findViewById(R.id.tv_content_top);
                TextView bottomTextView = (TextView) dialog.findViewById(R.id.tv_content_bottom);
                if (onClickTop != null) {
                    topTextView.setOnClickListener(onClickTop);
                }
                if (onClickBottom != null) {
                    bottomTextView.setOnClickListener(onClickBottom);
                }
            }
        }, R.layout.dialog_edit_photo);
        if (dialog != null) {
            // Shown before returning, like showAlertDialog.
            dialog.show();
        }
        return dialog;

    }

    public static CustomDialog showCommonLoadingDialog(Context context, final String tip) {

        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {

                // A null tip keeps the text that dialog_common_loading declares for
                // tv_loading_tip.
                if (tip != null) {
                    dialog.setText(R.id.tv_loading_tip, tip);
                }
                // Both backgrounds are cast to AnimationDrawable, so iv_Progress and dot_progress
                // need animation-list backgrounds; anything else throws ClassCastException.
                // progressBg is assigned before the cast, and each animation is started once when
                // this callback runs.
                View viewById = dialog.findViewById(R.id.iv_Progress);
                progressBg = viewById.getBackground();


                AnimationDrawable animationDrawable = (AnimationDrawable) dialog.findViewById(R.id.dot_progress).getBackground();


                if (progressBg != null) {
                    final AnimationDrawable progressDrawable = (AnimationDrawable) progressBg;
                    progressDrawable.start();
                }

                if (animationDrawable != null) {
                    animationDrawable.start();
                }

            }
        }, R.layout.dialog_common_loading);
        // Not cancelable, so back press does not close the loading dialog. Closing it is left to
        // the caller.
        dialog.setCancelable(false);
        return dialog;
    }

    public static CustomDialog showCommonLoadingDialog(Context context) {
        // The tip string is read from YzApplication.context, not from the context argument.
        return showCommonLoadingDialog(context, YzApplication.context.getString(R.string.loading));
    }

    /**
     * 钻圈不足弹窗
     */
    public static CustomDialog showZhaiQuanNotEnoughDialog(FragmentActivity activity, View.OnClickListener listener, View.OnClickListener rightListener,
                                                           String buttonName, String tip) {
        // buttonName becomes the dialog's content text and tip becomes the right button's label.
        // The title is hidden and the left label keeps the layout's text. The right button also
        // goes to buy diamonds for RootActivity hosts.
        return showDiamondNotEnoughDialog(activity, false, listener, rightListener, buttonName, null, tip);
    }

    /**
     * 钻石购买弹窗(隐藏标题)
     */
    public static CustomDialog showDiamondNotEnoughDialogWithoutTitle(FragmentActivity activity, View.OnClickListener listener, View.OnClickListener actionListener, String s) {
        // Hides the title and uses s as the content. Both button labels stay as laid out.
        return showDiamondNotEnoughDialog(activity, false, listener, actionListener, s, null, null);
    }

    /**
     * 钻石不足弹窗(显示标题)
     */
    public static CustomDialog showDiamondNotEnoughDialog(FragmentActivity activity, View.OnClickListener listener, View.OnClickListener actionListener, String s) {
        // Same as the variant without a title, but tv_name is shown.
        return showDiamondNotEnoughDialog(activity, true, listener, actionListener, s, null, null);
    }

    /**
     * 钻石不足弹窗, 点击右侧按钮后跳转购买钻石
     *
     * @param showUserAvata  是否显示标题
     * @param leftListener   左侧按钮点击事件
     * @param rightListener  右侧按钮点击事件
     * @param s              弹窗显示的内容信息
     * @param leftClickText  左侧按钮显示信息, 为空的时候采用默认文字
     * @param rightBtnText   右侧按钮显示信息, 为空的时候采用默认文字
     */
    public static CustomDialog showDiamondNotEnoughDialog(FragmentActivity activity, final boolean showUserAvata, final View.OnClickListener leftListener, final View.OnClickListener rightListener,
                                                          final String s, final String leftClickText, final String rightBtnText) {
        // showUserAvata only toggles tv_name's visibility; the title text itself comes from the
        // layout. Null button texts keep the layout's labels.
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView textView = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                if (showUserAvata) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }
                textView.setText(s);

                TextView leftClickButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightClickButton = (TextView) dialog.findViewById(R.id.tv_right_button);

                if (leftClickText != null) {
                    leftClickButton.setText(leftClickText);
                }

                if (rightBtnText != null) {
                    rightClickButton.setText(rightBtnText);
                }
                // A null leftListener leaves the left button with no click action from this
                // method, so it does not dismiss.
                if (leftListener != null) {
                    leftClickButton.setOnClickListener(leftListener);
                }
                // The right button always has a handler. The caller's listener runs first; then,
                // only when the activity is a RootActivity, the activity is passed as a
                // BaseActivity to goBuyDiamond. The dialog is not dismissed here.
                rightClickButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (rightListener != null) {
                            rightListener.onClick(v);
                        }
                        if (activity instanceof RootActivity) {
                            GoBuyDiamondHelperKt.goBuyDiamond((BaseActivity) activity);
                        }
                    }
                });
            }
        }, R.layout.dialog_diamond_not_enough);
    }

    /**
     * 单人通话结束的时候弹出的弹窗
     *
     * @param showUserAvata   是否显示标题
     * @param s               弹窗显示的内容信息
     * @param leftClickText   左侧按钮显示信息, 为空的时候采用默认文字
     * @param cancellBtnText  右侧按钮显示信息, 为空的时候采用默认文字
     * @param onClickListener 右侧按钮点击事件
     */
    public static CustomDialog showSingleCallEndDialog(FragmentActivity activity, final boolean showUserAvata, final String s,
                                                       final String leftClickText, final String cancellBtnText, final View.OnClickListener onClickListener) {
        // The left button always dismisses. The right button runs onClickListener, with no
        // fallback when that listener is null. Null texts keep the layout's labels, and
        // showUserAvata only toggles tv_name.
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView textView = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                if (showUserAvata) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }
                textView.setText(s);

                TextView leftClickButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightClickButton = (TextView) dialog.findViewById(R.id.tv_right_button);

                if (leftClickText != null) {
                    leftClickButton.setText(leftClickText);
                }

                if (cancellBtnText != null) {
                    rightClickButton.setText(cancellBtnText);
                }

                leftClickButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                rightClickButton.setOnClickListener(onClickListener);

            }
        }, R.layout.dialog_single_call_end);
    }

    /**
     * 房间内银币不足
     */
    public static CustomDialog showYinbiNotEnoughDialogInRoom(Context activity, final View.OnClickListener diamondExchageListener) {
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                // The full message, orange_text_color and the "insufficient" string are passed to
                // StringUtils.processColor, and its result fills tv_content_top. The left button
                // always dismisses; the right runs diamondExchageListener, with nothing wired when
                // that is null.
                dialog.setText(R.id.tv_content_top, StringUtils.processColor(YzApplication.context.getString(R.string.you_zhai_bi_insufficient), activity.getResources().getColor(R.color.orange_text_color), YzApplication.context.getString(R.string.insufficient)));
                TextView leftBtn = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightBtn = (TextView) dialog.findViewById(R.id.tv_right_button);
                leftBtn.setText(YzApplication.context.getString(R.string.cancel));
                rightBtn.setText(R.string.orange_diamond_exchange);
                leftBtn.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                rightBtn.setOnClickListener(diamondExchageListener);
            }
        }, R.layout.dialog_yinbi_not_enough);
    }

    public static CustomDialog showLiveWarningDialog(Context context, CharSequence title,
                                                     final CharSequence content, final String confirm,
                                                     final View.OnClickListener onButtonClick) {

        // Emptiness is judged with TextUtils.isEmpty, so null and "" both hide the title, the
        // content or the button. Unlike most builders here, each view is also set visible again
        // when its text is non-empty. Content and title go through the three-argument setText with
        // sizes 16 and 18.
        return createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, confirm);
                dialog.setText(com.ixnetor.community.R.id.tv_content, content, 16);
                dialog.setText(R.id.tv_name, title, 18);
                TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);
                TextView contentTV = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                if (TextUtils.isEmpty(title)) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                }

                if (TextUtils.isEmpty(content)) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                } else {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.VISIBLE);
                }
                if (TextUtils.isEmpty(confirm)) {
                    dialog.findViewById(R.id.tv_confirm).setVisibility(View.GONE);
                } else {
                    // Outside touches are turned off only when a confirm button is shown. With no
                    // button, this callback leaves the outside-touch setting untouched.
                    dialog.setCanceledOnTouchOutside(false);

                    dialog.findViewById(R.id.tv_confirm).setVisibility(View.VISIBLE);
                }
                if (onButtonClick != null) {
                    confirmTv.setOnClickListener(onButtonClick);
                }
            }
        }, R.layout.dialog_live_waring);
    }

    /**
     * 从底部弹出的拍照/相册选择弹窗
     */
    public static CustomDialog showSelectPhotoDialog(FragmentActivity activity, CharSequence topContent, CharSequence bottomContent,
                                                     View.OnClickListener onClickTop, View.OnClickListener onClickBottom) {
        // A null text hides its row. Cancel always dismisses, while the other two rows act only
        // when their listener is non-null.
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_photograph, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_photograph).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_select_album, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_select_album).setVisibility(View.GONE);
                }
                TextView photographTv = (TextView) dialog.findViewById(R.id.tv_photograph);
                TextView albumTv = (TextView) dialog.findViewById(R.id.tv_select_album);
                TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
                if (onClickTop != null) {
                    photographTv.setOnClickListener(onClickTop);
                }
                if (onClickBottom != null) {
                    albumTv.setOnClickListener(onClickBottom);
                }
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, R.layout.dialog_select_photo_button);

        // The window is anchored to the bottom of the screen, and R.style.dialogstyle provides its
        // window animations. getWindow() is used without a null check.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        return dialog;
    }

    /**
     * 从底部弹出的空间音频操作弹窗, 下方选项为红色
     */
    public static CustomDialog zoneAudioOptionDialog(FragmentActivity activity, CharSequence topContent, CharSequence bottomContent,
                                                     View.OnClickListener onClickTop, View.OnClickListener onClickBottom) {
        // Uses the same layout and window setup as showSelectPhotoDialog. The only difference is
        // that the bottom option is drawn in Color.RED.
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_photograph, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_photograph).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_select_album, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_select_album).setVisibility(View.GONE);
                }
                TextView topTextView = (TextView) dialog.findViewById(R.id.tv_photograph);
                TextView bottomTextView = (TextView) dialog.findViewById(R.id.tv_select_album);
                bottomTextView.setTextColor(Color.RED);
                TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
                if (onClickTop != null) {
                    topTextView.setOnClickListener(onClickTop);
                }
                if (onClickBottom != null) {
                    bottomTextView.setOnClickListener(onClickBottom);
                }
                cancelTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, R.layout.dialog_select_photo_button);

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.dialogstyle);
        return dialog;
    }

    /**
     * 认证弹窗, 左侧按钮关闭弹窗, 右侧按钮使用传入的点击事件
     */
    public static CustomDialog showVerifyDialog(FragmentActivity activity, CharSequence title, CharSequence topContent,
                                                CharSequence bottomContent, View.OnClickListener onClickTop) {
        // topContent and bottomContent are the left and right button labels, and a null label
        // hides that button. onClickTop is bound to the right button, and the left one always
        // dismisses. The title is set without any visibility toggling.
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                dialog.setText(R.id.tv_name, title);
                dialog.setText(R.id.tv_left_button, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_left_button).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_right_button, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_right_button).setVisibility(View.GONE);
                }
                TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);
                if (onClickTop != null) {
                    rightButton.setOnClickListener(onClickTop);
                }
                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, R.layout.dialog_verify_button);
    }

    public static CustomDialog showVerifyExampleDialog(FragmentActivity activity) {
        // Only the close icon is wired, and it dismisses the dialog.
        return createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                ImageView closeImg = (ImageView) dialog.findViewById(R.id.yzimg_close);
                closeImg.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
        }, R.layout.dialog_verify_example);
    }

    /**
     * Callback for the two draw prize exchange dialogs: onExchange receives the prize id and the
     * chosen count, and onCancel fires from the left button. Neither dialog dismisses itself, so
     * the implementation decides whether to close it.
     */
    public static interface DrawPrizeExchange {
        void onExchange(int pid, int count);

        void onCancel();
    }


    /**
     * 礼物升级
     */
    public static CustomDialog showCannotSendHongbaoDialog(Context context, final View.OnClickListener leftClickButton, final View.OnClickListener rightClickButton) {
        return createDialog(context, dialog -> {
            CharSequence title = null;
            TextView contentTv = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
            // The content is the coloured text from
            // RoomTipsMessage.getHongbaoSendTips().getColorfulString, built against tv_content.
            // The title is always null, so tv_name is hidden.
            dialog.setText(com.ixnetor.community.R.id.tv_content, RoomTipsMessage.getHongbaoSendTips().getColorfulString(contentTv, null, null));
            dialog.setText(R.id.tv_name, title);
            if (title == null) {
                dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
            }
            TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
            TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);

            if (leftClickButton != null) {
                leftButton.setOnClickListener(leftClickButton);
            } else {
                leftButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            if (rightClickButton != null) {
                rightButton.setOnClickListener(rightClickButton);
            } else {
                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            // Fixed labels 取消 and 送礼物升级, with two fixed opaque colours set through Color.argb.
            // Null listeners dismiss, as in showTextTwoButtonDialog.
            leftButton.setText("取消");
            rightButton.setText("送礼物升级");


            //字体颜色
            leftButton.setTextColor(Color.argb(0xFF, 0x07, 0x91, 0xFF));
            rightButton.setTextColor(Color.argb(0xFF, 0xFF, 0x66, 0x00));

        }, R.layout.dialog_text_two_button);
    }

    /**
     * 前往看发布位置
     * @param content 弹窗内容
     */
    public static CustomDialog showGoToOtherRoomDialog(Context context, final CharSequence content, final View.OnClickListener leftClickButton, final View.OnClickListener rightClickButton) {
        // Same pattern as showCannotSendHongbaoDialog, but with the caller's content and the
        // labels 取消 and 去看看 in the same two colours.
        return createDialog(context, dialog -> {
            CharSequence title = null;
            TextView contentTv = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
            dialog.setText(com.ixnetor.community.R.id.tv_content, content);
            dialog.setText(R.id.tv_name, title);
            if (title == null) {
                dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
            } else {
                dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
            }
            TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
            TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);

            if (leftClickButton != null) {
                leftButton.setOnClickListener(leftClickButton);
            } else {
                leftButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }

            if (rightClickButton != null) {
                rightButton.setOnClickListener(rightClickButton);
            } else {
                rightButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
            }
            leftButton.setText("取消");
            rightButton.setText("去看看");


            //字体颜色
            leftButton.setTextColor(Color.argb(0xFF, 0x07, 0x91, 0xFF));
            rightButton.setTextColor(Color.argb(0xFF, 0xFF, 0x66, 0x00));

        }, R.layout.dialog_text_two_button);
    }

    /**
     * 显示只有一个按钮的文本对话框(不显示标题)
     */
    public static CustomDialog showTextSingleButtonDialog(final Context context, CharSequence content, int gravity, final String confirm, final int btnTextColor, final View.OnClickListener onClickConfirm) {

        // The title is always hidden. gravity is applied with no sentinel check, so callers pass a
        // real Gravity value. Colour 0 keeps the layout's button colour. The dialog is
        // non-cancelable and returned unshown.
        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, confirm);
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);

                TextView contentTextView = dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                contentTextView.setGravity(gravity);
                dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                if (btnTextColor != 0) {
                    confirmTv.setTextColor(btnTextColor);
                }
                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                if (onClickConfirm != null) {
                    confirmTv.setOnClickListener(onClickConfirm);
                }
            }

        }, R.layout.dialog_text_single_button);
        dialog.setCancelable(false);
        return dialog;

    }

    public static CustomDialog singleButtonDialog(final Context context, CharSequence content, int gravity, final String confirm, final int btnTextColor, final View.OnClickListener onClickConfirm,String titleText) {

        // Uses dialog_single_button. tv_name is shown with titleText only when TextUtils.isEmpty
        // is false. Colour 0 keeps the layout colour, and gravity is applied unconditionally.
        CustomDialog dialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(CustomDialog dialog) {
                dialog.setText(R.id.tv_confirm, confirm);
                dialog.setText(com.ixnetor.community.R.id.tv_content, content);
                TextView confirmTv = (TextView) dialog.findViewById(R.id.tv_confirm);

                TextView contentTextView = dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                contentTextView.setGravity(gravity);
                if (TextUtils.isEmpty(titleText)) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                    TextView viewById = (TextView) dialog.findViewById(R.id.tv_name);
                    viewById.setText(titleText);
                }

                if (btnTextColor != 0) {
                    confirmTv.setTextColor(btnTextColor);
                }
                if (content == null) {
                    dialog.findViewById(com.ixnetor.community.R.id.tv_content).setVisibility(View.GONE);
                }
                if (onClickConfirm != null) {
                    confirmTv.setOnClickListener(onClickConfirm);
                }
            }

        }, R.layout.dialog_single_button);
        dialog.setCancelable(false);
        return dialog;

    }

    public static CustomDialog showDrawPrizeExchangeSelectDialog(BaseView baseView, final int pid, final int itemValue, final int total, final int userType, final DrawPrizeExchange drawPrizeExchange) {
        return createDialog(baseView.getBaseActivity(), new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                // A one-element array, because the watcher and lambdas need an effectively final
                // variable whose content they can still change. It holds the last parsed count,
                // which the confirm button reports.
                int finaleSelect[] = new int[]{0};
                // Integer division gives the largest count the total covers: a total of 250 with
                // an itemValue of 100 gives 2. An itemValue of 0 throws ArithmeticException here.
                final int max = total / itemValue;
                YzImageView img_min = (YzImageView) dialog.findViewById(R.id.img_mimus);
                YzImageView img_add = (YzImageView) dialog.findViewById(R.id.img_add);
                YzImageView img_max = (YzImageView) dialog.findViewById(R.id.img_max);
                YzTextView et_count = (YzTextView) dialog.findViewById(R.id.tv_exchange_number);
                YzTextView tv_need_value = (YzTextView) dialog.findViewById(R.id.tv_need_value);
                TextView tv_left_button = (YzTextView) dialog.findViewById(R.id.tv_left_button);
                TextView tv_right_button = (YzTextView) dialog.findViewById(R.id.tv_right_button);

                // userType 1 picks the star icon and any other value the moon. setBounds is
                // required because setCompoundDrawables draws a drawable only with bounds already
                // set; here they are its minimum size.
                Drawable drawable = ResourceUtils.getDrawable(userType==1?R.mipmap.icon_draw_prize_star:R.mipmap.icon_draw_prize_moon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_need_value.setCompoundDrawables(drawable,null,null,null);

                // afterTextChanged is the one place where the count turns into state. It
                // re-enables all three steppers, disables minus at "1", and disables plus and max
                // at or above max. It then stores the count and shows count × itemValue. With max
                // 2: at 1 minus is off; after plus the text is 2, plus and max turn off, and the
                // cost reads 200 for an itemValue of 100.
                et_count.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {}

                    @Override
                    public void afterTextChanged(Editable s) {
                        String exchangeCount = s.toString().trim();
                        img_min.setEnabled(true);
                        img_add.setEnabled(true);
                        img_max.setEnabled(true);
                        if (exchangeCount.equals("1")) {
                            img_min.setEnabled(false);
                        }
                        if (Integer.parseInt(exchangeCount) >= max) {
                            img_add.setEnabled(false);
                            img_max.setEnabled(false);
                        }
                        finaleSelect[0] = Integer.parseInt(exchangeCount);
                        tv_need_value.setText(Integer.parseInt(exchangeCount) * itemValue + "");
                    }
                });
                // Setting "1" after the watcher is attached runs afterTextChanged once. So the
                // initial button states, stored count and cost all come from the same path.
                et_count.setText("1");
                // The steppers only rewrite the text and leave every bounds check to the watcher,
                // which disables them at the limits.
                img_min.setOnClickListener(view -> {
                    et_count.setText(Integer.parseInt(et_count.getText().toString().trim()) - 1 + "");
                });
                img_add.setOnClickListener(view -> {
                    et_count.setText(Integer.parseInt(et_count.getText().toString().trim()) + 1 + "");
                });
                img_max.setOnClickListener(view -> {
                    et_count.setText(max + "");
                });

                tv_left_button.setOnClickListener(view -> {
                    if (null != drawPrizeExchange) {
                        drawPrizeExchange.onCancel();
                    }
                });
                // Reports the stored count, which the watcher keeps equal to the displayed number.
                tv_right_button.setOnClickListener(view -> {
                    if (null != drawPrizeExchange) {
                        drawPrizeExchange.onExchange(pid, finaleSelect[0]);
                    }
                });

            }
        }, R.layout.dialog_draw_prize_exchange_no_limit);
    }

    public static CustomDialog showDrawPrizeExchangeTipsDialog(BaseView baseView, final int pid, final String pName, final int itemValue, final int showType, final DrawPrizeExchange drawPrizeExchange) {
        return createDialog(baseView.getBaseActivity(), new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                TextView tv_exchange_name = (YzTextView) dialog.findViewById(R.id.tv_exchange_name);
                TextView tv_need_value = (YzTextView) dialog.findViewById(R.id.tv_need_value);
                TextView tv_left_button = (YzTextView) dialog.findViewById(R.id.tv_left_button);
                TextView tv_right_button = (YzTextView) dialog.findViewById(R.id.tv_right_button);

                // The name is formatted into draw_prize_exchange_sure_tips and the cost shows
                // itemValue. showType picks the icon the same way userType does in the select
                // dialog, with bounds set for setCompoundDrawables.
                tv_exchange_name.setText(String.format(ResourceUtils.getString(R.string.draw_prize_exchange_sure_tips), pName));
                Drawable drawable = ResourceUtils.getDrawable(showType==1?R.mipmap.icon_draw_prize_star:R.mipmap.icon_draw_prize_moon);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_need_value.setCompoundDrawables(drawable,null,null,null);
                tv_need_value.setText(itemValue + "");
                tv_left_button.setOnClickListener(view -> {
                    if (null != drawPrizeExchange) {
                        drawPrizeExchange.onCancel();
                    }
                });
                tv_right_button.setOnClickListener(view -> {
                    if (null != drawPrizeExchange) {
                        // This dialog confirms exactly one item, so the count is always 1.
                        drawPrizeExchange.onExchange(pid,1);
                    }
                });

            }
        }, R.layout.dialog_draw_prize_exchange_normal);
    }

    public static CustomDialog showDrawPrizeIssueDialog(BaseView baseView, DrawPrizeIssueBean drawPrizeIssueBean, View.OnClickListener onClickListener) {
        // Lists drawPrizeIssueBean in a vertical RecyclerView through DrawPrizeIssueAdapter, with
        // setMyZone(true). The same onClickListener serves both the finish text and the close
        // icon.
        CustomDialog customDialog = createDialog(baseView.getBaseActivity(), (CustomDialog.OnViewCreatedListener<CustomDialog>) dialog -> {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.issue_recycleView);
            YzTextView tv_issue_finish = (YzTextView) dialog.findViewById(R.id.tv_issue_finish);
            YzImageView img_close = (YzImageView) dialog.findViewById(R.id.img_close);
            LinearLayoutManager ll_manager = new LinearLayoutManager(baseView.getContext(), RecyclerView.VERTICAL, false);
            DrawPrizeIssueAdapter drawPrizeIssueAdapter = new DrawPrizeIssueAdapter(baseView.getContext());
            drawPrizeIssueAdapter.setMyZone(true);
            recyclerView.setLayoutManager(ll_manager);
            recyclerView.setAdapter(drawPrizeIssueAdapter);
            drawPrizeIssueAdapter.setDrawPrizeIssueBean(drawPrizeIssueBean);
            tv_issue_finish.setOnClickListener(onClickListener);
            img_close.setOnClickListener(onClickListener);
        }, R.layout.dialog_draw_prize_issue);

        // Outside touches cancel this dialog. It is returned unshown.
        customDialog.setCanceledOnTouchOutside(true);
        return customDialog;
    }

    public static CustomDialog showMyDrawPrizeManyResultDialog(BaseView baseView, int showType, List<RespLuckDrawWinAwardEntity.DataBean.ListBean> result, View.OnClickListener okListener, View.OnClickListener againListener) {
        // Results fill a five-column vertical grid. showType is passed to the adapter; a value of
        // 1 picks the primary images for the ok button, the again button and the title background,
        // and any other value picks the advance set.
        CustomDialog customDialog = createDialog(baseView.getBaseActivity(), (CustomDialog.OnViewCreatedListener<CustomDialog>) dialog -> {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.draw_result_recycle_view);
            recyclerView.setLayoutManager(new GridLayoutManager(baseView.getContext(), 5, RecyclerView.VERTICAL, false));
            DrawPrizeManyResultAdapter adapter = new DrawPrizeManyResultAdapter(baseView.getContext());
            adapter.setShowType(showType);
            recyclerView.setAdapter(adapter);
            AppCompatImageView img_result_title_bg = (YzImageView) dialog.findViewById(R.id.img_result_title_bg);
            YzImageView img_result_ok = (YzImageView) dialog.findViewById(R.id.img_many_result_ok);
            YzImageView img_result_again = (YzImageView) dialog.findViewById(R.id.img_many_result_again);
            img_result_ok.setOnClickListener(okListener);
            img_result_again.setOnClickListener(againListener);
            adapter.setDrawPrizeManyResult(result);
            img_result_ok.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_primary_ok:R.mipmap.icon_draw_prize_result_advance_ok);
            img_result_again.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_primary_again:R.mipmap.icon_draw_prize_result_advance_again);

            img_result_title_bg.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_title_primary_bg:R.mipmap.icon_draw_prize_result_title_advance_bg);
        }, R.layout.dialog_my_draw_prize_many_result);
        // Made full screen: decor padding is cleared and width and height are set to -1, the value
        // of LayoutParams.MATCH_PARENT, then applied with setAttributes. Outside touches do not
        // cancel.
        customDialog.setCanceledOnTouchOutside(false);
        Window window = customDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        return customDialog;
    }

    public static CustomDialog showMyDrawPrizeSingleResultDialog(BaseView baseView, RespLuckDrawWinAwardEntity.DataBean.ListBean listBean, int showType, View.OnClickListener okListener, View.OnClickListener againListener) {
        CustomDialog customDialog = createDialog(baseView.getBaseActivity(), (CustomDialog.OnViewCreatedListener<CustomDialog>) dialog -> {
            RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.draw_result_recycle_view);
            YzImageView img_cover = (YzImageView) dialog.findViewById(R.id.img_single_cover);
            TextView diamond_value = (YzTextView) dialog.findViewById(R.id.tv_result_diamond_value_tips);
            TextView gift_time = (YzTextView) dialog.findViewById(R.id.tv_result_gift_time_tips);
            diamond_value.setTextColor(ResourceUtils.getColor(R.color.black));
            // Any exception while filling the texts or loading the cover is logged and dropped.
            // The button wiring follows the try, so the buttons still work when filling fails.
            try {
                LogUtils.debug("luobo BaseAreasFragment showSingleResult type:" + listBean.getType() + ", " + listBean.getExpiretime());
                // Types 4 and 3 format getGiftnums into their own tips and hide the time line.
                // Types 1 and 2 share the same handling: getShowrich goes into
                // draw_prize_congratulation1_tips and the gift line is shown. Any other type
                // leaves both texts as laid out.
                switch (listBean.getType()) {
                    case 4:
                        diamond_value.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation2_tips), listBean.getGiftnums()));
                        gift_time.setVisibility(View.GONE);
                        break;
                    case 3:
                        diamond_value.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation3_tips), listBean.getGiftnums()));
                        gift_time.setVisibility(View.GONE);
                        break;
                    case 1:
                        diamond_value.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation1_tips), listBean.getShowrich()));
                        // An expiry of -1 shows the bare gift name. Any other value is formatted
                        // together with the name into draw_prize_congratulation4_tips; for
                        // example, an expiry of 7 is passed as the second argument after the name.
                        if (listBean.getExpiretime() == -1) {
                            gift_time.setText(listBean.getGiftname());
                        } else {
                            gift_time.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation4_tips), listBean.getGiftname(), listBean.getExpiretime()));
                        }
                        gift_time.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        diamond_value.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation1_tips), listBean.getShowrich()));
                        if (listBean.getExpiretime() == -1) {
                            gift_time.setText(listBean.getGiftname());
                        } else {
                            gift_time.setText(String.format(ResourceUtils.getString(R.string.draw_prize_congratulation4_tips), listBean.getGiftname(), listBean.getExpiretime()));
                        }
                        gift_time.setVisibility(View.VISIBLE);
                        break;

                }

                // The cover image string goes through UiTool.getSrcPic before showSmallImage loads
                // it into img_single_cover.
                ImageLoaderHelper.getInstance().showSmallImage(UiTool.getSrcPic(listBean.getImage()), img_cover);

            } catch (Exception e) {
                LogUtils.debug("luobo BaseAreasFragment showSingleResult :" + e.getMessage());
            }
            AppCompatImageView img_result_title_bg = (YzImageView) dialog.findViewById(R.id.img_result_title_bg);
            YzImageView img_result_ok = (YzImageView) dialog.findViewById(R.id.img_single_result_ok);
            YzImageView img_result_again = (YzImageView) dialog.findViewById(R.id.img_single_result_again);
            img_result_ok.setOnClickListener(okListener);
            img_result_again.setOnClickListener(againListener);
            // As in the many-result dialog, a showType of 1 picks the primary images and any other
            // value the advance images.
            img_result_ok.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_primary_ok:R.mipmap.icon_draw_prize_result_advance_ok);
            img_result_again.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_primary_again:R.mipmap.icon_draw_prize_result_advance_again);
            img_result_title_bg.setImageResource(showType==1?R.mipmap.icon_draw_prize_result_title_primary_bg:R.mipmap.icon_draw_prize_result_title_advance_bg);
        }, R.layout.dialog_my_draw_prize_single_result);

        // Same full-screen window setup as showMyDrawPrizeManyResultDialog, with outside touches
        // disabled.
        customDialog.setCanceledOnTouchOutside(false);
        Window window = customDialog.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = -1;
        attributes.height = -1;
        window.setAttributes(attributes);
        return customDialog;
    }

    /**
     * 拉黑弹窗
     *
     * @param title               标题
     * @param content             内容
     * @param onLeftClickConfirm  取消
     * @param onRightClickConfirm 确定
     */
    public static CustomDialog blackFriend(final Context activity, final CharSequence title, final CharSequence content, final View.OnClickListener onLeftClickConfirm
            , final View.OnClickListener onRightClickConfirm) {

        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {
            @Override
            public void onViewCreated(CustomDialog dialog) {
                // Title and content are set unconditionally, so null shows empty text. The right
                // label becomes R.string.confirm and the left keeps its layout text. A null
                // listener leaves that button without an action.
                TextView titleTv = (TextView) dialog.findViewById(R.id.title);
                TextView contentTv = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);

                titleTv.setText(title);
                contentTv.setText(content);


                TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);
                rightButton.setText(ResourceUtils.getString(R.string.confirm));

                if (onLeftClickConfirm != null) {
                    leftButton.setOnClickListener(onLeftClickConfirm);
                }

                if (onRightClickConfirm != null) {
                    rightButton.setOnClickListener(onRightClickConfirm);
                }
            }
        }, R.layout.dialog_black_friend);

        // Outside touches do not cancel this dialog. It is returned unshown.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    public static CustomDialog showEditVideoNewDialog(FragmentActivity activity, CharSequence topContent, View.OnClickListener onClickTop,
                                                      View.OnClickListener onClickCancel) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {

                // One action row plus cancel. A null topContent hides the row, and a null
                // onClickCancel leaves cancel without an action, since no dismiss fallback is
                // wired.
                dialog.setText(R.id.tv_content_top, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }


                TextView topTextView = (TextView) dialog.findViewById(R.id.tv_content_top);
                TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
                if (onClickTop != null) {
                    topTextView.setOnClickListener(onClickTop);
                }
                if (onClickCancel != null) {
                    cancelTv.setOnClickListener(onClickCancel);
                }

            }
        }, R.layout.dialog_edit_zone_operate_video);


        // Bottom sheet setup: decor padding is removed, the window is anchored to the bottom and
        // stretched to full width through MATCH_PARENT. The changed params take effect through
        // setAttributes.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        dialogWindow.setAttributes(lp);
        return dialog;
    }


    public static CustomDialog showEditPhotoOrVideoDialog(FragmentActivity activity, CharSequence one, CharSequence two, CharSequence three, View.OnClickListener onClickTop,
                                                          View.OnClickListener onClickBottom, View.OnClickListener onClickThree, View.OnClickListener onClickCancel) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {

                // The three texts are set even when null, so their rows stay visible with empty
                // text. Each of the four listeners is attached only when non-null.
                dialog.setText(R.id.tv_one, one);
                dialog.setText(R.id.tv_two, two);
                dialog.setText(R.id.tv_three, three);


                TextView oneTextView = (TextView) dialog.findViewById(R.id.tv_one);
                TextView twoTextView = (TextView) dialog.findViewById(R.id.tv_two);
                TextView threeTextView = (TextView) dialog.findViewById(R.id.tv_three);
                TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
                if (onClickTop != null) {
                    oneTextView.setOnClickListener(onClickTop);
                }
                if (onClickBottom != null) {
                    twoTextView.setOnClickListener(onClickBottom);
                }
                if (onClickThree != null) {
                    threeTextView.setOnClickListener(onClickThree);
                }
                if (onClickCancel != null) {
                    cancelTv.setOnClickListener(onClickCancel);
                }


            }
        }, R.layout.dialog_edit_photo_or_video);


        // Same full-width bottom window as showEditVideoNewDialog.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    public static CustomDialog showEditPhotoNewDialog(FragmentActivity activity, CharSequence topContent, CharSequence bottomContent, View.OnClickListener onClickTop,
                                                      View.OnClickListener onClickBottom, View.OnClickListener onClickCancel) {
        CustomDialog dialog = createDialog(activity, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {

                // Two action rows, with a null text hiding its row, plus cancel. A null listener
                // leaves that control without an action.
                dialog.setText(R.id.tv_content_top, topContent);
                if (topContent == null) {
                    dialog.findViewById(R.id.tv_content_top).setVisibility(View.GONE);
                }

                dialog.setText(R.id.tv_content_bottom, bottomContent);
                if (bottomContent == null) {
                    dialog.findViewById(R.id.tv_content_bottom).setVisibility(View.GONE);
                }
                TextView topTextView = (TextView) dialog.findViewById(R.id.tv_content_top);
                TextView bottomTextView = (TextView) dialog.findViewById(R.id.tv_content_bottom);
                TextView cancelTv = (TextView) dialog.findViewById(R.id.tv_cancel);
                if (onClickTop != null) {
                    topTextView.setOnClickListener(onClickTop);
                }
                if (onClickBottom != null) {
                    bottomTextView.setOnClickListener(onClickBottom);
                }
                if (onClickCancel != null) {
                    cancelTv.setOnClickListener(onClickCancel);
                }

            }
        }, R.layout.dialog_edit_zone_operate_photo);


        // Same full-width bottom window as the other edit sheets.
        Window dialogWindow = dialog.getWindow();
        dialogWindow.getDecorView().setPadding(0, 0, 0, 0);
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        dialogWindow.setAttributes(lp);
        return dialog;
    }

    public static CustomDialog showMyNameIssueDialog(BaseView baseView) {
        CustomDialog customDialog = createDialog(baseView.getBaseActivity(), (CustomDialog.OnViewCreatedListener<CustomDialog>) dialog -> {
            YzTextView tv_issue_finish = (YzTextView) dialog.findViewById(R.id.tv_issue_finish);
            YzImageView img_close = (YzImageView) dialog.findViewById(R.id.img_close);
            // Both controls close the dialog through baseView.cancelDialog with
            // DialogID.MY_NAME_DIALOG, rather than calling dismiss on this instance.
            tv_issue_finish.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseView.cancelDialog(DialogID.MY_NAME_DIALOG);
                }
            });
            img_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    baseView.cancelDialog(DialogID.MY_NAME_DIALOG);
                }
            });
        }, R.layout.dialog_my_name_issue);

        // Outside touches cancel this dialog.
        customDialog.setCanceledOnTouchOutside(true);
        return customDialog;
    }

    /**
     * 显示两个按钮的文本对话框, 左侧按钮关闭弹窗
     * @param leftClickButton 右侧按钮点击事件
     */
    public static CustomDialog showTitleVisibleTwoBtnDialog(final Context context, final boolean titleVisible, final String title, final String content, final String leftText, final String rightText, final View.OnClickListener leftClickButton) {
        CustomDialog customDialog = createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                // Reuses dialog_single_call_end. When titleVisible is true, title must be non-null
                // because its length is read; an empty title keeps the layout's text. Null button
                // texts keep the layout labels.
                TextView contentTextView = (TextView) dialog.findViewById(com.ixnetor.community.R.id.tv_content);
                TextView titleTextView = (TextView) dialog.findViewById(R.id.tv_name);
                if (titleVisible) {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.VISIBLE);
                    if(title.length()>0)
                    {
                        titleTextView.setText(title);
                    }
                } else {
                    dialog.findViewById(R.id.tv_name).setVisibility(View.GONE);
                }
                contentTextView.setText(content);

                TextView leftButton = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView rightButton = (TextView) dialog.findViewById(R.id.tv_right_button);

                if (leftText != null) {
                    leftButton.setText(leftText);
                }

                if (rightText != null) {
                    rightButton.setText(rightText);
                }


                leftButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });


                // As its javadoc states, leftClickButton is bound to the right button; the left
                // button always dismisses.
                rightButton.setOnClickListener(leftClickButton);

            }
        }, R.layout.dialog_single_call_end);
        // Outside touches do not cancel this dialog. It is returned unshown.
        customDialog.setCanceledOnTouchOutside(false);
        return customDialog;
    }

    /**
     * 邀请用户弹窗, 拒绝按钮倒计时10s, 倒计时结束时触发拒绝按钮的点击事件
     */
    public static CustomDialog showInviteUserDialog(Context context,String imgUrl,String diamond,final View.OnClickListener onLeftClick
            , final View.OnClickListener onRightClick) {
        return createDialog(context, new CustomDialog.OnViewCreatedListener<CustomDialog>() {

            @Override
            public void onViewCreated(final CustomDialog dialog) {
                // The reject button starts with the label 拒绝(10s), built from this value.
                final int countDownSeconds = 10;
                TextView tv_left_button = (TextView) dialog.findViewById(R.id.tv_left_button);
                TextView tv_right_button = (TextView) dialog.findViewById(R.id.tv_right_button);
                TextView tv_diamond = (TextView) dialog.findViewById(R.id.tv_dimaond);
                YzImageView yzImageView = (YzImageView) dialog.findViewById(R.id.iv);

                dialog.setCanceledOnTouchOutside(false);
                // onLeftClick is attached without a null check and is also called when the
                // countdown ends. The right button falls back to dismiss when onRightClick is
                // null.
                tv_left_button.setOnClickListener(onLeftClick);
                if (null != onRightClick) {
                    tv_right_button.setOnClickListener(onRightClick);
                } else {
                    tv_right_button.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                }
                tv_left_button.setText("拒绝(" + countDownSeconds + "s)");
                // Each emitted value is taken as elapsed seconds, and RxSchedulers.io_main is
                // applied before subscribing. For a value of 3 the label reads 拒绝(7s). At 10 it
                // reads 拒绝(0s), and onLeftClick is invoked with the left button as its view.
                final Disposable disposable = ObservableWrapper.interval(1l, TimeUnit.SECONDS)
                        .compose(RxSchedulers.io_main())
                        .subscribe(new Consumer<Long>() {
                            @Override
                            public void accept(Long aLong) throws Exception {
                                long time = aLong.longValue();
                                // show is clamped at 0, so after 10 the label stays at 0s.
                                // onLeftClick fires only for the exact value 10, not again for
                                // later values.
                                long show = countDownSeconds - time > 0 ? (countDownSeconds - time) : 0;
                                tv_left_button.setText("拒绝(" + show + "s)");
                                if (countDownSeconds - time == 0) {
                                    onLeftClick.onClick(tv_left_button);
                                }
                            }
                        });

                // The subscription lasts as long as the dialog: dismissing it disposes the
                // subscription. That stops the label updates and the automatic reject.
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        if (null != disposable) {
                            disposable.dispose();
                        }
                    }
                });
                // The avatar URL goes through UiTool.getSrcPic and showFixImage with -1 for both
                // sizes. diamond is shown as given in tv_dimaond.
                ImageLoaderHelper.getInstance().showFixImage(UiTool.getSrcPic(imgUrl), yzImageView, -1, -1);
                tv_diamond.setText(diamond);

            }
        }, R.layout.dialog_show_invite_user);
    }
}
