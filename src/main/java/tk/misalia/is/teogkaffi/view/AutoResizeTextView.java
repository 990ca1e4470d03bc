package tk.misalia.is.teogkaffi.view;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A TextView that shrinks its text size, down to 12sp, until the text fits on one line of its
 * width. The size given in the layout is the largest it uses.
 */
public class AutoResizeTextView extends AppCompatTextView {

	private static final float MIN_TEXT_SIZE_SP = 12f;

	/** The text size from the layout, in pixels; 0 while the constructor runs. */
	private float maxTextSize;

	public AutoResizeTextView(Context context) {
		this(context, null);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs) {
		this(context, attrs, android.R.attr.textViewStyle);
	}

	public AutoResizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		maxTextSize = getTextSize();
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		if (w != oldw) {
			fitText(w);
		}
	}

	@Override
	protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		fitText(getWidth());
	}

	private void fitText(int width) {
		int available = width - getCompoundPaddingLeft() - getCompoundPaddingRight();
		if (maxTextSize == 0 || available <= 0) {
			return;
		}
		float minTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
				getResources().getDisplayMetrics());
		String text = getText().toString();
		TextPaint paint = new TextPaint(getPaint());
		float size = maxTextSize;
		paint.setTextSize(size);
		while (size > minTextSize && paint.measureText(text) > available) {
			size = Math.max(minTextSize, size - 1);
			paint.setTextSize(size);
		}
		if (size != getTextSize()) {
			setTextSize(TypedValue.COMPLEX_UNIT_PX, size);
		}
	}
}
