/*
 * Resizes an activity's content view to the visible window height whenever a layout pass shows the
 * visible area changed, so the layout shrinks above a soft keyboard. assistActivity creates an
 * instance that stays alive through the listener it registers; the constructor hooks the first
 * child of android.R.id.content, and each global layout callback runs
 * possiblyResizeChildOfContent, which compares computeUsableHeight with the last stored height
 * before touching the layout params.
 */
package com.evvitia.shop.util;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

public class AndroidBug5497Workaround {

    public static void assistActivity (Activity activity) {
        new AndroidBug5497Workaround(activity);
    }
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass with a non-zero visible height always applies an
     * explicit height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    private AndroidBug5497Workaround(Activity activity) {
        //获取Activity的根视图,顶层局部
        FrameLayout content = activity.findViewById(android.R.id.content);
        //获取window上面的第一个元素VIEW(所有布局的容器)
        mChildOfContent = content.getChildAt(0);
        //注册布局变化监听
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        //重新规范布局边界
                        possiblyResizeChildOfContent();
                    }
                });
        //获取布局属性参数
        frameLayoutParams = (FrameLayout.LayoutParams) mChildOfContent.getLayoutParams();

    }

    /**
     * mChildOfContent这个虚拟界面的height变化时,说明键盘出现了,
     *  但是Activity并没有重绘，只好手动修改一下高度,这时是小于正常的高度
     */
    private void possiblyResizeChildOfContent() {
        //获取应用可显示界面的高度(不包含软键盘)
        int usableHeightNow = computeUsableHeight();
        //如果新的可显示高度与原来的不一样,则在原有的基础上减去新的可显示高度
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard - usableHeightNow;
            // A drop of more than a quarter of the root height counts as keyboard shown: with a
            // 2000px root and 1200px visible, the difference 800 exceeds 500, so the height
            // becomes 1200; a 100px difference such as a status bar falls through to the full root
            // height.
            if (heightDifference > (usableHeightSansKeyboard / 4)) {
                // keyboard probably just became visible
                //绘制虚拟视图到界面
                frameLayoutParams.height = usableHeightSansKeyboard - heightDifference;
            } else {
                // keyboard probably just became hidden
                //全屏模式下 heightDifference 为0，显示高度为usableHeightSansKeyboard
                //非全屏模式下就是Activity的高度
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            //重绘mChildOfContent
            mChildOfContent.requestLayout();
            //保存新height
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        //获取可显示屏幕区域
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        //因为默认状态栏是显示的，所以r.top为状态栏高度
        return  (r.bottom - r.top);
    }

}
