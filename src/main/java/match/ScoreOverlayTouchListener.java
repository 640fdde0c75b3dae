/*
 * Touch listener handed to the score overlay, keeping a reference back to the ScoreNotifier that
 * built it.
 */
package match;

import com.fenlelia.vip.hxty.ui.match.score.widget.PenetrateFrameLayout;

public final class ScoreOverlayTouchListener implements PenetrateFrameLayout.TouchEventListener {
	public final ScoreNotifier overlay;

	public ScoreOverlayTouchListener(ScoreNotifier overlay) {
		this.overlay = overlay;
	}
}
