/*
 * Holds fixed int ids for the default sizes of the circle, line and title indicators, such as
 * radii, widths, paddings and text size.
 */
package com.viewpagerindicator.res;

/**
 * Dimension resource ids of the pager indicators
 */
public final class IndicatorDimens {
	
	public static final int default_circle_indicator_radius = 0x7f07005a;
	
	public static final int default_circle_indicator_stroke_width = 0x7f07005b;
	
	/**
	 * The id one past the circle stroke width is skipped, so the ids in this class are not
	 * contiguous.
	 */
	public static final int default_line_indicator_gap_width = 0x7f07005d;
		
	public static final int default_line_indicator_line_width = 0x7f07005e;
	
	public static final int default_line_indicator_stroke_width = 0x7f07005f;

	/**
	 * The title indicator ids run one after another from here to the end of the class.
	 */
	public static final int default_title_indicator_clip_padding = 0x7f070060;
	
	public static final int default_title_indicator_footer_indicator_height = 0x7f070061;
	
	public static final int default_title_indicator_footer_indicator_underline_padding = 0x7f070062;
	
	public static final int default_title_indicator_footer_line_height = 0x7f070063;
	
	public static final int default_title_indicator_footer_padding = 0x7f070064;
	
	public static final int default_title_indicator_text_size = 0x7f070065;
	
	public static final int default_title_indicator_title_padding = 0x7f070066;
	
	public static final int default_title_indicator_top_padding = 0x7f070067;
}
