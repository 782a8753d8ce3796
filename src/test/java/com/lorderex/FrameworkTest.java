/*
 * Runs two checks on the running app. Effect_딜레이 with 0.5 s fires its listener only between 400
 * and 600 ms of looper time. A menu button acts only when it is pressed and released on the same
 * sprite.
 */
package com.lorderex;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;

import com.ace.Framework.Effect;
import com.lorderex.Assist.S;
import com.lorderex.Effect.Effect_딜레이;
import com.lorderex.Popup.Popup_통계;
import com.lorderex.Scene.Scene_메인;

import org.cocos2d.types.CGPoint;
import org.junit.Test;

/** The engine's clock and the framework's buttons, through the running app. */
public class FrameworkTest extends AppJobsBase {

	@Test
	public void delayEffectCallsItsListenerOnlyAfterItsDelay() {
		start();
		boolean[] done = { false };
		Effect.Start(new Effect_딜레이(0.5f, () -> done[0] = true));
		idle(400);
		assertFalse(done[0]);
		idle(200);
		assertTrue(done[0]);
	}

	@Test
	public void menuButtonActsOnlyWhenReleasedOnTheButtonPressed() {
		Scene_메인 menu = toMenu();
		CGPoint stats = centre(field(menu, "m_sprite통계"));
		CGPoint play = centre(field(menu, "m_sprite게임시작"));
		// The press lands on the stats sprite and the release on the start sprite. Even after 500
		// ms, no popup may open and the scene may not change.
		touch(MotionEvent.ACTION_DOWN, stats.x, stats.y);
		touch(MotionEvent.ACTION_UP, play.x, play.y);
		idle(500);
		assertNull(topPopup());
		assertTrue(S.SceneManager.GetScene() instanceof Scene_메인);
		tap(stats.x, stats.y);
		assertTrue(topPopup() instanceof Popup_통계);
	}
}
