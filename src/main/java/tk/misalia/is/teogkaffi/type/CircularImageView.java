/*
 * Draws its image through a circular clip that is rebuilt on every draw, so the circle always
 * follows the view's current width and height.
 */
package tk.misalia.is.teogkaffi.type;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView that shows its image cut to the largest circle centred in the view.
 */
public class CircularImageView extends AppCompatImageView {

	/**
	 * Reused on each draw so onDraw allocates no new path; reset clears the previous circle first.
	 */
	private final Path clip = new Path();

	public CircularImageView(Context context) {
		super(context);
	}

	public CircularImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public CircularImageView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		float w = getWidth();
		float h = getHeight();
		clip.reset();
		// A 100x60 view gives centre (50, 30) and radius 30, so the circle spans the full height.
		clip.addCircle(w / 2, h / 2, Math.min(w, h) / 2, Path.Direction.CW);
		int saved = canvas.save();
		canvas.clipPath(clip);
		super.onDraw(canvas);
		canvas.restoreToCount(saved);
	}
}
