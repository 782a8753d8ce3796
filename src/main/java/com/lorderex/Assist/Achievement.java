/*
 * Tracks 26 achievements in a lazily created singleton and saves each one's progress value and
 * registration flag to a preference file. Each fn_ method reads counters from S.G. It then either
 * records a one-time unlock or raises a capped step count, and reports it through RegisterUnlock
 * or RegisterStep, which forward to S.MainActivity. Local registration flags and step counts
 * change only when that call returns true. Ids run from 1 to 26 and index the arrays as id-1.
 */
package com.lorderex.Assist;

import com.ace.Framework.Listener;
import com.ace.Framework.TextPref_UTF8;

public class Achievement
{
	public static final String SAVE_FILENAME = "achievement.pref";

	private static Achievement m_instance = null;

	/**
	 * Creates the instance on first call without synchronization; later calls return the same
	 * object.
	 */
	public static Achievement GetInstance()
	{
		if(m_instance == null)
			m_instance = new Achievement();
		
		return m_instance;
	}
	
	/**
	 * Both arrays take their size from this value when the object is built, so changing it later
	 * does not resize them.
	 */
	public int 업적수 = 26;
	
	// 업적별 진행 값 ( 스텝 업적은 스텝 수, 언락 업적은 0/1 )
	public int[] m_업적 = new int[업적수];
	
	// 등록처리 유무
	// 업적로직에서 계속 등록을 하기때문에
	// 등록이 완료된 업적은 Unlock로 두고, 이 변수로 체크해서 더이상 등록을 하지않는다.
	public int[] m_등록 = new int[업적수];
	
	public boolean m_bLoadSaveFile = false;
	
	//==========================================
	public void Load()
	{
		m_bLoadSaveFile = true;

		TextPref_UTF8 pref = new TextPref_UTF8(Achievement.SAVE_FILENAME);
		pref.Ready();
		
		for ( int i = 0;i < m_업적.length;++i)
		{
			// Keys use the 0-based index, so achievement 1 is stored as am_업적0, and a missing key
			// reads as 0.
			m_업적[i] = pref.ReadInt("am_업적"+i, 0);
		}
		
		for ( int i = 0;i < m_등록.length;++i)
		{
			m_등록[i] = pref.ReadInt("am_등록"+i, 0);
		}
		
		pref.EndReady();
	}

	public void Save()
	{
		// Until Load has run, a Save call only loads the file and writes nothing.
		if(!m_bLoadSaveFile){ // 환경설정 파일 Load 가 안됬을 때
			Load(); // 환경설정 파일 Read
			return; // 리턴.
		}
		TextPref_UTF8 pref = new TextPref_UTF8(Achievement.SAVE_FILENAME);
		pref.ReadyWrite();
		
		for ( int i = 0;i < m_업적.length;++i)
		{
			pref.WriteInt("am_업적"+i, m_업적[i]);
		}

		for ( int i = 0;i < m_등록.length;++i)
		{
			pref.WriteInt("am_등록"+i, m_등록[i]);
		}

		pref.CommitWrite();
	}

	// 서버에 기록된 업적 상태로 로컬 값을 동기화한다.
	public void SyncAchievementSteps()
	{
		S.MainActivity.LoadAchievements(new Listener() {
			@Override
			public void onComplete() 
			{
				for(int i = 1; i <= 업적수; i++)
				{
					// These eight ids are the unlock-type achievements handled by the fn_ methods
					// below, so only their m_등록 flag is refreshed; every other id takes its step
					// count from S.MainActivity, passing the local value as the second argument.
					if(i != 1 && i != 2 && i != 4 && i != 5 && i != 8 && i != 14 && i != 19 && i != 22)
					{
						m_업적[i-1] = S.MainActivity.GetCurrentSteps(i, m_업적[i-1]);
					}
					else
					{
						boolean bUnlock = (m_등록[i-1] > 0);
						m_등록[i-1] = S.MainActivity.GetCurrentUnlockState(i, bUnlock)?1:0;
					}
				}
			}
		});
	}
	
	//==========================================
	public boolean RegisterUnlock(int id)
	{
		return S.MainActivity.RegisterUnlock(id);
	}

	public boolean RegisterStep(int id, int iStep)
	{
		return S.MainActivity.RegisterStep(id, iStep);
	}
	//--------------------- 여기 아래로는 멤버함수를 사용하여 업적을 체크한다. 
	//--------------------------------------------------------------------
	public boolean 언락(int id)
	{
		// Any id outside 1 to 26 throws ArrayIndexOutOfBoundsException, as do the other id
		// accessors.
		return m_업적[id-1] > 0;
	}
	
	public void 언락기록(int id)
	{
		m_업적[id-1] =  1;
	}
	
	public boolean 등록(int id)
	{
		return m_등록[id-1] > 0;
	}

	public void 등록기록(int id)
	{
		m_등록[id-1] =  1;
	}

	public int 스텝(int id)
	{
		return m_업적[id-1];
	}

	/**
	 * Moves the step count up to min(base, limit) and never lowers it. Example: limit 10, base 7,
	 * old 4 gives add 3 and a new count of 7; with base 15 the target is capped at 10.
	 */
	public void 스텝추가(int id, int limit, int base)
	{
		int target = base;
		
		if ( limit <= target )
			target = limit;
		
		int old = 스텝(id);
		
		if ( target > old )
		{
			int add = target - old;
			
			// The local count grows only if the report succeeds, so a failed report is retried
			// with the same difference on the next call.
			if (RegisterStep(id, add))
			{
				m_업적[id-1] += add;
			}
		}
	}
	
	//------------------- 여기서 부터 모든 업적 세부 로직. 

	public void fn_업적01_첫대전()
	{
		// The early return stops repeated reports once registered; a failed RegisterUnlock leaves
		// the flag unset so the next call tries again.
		if (등록(1))return;
		if (S.G.m_i총게임수 > 0) 언락기록(1); 
		if (언락(1)) { if (RegisterUnlock(1))  등록기록(1); }
	}
	
	public void fn_업적02_첫승()
	{
		if (등록(2))return;
		if (S.G.m_i승리 > 0) 언락기록(2); 
		if (언락(2)) { if (RegisterUnlock(2))  등록기록(2); }
	}
	
	public void fn_업적03_10판()
	{
		스텝추가(3, 10, S.G.m_i총게임수);
	}
	
	public void fn_업적04_3연승()
	{
		if (등록(4))return;
		if (S.G.m_i최다연승 > 2) 언락기록(4); 
		if (언락(4)) { if (RegisterUnlock(4))  등록기록(4); }
	}
	
	public void fn_업적05_첫레벨업()
	{
		if (등록(5))return;
		if (S.G.m_i유저레벨 > 1) 언락기록(5); 
		if (언락(5)) { if (RegisterUnlock(5))  등록기록(5); }
	}
	
	public void fn_업적06_50판()
	{
		스텝추가(6, 50, S.G.m_i총게임수);
	}
	
	public void fn_업적07_30승()
	{
		스텝추가(7, 30, S.G.m_i승리);
	}
	
	public void fn_업적08_5연승()
	{
		if (등록(8))return;
		if (S.G.m_i최다연승 > 4) 언락기록(8); 
		if (언락(8)) { if (RegisterUnlock(8))  등록기록(8); }
	}
	
	public void fn_업적09_레벨5()
	{
		// Level is reduced by one so that level 1 counts as zero steps; level 5 gives base 4,
		// which reaches the limit of 4.
		스텝추가(9, 4, S.G.m_i유저레벨-1);
	}
	
	public void fn_업적10_레벨10()
	{
		스텝추가(10, 9, S.G.m_i유저레벨-1);
	}
	
	public void fn_업적11_100판()
	{
		스텝추가(11, 100, S.G.m_i총게임수);
	}
	
	public void fn_업적12_300판()
	{
		스텝추가(12, 300, S.G.m_i총게임수);
	}
	
	public void fn_업적13_100승()
	{
		스텝추가(13, 100, S.G.m_i승리);
	}
	
	public void fn_업적14_10연승()
	{
		if (등록(14))return;
		if (S.G.m_i최다연승 > 9) 언락기록(14); 
		if (언락(14)) { if (RegisterUnlock(14))  등록기록(14); }
	}
	
	public void fn_업적15_레벨30()
	{
		스텝추가(15, 29, S.G.m_i유저레벨-1);
	}
	
	public void fn_업적16_1000판()
	{
		스텝추가(16, 1000, S.G.m_i총게임수);
	}
	
	public void fn_업적17_3000판()
	{
		스텝추가(17, 3000, S.G.m_i총게임수);
	}
	
	public void fn_업적18_1000승()
	{
		스텝추가(18, 1000, S.G.m_i승리);
	}
	
	public void fn_업적19_20연승()
	{
		if (등록(19))return;
		if (S.G.m_i최다연승 > 19) 언락기록(19); 
		if (언락(19)) { if (RegisterUnlock(19))  등록기록(19); }
	}
	
	public void fn_업적20_레벨100()
	{
		스텝추가(20, 99, S.G.m_i유저레벨-1);
	}
	
	public void fn_업적21_레벨300()
	{
		스텝추가(21, 299, S.G.m_i유저레벨-1);
	}

	public void fn_업적22_50연승()
	{
		if (등록(22))return;
		if (S.G.m_i최다연승 > 49) 언락기록(22); 
		if (언락(22)) { if (RegisterUnlock(22))  등록기록(22); }
	}

	public void fn_업적23_10000판()
	{
		스텝추가(23, 10000, S.G.m_i총게임수);
	}
	
	public void fn_업적24_20000판()
	{
		// Half the game count is compared with 10000, so 20000 games gives base 10000 and fills
		// the limit.
		스텝추가(24, 10000, S.G.m_i총게임수/2);
	}
	
	public void fn_업적25_10000승()
	{
		스텝추가(25, 10000, S.G.m_i승리);
	}
	
	public void fn_업적26_레벨1000()
	{
		스텝추가(26, 999, S.G.m_i유저레벨-1);
	}
}
