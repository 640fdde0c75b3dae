package app.widget;

/**
 * Holds timing and scale settings, and a pie slice's value, colour, share and sweep angle. Every
 * field is 0 until set.
 */
public class AnimParams {
	public float getDelay() { return delay; }
	public int getDuration() { return duration; }
	public float getStartScale() { return startScale; }
	public void setDelay(float delay) { this.delay = delay; }
	public void setDuration(int duration) { this.duration = duration; }
	public void setEndScale(float endScale) { this.endScale = endScale; }

	public float getValue() { return value; }
	public int getColor() { return color; }
	public float getAngle() { return angle; }
	public void setColor(int color) { this.color = color; }
	public void setPercentage(float percentage) { this.percentage = percentage; }
	public void setAngle(float angle) { this.angle = angle; }

	private float startScale;
	private float endScale;
	private int duration;
	private float delay;
	private float value;
	private int color;
	private float percentage;
	private float angle;
}
