/*
 * Edit text that shrinks its font one pixel at a time until the text fits the view's width, never
 * going below the minimum size. setText first runs initialise, which copies the view's paint into
 * textPaint and converts the sp limits to pixels once. fitText then measures the string with that
 * copy, starting at the maximum size, and applies the result in pixels. Text edits, width changes
 * and new layout params all call fitText again with the width that applies to them.
 */
package com.welreno.im.live.widget;

import android.content.Context;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class AutoResizeEditText extends AppCompatEditText {
	private static final float DEFAULT_MIN_TEXT_SIZE = 8.0F;
	public static ChangeQuickRedirect changeQuickRedirect;

	public AutoResizeEditText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	//////最小字体尺寸
	private float minTextSize = 8;  // 8sp
	//////最大字体尺寸
	private float maxTextSize = 16;// 16sp
	////试着尺寸
	private float trySize;
	//////画笔
	private Paint textPaint;
	////尺寸是否已转换为像素
	private boolean sizesConverted = false;


	/**
	 * fitText uses textPaint, which is set here or in setText; the sizesConverted flag makes the
	 * unit conversion run once, so repeated setText calls don't scale the limits again.
	 */
	private void initialise() {
		if(PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 8855, new Class[0], Void.TYPE).isSupported){
			return;
		}
		DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
		if (textPaint == null) {
			//初始化画笔
			textPaint = new Paint();
			//将输入框画笔数据拷贝过来
			textPaint.set(this.getPaint());
		}

		if (sizesConverted) {
			return;
		}
		sizesConverted = true;

		///////最大尺寸转换单位
		if (DEFAULT_MIN_TEXT_SIZE >= maxTextSize) {
			maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, displayMetrics);
		}

		///////初始化文本尺寸
		maxTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, maxTextSize, displayMetrics);
		// For example, with a scaled density of 2, 16sp becomes 32px and 8sp becomes 16px.
		minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, minTextSize, displayMetrics);
	}

	/**
	 * 改变字体大小的,如果长度超过限制，那么久做调节
	 * 改变效果
	 * 从最大尺寸逐步减小，寻找最合适的大小
	 *
	 * @param text     最终展示的对象.
	 * @param textSize 可用的总宽度
	 */
	private void fitText(String text, int textSize) {
		if(PatchProxy.proxy(new Object[]{text, textSize}, this, changeQuickRedirect, false, 8856, new Class[]{String.class, Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		///////输入框尺寸小于<=0表示为没有设置呢
		if (textSize <= 0) {
			return;
		}
		/////去掉内边距后的可用宽度
		int textCharLength = textSize - this.getPaddingLeft() - this.getPaddingRight();
		//////最大尺寸
		trySize = maxTextSize;
		///////设置字体尺寸
		this.textPaint.setTextSize(trySize);


		/////////////查找的范围是[min,maxText]
		while (trySize > minTextSize && textPaint.measureText(text) > textCharLength) {
			///////大于则-1
			trySize--;
			/////////判断最小值
			if (trySize <= minTextSize) {
				///////到最小值不再缩小
				trySize = minTextSize;
				// Clamping here keeps the final size at minTextSize even if the text still
				// overflows the available width.
				break;
			}
			// The paint is resized before the next loop test so measureText uses the new size. For
			// example, with 180px available and text measuring 200px at 32px, the size drops to
			// 31, 30 and so on until the text fits or the minimum is reached.
			this.textPaint.setTextSize(trySize);
		}
		//////设置尺寸就好
		this.setTextSize(TypedValue.COMPLEX_UNIT_PX, trySize);
	}

	@Override
	public void onTextChanged(CharSequence text, int start, int before, int after) {
		if(PatchProxy.proxy(new Object[]{text, start, before, after}, this, changeQuickRedirect, false, 8858, new Class[]{CharSequence.class, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		super.onTextChanged(text, start, before, after);
		// Uses the current width, which is 0 before layout, so fitText does nothing until the view
		// has been measured.
		this.fitText(text.toString(), this.getWidth());
	}

	@Override
	public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
		if(PatchProxy.proxy(new Object[]{width, height, oldWidth, oldHeight}, this, changeQuickRedirect, false, 8859, new Class[]{Integer.TYPE, Integer.TYPE, Integer.TYPE, Integer.TYPE}, Void.TYPE).isSupported){
			return;
		}
		// Only a width change affects fitting; a change in height alone skips the re-measure.
		if (width != oldWidth) {
			this.fitText(this.getText().toString(), width);
		}
	}

	@Override
	public void setText(final CharSequence textS, final TextView.BufferType type) {
		if(PatchProxy.proxy(new Object[]{textS, type}, this, changeQuickRedirect, false, 8857, new Class[]{CharSequence.class, TextView.BufferType.class}, Void.TYPE).isSupported){
			return;
		}
		///初始化基本的参数
		initialise();
		String text = textS.toString();
		float trySize = maxTextSize;//获取最大的字体
		if (textPaint == null) {
			textPaint = new Paint();
			textPaint.set(this.getPaint());//将编辑框中取出的参数覆盖
		}
		textPaint.setTextSize(trySize); //尺寸进行重新设置
		int textSize = (int) textPaint.measureText(text);   // 计算所使用字体的像素尺寸
		// The size is fitted against the current width before super.setText, so the new text is
		// first shown at its fitted size.
		fitText(text, this.getWidth());
		super.setText(textS, type);
	}



	@Override
	public void setLayoutParams(ViewGroup.LayoutParams params) {
		if(PatchProxy.proxy(new Object[]{params}, this, changeQuickRedirect, false, 8860, new Class[]{ViewGroup.LayoutParams.class}, Void.TYPE).isSupported){
			return;
		}
		// Fits against the requested width before the params are applied; MATCH_PARENT and
		// WRAP_CONTENT are negative, so fitText returns at once for them.
		this.fitText(getText().toString(), params.width);
		super.setLayoutParams(params);
	}
}
