/*
 * Provides a loading dialog whose content plays a frame animation. createDialog builds a centred,
 * cancelable instance, stores it in a static field and returns it. The animation is attached and
 * started from onWindowFocusChanged, once the window exists. showDialog and dismissDialog simply
 * forward to show and dismiss.
 */
package com.lorbenex.shop.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.widget.ImageView;

import com.lorbenex.shop.R;

/**
 * 加载数据自定义Diaog
 *
 */
public class CustomProgressDialog extends Dialog {

	public CustomProgressDialog(Context context) {
		super(context);
		this.context = context;
	}

	public CustomProgressDialog(Context context, int theme) {
		super(context, theme);
	}

	private Context context = null;
	/**
	 * Every createDialog call overwrites this, so it holds only the latest instance.
	 */
	private static CustomProgressDialog customProgressDialog = null;
	private AnimationDrawable animationDrawable;

	/**
	 * 创建dialog
	 * @param context
     * @return
     */
	public static CustomProgressDialog createDialog(Context context) {
		customProgressDialog = new CustomProgressDialog(context,
				R.style.CustomProgressDialog);
		customProgressDialog.setContentView(R.layout.customprogressdialog);
		customProgressDialog.getWindow().getAttributes().gravity = Gravity.CENTER;

		customProgressDialog.setCancelable(true);

		return customProgressDialog;
	}

	/**
	 * 不设置标题，直接返回当前dialog
	 * @param strTitle
     * @return
     */
	public CustomProgressDialog setTitile(String strTitle) {
		// Ignores the title and returns this so that calls can be chained.
		return this;
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {

		if (customProgressDialog == null){
			return;
		}
		ImageView imageView = findViewById(R.id.loadingImageView);
		// Runs on every focus change, whether focus is gained or lost, so the drawable is set
		// again and the animation restarted each time.
		imageView.setImageResource(R.drawable.anim_loading);
		// 通过ImageView对象拿到显示的AnimationDrawable
		animationDrawable = (AnimationDrawable) imageView.getDrawable();

		// 启动帧动画
		animationDrawable.start();
	}

	public void showDialog()
	{
		show();
	}

	public void dismissDialog()
	{
		dismiss();
	}
}
