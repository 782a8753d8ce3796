/*
 * A singleton holding the whole game's state: managers and game objects, round and result flags,
 * level, statistics, attendance, monthly income, both players' money and a play timer. fn_세이브파일
 * loads or saves all of it through one list of keys, so the same code defines both the file format
 * and the load. Money moves only through the fn_Add methods, which cap each transfer at what the
 * loser holds, and the recovery amounts let a load undo a round that was cut off.
 */
package com.lorderex.Assist;

import android.os.SystemClock;

import com.ace.Assist.AceHelper;
import com.ace.Framework.TextPref_UTF8;
import com.ace.Manager.ActionManager;
import com.ace.Manager.EffectManager;
import com.ace.Manager.PopupManager;
import com.lorderex.Game.CardSlotManager;
import com.lorderex.Game.GameBackground;
import com.lorderex.Game.GameManager;
import com.lorderex.Game.GameMark;

import java.util.Calendar;

// 게임 전역 상태 : 매니저, 게임/결과 상태, 통계, 머니, 레벨, 출석, 설정, 세이브파일
public class G
{
	public static final String SAVE_FILENAME = "gamesave.pref";
	public static final int 기본판돈 = 100;			// 레벨 1 의 점당판돈. 점당판돈 = 기본판돈 x 레벨
	public static final int 기본머니배수 = 500;		// 레벨 시작 머니 = 점당판돈 x 기본머니배수
	public static final int 최대보너스배수 = 7;		// 메뉴의 출석 일차가 7일까지

	private static G m_instance = null;

	public static G GetInstance()
	{
		if(m_instance == null) m_instance = new G();
		return m_instance;
	}

	/**
	 * Drops only the static reference. The next GetInstance runs the constructor again with
	 * default values, which also resets AceHelper's settings.
	 */
	public void Destroy()
	{
		m_instance = null;
	}

	// ---------------------------------------------------------------------
	// 매니저
	// ---------------------------------------------------------------------
	public PopupManager		m_팝업매니저		= new PopupManager();
	public ActionManager	m_액션매니저		= new ActionManager();
	public EffectManager	m_이펙트매니저	= new EffectManager();
	// 게임 오브젝트는 게임씬이 처음 열릴 때 fn_게임객체생성 에서 만든다 (S.G 와 엔진이 준비된 뒤)
	public GameBackground	m_게임백그라운드;
	/**
	 * Also the guard that fn_게임객체생성 checks, so the game objects are built only once.
	 */
	public CardSlotManager	m_카드매니저;
	public GameMark			m_게임마크;
	public GameManager		m_유저게임매니저;			// 유저 1
	public GameManager		m_컴게임매니저;			// 컴 0
	public Timer			m_Timer			= new Timer();

	// ---------------------------------------------------------------------
	// 게임 상태
	// ---------------------------------------------------------------------
	public boolean	m_b게임진행중, m_b터치입력가능, m_b자동치기, m_b첫입장 = true, m_b패리스트보기, m_b유저패미니뷰모드, m_b컴패숨기기;
	public boolean	m_b총통, m_b쓰리뻑, m_b올인모드;
	public int		m_i현재게임선 = 1;			// 선 : 1 유저, 0 컴 (지난 판 승리자)
	public int		m_i현재턴유저;				// 지금 턴 : 1 유저, 0 컴
	public int		m_i현재승리자 = 9;			// 1 유저, 0 컴, 9 승자없음(나가리)
	public int		m_i총통카드번호;				// 총통이 난 월 (1..12)
	public int		m_i컴AI난이도;				// 컴 AI 세기 0(약함)..3(강함), fn_컴AI난이도세팅

	// 결과
	public boolean	m_b유저승리, m_b컴승리, m_b유저파산, m_b컴파산, m_b최고획득금액, m_b최고획득점수, m_b최다연승기록;
	public long		m_l게임결과배수, m_l게임결과점수, m_l게임결과총점수, m_l게임결과획득머니;

	// 레벨
	public int		m_i유저레벨 = 1, m_i점당판돈 = 기본판돈, m_i레벨게임수, m_i레벨승리, m_i레벨패배;

	// 통계, 기록
	public int		m_i총게임수, m_i승리, m_i패배, m_i연승, m_i연패, m_i최다연승, m_i상대파산, m_i유저파산, m_i나가리횟수, m_i밀기횟수;
	public int		m_i고, m_i스톱, m_i밀기, m_i총통, m_i나가리, m_i오광, m_i사광, m_i삼광, m_i비광, m_i고도리, m_i홍단, m_i청단, m_i초단;
	public int		m_i쪽, m_i뻑, m_i자뻑, m_i따닥, m_i싹쓸, m_i광박, m_i고박, m_i멍박, m_i피박;
	public long		m_l누적획득금액, m_l누적잃은금액, m_l최고획득금액, m_l최고획득점수, m_l총플레이타임;

	// 출석, 설정
	public int		m_i출석날짜;					// yyyyMMdd
	public int		m_i출석횟수, m_i보너스배수 = 1;
	public int		m_i배경설정 = 3;				// 1 주간, 2 야간, 3 자동

	// 월별 수입 (월간 랭킹)
	public long[]	m_arr2020 = new long[12], m_arr2021 = new long[12];
	/**
	 * Income of the month named by m_i이번달수입년월; fn_Add유저승리머니 zeroes it when that month changes.
	 */
	public long		m_l이번달수입;
	public int		m_i이번달수입년월;				// yyyyMM

	// 머니
	public long		m_l유저머니, m_l컴머니, m_l복구유저머니, m_l복구컴머니;

	G()
	{
		// Field initializers run before this body, so m_i점당판돈 is already 기본판돈 and both players
		// start with 100 x 500 = 50000.
		fn_유저머니초기화();
		fn_컴머니초기화();
		// The recovery amounts match the starting money, so a load before any round doesn't roll
		// the money back to zero.
		fn_복구머니기록();
		// Writes the defaults into AceHelper; a later load overwrites them with stored values
		// where the keys exist.
		AceHelper.m_iGameSpeed = 2;
		AceHelper.m_bSound = true;
		AceHelper.m_bBGM = true;
		AceHelper.m_bShare = false;
		AceHelper.m_bReview = false;
		AceHelper.m_bMessageAlarm = true;
	}

	public void fn_게임객체생성()
	{
		// Runs only once per G instance; later calls keep the existing objects.
		if(m_카드매니저 != null) return;
		m_카드매니저 = new CardSlotManager();
		m_유저게임매니저 = new GameManager(1);
		m_컴게임매니저 = new GameManager(0);
		m_게임백그라운드 = new GameBackground();
		m_게임마크 = new GameMark();
	}

	// ---------------------------------------------------------------------
	// 세이브파일 : 키가 없으면 지금 값(새 설치면 기본값)을 그대로 둔다
	// ---------------------------------------------------------------------
	TextPref_UTF8	m_pref;
	boolean			m_b저장;

	public void fn_세이브파일로드()
	{
		fn_세이브파일(false);
		S.Achievement_2.Load();
	}

	public void fn_세이브파일저장()
	{
		fn_세이브파일(true);
		S.Achievement_2.Save();
	}

	/**
	 * Each helper both saves and loads. While saving it writes v and returns it unchanged; while
	 * loading it returns the stored value, or v when the key is missing or unreadable, so every
	 * field keeps its current value on a new install.
	 */
	int fn_I(String k, int v)			{ if(m_b저장) m_pref.WriteInt(k, v); else v = m_pref.ReadInt(k, v); return v; }
	long fn_L(String k, long v)		{ if(m_b저장) m_pref.WriteLong(k, v); else v = m_pref.ReadLong(k, v); return v; }
	boolean fn_B(String k, boolean v)	{ if(m_b저장) m_pref.WriteBoolean(k, v); else v = m_pref.ReadBoolean(k, v); return v; }

	void fn_세이브파일(boolean b저장)
	{
		m_b저장 = b저장;
		m_pref = new TextPref_UTF8(SAVE_FILENAME);
		if(b저장) m_pref.ReadyWrite(); else m_pref.Ready();

		m_i유저레벨 = fn_I("유저레벨", m_i유저레벨);
		// The stake is not stored but derived from the level; for example, level 3 gives 300 per
		// point.
		m_i점당판돈 = 기본판돈 * m_i유저레벨;
		m_i레벨게임수 = fn_I("레벨게임수", m_i레벨게임수);
		m_i레벨승리 = fn_I("레벨승리", m_i레벨승리);
		m_i레벨패배 = fn_I("레벨패배", m_i레벨패배);
		m_l유저머니 = fn_L("유저머니", m_l유저머니);
		m_l컴머니 = fn_L("컴머니", m_l컴머니);
		m_l복구유저머니 = fn_L("복구유저머니", m_l복구유저머니);
		m_l복구컴머니 = fn_L("복구컴머니", m_l복구컴머니);
		// 판 도중에 저장되었으면(앱 종료) 그 판은 없어지므로 머니를 판 시작 때로 되돌린다
		if(fn_B("게임진행중", m_b게임진행중) && !b저장)
		{
			// On load, a stored true flag means the app ended mid-round, so both players go back
			// to the recovery amounts. While saving, the branch never runs because of !b저장, and
			// m_b게임진행중 itself is not assigned from the file.
			m_l유저머니 = m_l복구유저머니;
			m_l컴머니 = m_l복구컴머니;
		}
		m_i현재게임선 = fn_I("현재게임선", m_i현재게임선);
		m_i나가리횟수 = fn_I("나가리횟수", m_i나가리횟수);
		m_i밀기횟수 = fn_I("밀기횟수", m_i밀기횟수);

		m_i총게임수 = fn_I("총게임수", m_i총게임수);
		m_i승리 = fn_I("승리", m_i승리);
		m_i패배 = fn_I("패배", m_i패배);
		m_i연승 = fn_I("연승", m_i연승);
		m_i연패 = fn_I("연패", m_i연패);
		m_i최다연승 = fn_I("최다연승", m_i최다연승);
		m_i상대파산 = fn_I("상대파산", m_i상대파산);
		m_i유저파산 = fn_I("유저파산", m_i유저파산);
		m_i고 = fn_I("고", m_i고);
		m_i스톱 = fn_I("스톱", m_i스톱);
		m_i밀기 = fn_I("밀기", m_i밀기);
		m_i총통 = fn_I("총통", m_i총통);
		m_i나가리 = fn_I("나가리", m_i나가리);
		m_i오광 = fn_I("오광", m_i오광);
		m_i사광 = fn_I("사광", m_i사광);
		m_i삼광 = fn_I("삼광", m_i삼광);
		m_i비광 = fn_I("비광", m_i비광);
		m_i고도리 = fn_I("고도리", m_i고도리);
		m_i홍단 = fn_I("홍단", m_i홍단);
		m_i청단 = fn_I("청단", m_i청단);
		m_i초단 = fn_I("초단", m_i초단);
		m_i쪽 = fn_I("쪽", m_i쪽);
		m_i뻑 = fn_I("뻑", m_i뻑);
		m_i자뻑 = fn_I("자뻑", m_i자뻑);
		m_i따닥 = fn_I("따닥", m_i따닥);
		m_i싹쓸 = fn_I("싹쓸", m_i싹쓸);
		m_i광박 = fn_I("광박", m_i광박);
		m_i고박 = fn_I("고박", m_i고박);
		m_i멍박 = fn_I("멍박", m_i멍박);
		m_i피박 = fn_I("피박", m_i피박);
		m_l누적획득금액 = fn_L("누적획득금액", m_l누적획득금액);
		m_l누적잃은금액 = fn_L("누적잃은금액", m_l누적잃은금액);
		m_l최고획득금액 = fn_L("최고획득금액", m_l최고획득금액);
		m_l최고획득점수 = fn_L("최고획득점수", m_l최고획득점수);
		m_l총플레이타임 = fn_L("총플레이타임", m_l총플레이타임);

		m_i출석날짜 = fn_I("출석날짜", m_i출석날짜);
		m_i출석횟수 = fn_I("출석횟수", m_i출석횟수);
		m_i배경설정 = fn_I("배경설정", m_i배경설정);
		for(int i = 0; i < 12; i++)
		{
			m_arr2020[i] = fn_L("수입2020_" + i, m_arr2020[i]);
			m_arr2021[i] = fn_L("수입2021_" + i, m_arr2021[i]);
		}
		m_l이번달수입 = fn_L("이번달수입", m_l이번달수입);
		m_i이번달수입년월 = fn_I("이번달수입년월", m_i이번달수입년월);

		// AceHelper's settings are stored in the same file, and the key order here is also the
		// order the lines appear in a saved file.
		AceHelper.m_iGameSpeed = fn_I("게임속도", AceHelper.m_iGameSpeed);
		AceHelper.m_bSound = fn_B("효과음", AceHelper.m_bSound);
		AceHelper.m_bBGM = fn_B("배경음", AceHelper.m_bBGM);
		AceHelper.m_bShare = fn_B("공유", AceHelper.m_bShare);
		AceHelper.m_bReview = fn_B("리뷰", AceHelper.m_bReview);
		AceHelper.m_bMessageAlarm = fn_B("알림", AceHelper.m_bMessageAlarm);

		if(b저장) m_pref.CommitWrite(); else m_pref.EndReady();
		m_pref = null;
	}

	// ---------------------------------------------------------------------
	// 출석 : 하루 한 번. 어제 다음날이면 이어서 +1, 하루라도 빠지면 1 부터
	// ---------------------------------------------------------------------
	public boolean fn_출석체크()
	{
		Calendar c = Calendar.getInstance();
		int 오늘 = fn_날짜(c);
		// Counts at most once per calendar day: a second call on the same day changes nothing and
		// returns false.
		boolean b출석 = (m_i출석날짜 != 오늘);
		if(b출석)
		{
			c.add(Calendar.DATE, -1);
			// Example: if the last attendance was yesterday with count 3, the count becomes 4, and
			// a gap of two days resets it to 1. Stepping back one day with Calendar.add crosses
			// month and year ends correctly.
			m_i출석횟수 = (m_i출석날짜 == fn_날짜(c)) ? m_i출석횟수 + 1 : 1;
			m_i출석날짜 = 오늘;
			// Saved at once, so a restart on the same day doesn't count again.
			fn_세이브파일저장();
		}
		// Computed on every call, even repeated ones: count 0 gives 1, count 4 gives 4, and count
		// 9 is capped at 7.
		m_i보너스배수 = Math.max(1, Math.min(m_i출석횟수, 최대보너스배수));
		return b출석;
	}

	static int fn_날짜(Calendar c)
	{
		// Packs the date as yyyyMMdd. Consecutive days differ by 1 only within a month, which is
		// why yesterday is computed with the calendar instead of subtracted.
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DATE);
	}

	static int fn_년월()
	{
		Calendar c = Calendar.getInstance();
		// Packs year and month as yyyyMM, the form that fn_년월수입 and the monthly income tag compare
		// against.
		return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
	}

	// 배경 : 1 주간, 2 야간. 자동(3)은 06:00 ~ 17:59 주간
	public int fn_배경번호()
	{
		if(m_i배경설정 == 1 || m_i배경설정 == 2) return m_i배경설정;
		int iHour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		// Hours 6 to 17 map to 1, so 18:00 switches to 2.
		return (iHour >= 6 && iHour < 18) ? 1 : 2;
	}

	// ---------------------------------------------------------------------
	// 머니 : 진 쪽이 가진 만큼만 옮겨지고, 실제로 옮긴 금액을 돌려준다
	// ---------------------------------------------------------------------
	public long fn_Get유저머니()	{ return m_l유저머니; }
	public long fn_Get컴머니()		{ return m_l컴머니; }

	// 유저가 이길 때 받을 수 있는 금액 (컴 소지금까지)
	public long fn_획득가능금액(long lMoney)
	{
		return Math.min(lMoney, m_l컴머니);
	}

	public long fn_Add유저승리머니(long lMoney)
	{
		// Example: asked for 50000 while the computer holds 30000, only 30000 moves, and that
		// capped amount is what the counters and the return value use.
		lMoney = fn_획득가능금액(lMoney);
		m_l유저머니 += lMoney;
		m_l컴머니 -= lMoney;
		m_l누적획득금액 += lMoney;
		int 년월 = fn_년월();
		// The first win in a new month restarts the monthly income at 0 before adding; a month
		// without wins keeps the old value tagged with its old month.
		if(m_i이번달수입년월 != 년월)
		{
			m_i이번달수입년월 = 년월;
			m_l이번달수입 = 0;
		}
		m_l이번달수입 += lMoney;
		return lMoney;
	}

	public long fn_Add컴승리머니(long lMoney)
	{
		// Capped at the user's money in the same way; losses don't touch the monthly income.
		lMoney = Math.min(lMoney, m_l유저머니);
		m_l컴머니 += lMoney;
		m_l유저머니 -= lMoney;
		m_l누적잃은금액 += lMoney;
		return lMoney;
	}

	// 파산 : 1점의 판돈도 낼 수 없을 때
	public boolean fn_유저파산체크()	{ return m_l유저머니 < m_i점당판돈; }
	/**
	 * Both checks report bankruptcy when less than one point's stake remains, for example 299 left
	 * at level 3, where the stake is 300.
	 */
	public boolean fn_컴파산체크()		{ return m_l컴머니 < m_i점당판돈; }

	/**
	 * Starting money is the current stake times 500, so it grows with the level: 50000 at level 1,
	 * 100000 at level 2.
	 */
	public void fn_유저머니초기화()		{ m_l유저머니 = (long)m_i점당판돈 * 기본머니배수; }
	public void fn_컴머니초기화()		{ m_l컴머니 = (long)m_i점당판돈 * 기본머니배수; }

	// 새 판 시작 때의 머니 (그 판이 끝나기 전에 앱이 끝나면 로드 때 되돌림)
	public void fn_복구머니기록()
	{
		m_l복구유저머니 = m_l유저머니;
		m_l복구컴머니 = m_l컴머니;
	}

	// ---------------------------------------------------------------------
	// 레벨
	// ---------------------------------------------------------------------
	public void fn_유저레벨업()
	{
		// Only the computer's money is reset to the new level's starting amount; the user keeps
		// what they have. Example: going to level 2 sets the stake to 200 and the computer's money
		// to 100000.
		m_i유저레벨++;
		m_i레벨게임수 = 0;
		m_i레벨승리 = 0;
		m_i레벨패배 = 0;
		m_i점당판돈 = 기본판돈 * m_i유저레벨;
		fn_컴머니초기화();
	}

	// 컴 AI 세기 : 레벨 1~2 → 0, 3~5 → 1, 6~10 → 2, 11 이상 → 3
	public void fn_컴AI난이도세팅()
	{
		if(m_i유저레벨 <= 2)		m_i컴AI난이도 = 0;
		else if(m_i유저레벨 <= 5)	m_i컴AI난이도 = 1;
		else if(m_i유저레벨 <= 10)	m_i컴AI난이도 = 2;
		else						m_i컴AI난이도 = 3;
	}

	// ---------------------------------------------------------------------
	// 문자열
	// ---------------------------------------------------------------------
	static final long[]		단위값 = { 1000000000000L, 100000000L, 10000L, 1L };
	/**
	 * The two arrays are parallel, largest first: each divisor pairs with the unit text at the
	 * same index.
	 */
	static final String[]	단위 = { "조", "억", "만", "" };

	// 예 : 123450000 → "1억 2345만원", 0 → "0원"
	public String fn_머니스트링(long lMoney)
	{
		StringBuilder sb = new StringBuilder();
		for(int i = 0; i < 단위값.length; i++)
		{
			// Takes the whole count of the current unit and keeps the remainder for the smaller
			// ones; zero counts are skipped, so 10005 gives "1만 5원" and 50000 gives "5만원".
			long v = lMoney / 단위값[i];
			lMoney %= 단위값[i];
			if(v == 0) continue;
			if(sb.length() > 0) sb.append(' ');
			sb.append(v).append(단위[i]);
		}
		if(sb.length() == 0) sb.append('0');
		return sb.append("원").toString();
	}

	public String fn_숫자스트링(long l)		{ return String.format("%,d", l); }
	public String fn_판돈스트링()				{ return fn_머니스트링(m_i점당판돈); }
	public String fn_유저머니스트링()			{ return fn_머니스트링(m_l유저머니); }
	public String fn_컴머니스트링()			{ return fn_머니스트링(m_l컴머니); }

	// 2020, 2021 년은 월간 랭킹에 올린 수입(m_arr), 그 밖에는 이번달 수입만 남아 있다
	public long fn_년월수입(int iYear, int iMonth)
	{
		// iMonth must be 1 to 12 for these years, or the array index is out of range.
		if(iYear == 2020) return m_arr2020[iMonth - 1];
		if(iYear == 2021) return m_arr2021[iMonth - 1];
		// For any other year and month, the current monthly income is returned only if it matches
		// the stored yyyyMM; otherwise the result is 0.
		return (iYear * 100 + iMonth == m_i이번달수입년월) ? m_l이번달수입 : 0;
	}

	public String fn_년월수입스트링(int iYear, int iMonth)	{ return fn_머니스트링(fn_년월수입(iYear, iMonth)); }

	public String fn_이번달수입스트링()
	{
		int 년월 = fn_년월();
		// Splits the packed yyyyMM back into year and month.
		return fn_년월수입스트링(년월 / 100, 년월 % 100);
	}

	// ---------------------------------------------------------------------
	// 한 판 플레이 시간 (ms). Stop 뒤에는 Start 전까지 Resume 하지 않는다
	// ---------------------------------------------------------------------
	public static class Timer
	{
		/**
		 * m_l누적 holds the finished running spans and m_l시작 the start of the current one; m_b동작
		 * means running, and m_b정지 means stopped until the next Start.
		 */
		long m_l누적, m_l시작;
		boolean m_b동작, m_b정지 = true;

		/**
		 * Resets the total, so each round's time starts at 0. elapsedRealtime keeps counting
		 * through sleep and is not affected by clock changes.
		 */
		public void Start()		{ m_l누적 = 0; m_b정지 = false; m_b동작 = true; m_l시작 = SystemClock.elapsedRealtime(); }
		public void Stop()		{ Pause(); m_b정지 = true; }
		/**
		 * Adds the running span only once; a second Pause sees m_b동작 false and adds nothing.
		 */
		public void Pause()		{ if(m_b동작) m_l누적 += SystemClock.elapsedRealtime() - m_l시작; m_b동작 = false; }
		/**
		 * Ignored while running, so a double Resume doesn't restart the span, and ignored after
		 * Stop until the next Start.
		 */
		public void Resume()	{ if(m_b동작 || m_b정지) return; m_b동작 = true; m_l시작 = SystemClock.elapsedRealtime(); }
		/**
		 * Example: running 10 s, pausing for 5 s, then running 3 s more gives 13000.
		 */
		public long GetTime()	{ return m_l누적 + (m_b동작 ? SystemClock.elapsedRealtime() - m_l시작 : 0); }
	}
}
