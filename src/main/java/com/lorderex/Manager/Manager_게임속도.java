/*
 * Central table of animation and wait durations for the game scene. Each getter passes a fixed
 * base value through GetSpeed, which reads the global AceHelper.m_iGameSpeed on every call, so a
 * change of setting applies from the next call on. An effect usually has an animation getter plus
 * one or more Delay or Step getters with the same name, meant to be used together in sequence. The
 * last few getters skip GetSpeed and return constants.
 */
package com.lorderex.Manager;

import com.ace.Assist.AceHelper;

public final class Manager_게임속도
{
    /**
     * The multipliers fall as the setting rises, so a higher AceHelper.m_iGameSpeed gives shorter
     * durations; keep them below 1 and in descending order.
     */
    public static final float SPEED_2 = 0.7f;
    public static final float SPEED_3 = 0.4f;
    public static final float SPEED_4 = 0.2f;

    /**
     * Scales a base duration by AceHelper.m_iGameSpeed: 1 keeps it, 2 and 3 multiply by SPEED_2
     * and SPEED_3, and any other value, including 0 or anything above 3, uses SPEED_4. For
     * example, 1.0 at setting 3 gives 0.4, and at setting 4 gives 0.2.
     */
    public static float GetSpeed(float fDuration)
    {

        // The setting is read here on each call and never cached, so changing it between two calls
        // changes the second result.
        if(AceHelper.m_iGameSpeed == 1)
        {
            return fDuration;
        }
        else if(AceHelper.m_iGameSpeed == 2)
        {
            return fDuration * SPEED_2;
        }
        else if(AceHelper.m_iGameSpeed == 3)
        {
            return fDuration * SPEED_3;
        }
        else
            return fDuration * SPEED_4;
    }

    // 패분배 애니메이션
    public static float GameReadyCardSend(){
        // Per card dealt. This is 0.1 at setting 1, 0.07 at setting 2 and 0.02 at setting 4.
        return GetSpeed(0.1f);
    }

    // 패분배 끝나고 조금 딜레이 줌
    public static float GameReadyEnd(){
        return GetSpeed(0.3f);
    }

    // 바닥 닫힌 카드를 보이도록 하는 시간
    public static float BadakClosedCardTurn(){
        return GetSpeed(0.15f);
    }

    /**
     * Each Delay getter goes with the getter of the same name above it. Both pass through
     * GetSpeed, so the ratio between an animation and its delay stays the same at every speed
     * setting.
     */
    public static float BadakClosedCardTurnDelay(){
        return GetSpeed(0.2f);
    }

    // 해당 닫힌카드와 같은 카드가 있는 판으로 날리는 애니메이션 시작
    public static float BadakClosedToUserClosed(){
        return GetSpeed(0.15f);
    }

    // 선택한 카드를 내려 놓는 애니메이션
    public static float SelectCardPutDown(){
        // At 0.05 this is the shortest base value; it becomes 0.01 at setting 4.
        return GetSpeed(0.05f);
    }

    // 복사카드가 없을 때 내려 놓는 속도
    public static float SelectCardPutDownNone() { return GetSpeed(0.1f); }

    // 바닥으로 내려놓은 카드를 접히는 형태로 바꾸는 애니메이션
    public static float BadakOpenedAddAnimation(){
        return GetSpeed(0.1f);
    }

    // 이동한 카드를 적으로 까지 접히게 시켜놓은 상태로 보내는 시간
    public static float CardToUserOpened(){
        return GetSpeed(0.15f);
    }

    // 컴퓨터 뒷카드 먹을때
    public static float ComClosedGet(){
        return GetSpeed(0.15f);
    }

    // 플레이어 뒷카드 먹을 때
    public static float UserClosedGet(){
        return GetSpeed(0.15f);
    }
    /**
     * Pairs with UserClosedGet: a 0.15 move and then a 0.2 wait, both scaled alike.
     */
    public static float UserClosedGetDelay(){
        return GetSpeed(0.2f);
    }

    // 채버리기를 할때 애니메이션
    public static float SelectBonusCardPutDown(){
        return GetSpeed(0.15f);
    }

    // 폭탄이나 3개의 패를 합쳤을 때 애니메이션
    public static float BombCardMove(){
        return GetSpeed(0.15f);
    }
    /**
     * The wait after BombCardMove, 0.2 before scaling.
     */
    public static float BombCardMoveDelay(){
        return GetSpeed(0.2f);
    }

    // 화면 흔들림을 일으키는 시간
    public static float ShakeDelay(){ return GetSpeed(0.2f); }

    // 쪽
    public static float JJok(){
        // The short 0.1 step comes before the full 1.0 JJokDelay hold.
        return GetSpeed(0.1f);
    }
    /**
     * At the slowest setting this is 1.0; at setting 4 it becomes 0.2.
     */
    public static float JJokDelay(){
        return GetSpeed(1.0f);
    }

    // 뻑
    public static float BBuk(){
        return GetSpeed(0.1f);
    }
    /**
     * The same hold length as JJokDelay and DDadakDelay, so these events pause for equally long.
     */
    public static float BBukDelay(){
        return GetSpeed(1.0f);
    }

    // 자뻑
    public static float JaBBuk(){
        return GetSpeed(0.1f);
    }
    /**
     * Two delays in sequence: Delay1 (1.0) and then Delay2 (0.5). Both scale by the same factor.
     */
    public static float JaBBukDelay1(){
        return GetSpeed(1.0f);
    }
    /**
     * Half of Delay1. For example, at setting 2 Delay1 is 0.7 and Delay2 is 0.35.
     */
    public static float JaBBukDelay2(){
        return GetSpeed(0.5f);
    }

    // 싹쓸이
    public static float SSakssl(){
        return GetSpeed(0.1f);
    }
    /**
     * Uses the same 1.0 then 0.5 pair as JaBBuk.
     */
    public static float SSaksslDelay1(){
        return GetSpeed(1.0f);
    }
    public static float SSaksslDelay2(){
        return GetSpeed(0.5f);
    }

    // 따닥
    public static float DDadak(){
        return GetSpeed(0.1f);
    }
    /**
     * 1.0 before scaling, matching JJok and BBuk.
     */
    public static float DDadakDelay(){
        return GetSpeed(1.0f);
    }

    // 비상
    public static float Bisang(){
        return GetSpeed(0.1f);
    }
    /**
     * 1.0 before scaling, or 0.4 at setting 3.
     */
    public static float BisangDelay(){
        return GetSpeed(1.0f);
    }

    // 총통
    public static float ChongTong(){
        return GetSpeed(0.1f);
    }
    /**
     * 1.5, longer than most event holds. At setting 3 it is 0.6.
     */
    public static float ChongTongDelay(){
        return GetSpeed(1.5f);
    }

    // 나가리
    public static float Nagari(){
        return GetSpeed(0.1f);
    }
    /**
     * Shares the 1.5 base with ChongTongDelay.
     */
    public static float NagariDelay(){
        return GetSpeed(1.5f);
    }

    // 펫획득
    public static float Pet(){
        // A single 0.5 getter with no paired delay.
        return GetSpeed(0.5f);
    }

    // 단
    public static float Dan(){
        return GetSpeed(0.1f);
    }
    public static float DanDelay(){
        return GetSpeed(1.0f);
    }
    /**
     * Step1 and Step2 are separate waits of 0.25 and 0.9 before scaling.
     */
    public static float DanItemStep1Delay(){
        return GetSpeed(0.25f);
    }
    public static float DanItemStep2Delay(){
        return GetSpeed(0.9f);
    }

    // 고도리
    public static float Godori(){
        return GetSpeed(0.1f);
    }
    public static float GodoriDelay(){
        return GetSpeed(1.0f);
    }
    /**
     * Godori uses the same 0.25 and 0.9 step waits as Dan.
     */
    public static float GodoriItemStep1Delay(){
        return GetSpeed(0.25f);
    }
    public static float GodoriItemStep2Delay(){
        return GetSpeed(0.9f);
    }

    // 고
    public static float GoStep1(){
        return GetSpeed(0.1f);
    }
    /**
     * This is the longest step of the sequence at 1.5, or 0.3 at setting 4.
     */
    public static float GoStep2(){
        return GetSpeed(1.5f);
    }
    /**
     * The short tail after GoStep2.
     */
    public static float GoStep3(){
        return GetSpeed(0.25f);
    }

    // 스톱
    public static float StopStep1(){
        return GetSpeed(0.1f);
    }
    /**
     * Mirrors GoStep2, so Go and Stop run for the same total time at any setting.
     */
    public static float StopStep2(){
        return GetSpeed(1.5f);
    }
    public static float StopStep3(){
        return GetSpeed(0.25f);
    }

    // 광
    public static float GwangStep1(){
        return GetSpeed(0.1f);
    }
    /**
     * The middle step at 1.0 is the main hold; steps 1 and 3 are 0.1 each.
     */
    public static float GwangStep2(){
        return GetSpeed(1.0f);
    }
    public static float GwangStep3(){
        return GetSpeed(0.1f);
    }

    // 박
    public static float Defense(){
        // Three separate values: 0.3, a 1.0 animation and a 0.2 wait.
        return GetSpeed(0.3f);
    }
    public static float DefenseAnimation(){
        return GetSpeed(1.0f);
    }
    public static float DefenseDelay(){
        return GetSpeed(0.2f);
    }

    // 연기 애니메이션
    public static float SmogAnimation(){ return GetSpeed(0.5f); }

    /**
     * 0.5 display, followed by MissionCompleteDelay at 0.2.
     */
    public static float MissionComplete(){
        return GetSpeed(0.5f);
    }
    public static float MissionCompleteDelay(){
        return GetSpeed(0.2f);
    }

    /**
     * Scaled 0.15, or 0.03 at setting 4.
     */
    public static float ViewModeChange(){
        return GetSpeed(0.15f);
    }

    // 점수표시 되는 시간
    public static float PlusScore(){
        // 0.5 for showing the score and 0.2 for the wait after it, both scaled.
        return GetSpeed(0.5f);
    }
    public static float PlusScoreDelay(){
        return GetSpeed(0.2f);
    }

    // 게임시작 애니메이션
    public static float GameReadyBadakCardMove(){ return 0.3f; }
    /**
     * These values and the ones after them do not go through GetSpeed, so they stay the same
     * whatever the speed setting is.
     */
    public static float GameReadySortDelay(){ return 0.3f; }

    // 팝업창 연출이 일어나는 시간
    public static float PopupSpeed(){ return 0.4f; }
    // 패분배 진동
    public static float Shake(){ return 0.1f; }
}
