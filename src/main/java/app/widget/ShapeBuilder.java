/*
 * Collects shape, colour, stroke, corner and size settings through chained setters, then turns
 * them into a GradientDrawable when build or applyTo is called. Each drawable is made in one fixed
 * pass: shape, gradient or solid fill, stroke, corners, size, then state colour. When stateful,
 * three such drawables go into a StateListDrawable for the pressed, disabled and default states.
 * Building only reads the fields, so one builder can build again.
 */
package app.widget;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.view.View;

/** Helper for creating Drawables.
 *  Builds a GradientDrawable, or a StateListDrawable with pressed, disabled and normal
 *  colors when stateful. */
public class ShapeBuilder {

	public ShapeBuilder setShape(int shape) {
		this.shape = shape;
		return this;
	}

	public ShapeBuilder setCornerRadius(float cornerRadius) {
		this.cornerRadius = cornerRadius;
		return this;
	}

	public ShapeBuilder setSolidColor(int color) {
		this.solidColor = color;
		return this;
	}

	public ShapeBuilder setStrokeDashGap(float strokeDashGap) {
		this.strokeDashGap = strokeDashGap;
		return this;
	}

	public ShapeBuilder setStrokeColor(int color) {
		this.strokeColor = color;
		return this;
	}

	public ShapeBuilder setStrokeWidth(int strokeWidth) {
		this.strokeWidth = strokeWidth;
		return this;
	}

	public ShapeBuilder setStrokeDashWidth(float strokeDashWidth) {
		this.strokeDashWidth = strokeDashWidth;
		return this;
	}

	public ShapeBuilder setStateful(boolean stateful) {
		this.stateful = stateful;
		return this;
	}

	public ShapeBuilder setTopLeftRadius(float topLeftRadius) {
		this.topLeftRadius = topLeftRadius;
		return this;
	}

	public ShapeBuilder setTopRightRadius(float topRightRadius) {
		this.topRightRadius = topRightRadius;
		return this;
	}

	public ShapeBuilder setBottomLeftRadius(float bottomLeftRadius) {
		this.bottomLeftRadius = bottomLeftRadius;
		return this;
	}

	public ShapeBuilder setBottomRightRadius(float bottomRightRadius) {
		this.bottomRightRadius = bottomRightRadius;
		return this;
	}

	public ShapeBuilder setOrientation(int orientation) {
		this.orientation = orientation;
		return this;
	}

	public ShapeBuilder setCenterColor(int centerColor) {
		this.centerColor = centerColor;
		return this;
	}

	public ShapeBuilder setEndColor(int endColor) {
		this.endColor = endColor;
		return this;
	}

	public ShapeBuilder setStartColor(int startColor) {
		this.startColor = startColor;
		return this;
	}

	public ShapeBuilder setCenterX(int centerX) {
		this.centerX = centerX;
		return this;
	}

	public ShapeBuilder setCenterY(int centerY) {
		this.centerY = centerY;
		return this;
	}

	public ShapeBuilder setGradientType(int gradientType) {
		this.gradientType = gradientType;
		return this;
	}

	public ShapeBuilder setUseLevel(boolean useLevel) {
		this.useLevel = useLevel;
		return this;
	}

	public ShapeBuilder setNormalColor(int color) {
		this.normalColor = color;
		return this;
	}

	public ShapeBuilder setDisabledColor(int color) {
		this.disabledColor = color;
		return this;
	}

	public ShapeBuilder setPressedColor(int color) {
		this.pressedColor = color;
		return this;
	}

	public ShapeBuilder setHeight(int height) {
		this.height = height;
		return this;
	}

	public ShapeBuilder setWidth(int width) {
		this.width = width;
		return this;
	}
	
	/** Generate a Drawable. */
	public Drawable build() {
		// State 0 makes applyStateColor do nothing, so a plain drawable keeps its gradient or
		// solid fill.
		return stateful ? createStateListDrawable() : createDrawable(0);
	}
	
	/** Generate a Drawable and apply it to the view. */
	public void applyTo(View view) {
		Drawable drawable = stateful ? createStateListDrawable() : createDrawable(0);
		// A new drawable is created on each call, so views never share an instance made here.
		view.setBackground(drawable);
	}

	/**
	 * applyStateColor runs after applyGradient, so in stateful mode the state colour is set last
	 * and overrides any solid fill from solidColor.
	 */
	private GradientDrawable createDrawable(int state) {
		GradientDrawable d = new GradientDrawable();
		applyShape(d);
		applyGradient(d);
		applyStroke(d);
		applyCornerRadii(d);
		applySize(d);
		applyStateColor(d, state);
		return d;
	}

	/** Maps an angle in degrees (multiples of 45) to a gradient orientation, or null. */
	private GradientDrawable.Orientation toOrientation(int angle) {
		// E.g. 90 gives BOTTOM_TOP, while 30 or 360 falls to the default and gives null.
		switch(angle) {
			case 0:
				return GradientDrawable.Orientation.LEFT_RIGHT;
			case 45:
				return GradientDrawable.Orientation.BL_TR;
			case 90:
				return GradientDrawable.Orientation.BOTTOM_TOP;
			case 135:
				return GradientDrawable.Orientation.BR_TL;
			case 180:
				return GradientDrawable.Orientation.RIGHT_LEFT;
			case 225:
				return GradientDrawable.Orientation.TR_BL;
			case 270:
				return GradientDrawable.Orientation.TOP_BOTTOM;
			case 315:
				return GradientDrawable.Orientation.TL_BR;
			default:
				return null;
		}
	}

	private StateListDrawable createStateListDrawable() {
		StateListDrawable states = new StateListDrawable();
		// StateListDrawable uses the first entry that matches. Pressed-and-enabled is tried first,
		// then disabled, and the empty state set added last catches every other state.
		Drawable pressed = createDrawable(android.R.attr.state_pressed);
		states.addState(new int[] { android.R.attr.state_pressed, android.R.attr.state_enabled }, pressed);
		// A negative attribute id means the state is absent, that is, the view is disabled;
		// applyStateColor matches the same negative value to pick disabledColor.
		Drawable disabled = createDrawable(-android.R.attr.state_enabled);
		states.addState(new int[] { -android.R.attr.state_enabled }, disabled);
		// The default entry is built with state_enabled so that applyStateColor picks normalColor
		// for it.
		Drawable normal = createDrawable(android.R.attr.state_enabled);
		states.addState(new int[] {}, normal);
		return states;
	}

	private void applyStateColor(GradientDrawable drawable, int state) {
		// Non-stateful builds pass 0 and stop here; an unknown state also leaves the colour as it
		// is.
		if (!stateful || state == 0) {
			return;
		}
		int color;
		switch(state) {
			case android.R.attr.state_pressed:
		    color = pressedColor;
		    break;
			case android.R.attr.state_enabled:
				color = normalColor;
				break;
			case -android.R.attr.state_enabled:
				color = disabledColor;
				break;
			default:
				return;
		}
		drawable.setColor(color);
	}

	private void applySize(GradientDrawable drawable) {
		// Runs when either side is positive; the other side is passed as stored, e.g. width 100
		// with height never set gives setSize(100, -1).
		if (width > 0 || height > 0) {
			drawable.setSize(width, height);
		}
	}

	private void applyShape(GradientDrawable drawable) {
		// -1 means unset, and any value other than the four GradientDrawable shape constants is
		// also ignored, which leaves the drawable's default shape.
		if (shape != -1) {
			switch(shape) {
				case GradientDrawable.RECTANGLE:
					drawable.setShape(GradientDrawable.RECTANGLE);
					break;
				case GradientDrawable.OVAL:
					drawable.setShape(GradientDrawable.OVAL);
					break;
				case GradientDrawable.LINE:
					drawable.setShape(GradientDrawable.LINE);
					break;
				case GradientDrawable.RING:
					drawable.setShape(GradientDrawable.RING);
					break;
			}
		}
	}

	private void applyStroke(GradientDrawable drawable) {
		// strokeWidth starts at -1, so no stroke is set until a width is given, while width 0
		// still calls setStroke. A dash width of 0 gives a solid line.
		if (strokeWidth >= 0) {
			drawable.setStroke(strokeWidth, strokeColor, strokeDashWidth, strokeDashGap);
		}
	}

	private void applyCornerRadii(GradientDrawable drawable) {
		// Radii apply only when the shape was explicitly set to RECTANGLE, and a single
		// cornerRadius wins over the per-corner values.
		if (shape == GradientDrawable.RECTANGLE) {
			if (cornerRadius != 0) {
				drawable.setCornerRadius(cornerRadius);
			} else if (topLeftRadius != 0 || topRightRadius != 0 || bottomRightRadius != 0 
					|| bottomLeftRadius != 0) {
				// The eight values are x and y radius pairs in the order top-left, top-right,
				// bottom-right, bottom-left; e.g. topLeft 8 alone gives {8,8,0,0,0,0,0,0}.
				float[] radii = new float[8];
				radii[0] = radii[1] = topLeftRadius;
				radii[2] = radii[3] = topRightRadius;
				radii[4] = radii[5] = bottomRightRadius;
				radii[6] = radii[7] = bottomLeftRadius;
				drawable.setCornerRadii(radii);
			}
		}
	}

	private void applyGradient(GradientDrawable drawable) {
		// A set orientation switches to gradient mode, and solidColor is then ignored. The angle
		// goes through toOrientation, so it must be a multiple of 45 from 0 to 315.
		if (orientation != -1) {
			drawable.setOrientation(toOrientation(orientation));
			// centerColor -1 means unset, giving two stops from start to end; otherwise there are
			// three.
			if (centerColor == -1) {
				drawable.setColors(new int[] { startColor, endColor });
			} else {
				drawable.setColors(new int[] { startColor, centerColor, endColor });
			}
			// gradientType defaults to 0, which equals LINEAR_GRADIENT; any other value not listed
			// leaves the type unchanged.
			switch(gradientType) {
				case GradientDrawable.LINEAR_GRADIENT:
					drawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
					break;
				case GradientDrawable.RADIAL_GRADIENT:
					drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
					drawable.setGradientRadius(gradientRadius);
					break;
				case GradientDrawable.SWEEP_GRADIENT:
					drawable.setGradientType(GradientDrawable.SWEEP_GRADIENT);
					break;
			}
			drawable.setUseLevel(useLevel);
			// Both coordinates must be non-zero; a center with either one at 0 is not applied.
			if (centerX != 0 && centerY != 0) {
				drawable.setGradientCenter(centerX, centerY);
			}
		} else {
			applySolidColor(drawable);
		}
	}

	private void applySolidColor(GradientDrawable drawable) {
		// -1 means unset and leaves the drawable without a fill colour.
		if (solidColor != -1) {
			drawable.setColor(solidColor);
		}
	}

	private int shape = -1;
	private float cornerRadius = 0;
	private int solidColor = -1;
	private float strokeDashGap = 0;
	private int strokeColor = -1;
	private float strokeDashWidth = 0;
	private int strokeWidth = -1;
	/**
	 * Switches build and applyTo to the three-state drawable and turns on applyStateColor.
	 */
	private boolean stateful;
	private float topLeftRadius = 0;
	private float topRightRadius = 0;
	private float bottomLeftRadius = 0;
	private float bottomRightRadius = 0;
	private int gradientRadius;
	private int gradientType;
	private int centerY;
	private int startColor;
	private int endColor;
	private int centerColor = -1;
	private int centerX;
	private int orientation = -1;
	private boolean useLevel;
	private int normalColor;
	private int disabledColor;
	private int pressedColor;
	private int height = -1;
	private int width = -1;
}
