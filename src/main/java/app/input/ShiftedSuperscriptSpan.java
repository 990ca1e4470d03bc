package app.input;

import android.text.TextPaint;
import android.text.style.SuperscriptSpan;

public class ShiftedSuperscriptSpan extends SuperscriptSpan {
	/**
	 * Text is drawn at 1/divisor of its size, which is half for 2.
	 */
	public int divisor = 2; //1 for same size,
	public float shift = 0; // 0 would be for full negative shift, 1 and above would be for no shift at all
	public ShiftedSuperscriptSpan(float newShift) {
		// Values outside (0, 1) keep shift at 0, which gives the full raise.
		if (newShift > 0 && newShift < 1) {
			shift = newShift;
		}
	}
        @Override public void updateDrawState(TextPaint tp) {
                float oAscent = tp.ascent();
                tp.setTextSize(tp.getTextSize() / divisor);
		float nAscent = tp.getFontMetrics().ascent;
                // Raises by (oAscent − nAscent)·(1 − shift). For example, ascent −20 → −10 with
                // shift 0.5 gives an extra baselineShift of −5, which is 5px up.
                tp.baselineShift = (int)(oAscent - oAscent*shift - (nAscent - nAscent*shift) + tp.baselineShift);   // raise by the difference of old and new ascent
        }
        @Override
     public void updateMeasureState(TextPaint tp) {
         // Measuring with the same reduced size keeps the layout width consistent with what is
         // drawn.
         updateDrawState(tp);
     }
}
