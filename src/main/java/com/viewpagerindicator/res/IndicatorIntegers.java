/*
 * Holds fixed int ids for indicator default numbers, covering circle orientation, title footer
 * style and line position, and underline fade timing.
 */
package com.viewpagerindicator.res;

/**
 * Integer resource ids of the pager indicators
 */
public final class IndicatorIntegers {
	
	public static final int default_circle_indicator_orientation = 0x7f0a0006;
	
	public static final int default_title_indicator_footer_indicator_style = 0x7f0a0007;

	public static final int default_title_indicator_line_position = 0x7f0a0008;
	
	public static final int default_underline_indicator_fade_delay = 0x7f0a0009;
	
	public static final int default_underline_indicator_fade_length = 0x7f0a000a;

}
