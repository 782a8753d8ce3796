/*
 * Keeps one process-wide controller that builds the current cocos2d scene from a numeric ID (1, 2
 * or 3), swaps it in on the UI thread, and forwards lifecycle, back-key and touch events to it.
 * m_iSceneState gates forwarding: every event handler returns unless it is 2, which
 * StartFirstScene and CallScene set only after the new scene is running. A popup open in
 * S.G.m_팝업매니저 takes back-key and touch input ahead of the scene. StartFirstScene must run before
 * CallScene or GetSceneID, because both use m_Scene directly.
 */
package com.lorderex.Manager;

import android.view.MotionEvent;

import com.ace.Framework.Scene_Base;
import com.ace.Framework.Sound;
import com.ace.Interface.SceneManager_Interface;
import com.lorderex.Assist.S;
import com.lorderex.Scene.Scene_게임;
import com.lorderex.Scene.Scene_로고;
import com.lorderex.Scene.Scene_메인;

import org.cocos2d.layers.CCScene;
import org.cocos2d.nodes.CCDirector;
import org.cocos2d.types.CGPoint;

public class SceneManager implements SceneManager_Interface {

    /**
     * Cleared by Destroy, so the next GetInstance builds a fresh manager with state 0 and no
     * scene.
     */
    private static SceneManager m_instance;

    /**
     * Creates the instance on first call; later calls return the same object until Destroy.
     */
    static public SceneManager GetInstance(){
        if(m_instance == null)
            m_instance = new SceneManager();
        return m_instance;
    }

    @Override
    public void Destroy()
    {
        m_instance = null;
    }


    // 씬 상태
    public int m_iSceneState = 0;

    /**
     * The scene currently shown; NewScene replaces it each time a scene is built.
     */
    private Scene_Base m_Scene;
    @Override
    public Scene_Base GetScene()
    {
        return m_Scene;
    }

    /**
     * Returns the tag NewScene set from the scene ID, e.g. 3 while Scene_게임 is shown; onTouchEvent
     * relies on this to detect the game scene.
     */
    public int GetSceneID(){
        return m_Scene.getTag();
    }

    private SceneManager(){
    }

    /**
     * Wraps a new Scene_Base in a fresh CCScene: ID 1 builds Scene_로고, 2 Scene_메인, 3 Scene_게임.
     * Touch input is re-enabled first, so a block left by the previous scene does not carry over.
     */
    private CCScene NewScene(int iSceneID)
    {
        S.G.m_b터치입력가능 = true;
        CCScene pCCScene = CCScene.node();

        m_Scene = null;
        switch(iSceneID)
        {
            case 1:
                m_Scene= new Scene_로고();
                break;
            case 2:
                m_Scene = new Scene_메인();
                break;
            case 3:
                m_Scene = new Scene_게임();
                break;

        }

        if(m_Scene != null)
        {
            // The tag lets GetSceneID recover the ID; scheduleUpdate makes cocos2d call the
            // scene's update each frame; onInit runs last so the scene starts with tag, scheduling
            // and touch already set.
            m_Scene.setTag(iSceneID);
            m_Scene.scheduleUpdate();
            m_Scene.setIsTouchEnabled(true);
            m_Scene.onInit();
        }

        pCCScene.addChild(m_Scene);

        return pCCScene;
    }

    public void CacheClear(){
    }

    @Override
    public void StartFirstScene()
    {
        m_iSceneState = 0;

        // State stays 0 until runWithScene has started the director, so events arriving during
        // setup are ignored.
        CCScene pCCscene = NewScene(1);
        CCDirector.sharedDirector().runWithScene(pCCscene);

        m_iSceneState = 2;
    }


    @Override
    public void CallScene(final int sceneid)
    {
        // runOnUiThread runs the swap at once when already on the UI thread and otherwise queues
        // it, so the old scene keeps receiving input until the queued swap begins.
        S.MainActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // State 1 during teardown and 0 during construction make every handler drop events
                // until 2 is set after the new scene is in place.
                m_iSceneState = 1;

                PopScene();
                CacheClear();
                m_iSceneState = 0;

                PushScene(sceneid);
                m_iSceneState = 2;
            }
        });

    }

    /**
     * Stops the outgoing scene's actions, removes its children with cleanup, and resets the popup,
     * action and effect managers; the scene node itself is swapped out later by replaceScene in
     * PushScene.
     */
    private void PopScene()
    {
        m_Scene.stopAllActions();
        m_Scene.removeAllChildren(true);
        S.G.m_팝업매니저.Reset();
        S.G.m_액션매니저.Reset();
        S.G.m_이펙트매니저.Reset();
    }

    private void PushScene(int iSceneID)
    {
        CCScene pCCScene =  NewScene(iSceneID);
        CCDirector.sharedDirector().replaceScene(pCCScene);
    }

    @Override
    public void onPause()
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        // Music and the three managers are paused before the scene is told; onResume undoes these
        // steps in the same order.
        Sound.PauseBgm();
        S.G.m_팝업매니저.Pause();
        S.G.m_액션매니저.Pause();
        S.G.m_이펙트매니저.Pause();
        m_Scene.onPause();

    }

    @Override
    public void onPausePopup()
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        m_Scene.onPausePopup();
    }

    @Override
    public void onResume()
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        Sound.ResumeBgm();
        S.G.m_팝업매니저.Resume();
        S.G.m_액션매니저.Resume();
        S.G.m_이펙트매니저.Resume();
        m_Scene.onResume();
    }

    @Override
    public void onResumePopup()
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        m_Scene.onResumePopup();
    }

    @Override
    public void onKeyBack()
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        // An open popup consumes the back key; the scene only sees it when no popup is shown.
        if(S.G.m_팝업매니저.IsPopup())
        {
            S.G.m_팝업매니저.KeyBack();
            return;
        }

        m_Scene.onKeyBack();
    }


    @Override
    public void onTouchEvent(MotionEvent motionEvent)
    {
        if(m_Scene == null)
            return;

        if(m_iSceneState != 2)
            return;

        int action = motionEvent.getAction();
        // Android reports view coordinates with the origin at the top-left; convertToGL turns them
        // into cocos2d coordinates, which both the popup manager and the scene receive.
        CGPoint cgPoint = CCDirector.sharedDirector().convertToGL(CGPoint.ccp(motionEvent.getX(), motionEvent.getY()));

        // 팝업이 떠 있으면 팝업매니저가 터치를 처리한다.
        if(S.G.m_팝업매니저.IsPopup())
        {
            // Only down, up and move are forwarded; other action codes such as cancel are dropped.
            if (action == MotionEvent.ACTION_DOWN)
                S.G.m_팝업매니저.TouchDownCheck(cgPoint.x, cgPoint.y);
            else if (action == MotionEvent.ACTION_UP)
                S.G.m_팝업매니저.TouchUpCheck(cgPoint.x, cgPoint.y);
            else if (action == MotionEvent.ACTION_MOVE)
                S.G.m_팝업매니저.TouchMoveCheck(cgPoint.x, cgPoint.y);
        }
        else if(!S.G.m_b터치입력가능)
        {
            // 터치 입력이 막혀 있어도 게임 씬의 자동치기 중에는 터치를 전달한다.
            if(GetSceneID() == 3 && S.G.m_b자동치기)
            {
                if (action == MotionEvent.ACTION_DOWN)
                    m_Scene.onTouchDown(cgPoint.x, cgPoint.y);
                else if (action == MotionEvent.ACTION_UP)
                    m_Scene.onTouchUp(cgPoint.x, cgPoint.y);
                else if (action == MotionEvent.ACTION_MOVE)
                    m_Scene.onTouchMove(cgPoint.x, cgPoint.y);
            }
            // Outside that game-scene case, input blocked by m_b터치입력가능 is discarded.
            return;
        }
        else
        {
            if (action == MotionEvent.ACTION_DOWN)
                m_Scene.onTouchDown(cgPoint.x, cgPoint.y);
            else if (action == MotionEvent.ACTION_UP)
                m_Scene.onTouchUp(cgPoint.x, cgPoint.y);
            else if (action == MotionEvent.ACTION_MOVE)
                m_Scene.onTouchMove(cgPoint.x, cgPoint.y);
        }
    }

}
