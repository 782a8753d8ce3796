/*
 * Exercises the G singleton directly, without starting the activity: before each test only the
 * application context is set and the instance is taken. Attendance and income dates are built from
 * the real clock by day and yearMonth, so the expectations hold on any day the tests run. Destroy,
 * then GetInstance, then fn_세이브파일로드 acts as an app restart, which shows what the save file keeps
 * and what a new instance resets.
 */
package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ace.Assist.AceHelper;
import com.ace.Manager.AppManager;
import com.lorderex.Assist.G;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.Calendar;

/** The rules of G that the menu and the game rest on: attendance, money, levels, the save file. */
public class AppStateRulesTest extends AppJobsBase {

	G g;

	@Before
	public void context() {
		// The context is set on every test before GetInstance, so G is always built with the
		// Robolectric application.
		AppManager.SetContext(RuntimeEnvironment.getApplication());
		g = G.GetInstance();
	}

	/**
	 * Gives the date back days before today as year * 10000 + month * 100 + day, the form m_i출석날짜
	 * holds. The month is made one-based, and Calendar.add rolls across month and year ends.
	 */
	static int day(int back) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -back);
		return c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DATE);
	}

	/**
	 * Gives the year and one-based month, back months ago, as year * 100 + month, the form
	 * m_i이번달수입년월 holds.
	 */
	static int yearMonth(int back) {
		Calendar c = Calendar.getInstance();
		c.add(Calendar.MONTH, -back);
		return c.get(Calendar.YEAR) * 100 + c.get(Calendar.MONTH) + 1;
	}

	@Test
	public void attendanceCountsDaysInARowCapsTheBonusAndRestartsAfterAGap() {
		// The first check of a fresh G counts day 1 with bonus 1. A second call on the same day
		// returns false and leaves the count alone.
		assertTrue(g.fn_출석체크());
		assertEquals(1, g.m_i출석횟수);
		assertEquals(1, g.m_i보너스배수);
		assertFalse(g.fn_출석체크());
		assertEquals(1, g.m_i출석횟수);

		// Yesterday with 3 days counted makes today the 4th in a row, and the bonus multiplier
		// follows the count to 4.
		g.m_i출석날짜 = day(1);
		g.m_i출석횟수 = 3;
		assertTrue(g.fn_출석체크());
		assertEquals(4, g.m_i출석횟수);
		assertEquals(4, g.m_i보너스배수);

		// At the 8th day the multiplier stops at G.최대보너스배수 while the count still rises.
		g.m_i출석날짜 = day(1);
		g.m_i출석횟수 = 7;
		assertTrue(g.fn_출석체크());
		assertEquals(8, g.m_i출석횟수);
		assertEquals(G.최대보너스배수, g.m_i보너스배수);

		// A last date two days back breaks the run, so both the count and the multiplier return to
		// 1.
		g.m_i출석날짜 = day(2);
		assertTrue(g.fn_출석체크());
		assertEquals(1, g.m_i출석횟수);
		assertEquals(1, g.m_i보너스배수);

		// The day counted is in the save file: a restart the same day gives no second bonus.
		g.Destroy();
		g = G.GetInstance();
		g.fn_세이브파일로드();
		assertEquals(day(0), g.m_i출석날짜);
		assertFalse(g.fn_출석체크());
	}

	@Test
	public void moneyMovesOnlyWhatTheLoserHoldsAndKeepsTheTotals() {
		// The computer holds 1000, so a claim is cut to what it holds: 800 stays 800 and 5000
		// becomes 1000. The win moves 1000, the user's 3000 becomes 4000, and the 4000 held
		// between both players is unchanged.
		g.m_l유저머니 = 3000;
		g.m_l컴머니 = 1000;
		assertEquals(800, g.fn_획득가능금액(800));
		assertEquals(1000, g.fn_획득가능금액(5000));
		assertEquals(1000, g.fn_Add유저승리머니(5000));
		assertEquals(4000, g.fn_Get유저머니());
		assertEquals(0, g.fn_Get컴머니());
		assertEquals(1000, g.m_l누적획득금액);
		assertEquals(1000, g.m_l이번달수입);

		// The user now holds 4000: 2500 moves in full, and of the next 9000 only the 1500 left
		// moves. The lost total becomes 2500 + 1500 = 4000.
		assertEquals(2500, g.fn_Add컴승리머니(2500));
		assertEquals(1500, g.fn_Add컴승리머니(9000));
		assertEquals(0, g.fn_Get유저머니());
		assertEquals(4000, g.fn_Get컴머니());
		assertEquals(4000, g.m_l누적잃은금액);

		// A win in a new month starts that month's income again.
		g.m_i이번달수입년월 = yearMonth(1);
		g.m_l유저머니 = 0;
		assertEquals(300, g.fn_Add유저승리머니(300));
		assertEquals(300, g.m_l이번달수입);
		assertEquals(yearMonth(0), g.m_i이번달수입년월);
		// Amounts under 10000 print as plain digits followed by 원.
		assertEquals("300원", g.fn_이번달수입스트링());
	}

	@Test
	public void bankruptcyIsBelowOnePointAndLevelUpRaisesTheStake() {
		// A fresh G gives the user 50000. Holding exactly G.기본판돈 is not bankrupt, and one less is.
		assertEquals(50000, g.fn_Get유저머니());
		g.m_l유저머니 = G.기본판돈;
		g.m_l컴머니 = G.기본판돈 - 1;
		assertFalse(g.fn_유저파산체크());
		assertTrue(g.fn_컴파산체크());

		// Nine level games with 6 wins and 3 losses let fn_유저레벨업 move level 1 to 2. It clears all
		// three level counters and sets the stake to 200; level 3 loads as 300 below, so both
		// cases match level times 100. The computer is given 100000.
		g.m_i레벨게임수 = 9;
		g.m_i레벨승리 = 6;
		g.m_i레벨패배 = 3;
		g.fn_유저레벨업();
		assertEquals(2, g.m_i유저레벨);
		assertEquals(0, g.m_i레벨게임수 + g.m_i레벨승리 + g.m_i레벨패배);
		assertEquals(200, g.m_i점당판돈);
		assertEquals(100000, g.fn_Get컴머니());
		// Once the stake rises, the user's G.기본판돈 counts as bankrupt under the new point value.
		assertTrue(g.fn_유저파산체크());
		assertEquals("200원", g.fn_판돈스트링());
	}

	@Test
	public void saveAndLoadRoundTripEverythingAndUndoAnUnfinishedHand() {
		// Sets one value of each kind of saved state: level and counters, both purses, records,
		// attendance, the monthly income table, the background choice and the AceHelper settings.
		g.m_i유저레벨 = 3;
		g.m_i레벨게임수 = 2;
		g.m_l유저머니 = 123456;
		g.m_l컴머니 = 654321;
		g.m_i승리 = 11;
		g.m_i피박 = 4;
		g.m_l최고획득금액 = 99999;
		g.m_i출석날짜 = 20261215;
		g.m_i출석횟수 = 5;
		// m_arr2021 is indexed by month minus one, so index 11 is what fn_년월수입스트링(2021, 12)
		// prints.
		g.m_arr2021[11] = 777;
		g.m_i배경설정 = 1;
		AceHelper.m_iGameSpeed = 1;
		AceHelper.m_bSound = false;
		AceHelper.m_bMessageAlarm = false;
		g.fn_세이브파일저장();

		g.Destroy();
		g = G.GetInstance();
		// A new instance has already put AceHelper.m_iGameSpeed back to 2 before the load, so the
		// 1 read after the load can only come from the file.
		assertEquals(2, AceHelper.m_iGameSpeed);
		g.fn_세이브파일로드();
		assertEquals(3, g.m_i유저레벨);
		// m_i점당판돈 is never set above; the load derives 300 from level 3.
		assertEquals(300, g.m_i점당판돈);
		assertEquals(2, g.m_i레벨게임수);
		assertEquals(123456, g.m_l유저머니);
		assertEquals(654321, g.m_l컴머니);
		assertEquals(11, g.m_i승리);
		assertEquals(4, g.m_i피박);
		assertEquals(99999, g.m_l최고획득금액);
		assertEquals(20261215, g.m_i출석날짜);
		assertEquals(5, g.m_i출석횟수);
		assertEquals(777, g.m_arr2021[11]);
		assertEquals("777원", g.fn_년월수입스트링(2021, 12));
		assertEquals(1, g.m_i배경설정);
		assertEquals(1, AceHelper.m_iGameSpeed);
		assertFalse(AceHelper.m_bSound);
		assertFalse(AceHelper.m_bMessageAlarm);

		// Saved in the middle of a hand: the hand is lost, so the money goes back to its start.
		g.fn_복구머니기록();
		// fn_복구머니기록 records the money before the flag is set. The load sees m_b게임진행중 and returns
		// to that record instead of the saved 1.
		g.m_b게임진행중 = true;
		g.m_l유저머니 = 1;
		g.fn_세이브파일저장();
		g.Destroy();
		g = G.GetInstance();
		g.fn_세이브파일로드();
		assertEquals(123456, g.m_l유저머니);
		assertEquals(654321, g.m_l컴머니);
	}

	@Test
	public void moneyStringsUseKoreanUnits() {
		// The units are 만 (10^4), 억 (10^8) and 조 (10^12), and empty groups are dropped: 123450000
		// is 1억 plus 2345만, and 2000000000005 is 2조 with 5 left over.
		assertEquals("0원", g.fn_머니스트링(0));
		assertEquals("9999원", g.fn_머니스트링(9999));
		assertEquals("1만원", g.fn_머니스트링(10000));
		assertEquals("1억 2345만원", g.fn_머니스트링(123450000));
		assertEquals("2조 5원", g.fn_머니스트링(2000000000005L));
	}

	@Test
	public void backgroundNumberIsForcedOrFollowsTheClock() {
		// Settings 1 and 2 force a background. Setting 3 picks 1 from hour 6 up to, but not
		// including, hour 18, and 2 otherwise, using the same clock the test reads.
		g.m_i배경설정 = 1;
		assertEquals(1, g.fn_배경번호());
		g.m_i배경설정 = 2;
		assertEquals(2, g.fn_배경번호());
		g.m_i배경설정 = 3;
		int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
		assertEquals(hour >= 6 && hour < 18 ? 1 : 2, g.fn_배경번호());
	}
}
