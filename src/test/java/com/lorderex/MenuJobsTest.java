/*
 * Drives the logo scene and the main menu as a player would, by tapping their sprites, and checks
 * what each tap leaves behind: the intent the activity started, the latest toast, label texts,
 * textures, static settings in AceHelper and S.G, the popup on top, and the lines logged under the
 * GooglePlayGameService tag. Most tests reach the menu through toMenu and then set S.G or S.U
 * before the tap that reads them, because the menu and its popups read that shared static state
 * when they are built or ticked. The three static helpers read textures, label strings and those
 * log lines back out for the assertions.
 */
package com.lorderex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.googleplayservice.GooglePlayGameService;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;
import com.lorderex.Manager.Manager_게임속도;
import com.lorderex.Popup.Popup_심의;
import com.lorderex.Popup.Popup_통계;
import com.lorderex.Popup.RankPopup;
import com.lorderex.Scene.Scene_로고;
import com.lorderex.Scene.Scene_메인;
import com.lorderex.gostop_2017.R;

import org.cocos2d.nodes.CCLabel;
import org.cocos2d.nodes.CCNode;
import org.cocos2d.nodes.CCSprite;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/** The logo scene's and the main menu's jobs, through touches on their buttons and popups. */
public class MenuJobsTest extends AppJobsBase {

	/**
	 * Texture path of a node that must be a CCSprite; any other node fails with
	 * ClassCastException. Tests use it to tell which image a button, row or background shows.
	 */
	static String tex(CCNode sprite) {
		return ((CCSprite) sprite).getTexture().getPath();
	}

	/**
	 * Text of the CCLabel held in the named field of o, fetched through field and cast, so a field
	 * of another type throws.
	 */
	static String label(Object o, String name) {
		return ((CCLabel) field(o, name)).getString();
	}

	/**
	 * Messages under the GooglePlayGameService tag in logging order; each show call of that
	 * service logs one line, so a board or achievement view counts as opened when its line is
	 * here.
	 */
	static List<String> playLog() {
		List<String> out = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("GooglePlayGameService")) out.add(item.msg);
		return out;
	}

	@Test
	public void logoPrivacyOpensBrowserAndAnyOtherTouchGoesToMenu() {
		start();
		Scene_로고 logo = scene();
		// Only this sprite should start a VIEW intent, and the scene must stay the same logo
		// instance afterwards.
		tap(field(logo, "m_sprite약관"));
		Intent browser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, browser.getAction());
		assertEquals("https://privacy.example/", browser.getDataString());
		assertTrue(scene() == logo);

		assertTrue(toMenu() instanceof Scene_메인);
		// Leaving for the menu must start no further activity, so only the privacy tap opens a
		// page.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void menuShowsAttendanceToastAndDayRow() {
		Scene_메인 menu = toMenu();
		// On this visit the plain toast shows and only the first day sprite is lit (day1_on, then
		// an unlit day2).
		assertEquals("매일매일 출석해서 보너스를 받으세요!", ShadowToast.getTextOfLatestToast());
		List<CCSprite> days = field(menu, "m_list보너스");
		assertEquals("menu/day1_on.png", tex(days.get(0)));
		assertEquals("menu/day2.png", tex(days.get(1)));

		// Back the next day after eight days in a row: the toast counts 9, the row stops at day 7.
		Calendar c = Calendar.getInstance();
		c.add(Calendar.DATE, -1);
		// Yesterday packed as a yyyymmdd int; MONTH is zero-based, hence the +1, so month index 2
		// and day 5 give low digits (2+1)*100+5 = 305.
		S.G.m_i출석날짜 = c.get(Calendar.YEAR) * 10000 + (c.get(Calendar.MONTH) + 1) * 100 + c.get(Calendar.DATE);
		S.G.m_i출석횟수 = 8;
		// Calling scene 2 again builds a fresh Scene_메인 that reads the stored date and count; the
		// wait lets it settle before the toast and rows are read.
		S.SceneManager.CallScene(2);
		idle(500);
		menu = scene();
		assertEquals("9일차 출석보너스를 받았습니다!", ShadowToast.getTextOfLatestToast());
		days = field(menu, "m_list보너스");
		assertEquals("menu/day7_on.png", tex(days.get(6)));
		assertEquals("menu/day6.png", tex(days.get(5)));
		assertEquals(G.최대보너스배수, S.G.m_i보너스배수);
	}

	@Test
	public void menuShowsThisMonthsIncome() {
		start();
		S.G.m_l컴머니 = 50000000;
		// Win money is split at 10000 for the label: 12345678 / 10000 = 1234 with 5678 left,
		// giving 1234만 5678원.
		S.G.fn_Add유저승리머니(12345678);
		Scene_메인 menu = toMenu();
		assertEquals("이번달 수입 : 1234만 5678원", label(menu, "m_label수입"));
	}

	@Test
	public void settingsChangeTheGameAndSurviveRestart() {
		Scene_메인 menu = toMenu();
		assertTrue(bgm().isPlaying());
		tap(field(menu, "m_sprite속도_초고속"));
		tap(field(menu, "m_sprite효과음_꺼짐"));
		tap(field(menu, "m_sprite배경_야간"));
		assertEquals(4, AceHelper.m_iGameSpeed);
		// Speed 4 scales the card-deal delay to 0.1 times SPEED_4; the 1e-6 tolerance absorbs
		// float rounding.
		assertEquals(0.1f * Manager_게임속도.SPEED_4, Manager_게임속도.GameReadyCardSend(), 1e-6f);
		assertFalse(AceHelper.m_bSound);
		// With effects off, bgm gives null rather than a paused player.
		assertNull(bgm());
		assertEquals("menu/main_bg2.jpg", tex(field(menu, "m_sprite배경")));
		// Its result is dropped here; the checks below expect neither the button nor the popup
		// effect after the m_sprite심의 tap, because sound is now off.
		effectPlayed(R.raw.eff_button);
		tap(field(menu, "m_sprite심의"));
		assertFalse(effectPlayed(R.raw.eff_button));
		assertFalse(effectPlayed(R.raw.eff_popup));
		// A touch in the middle of the screen closes the popup that tap opened, leaving the menu
		// ready for exit.
		tap(240, 400);

		// Settings must survive an exit and restart: speed 4 with only its button shown, effects
		// off, and m_i배경설정 2 with the main_bg2 background.
		exitThroughDialog();
		start();
		menu = toMenu();
		assertEquals(4, AceHelper.m_iGameSpeed);
		assertTrue(((CCNode) field(menu, "m_sprite속도_초고속")).getVisible());
		assertFalse(((CCNode) field(menu, "m_sprite속도_보통")).getVisible());
		assertTrue(((CCNode) field(menu, "m_sprite효과음_꺼짐")).getVisible());
		assertNull(bgm());
		assertEquals(2, S.G.m_i배경설정);
		assertEquals("menu/main_bg2.jpg", tex(field(menu, "m_sprite배경")));
	}

	@Test
	public void ratingPopupOpensAndAnyTouchClosesIt() {
		Scene_메인 menu = toMenu();
		tap(field(menu, "m_sprite심의"));
		assertTrue(topPopup() instanceof Popup_심의);
		assertTrue(effectPlayed(R.raw.eff_popup));
		tap(240, 400);
		assertNull(topPopup());
	}

	@Test
	public void statisticsPopupShowsTheRecordsAndBackCloses() {
		Scene_메인 menu = toMenu();
		S.G.m_i유저레벨 = 3;
		// 123450000 shows as 1억 2345만원: 1 in the 100000000 place, 2345 in the 10000 place, and the
		// last 0000 dropped.
		S.G.m_l유저머니 = 123450000;
		S.G.m_i총게임수 = 20;
		// Rates come out to one decimal: 7 of 20 games is 35.0%, and the level record 3 of 3+1 is
		// 75.0%.
		S.G.m_i승리 = 7;
		S.G.m_i패배 = 13;
		S.G.m_i레벨승리 = 3;
		S.G.m_i레벨패배 = 1;
		// 3723000 ms is 3723 s, shown as 1시간 2분 3초; over 20 games that is 186150 ms, shown as 3분
		// 6초, so leftover milliseconds are dropped.
		S.G.m_l총플레이타임 = 3723000;
		S.G.m_i최다연승 = 4;
		// 1234 is printed with a thousands comma.
		S.G.m_i유저파산 = 1234;
		tap(field(menu, "m_sprite통계"));
		Popup_통계 popup = topPopup();
		assertEquals("3", label(popup, "m_label레벨"));
		assertEquals("1억 2345만원", label(popup, "m_label현재소지금"));
		assertEquals("7승/13패(35.0%)", label(popup, "m_label통산승패"));
		assertEquals("3승/1패(75.0%)", label(popup, "m_label현레벨승패"));
		assertEquals("1시간 2분 3초", label(popup, "m_label총플레이타임"));
		assertEquals("3분 6초", label(popup, "m_label한판플레이타임"));
		assertEquals("4연승", label(popup, "m_label최다연승"));
		assertEquals("1,234회", label(popup, "m_label파산"));

		idle(400);
		tap(popup.m_spriteNo);
		assertNull(topPopup());
	}

	@Test
	public void rankPopupSwitchesYearsOpensMonthBoardsAndCloses() {
		Scene_메인 menu = toMenu();
		// Index 2 is the third month; its row in the 2020 list reads 30000 as 3만원.
		S.G.m_arr2020[2] = 30000;
		tap(field(menu, "m_sprite월간랭킹"));
		RankPopup rank = topPopup();
		idle(400);
		// Past 2021 the ranking is over: 2021's list stays in view and the countdown says so.
		assertEquals("종료", label(rank, "m_label시간"));
		assertTrue(((CCNode) field(rank, "m_node2021")).getVisible());

		tap(field(rank, "m_sprite2020"));
		assertTrue(((CCNode) field(rank, "m_node2020")).getVisible());
		assertFalse(((CCNode) field(rank, "m_node2021")).getVisible());
		assertEquals("menu/btn_2020.png", tex(field(rank, "m_sprite2020")));
		List<CCSprite> rows = field(rank, "m_list2020");
		CCLabel march = (CCLabel) rows.get(2).getChildren().get(0);
		assertEquals("3월 수입 : 3만원", march.getString());
		// Tapping a past month's row opens that month's own board; no score was registered for its
		// id, so the log shows null.
		tap(rows.get(2));
		assertTrue(playLog().contains("leaderboard CgkI5e39kMoKEAIQSQ = null"));

		tap(rank.m_spriteNo);
		assertNull(topPopup());
	}

	@Test
	public void rankPopupCountsDownInTheRunningMonthAndEndsWhenItTurns() {
		Scene_메인 menu = toMenu();
		final int[] month = { 6 };
		// S.U is swapped for a clock fixed in 2021 whose month the test changes through the
		// one-slot array, so the popup can be seen before and after a month turns.
		S.U = new U() {
			@Override public int GetCurrentYear() { return 2021; }
			@Override public int GetCurrentMonth() { return month[0]; }
		};
		tap(field(menu, "m_sprite월간랭킹"));
		RankPopup rank = topPopup();
		idle(400);
		// The countdown may carry days, hours and minutes, each optional, before the seconds; the
		// label is the assertion message so a failure shows it.
		assertTrue(label(rank, "m_label시간"), label(rank, "m_label시간").matches("(\\d+일 )?(\\d+시간 )?(\\d+분 )?\\d+초"));
		List<CCSprite> rows = field(rank, "m_list2021");
		// While month 6 runs, its row and the next one show different images, and only the running
		// month's row opens a board.
		assertEquals("menu/month6_2.png", tex(rows.get(5)));
		assertEquals("menu/month7_3.png", tex(rows.get(6)));
		tap(rows.get(6));
		assertFalse(playLog().toString().contains("CgkI5e39kMoKEAIQWQ"));
		tap(rows.get(5));
		assertTrue(playLog().contains("leaderboard CgkI5e39kMoKEAIQWA = null"));

		// Moving the fixed month on ends the countdown at the next tick.
		month[0] = 7;
		idle(100);
		assertEquals("종료", label(rank, "m_label시간"));
	}

	@Test
	public void reviewOpensTheMarketAndShareOpensAChooser() {
		Scene_메인 menu = toMenu();
		tap(field(menu, "m_sprite리뷰"));
		Intent review = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, review.getAction());
		assertEquals("market://details?id=com.lorderex.gostop_2017", review.getDataString());

		tap(field(menu, "m_sprite공유"));
		Intent chooser = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Share wraps its SEND intent in a chooser, so the inner intent is read from EXTRA_INTENT.
		Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		assertEquals("무료맞고 2021", share.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("https://play.google.com/store/apps/details?id=com.lorderex.gostop_2017"));
	}

	@Test
	public void leaderboardsAndAchievementsReachPlayGames() {
		Scene_메인 menu = toMenu();
		// Registering 777 on board 1 puts an entry in the boards map, which the all-boards log
		// line prints as id=score.
		activity.RegisterLeaderBoard(1, 777);
		// Signed out, the first press only signs in; the next one shows the boards.
		GooglePlayGameService.LogOut();
		tap(field(menu, "m_sprite랭킹"));
		// Sign-in completes at once here, yet that press shows no board, so nothing is logged.
		assertTrue(activity.isGoogleLogin());
		assertTrue(playLog().isEmpty());
		tap(field(menu, "m_sprite랭킹"));
		assertTrue(playLog().get(0), playLog().get(0).startsWith("leaderboards {") && playLog().get(0).contains("CgkI5e39kMoKEAIQGQ="));

		tap(field(menu, "m_sprite업적"));
		// The achievements view logs as the second line, after the boards line.
		assertTrue(playLog().get(1).startsWith("achievement steps"));
	}
}
