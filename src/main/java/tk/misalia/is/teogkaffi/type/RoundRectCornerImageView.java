/*
 * Clips the image to a rounded rectangle covering the whole view, then lets the image draw inside
 * it and restores the canvas. The path and rectangle are reused across draws and refilled from the
 * current size each time.
 */
package tk.misalia.is.teogkaffi.type;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image with rounded corners of 12dp.
 */
public class RoundRectCornerImageView extends AppCompatImageView {

	private static final float RADIUS_DP = 12f;

	private final Path clip = new Path();
	private final RectF bounds = new RectF();

	public RoundRectCornerImageView(Context context) {
		super(context);
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public RoundRectCornerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		// The 12dp radius is converted to pixels on each draw from the display density, for
		// example 24px at density 2.
		float radius = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, RADIUS_DP,
				getResources().getDisplayMetrics());
		bounds.set(0, 0, getWidth(), getHeight());
		clip.reset();
		clip.addRoundRect(bounds, radius, radius, Path.Direction.CW);
		// Saving first and restoring to that count keeps the clip from affecting anything drawn
		// after this view's content.
		int saved = canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
	}
}
