/*
 * Inflates a layout holding nine text views and builds display strings from odds items. Each
 * getter reads one item from oddsData and returns three strings: the middle one is a number
 * formatted by the shared DecimalFormat, and any missing data leaves empty strings.
 */
package com.fenlelia.vip.hxty.ui.match.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.resources4.IdRes2;
import app.resources4.LayoutRes2;

import com.fenlelia.vip.baselib.data.match.MatchOdsBean;
import com.fenlelia.vip.baselib.data.match.MatchOdsItemBean;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

public class ScoreModelDataView extends LinearLayout {

	private TextView valueView1;
	private TextView valueView2;
	private TextView valueView3;
	private TextView valueView4;
	private TextView valueView5;
	private TextView valueView6;
	private TextView valueView7;
	private TextView valueView8;
	private TextView valueView9;
	/**
	 * Static map keyed by integer, shared by every instance of this view.
	 */
	static Map<Integer, MatchOdsBean> oddsCache = new HashMap<Integer, MatchOdsBean>();

	/**
	 * Up to two decimals with trailing zeros dropped: 1.0f gives "1" and 2.75f gives "2.75"; one
	 * instance is shared by all views.
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("0.##");
	private MatchOdsBean oddsData;

	public ScoreModelDataView(Context context) {
		super(context);
		initViews(context);
	}

	public ScoreModelDataView(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		initViews(context);
	}

	public ScoreModelDataView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		initViews(context);
	}

	private void initViews(Context context) {
		LayoutInflater inflater = LayoutInflater.from(getContext());
		// Inflating with this as root attaches the layout and returns this view, so the lookups
		// below search the inflated children.
		View root = inflater.inflate(LayoutRes2.view_score_model_data, this);
		this.valueView1 = (TextView) root.findViewById(IdRes2.value_view_1);
		this.valueView2 = (TextView) root.findViewById(IdRes2.value_view_2);
		this.valueView3 = (TextView) root.findViewById(IdRes2.value_view_3);
		this.valueView4 = (TextView) root.findViewById(IdRes2.value_view_4);
		this.valueView5 = (TextView) root.findViewById(IdRes2.value_view_5);
		this.valueView6 = (TextView) root.findViewById(IdRes2.value_view_6);
		this.valueView7 = (TextView) root.findViewById(IdRes2.value_view_7);
		this.valueView8 = (TextView) root.findViewById(IdRes2.value_view_8);
		this.valueView9 = (TextView) root.findViewById(IdRes2.value_view_9);

	}

	/**
	 * Always returns three entries; a missing oddsData or _130 item leaves all three empty, and a
	 * null text field empties only its own slot.
	 */
	private String[] getDX130() {
		String[] v = new String[]{"", "", ""};
		if (this.oddsData != null) {
			MatchOdsItemBean dx130 = this.oddsData._130;
			if (dx130 != null) {
				v[0] = nullToEmpty(dx130.valueForType1);
				v[1] = formatNumber(dx130.ovalueNum);
				v[2] = nullToEmpty(dx130.valueForType2);
			}
		}
		return v;
	}

	/**
	 * Same shape as getDX130, but reads the value0 fields of the _9 item.
	 */
	private String[] getDX92() {
		String[] v = new String[]{"", "", ""};
		if (this.oddsData != null) {
			MatchOdsItemBean dx130 = this.oddsData._9;
			if (dx130 != null) {
				v[0] = nullToEmpty(dx130.value0ForType1);
				v[1] = formatNumber(dx130.ovalue0Num);
				v[2] = nullToEmpty(dx130.value0ForType2);
			}
		}
		return v;
	}

	public static String nullToEmpty(String s) {
		if (s == null) {
			return "";
		} else {
			return s;
		}
	}

	/**
	 * If formatting throws, the stack trace is printed and an empty string is returned.
	 */
	public static String formatNumber(float v) {
		try {
			return decimalFormat.format(v);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return "";
	}

}
