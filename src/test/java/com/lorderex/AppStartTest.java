/*
 * Starts the real activity through the base class's start and checks that the scene manager ends
 * on the logo scene. That scene's first child must be a 480 by 800 sprite and its second a sprite
 * of any positive size.
 */
package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lorderex.Assist.S;
import com.lorderex.Scene.Scene_로고;

import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;

/** The README's start: AppStartActivity through its real onCreate reaches the logo scene. */
public class AppStartTest extends AppTestBase {

	@Test
	public void startReachesLogoSceneWithItsPictures() {
		start();
		System.out.println("Scene reached: " + S.SceneManager.GetScene().getClass().getSimpleName());
		assertTrue(S.SceneManager.GetScene() instanceof Scene_로고);
		CCNode scene = S.SceneManager.GetScene();
		// Child order matters: index 0 is taken as the full-screen intro and index 1 as the
		// privacy picture, so a different add order fails the casts or the size checks.
		CCSprite intro = (CCSprite) scene.getChildren().get(0);
		CCSprite privacy = (CCSprite) scene.getChildren().get(1);
		assertEquals(480f, intro.getContentSize().width, 0f);
		assertEquals(800f, intro.getContentSize().height, 0f);
		assertTrue(privacy.getContentSize().width > 0 && privacy.getContentSize().height > 0);
	}
}
