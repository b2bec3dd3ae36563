/*
 * Shows a tip popup with a title, a message and a close button, placed above or below an anchor
 * view. showProductDialog inflates the layout, configures the PopupWindow and wires the close
 * button to dismiss it. It then calls calculatePopWindowPos, which measures the content and checks
 * the room under the anchor, and uses only the vertical result. The horizontal edge depends on the
 * title text.
 */
package com.example.base.utils;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.example.base.R;
import com.microsoft.baseframework.utils.other_related.DpOrPxUtils;

public class ShowDialogUtil {

    public static void showProductDialog(final Context context, View parent, String title, String description) {
        // 从xml实例化dialog
        View popupView = LayoutInflater.from(context).inflate(R.layout.dialog_tip, null);
        PopupWindow popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置dialog消失监听
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
            }
        });
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.tip_dialog_shape));
        // The fixed 250 dp width replaces the WRAP_CONTENT width given to the constructor.
        popupWindow.setWidth(DpOrPxUtils.dip2px(context, 250));
        popupWindow.setElevation(40);
        popupWindow.setFocusable(true);
        // Being focusable and touchable outside lets a tap outside the popup dismiss it, in
        // addition to the close button.
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        TextView messageView = popupView.findViewById(R.id.text_view_dialog_message);
        messageView.setText(description);
        TextView titleView = popupView.findViewById(R.id.text_view_title);
        titleView.setText(title);
        ImageView closeView = popupView.findViewById(R.id.image_view_close_dialog);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Only element [1] is used below; the x offset is always 15 dp from the chosen edge.
        int[] popWindowPos = calculatePopWindowPos(parent, popupView);
        //设置dialog显示位置
        if (title.equals("单元总得分：")) {
            popupWindow.showAtLocation(parent, Gravity.END | Gravity.TOP, DpOrPxUtils.dip2px(context, 15), popWindowPos[1] + DpOrPxUtils.dip2px(context, 6));
        } else {
            popupWindow.showAtLocation(parent, Gravity.START | Gravity.TOP, DpOrPxUtils.dip2px(context, 15), popWindowPos[1] + DpOrPxUtils.dip2px(context, 6));
        }
    }

    /**
     * 计算出来的位置，y方向就在anchorView的上面和下面对齐显示，x方向就是与屏幕右边对齐显示
     * 如果anchorView的位置有变化，就可以适当自己额外加一些位置偏移
     *
     * @param anchorView  呼出window的view
     * @param contentView window的内容布局
     * @return window显示的左上角的xOff, yOff坐标
     */
    private static int[] calculatePopWindowPos(final View anchorView, final View contentView) {
        // 获取锚点View在屏幕上的左上角坐标位置
        final int[] windowPos = new int[2];
        final int[] anchorLoc = new int[2];
        anchorView.getLocationOnScreen(anchorLoc);
        final int anchorHeight = anchorView.getHeight();
        // 获取屏幕的高宽
        final int screenHeight = ScreenUtil.getScreenHeight(anchorView.getContext());
        final int screenWidth = ScreenUtil.getScreenWidth(anchorView.getContext());
        // 计算contentView的高宽
        contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final int windowHeight = contentView.getMeasuredHeight();
        final int windowWidth = contentView.getMeasuredWidth();
        // 判断需要向上弹出还是向下弹出显示
        final boolean isNeedShowUp = (screenHeight - anchorLoc[1] - anchorHeight < windowHeight);
        if (isNeedShowUp) {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] - windowHeight;
        } else {
            windowPos[0] = screenWidth - windowWidth;
            windowPos[1] = anchorLoc[1] + anchorHeight;
        }
        return windowPos;
    }

}
