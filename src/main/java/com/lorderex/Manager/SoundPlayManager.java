/*
 * Maps game events to sounds through static methods that each play one effect resource via Sound,
 * plus background music start and stop. Most event methods ignore their iState and iTiming
 * arguments. The scoring events route through fn_이펙트, which raises a separate step counter for the
 * user (iState 1) or the computer (any other value) and plays the matching score effect. The steps
 * restart at 1 only after fn_게임시작 resets both counters.
 */
package com.lorderex.Manager;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Sound;
import com.lorderex.gostop_2017.R;

public final class SoundPlayManager {

    /**
     * Step counters for computer and user scoring effects, held at most 9; being static, they keep
     * their values across rounds until fn_게임시작 zeroes them.
     */
    public static int m_iComIndex;
    public static int m_iUserIndex;

    static public void SetPopupResID()
    {
        // Only stores the resource ID in AceHelper; no sound is played by this call.
        AceHelper.m_iPopupSoundResID = R.raw.eff_popup;
    }

    static public void SetButtonResID()
    {
        AceHelper.m_iButtonSoundResID = R.raw.eff_button;
    }

    static public void fn_버튼(){
        Sound.PlayEffect(R.raw.eff_button);
    }

    static public void fn_밀기(){

    }

    // 배경음 재생
    static public void fn_배경음(){
        // Plays the looping-channel track through Sound.PlayBgm; fn_배경음_중지 stops it.
        Sound.PlayBgm(R.raw.bgm);
    }

    // 배경음 중지
    static public void fn_배경음_중지(){
        Sound.StopBgm();
    }

    static public void fn_패_기본(){
        Sound.PlayEffect(R.raw.eff_card_basic);
    }

    static public void fn_패_강함(){
        Sound.PlayEffect(R.raw.eff_card_strong);
    }

    static public void fn_패_빈곳(){
        Sound.PlayEffect(R.raw.eff_card_empty);
    }

    static public void fn_패_이동(){
        Sound.PlayEffect(R.raw.eff_card_move);
    }

    /**
     * Reuses the card-move effect, so turning and moving a card sound alike.
     */
    static public void fn_패_돌리기(){
        Sound.PlayEffect(R.raw.eff_card_move);
    }

    static public void fn_패_뒤집기(){

    }

    static public void fn_손패보너스패내기(int iTiming){

    }

    static public void fn_바닥보너스패뒤집기(int iTiming){

    }

    static public void fn_레벨업(){

    }

    static public void fn_피뺏기(int iState, int iTiming){
        // Same effect as fn_박해제; the iState and iTiming arguments do not change the sound.
        Sound.PlayEffect(R.raw.eff_card_hide);
    }

    static public void fn_폭탄(int iTiming){

    }

    static public void fn_게임시작(){
        m_iComIndex = 0;
        m_iUserIndex = 0;
    }

    static public void fn_내턴(){
        Sound.PlayEffect(R.raw.eff_card_popup);
    }

    static public void fn_뻑(int iState,int iTiming){
        Sound.PlayEffect(R.raw.eff_game_bbuk);
    }

    static public void fn_비상(int iState){
        Sound.PlayEffect(R.raw.eff_game_bisang);
    }

    static public void fn_따닥(int iState){
        Sound.PlayEffect(R.raw.eff_game_ddadak);
    }
    static public void fn_자뻑(int iState){
        Sound.PlayEffect(R.raw.eff_game_jabbuk);
    }

    static public void fn_쪽(int iState){
        Sound.PlayEffect(R.raw.eff_game_jjok);
    }

    static public void fn_나가리(int iState){
        Sound.PlayEffect(R.raw.eff_game_nagari);
    }

    static public void fn_싹슬(int iState){
        Sound.PlayEffect(R.raw.eff_game_ssakssl);
    }

    static public void fn_스톱(int iState){
        Sound.PlayEffect(R.raw.eff_game_stop);
    }

    static public void fn_흔들기(int iState){
        // fn_흔들기, fn_총통 and fn_게임팝업2 all play eff_game_popup2.
        Sound.PlayEffect(R.raw.eff_game_popup2);
    }

    static public void fn_총통(int iState){
        Sound.PlayEffect(R.raw.eff_game_popup2);
    }


    // 1 = User 연출 , 그 외 = Com 연출
    static public void fn_초단( int iState)
    {
        // This and the scoring methods below share fn_이펙트's counters, so how many scoring events a
        // side has had, not which one fired, picks the sound.
        fn_이펙트(iState);
    }

    static public void fn_청단(int iState){
        fn_이펙트(iState);
    }

    static public void fn_홍단(int iState){
        fn_이펙트(iState);
    }

    static public void fn_고도리(int iState){
        fn_이펙트(iState);
    }

    static public void fn_광(int iState,int iTiming){
        fn_이펙트(iState);
    }

    static public void fn_고(int iState,int iTiming){
        fn_이펙트(iState);
    }

    // 박을 해제 했을 경우
    static public void fn_박해제(){
        Sound.PlayEffect(R.raw.eff_card_hide);
    }

    static public void fn_승(int iState){
        // iState 1 plays eff_result_win1; any other value plays eff_result_win2.
        if(iState == 1){
            Sound.PlayEffect(R.raw.eff_result_win1);
        }
        else {
            Sound.PlayEffect(R.raw.eff_result_win2);
        }
    }

    static public void fn_패(){
        Sound.PlayEffect(R.raw.eff_result_lose);
    }

    // 호출될 때마다 단계를 올려(최대 9) 단계별 득점 효과음을 재생한다.
    static public void fn_이펙트(int iState)
    {
        // Example: after fn_게임시작, three user calls play score1, score2 and score3, while a
        // computer call in between plays score1 from its own counter; from the ninth call on, the
        // counter stays at 9 and score9 repeats.
        int iIndex = 0;
        if(iState == 1){
            m_iUserIndex++;
            // Capping at 9 keeps the index within the nine score resources handled by the switch.
            if(m_iUserIndex > 9)
                m_iUserIndex = 9;
            iIndex = m_iUserIndex;
        }
        else{
            m_iComIndex++;
            if(m_iComIndex > 9)
                m_iComIndex = 9;
            iIndex = m_iComIndex;
        }

        switch(iIndex)
        {
            case 1:
                Sound.PlayEffect(R.raw.eff_game_score1);
                break;
            case 2:
                Sound.PlayEffect(R.raw.eff_game_score2);
                break;
            case 3:
                Sound.PlayEffect(R.raw.eff_game_score3);
                break;
            case 4:
                Sound.PlayEffect(R.raw.eff_game_score4);
                break;
            case 5:
                Sound.PlayEffect(R.raw.eff_game_score5);
                break;
            case 6:
                Sound.PlayEffect(R.raw.eff_game_score6);
                break;
            case 7:
                Sound.PlayEffect(R.raw.eff_game_score7);
                break;
            case 8:
                Sound.PlayEffect(R.raw.eff_game_score8);
                break;
            case 9:
                Sound.PlayEffect(R.raw.eff_game_score9);
                break;
        }
    }

    static public void fn_신기록금액(){
        Sound.PlayEffect(R.raw.eff_result_new1);
    }

    static public void fn_신기록점수(){
        Sound.PlayEffect(R.raw.eff_result_new2);
    }

    static public void fn_리뷰공유팝업(){
        Sound.PlayEffect(R.raw.eff_result_popup);
    }

    static public void fn_게임팝업1(){
        Sound.PlayEffect(R.raw.eff_game_popup1);
    }

    static public void fn_게임팝업2(){
        Sound.PlayEffect(R.raw.eff_game_popup2);
    }

    static public void fn_못먹음(int iTiming){

    }

}
