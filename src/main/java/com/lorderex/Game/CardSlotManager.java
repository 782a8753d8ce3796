/*
 * Owns the seven card slots of a game: the badak sort, closed and opened slots, plus an opened and
 * a closed slot for each side, built with 0 for the computer and 1 for the user. All seven are
 * children of one full-screen node. Init resets every slot except m_BadakSortSlot. CardShuffle
 * hands that sort slot to the closed badak slot's ShuffleCard.
 */
package com.lorderex.Game;

import com.ace.Assist.AceHelper;
import com.ace.Framework.Node_Base;

public class CardSlotManager extends Node_Base{
	
	public BadakSortSlot m_BadakSortSlot = new BadakSortSlot();
	public BadakClosedSlot m_BadakClosedSlot = new BadakClosedSlot();
	public BadakOpenedSlot m_BadakOpenedSlot = new BadakOpenedSlot();
	public UserOpenedSlot m_ComOpenedSlot = new UserOpenedSlot(0);		// 컴퓨터 오픈슬롯
	public UserClosedSlot m_ComClosedSlot = new UserClosedSlot(0);		// 컴퓨터 클로즈드슬롯
	public UserOpenedSlot m_UserOpenedSlot = new UserOpenedSlot(1);		// 유저 오픈슬롯
	public UserClosedSlot m_UserClosedSlot = new UserClosedSlot(1);		// 유저 클로즈드 슬롯
	
	public CardSlotManager()
	{
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);
		AddChild(this, m_BadakClosedSlot);
		AddChild(this, m_BadakSortSlot);
		AddChild(this, m_BadakOpenedSlot);
		AddChild(this, m_ComOpenedSlot);
		AddChild(this, m_ComClosedSlot);
		AddChild(this, m_UserOpenedSlot);
		AddChild(this, m_UserClosedSlot);
	}
	
	public void Init()
	{
		m_BadakClosedSlot.Init();
		m_BadakOpenedSlot.Init();
		m_ComOpenedSlot.Init();
		m_ComClosedSlot.Init();
		m_UserOpenedSlot.Init();
		m_UserClosedSlot.Init();
	}
	
	public void CardShuffle()
	{
		m_BadakClosedSlot.ShuffleCard(m_BadakSortSlot);
	}
}
