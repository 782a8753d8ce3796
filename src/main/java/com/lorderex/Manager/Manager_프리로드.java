/*
 * Keeps the game scene's two hit-effect animations in static lists of textures taken from the
 * shared cocos2d texture cache. LoadGameSprite makes sure the game object exists, releases any
 * frames it holds and then loads three frames per effect, so index 0 to 2 are frames 1 to 3.
 * UnloadGameSprite removes those textures from the cache and empties both lists.
 */
package com.lorderex.Manager;

import com.lorderex.Assist.S;

import java.util.ArrayList;

import org.cocos2d.nodes.CCTextureCache;
import org.cocos2d.opengl.CCTexture2D;

// 프리로드 매니저 : 게임씬에서 쓰는 애니메이션 프레임을 미리 읽어 둔다.
public class Manager_프리로드
{
	// 바닥에 패가 놓일 때의 타격 이펙트 프레임 (3장씩)
	public static ArrayList<CCTexture2D> m_spriteEffectHit1 = new ArrayList<CCTexture2D>();
	/**
	 * Static and shared, so every game scene reads the same frames until the next load or unload.
	 */
	public static ArrayList<CCTexture2D> m_spriteEffectHit2 = new ArrayList<CCTexture2D>();

	// 게임씬 onInit 에서 호출 : 게임 오브젝트가 없으면 만들고, 프레임을 읽는다.
	public static void LoadGameSprite()
	{
		// Runs before any textures are touched, so the game object is in place even if loading
		// fails partway.
		S.G.fn_게임객체생성();

		// Unloading first keeps each list at three entries; without it, a second load would grow
		// them to six.
		UnloadGameSprite();
		for(int i = 1; i <= 3; i++)
		{
			m_spriteEffectHit1.add(CCTextureCache.sharedTextureCache().addImage(String.format("effect/hit1_%d.png", i)));
			m_spriteEffectHit2.add(CCTextureCache.sharedTextureCache().addImage(String.format("effect/hit2_%d.png", i)));
		}
	}

	// 게임씬 onDestroy 에서 호출
	public static void UnloadGameSprite()
	{
		for(CCTexture2D tex : m_spriteEffectHit1) CCTextureCache.sharedTextureCache().removeTexture(tex);
		// Only textures held in these lists are removed. Calling this with empty lists does
		// nothing.
		for(CCTexture2D tex : m_spriteEffectHit2) CCTextureCache.sharedTextureCache().removeTexture(tex);
		m_spriteEffectHit1.clear();
		m_spriteEffectHit2.clear();
	}
}
