/*
 * Holds fixed int ids for the indicators' default on/off settings, one per circle, line, title or
 * underline option, for lookup through Android resources.
 */
package com.viewpagerindicator.res;

/**
 * Boolean resource ids of the pager indicators
 */
public final class IndicatorBooleans {
	public static final int default_circle_indicator_centered 				= 0x7f050003;

	public static final int default_circle_indicator_snap 				= 0x7f050004;
	
	public static final int default_line_indicator_centered = 0x7f050005;
	
	public static final int default_title_indicator_selected_bold = 0x7f050006;
	
	public static final int default_underline_indicator_fades = 0x7f050007;
}
