package app.widget;

/**
 * Holds timing and scale settings. Every field is 0 until set.
 */
public class AnimParams {
	public float getDelay() { return delay; }
	public int getDuration() { return duration; }
	public float getStartScale() { return startScale; }
	public void setDelay(float delay) { this.delay = delay; }
	public void setDuration(int duration) { this.duration = duration; }
	public void setEndScale(float endScale) { this.endScale = endScale; }

	private float startScale;
	private float endScale;
	private int duration;
	private float delay;
}
