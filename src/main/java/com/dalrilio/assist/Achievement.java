/*
 * Tracks 26 numbered achievements in two int arrays, saves them through TextPref_UTF8 and passes
 * progress to GooglePlayGameService. Game code reports a game total, win count, win streak or
 * level through sendAchieveMent, which picks the method for that number. Each such method either
 * records a one-time unlock and registers it, or turns the value into step increments through
 * 스텝추가. Those methods take 1-based numbers, stored at index number minus 1. SyncAchievementSteps
 * replaces local values with those returned by GooglePlayGameService, and Save writes only after
 * Load has set m_bLoadSaveFile.
 */
package com.dalrilio.assist;

import com.ace.googleplayservice.GooglePlayGameService;
import com.dalrilio.framework.AppManager;
import com.dalrilio.framework.Listener;
import com.dalrilio.framework.TextPref_UTF8;

public class Achievement
{
    /**
     * Created lazily by GetInstance, so every caller shares one instance and one pair of arrays.
     */
    private static Achievement m_instance;
    public static final String SAVE_FILENAME = "achievement.pref";

    /**
     * Set only by Load; Save checks it so it never writes before the file has been read once.
     */
    public boolean m_bLoadSaveFile;

    /**
     * Fixes both array lengths when the object is built, so changing it later does not resize
     * them, though SyncAchievementSteps still loops up to it.
     */
    public int 업적수 = 26;
    /**
     * For one-time achievements a 1 marks the unlock; for stepped ones it holds the step count
     * already registered.
     */
    public int []m_업적 = new int[업적수];    // 업적이 성공하였는가?
    public int []m_등록 = new int[업적수];    // 업적이 등록되었는가?

    public static Achievement GetInstance()
    {
        if( m_instance == null )
            m_instance = new Achievement();
        return m_instance;
    }

    public void Load()
    {
        m_bLoadSaveFile = true;

        TextPref_UTF8 tp = new TextPref_UTF8(SAVE_FILENAME);
        tp.Ready();

        // Keys use the 0-based index as suffix, so number 1 is stored under "am_업적0"; a missing
        // key reads as 0.
        for( int i=0; i<m_업적.length; ++i )
            m_업적[i] = tp.ReadInt("am_업적" + i, 0);
        for( int i=0; i<m_등록.length; ++i )
            m_등록[i] = tp.ReadInt("am_등록" + i, 0);

        tp.EndReady();
    }

    public void Save()
    {
        // The first Save before any Load only loads, replacing in-memory values with the file's
        // values, and writes nothing.
        if( !m_bLoadSaveFile )
        {
            Load();
            return;
        }

        TextPref_UTF8 tp = new TextPref_UTF8(SAVE_FILENAME);
        tp.ReadyWrite();

        for( int i=0; i<m_업적.length; ++i )
            tp.WriteInt("am_업적" + i, m_업적[i]);
        for( int i=0; i<m_등록.length; ++i )
            tp.WriteInt("am_등록" + i, m_등록[i]);

        tp.CommitWrite();
    }

    public void SyncAchievementSteps()
    {
        AppManager.GetMainActivity().LoadAchievements( new Listener()
        {
            @Override
            public void onComplete()
            {
                for( int i=1; i<=업적수; ++i )
                {
                    // These are the one-time achievements, the numbers whose methods call 언락기록;
                    // all the others count steps.
                    if( i == 1 || i == 2 || i == 4 || i == 5 || i == 8 || i == 14 || i == 19 || i == 22 )
                    {
                        // The current registered state goes in as the fallback result.
                        m_등록[i-1] = GetCurrentUnlockState(i, m_등록[i-1] > 0) ? 1 : 0;
                    }
                    else
                    {
                        m_업적[i-1] = GetCurrentSteps(i, m_업적[i-1]);
                    }
                }
            }
        } );
    }

    public void sendAchieveMent(int index, int iValue)
    {
        // Numbers outside 1 to 26 match no case and are ignored.
        switch( index )
        {
            case 1:
                fn_업적01_첫대전(iValue);
                break;
            case 2:
                fn_업적02_첫승(iValue);
                break;
            case 3:
                fn_업적03_10판(iValue);
                break;
            case 4:
                fn_업적04_3연승(iValue);
                break;
            case 5:
                fn_업적05_첫레벨업(iValue);
                break;
            case 6:
                fn_업적06_50판(iValue);
                break;
            case 7:
                fn_업적07_30승(iValue);
                break;
            case 8:
                fn_업적08_5연승(iValue);
                break;
            case 9:
                fn_업적09_레벨5(iValue);
                break;
            case 10:
                fn_업적10_레벨10(iValue);
                break;
            case 11:
                fn_업적11_100판(iValue);
                break;
            case 12:
                fn_업적12_300판(iValue);
                break;
            case 13:
                fn_업적13_100승(iValue);
                break;
            case 14:
                fn_업적14_10연승(iValue);
                break;
            case 15:
                fn_업적15_레벨30(iValue);
                break;
            case 16:
                fn_업적16_1000판(iValue);
                break;
            case 17:
                fn_업적17_3000판(iValue);
                break;
            case 18:
                fn_업적18_1000승(iValue);
                break;
            case 19:
                fn_업적19_20연승(iValue);
                break;
            case 20:
                fn_업적20_레벨100(iValue);
                break;
            case 21:
                fn_업적21_레벨300(iValue);
                break;
            case 22:
                fn_업적22_50연승(iValue);
                break;
            case 23:
                fn_업적23_10000판(iValue);
                break;
            case 24:
                fn_업적24_20000판(iValue);
                break;
            case 25:
                fn_업적25_10000승(iValue);
                break;
            case 26:
                fn_업적26_레벨1000(iValue);
                break;
        }
    }

    public int GetCurrentSteps(int index, int steps) { return GooglePlayGameService.GetCurrentSteps(D.GetAchievementID(index), steps ); }
    public boolean GetCurrentUnlockState(int index, boolean result) { return GooglePlayGameService.GetCurrentUnlockState(D.GetAchievementID(index), result); }
    public boolean RegisterUnlock(int index) { return GooglePlayGameService.RegisterAchievementUnlock(D.GetAchievementID(index)); }
    public boolean RegisterStep(int index, int steps) { return GooglePlayGameService.RegisterAchievementStep(D.GetAchievementID(index), steps); }

    public boolean 언락(int 번호)
    {
        return m_업적[번호 - 1] > 0;
    }
    public void 언락기록(int 번호)
    {
        m_업적[번호 - 1] = 1;
    }
    public boolean 등록(int 번호)
    {
        return m_등록[번호 - 1] > 0;
    }
    public void 등록기록(int 번호)
    {
        m_등록[번호 - 1] = 1;
    }

    public int 스텝(int 번호)
    {
        return m_업적[번호 - 1];
    }
    /**
     * Clamps the value to 최대, then registers only the part above what is already counted: with 최대
     * 10, current 4 and 값 12, 값 becomes 10 and 6 steps are sent, leaving 10.
     */
    public void 스텝추가(int 번호, int 최대, int 값)
    {
        값 = 값 > 최대 ? 최대 : 값;

        int 현재 = 스텝(번호);
        // A value at or below the current count sends nothing, so counts never go down and
        // repeated reports of the same total add no steps.
        if( 값 > 현재 )
        {
            int 추가 = 값 - 현재;
            // The local count rises only when registration reports success, so steps that fail are
            // sent again on the next call.
            if( RegisterStep(번호, 추가) )
                m_업적[번호-1] += 추가;
        }
    }

    public void fn_업적01_첫대전(int iTotalGame)  // 1판이상하면 업적수행됨
    {
        // Once registered, the achievement is skipped for good.
        if( 등록(1) ) return;
        if( iTotalGame > 0 ) 언락기록(1);
        // An unlock recorded earlier but not yet registered is retried on each call, even if the
        // new value is below the threshold.
        if( 언락(1) && RegisterUnlock(1))
            등록기록(1);
    }
    public void fn_업적03_10판(int iTotalGame)
    {
        스텝추가(3, 10, iTotalGame);
    }
    public void fn_업적06_50판(int iTotalGame)
    {
        스텝추가(6, 50, iTotalGame);
    }
    public void fn_업적11_100판(int iTotalGame)
    {
        스텝추가(11, 100, iTotalGame);
    }
    public void fn_업적12_300판(int iTotalGame)
    {
        스텝추가(12, 300, iTotalGame);
    }
    public void fn_업적16_1000판(int iTotalGame)
    {
        스텝추가(16, 1000, iTotalGame);
    }
    public void fn_업적17_3000판(int iTotalGame)
    {
        스텝추가(17, 3000, iTotalGame);
    }
    public void fn_업적23_10000판(int iTotalGame)
    {
        스텝추가(23, 10000, iTotalGame);
    }
    public void fn_업적24_20000판(int iTotalGame)
    {
        // Counts one step per two games, so 20000 games reach the 10000 maximum; integer division
        // turns 3 games into 1 step.
        스텝추가(24, 10000, iTotalGame / 2);
    }

    public void fn_업적02_첫승(int iWin)     // 1승이상하면 업적수행됨
    {
        if( 등록(2) ) return;
        if( iWin > 0 ) 언락기록(2);
        if( 언락(2) && RegisterUnlock(2) )
            등록기록(2);
    }
    public void fn_업적07_30승(int iWin)
    {
        스텝추가(7, 30, iWin);
    }
    public void fn_업적13_100승(int iWin)
    {
        스텝추가(13, 100, iWin);
    }
    public void fn_업적18_1000승(int iWin)
    {
        스텝추가(18, 1000, iWin);
    }
    public void fn_업적25_10000승(int iWin)
    {
        스텝추가(25, 10000, iWin);
    }

    public void fn_업적04_3연승(int iConWin) // 3연승이상
    {
        if( 등록(4) ) return;
        // Greater than 2 means a streak of 3 or more.
        if( iConWin > 2 ) 언락기록(4);
        if( 언락(4) && RegisterUnlock(4) )
            등록기록(4);
    }
    public void fn_업적08_5연승(int iConWin)
    {
        if( 등록(8) ) return;
        if( iConWin > 4 ) 언락기록(8);
        if( 언락(8) && RegisterUnlock(8) )
            등록기록(8);
    }
    public void fn_업적14_10연승(int iConWin)
    {
        if( 등록(14) ) return;
        if( iConWin > 9 ) 언락기록(14);
        if( 언락(14) && RegisterUnlock(14) )
            등록기록(14);
    }
    public void fn_업적19_20연승(int iConWin)
    {
        if( 등록(19) ) return;
        if( iConWin > 19 ) 언락기록(19);
        if( 언락(19) && RegisterUnlock(19) )
            등록기록(19);
    }
    public void fn_업적22_50연승(int iConWin)
    {
        if( 등록(22) ) return;
        if( iConWin > 49 ) 언락기록(22);
        if( 언락(22) && RegisterUnlock(22) )
            등록기록(22);
    }

    public void fn_업적05_첫레벨업(int iLv)
    {
        if( 등록(5) ) return;
        // A level of 2 or higher counts as the first level-up.
        if( iLv > 1 ) 언락기록(5);
        if( 언락(5) && RegisterUnlock(5) )
            등록기록(5);
    }
    public void fn_업적09_레벨5(int iLv)
    {
        // Level minus one is used because level 1 is the start: level 5 gives 4 steps, the
        // maximum, and level 1 gives 0, which registers nothing.
        스텝추가(9, 4, iLv - 1);
    }
    public void fn_업적10_레벨10(int iLv)
    {
        스텝추가(10, 9, iLv - 1);
    }
    public void fn_업적15_레벨30(int iLv)
    {
        스텝추가(15, 29, iLv - 1);
    }
    public void fn_업적20_레벨100(int iLv)
    {
        스텝추가(20, 99, iLv - 1);
    }
    public void fn_업적21_레벨300(int iLv)
    {
        스텝추가(21, 299, iLv - 1);
    }
    public void fn_업적26_레벨1000(int iLv)
    {
        스텝추가(26, 999, iLv - 1);
    }


    // flag 0: achievement state, otherwise registration state
    public int getValue(int ach_n, int flag)
    {
        // Unlike the other methods, ach_n is the 0-based array index, so achievement 1 is ach_n 0.
        if( flag == 0 )
            return m_업적[ach_n];
        return m_등록[ach_n];
    }
}
