// Stand-in for ViewPagerIndicator's CirclePageIndicator (the library isn't served for AndroidX):
// a horizontal row of one circle per page of a ViewPager, the current page's circle filled. Radius,
// stroke width, centring and snapping come from the com.viewpagerindicator.res resources when the
// app has them, else from the library's own defaults.
package com.viewpagerindicator;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.viewpagerindicator.res.IndicatorBooleans;
import com.viewpagerindicator.res.IndicatorDimens;

/**
 * Draws one circle per ViewPager page in a horizontal row, outlining each and filling the current
 * page's circle, which slides with the scroll offset unless snapping is on. Unlike the library,
 * colours are fixed, there is no vertical orientation and there is no touch handling, so tapping
 * or dragging the indicator never changes the page.
 */
public class CirclePageIndicator extends View implements ViewPager.OnPageChangeListener {
    private final Paint paintPageFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint paintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius;
    private final boolean centered;
    private final boolean snap;
    private ViewPager viewPager;
    private int currentPage;
    private int snapPage;
    private float pageOffset;
    private int scrollState;

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The AttributeSet and defStyle go only to View; none of the library's styled attributes, such
     * as the fill or stroke colour, are read from them.
     */
    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        Resources res = getResources();
        float density = res.getDisplayMetrics().density;
        radius = dimen(res, IndicatorDimens.default_circle_indicator_radius, 3 * density);
        centered = bool(res, IndicatorBooleans.default_circle_indicator_centered, true);
        snap = bool(res, IndicatorBooleans.default_circle_indicator_snap, false);
        paintPageFill.setStyle(Paint.Style.FILL);
        paintPageFill.setColor(0x00000000);
        paintStroke.setStyle(Paint.Style.STROKE);
        paintStroke.setColor(0xFFDDDDDD);
        paintStroke.setStrokeWidth(dimen(res, IndicatorDimens.default_circle_indicator_stroke_width, density));
        paintFill.setStyle(Paint.Style.FILL);
        paintFill.setColor(0xFFFFFFFF);
    }

    private static float dimen(Resources res, int id, float fallback) {
        try {
            return res.getDimension(id);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    private static boolean bool(Resources res, int id, boolean fallback) {
        try {
            return res.getBoolean(id);
        } catch (Resources.NotFoundException e) {
            return fallback;
        }
    }

    public void setViewPager(ViewPager view) {
        if (viewPager == view) {
            return;
        }
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(this);
        }
        if (view.getAdapter() == null) {
            throw new IllegalStateException("ViewPager does not have adapter instance.");
        }
        viewPager = view;
        viewPager.addOnPageChangeListener(this);
        currentPage = snapPage = view.getCurrentItem();
        requestLayout();
        invalidate();
    }

    private int pageCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter == null ? 0 : adapter.getCount();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = pageCount();
        if (count == 0) {
            return;
        }
        float threeRadius = radius * 3;
        float shortOffset = getPaddingTop() + radius;
        float longOffset = getPaddingLeft() + radius;
        if (centered) {
            longOffset += (getWidth() - getPaddingLeft() - getPaddingRight()) / 2.0f - (count * threeRadius) / 2.0f;
        }
        float pageFillRadius = paintStroke.getStrokeWidth() > 0 ? radius - paintStroke.getStrokeWidth() / 2.0f : radius;
        for (int i = 0; i < count; i++) {
            float x = longOffset + i * threeRadius;
            if (paintPageFill.getAlpha() > 0) {
                canvas.drawCircle(x, shortOffset, pageFillRadius, paintPageFill);
            }
            if (pageFillRadius != radius) {
                canvas.drawCircle(x, shortOffset, radius, paintStroke);
            }
        }
        float current = (snap ? snapPage : currentPage) * threeRadius;
        if (!snap) {
            current += pageOffset * threeRadius;
        }
        canvas.drawCircle(longOffset + current, shortOffset, radius, paintFill);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int count = pageCount();
        int width = (int) (getPaddingLeft() + getPaddingRight() + count * 2 * radius + Math.max(0, count - 1) * radius + 1);
        int height = (int) (2 * radius + getPaddingTop() + getPaddingBottom() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPage = position;
        pageOffset = positionOffset;
        invalidate();
    }

    @Override
    public void onPageSelected(int position) {
        if (snap || scrollState == ViewPager.SCROLL_STATE_IDLE) {
            currentPage = position;
            snapPage = position;
            invalidate();
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        scrollState = state;
    }
}
