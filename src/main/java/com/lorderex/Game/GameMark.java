/*
 * Builds a full-screen layer of scoring mark sprites in two rows, one for the computer and one for
 * the user, and shows or hides each mark from the boolean flags on the two GameManager objects
 * held by the shared G state. The constructor does all the loading and layout once: it creates
 * every sprite, places it at fixed coordinates, scales it to 0.4 and tilts it to 350 degrees.
 * After that, the fn_ methods only change visibility. Each fn_ method takes userType, where 1
 * means the user row and any other value means the computer row. Init refreshes every mark for
 * both rows, and the 광 reset must run before fn_광마크.
 */
package com.lorderex.Game;

import com.ace.Assist.AceHelper;
import com.ace.Assist.U;
import com.ace.Framework.Node_Base;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Assist.G;
import com.lorderex.Assist.S;

import org.cocos2d.nodes.CCSprite;

public class GameMark extends Node_Base{
	
	/**
	 * These field initializers copy the references that S holds when this object is constructed,
	 * so gameState keeps pointing at the G instance that existed at that moment.
	 */
	AppStartActivity MainActivity = S.MainActivity;
	/**
	 * Every fn_ method reads m_유저게임매니저 or m_컴게임매니저 through this field on each call, so the marks
	 * reflect whatever those managers hold at call time.
	 */
	G gameState = S.G;
	U utils = S.U;
	
	//광
	CCSprite m_sprite2광C, m_sprite3광C, m_sprite4광C, m_sprite5광C;
	//고도리
	CCSprite m_sprite고도리C;
	//단
	CCSprite m_sprite홍단C, m_sprite청단C, m_sprite초단C;
	//비상
	CCSprite m_sprite고비상C, m_sprite홍비상C, m_sprite청비상C, m_sprite초비상C;
	//실패
	CCSprite m_sprite고비상실패C, m_sprite홍비상실패C, m_sprite청비상실패C, m_sprite초비상실패C;
	//박
	CCSprite m_sprite광박C, m_sprite멍박C, m_sprite고박C, m_sprite피박C;
	

	//광
	CCSprite m_sprite2광U, m_sprite3광U, m_sprite4광U, m_sprite5광U;
	//고도리
	CCSprite m_sprite고도리U;
	//단
	CCSprite m_sprite홍단U, m_sprite청단U, m_sprite초단U;
	//비상
	CCSprite m_sprite고비상U, m_sprite홍비상U, m_sprite청비상U, m_sprite초비상U;
	//실패
	CCSprite m_sprite고비상실패U, m_sprite홍비상실패U, m_sprite청비상실패U, m_sprite초비상실패U;
	//박
	CCSprite m_sprite광박U, m_sprite멍박U, m_sprite고박U, m_sprite피박U;
	
	public GameMark(){
		// The node is sized to the whole screen so the fixed child coordinates below are laid out
		// across a full-screen area.
		setContentSize(AceHelper.SCREEN_WIDTH, AceHelper.SCREEN_HEIGHT);

		//cpu
		//광
		m_sprite2광C = MakeSprite("effect/gwangbe.png");
		m_sprite3광C = MakeSprite("effect/gwang3.png");
		m_sprite4광C = MakeSprite("effect/gwang4.png");
		m_sprite5광C = MakeSprite("effect/gwang5.png");
		
		//고도리
		m_sprite고도리C = MakeSprite("effect/godori.png");
		
		//단
		m_sprite홍단C = MakeSprite("effect/dan_hong.png");
		m_sprite청단C = MakeSprite("effect/dan_chung.png");
		m_sprite초단C = MakeSprite("effect/dan_cho.png");
		
		//비상
		m_sprite고비상C = MakeSprite("effect/bisang_godol.png");
		m_sprite홍비상C = MakeSprite("effect/bisang_hong.png");
		m_sprite청비상C = MakeSprite("effect/bisang_chung.png");
		m_sprite초비상C = MakeSprite("effect/bisang_cho.png");
		
		//실패
		m_sprite고비상실패C = MakeSprite("effect/bisang_fail.png");
		// The four 실패 sprites share one image but are separate nodes, so each fail mark can sit
		// over its own 비상 mark and be toggled on its own.
		m_sprite홍비상실패C = MakeSprite("effect/bisang_fail.png");
		m_sprite청비상실패C = MakeSprite("effect/bisang_fail.png");
		m_sprite초비상실패C = MakeSprite("effect/bisang_fail.png");
		
		//박
		m_sprite광박C = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박C = MakeSprite("effect/mark_bak2.png");
		m_sprite고박C = MakeSprite("effect/mark_bak3.png");
		m_sprite피박C = MakeSprite("effect/mark_bak4.png");
		


		//user
		//광
		m_sprite2광U = MakeSprite("effect/gwangbe.png");
		m_sprite3광U = MakeSprite("effect/gwang3.png");
		m_sprite4광U = MakeSprite("effect/gwang4.png");
		m_sprite5광U = MakeSprite("effect/gwang5.png");
		
		//고도리
		m_sprite고도리U = MakeSprite("effect/godori.png");
		
		//단
		m_sprite홍단U = MakeSprite("effect/dan_hong.png");
		m_sprite청단U = MakeSprite("effect/dan_chung.png");
		m_sprite초단U = MakeSprite("effect/dan_cho.png");
		
		//비상
		m_sprite고비상U = MakeSprite("effect/bisang_godol.png");
		m_sprite홍비상U = MakeSprite("effect/bisang_hong.png");
		m_sprite청비상U = MakeSprite("effect/bisang_chung.png");
		m_sprite초비상U = MakeSprite("effect/bisang_cho.png");
		
		//실패
		m_sprite고비상실패U = MakeSprite("effect/bisang_fail.png");
		m_sprite홍비상실패U = MakeSprite("effect/bisang_fail.png");
		m_sprite청비상실패U = MakeSprite("effect/bisang_fail.png");
		m_sprite초비상실패U = MakeSprite("effect/bisang_fail.png");
		
		//박
		m_sprite광박U = MakeSprite("effect/mark_bak1.png");
		m_sprite멍박U = MakeSprite("effect/mark_bak2.png");
		m_sprite고박U = MakeSprite("effect/mark_bak3.png");
		m_sprite피박U = MakeSprite("effect/mark_bak4.png");

		//////////////////////위치////////////////////////
		//cpu
		//광
		AddChildCenter(this, m_sprite2광C, 42, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite3광C, 42, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite4광C, 42, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite5광C, 42, 34).setScale(0.4f);
		
		//고도리
		AddChildCenter(this, m_sprite고도리C, 142, 34).setScale(0.4f);
		
		//단
		AddChildCenter(this, m_sprite홍단C, 262, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite청단C, 300, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite초단C, 224, 34).setScale(0.4f);
		
		//비상
		AddChildCenter(this, m_sprite고비상C, 142, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite홍비상C, 262, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite청비상C, 300, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite초비상C, 224, 34).setScale(0.4f);
		
		//실패
		AddChildCenter(this, m_sprite고비상실패C, 142, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite홍비상실패C, 262, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite청비상실패C, 300, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite초비상실패C, 224, 34).setScale(0.4f);
		
		//박
		AddChildCenter(this, m_sprite광박C, 42, 34).setScale(0.4f);
		AddChildCenter(this, m_sprite멍박C, 142, 34).setScale(0.4f);
		// 고박 is the only mark whose y differs from the rest of its row, which keeps it clear of
		// the other marks.
		AddChildCenter(this, m_sprite고박C, 238, 132).setScale(0.4f);
		AddChildCenter(this, m_sprite피박C, 400, 34).setScale(0.4f);
		


		//user
		//광
		AddChildCenter(this, m_sprite2광U, 42, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite3광U, 42, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite4광U, 42, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite5광U, 42, 626).setScale(0.4f);
		
		//고도리
		AddChildCenter(this, m_sprite고도리U, 142, 626).setScale(0.4f);
		
		//단
		AddChildCenter(this, m_sprite홍단U, 262, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite청단U, 300, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite초단U, 224, 626).setScale(0.4f);
		
		//비상
		AddChildCenter(this, m_sprite고비상U, 142, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite홍비상U, 262, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite청비상U, 300, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite초비상U, 224, 626).setScale(0.4f);
		
		//실패
		AddChildCenter(this, m_sprite고비상실패U, 142, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite홍비상실패U, 262, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite청비상실패U, 300, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite초비상실패U, 224, 626).setScale(0.4f);
		
		//박
		AddChildCenter(this, m_sprite광박U, 42, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite멍박U, 142, 626).setScale(0.4f);
		AddChildCenter(this, m_sprite고박U, 238, 548).setScale(0.4f);
		AddChildCenter(this, m_sprite피박U, 400, 626).setScale(0.4f);
		

		////////////////////////회전////////////////////
		m_sprite2광C.setRotation(350f);
		m_sprite3광C.setRotation(350f);
		m_sprite4광C.setRotation(350f);
		m_sprite5광C.setRotation(350f);
		
		//고도리
		m_sprite고도리C.setRotation(350f);
		
		//단
		m_sprite홍단C.setRotation(350f);
		m_sprite청단C.setRotation(350f);
		m_sprite초단C.setRotation(350f);
		
		//비상
		m_sprite고비상C.setRotation(350f);
		m_sprite홍비상C.setRotation(350f);
		m_sprite청비상C.setRotation(350f);
		m_sprite초비상C.setRotation(350f);
		
		//실패
		m_sprite고비상실패C.setRotation(350f);
		m_sprite홍비상실패C.setRotation(350f);
		m_sprite청비상실패C.setRotation(350f);
		m_sprite초비상실패C.setRotation(350f);
		
		//박
		m_sprite광박C.setRotation(350f);
		m_sprite멍박C.setRotation(350f);
		m_sprite고박C.setRotation(350f);
		m_sprite피박C.setRotation(350f);
		
		
		
		//user
		//광
		m_sprite2광U.setRotation(350f);
		m_sprite3광U.setRotation(350f);
		m_sprite4광U.setRotation(350f);
		m_sprite5광U.setRotation(350f);
		
		//고도리
		m_sprite고도리U.setRotation(350f);
		
		//단
		m_sprite홍단U.setRotation(350f);
		m_sprite청단U.setRotation(350f);
		m_sprite초단U.setRotation(350f);
		
		//비상
		m_sprite고비상U.setRotation(350f);
		m_sprite홍비상U.setRotation(350f);
		m_sprite청비상U.setRotation(350f);
		m_sprite초비상U.setRotation(350f);
		
		//실패
		m_sprite고비상실패U.setRotation(350f);
		m_sprite홍비상실패U.setRotation(350f);
		m_sprite청비상실패U.setRotation(350f);
		m_sprite초비상실패U.setRotation(350f);
		
		//박
		m_sprite광박U.setRotation(350f);
		m_sprite멍박U.setRotation(350f);
		m_sprite고박U.setRotation(350f);
		m_sprite피박U.setRotation(350f);
		
	}
	
	/**
	 * fn_광마크 can only turn a sprite on, so the 광 reset must run first. Without it, a mark from an
	 * earlier round could stay visible next to a new one. The other calls set visibility straight
	 * from their flags, or reset inside themselves, so their order does not matter.
	 */
	public void Init(){
		//cpu
		fn_광마크초기화(0);
		fn_광마크(0);
		fn_고도리마크(0);
		fn_홍단마크(0);
		fn_청단마크(0);
		fn_초단마크(0);
		fn_고도리비상마크(0);
		fn_홍단비상마크(0);
		fn_청단비상마크(0);
		fn_초단비상마크(0);
		fn_광박마크(0);
		fn_멍박마크(0);
		fn_피박마크(0);
		fn_고박마크(0);
		
		//user
		fn_광마크초기화(1);
		fn_광마크(1);
		fn_고도리마크(1);
		fn_홍단마크(1);
		fn_청단마크(1);
		fn_초단마크(1);
		fn_고도리비상마크(1);
		fn_홍단비상마크(1);
		fn_청단비상마크(1);
		fn_초단비상마크(1);
		fn_광박마크(1);
		fn_멍박마크(1);
		fn_피박마크(1);		
		fn_고박마크(1);
	}
	
	/**
	 * This hides all four 광 sprites of the chosen row. It is the only way those sprites get hidden
	 * after construction.
	 */
	public void fn_광마크초기화(int userType){
		if(userType == 1){
			//광
			m_sprite2광U.setVisible(false);
			m_sprite3광U.setVisible(false);
			m_sprite4광U.setVisible(false);
			m_sprite5광U.setVisible(false);
		} else {
			//광
			m_sprite2광C.setVisible(false);
			m_sprite3광C.setVisible(false);
			m_sprite4광C.setVisible(false);
			m_sprite5광C.setVisible(false);
		}
	}
	
	/**
	 * The flags are checked from 5 down to 2, so at most one 광 sprite is turned on. For example,
	 * with m_b5Gwang and m_b3Gwang both true, only the 5광 sprite is shown. If no flag is set,
	 * nothing changes.
	 */
	public void fn_광마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		// No branch hides anything here. Calling this for 3광 and later for 4광 without fn_광마크초기화 in
		// between leaves both sprites visible.
		if(userType == 1){
			if(gm.m_b5Gwang){
				m_sprite5광U.setVisible(true);
			} else if(gm.m_b4Gwang){
				m_sprite4광U.setVisible(true);
			} else if(gm.m_b3Gwang){
				m_sprite3광U.setVisible(true);
			} else if(gm.m_b2Gwang){
				m_sprite2광U.setVisible(true);
			} 
		} else {
			if(gm.m_b5Gwang){
				m_sprite5광C.setVisible(true);
			} else if(gm.m_b4Gwang){
				m_sprite4광C.setVisible(true);
			} else if(gm.m_b3Gwang){
				m_sprite3광C.setVisible(true);
			} else if(gm.m_b2Gwang){
				m_sprite2광C.setVisible(true);
			}
		}
	}
	
	public void fn_고도리마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			// The visibility is copied straight from the flag, so this call both shows and hides
			// the mark, with no reset needed.
			m_sprite고도리U.setVisible(gm.m_bGodori);
		} else {
			m_sprite고도리C.setVisible(gm.m_bGodori);
		}
	}
	
	public void fn_홍단마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			// This follows the same pattern as 고도리: the 홍단 sprite simply mirrors m_bHongDan of the
			// chosen manager.
			m_sprite홍단U.setVisible(gm.m_bHongDan);
		} else {
			m_sprite홍단C.setVisible(gm.m_bHongDan);
		}
	}

	public void fn_청단마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			// The 청단 sprite mirrors m_bChungDan of the chosen manager in the same way.
			m_sprite청단U.setVisible(gm.m_bChungDan);
		} else {
			m_sprite청단C.setVisible(gm.m_bChungDan);
		}
	}
	
	public void fn_초단마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			// The 초단 sprite mirrors m_bChoDan of the chosen manager in the same way.
			m_sprite초단U.setVisible(gm.m_bChoDan);
		} else {
			m_sprite초단C.setVisible(gm.m_bChoDan);
		}
	}

	/**
	 * This hides both the 비상 mark and its 실패 overlay for one row. It is called by fn_고도리비상마크
	 * whenever the 비상 mark should not show.
	 */
	public void fn_고도리비상마크초기화(int userType){
		if(userType == 1){
			m_sprite고비상U.setVisible(false);
			m_sprite고비상실패U.setVisible(false);
		} else {
			m_sprite고비상C.setVisible(false);
			m_sprite고비상실패C.setVisible(false);
		}
	}
	
	/**
	 * A set m_bGodori wins over everything else and hides both sprites. Otherwise m_bGodoriBisang
	 * decides whether the 비상 mark shows, and the fail flag then decides the overlay. For example,
	 * Godori false, Bisang true and Fail true shows both sprites; Godori false and Bisang false
	 * hides both.
	 */
	public void fn_고도리비상마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			if(gm.m_bGodori){
				fn_고도리비상마크초기화(userType);
			} else {
				if(gm.m_bGodoriBisang){
					m_sprite고비상U.setVisible(true);
					// The 실패 sprite is only ever shown together with its 비상 sprite, so a fail flag
					// on its own, without m_bGodoriBisang, is never shown.
					m_sprite고비상실패U.setVisible(gm.m_bGodoriBisangFail);
				} else {
					fn_고도리비상마크초기화(userType);
				}
			}
		} else {
			if(gm.m_bGodori){
				fn_고도리비상마크초기화(userType);
			} else {
				if(gm.m_bGodoriBisang){
					m_sprite고비상C.setVisible(true);
					m_sprite고비상실패C.setVisible(gm.m_bGodoriBisangFail);
				} else {
					fn_고도리비상마크초기화(userType);
				}
			}
		}
		
	}

	/**
	 * This resets the 홍단 비상 pair of one row, in the same way as the 고도리 reset.
	 */
	public void fn_홍단비상마크초기화(int userType){
		if(userType == 1){
			m_sprite홍비상U.setVisible(false);
			m_sprite홍비상실패U.setVisible(false);
		} else {
			m_sprite홍비상C.setVisible(false);
			m_sprite홍비상실패C.setVisible(false);
		}
	}
	
	/**
	 * This uses the same decision order as the 고도리 비상 mark: a completed 홍단 hides the pair, and
	 * otherwise the Bisang and BisangFail flags decide.
	 */
	public void fn_홍단비상마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			if(gm.m_bHongDan){
				fn_홍단비상마크초기화(userType);
			} else {
				if(gm.m_bHongDanBisang){
					m_sprite홍비상U.setVisible(true);
					m_sprite홍비상실패U.setVisible(gm.m_bHongDanBisangFail);
				} else {
					fn_홍단비상마크초기화(userType);
				}
			}
		} else {
			if(gm.m_bHongDan){
				fn_홍단비상마크초기화(userType);
			} else {
				if(gm.m_bHongDanBisang){
					m_sprite홍비상C.setVisible(true);
					m_sprite홍비상실패C.setVisible(gm.m_bHongDanBisangFail);
				} else {
					fn_홍단비상마크초기화(userType);
				}
			}
		}
	}

	/**
	 * This resets the 청단 비상 pair of one row.
	 */
	public void fn_청단비상마크초기화(int userType){
		if(userType == 1){
			m_sprite청비상U.setVisible(false);
			m_sprite청비상실패U.setVisible(false);
		} else {
			m_sprite청비상C.setVisible(false);
			m_sprite청비상실패C.setVisible(false);
		}
	}
	
	/**
	 * This uses the same decision order, driven by m_bChungDan, m_bChungDanBisang and
	 * m_bChungDanBisangFail.
	 */
	public void fn_청단비상마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			if(gm.m_bChungDan){
				fn_청단비상마크초기화(userType);
			} else {
				if(gm.m_bChungDanBisang){
					m_sprite청비상U.setVisible(true);
					m_sprite청비상실패U.setVisible(gm.m_bChungDanBisangFail);
				} else {
					fn_청단비상마크초기화(userType);
				}
			}
		} else {
			if(gm.m_bChungDan){
				fn_청단비상마크초기화(userType);
			} else {
				if(gm.m_bChungDanBisang){
					m_sprite청비상C.setVisible(true);
					m_sprite청비상실패C.setVisible(gm.m_bChungDanBisangFail);
				} else {
					fn_청단비상마크초기화(userType);
				}
			}
		}
	
	}

	/**
	 * This resets the 초단 비상 pair of one row.
	 */
	public void fn_초단비상마크초기화(int userType){
		if(userType == 1){
			m_sprite초비상U.setVisible(false);
			m_sprite초비상실패U.setVisible(false);
		} else {
			m_sprite초비상C.setVisible(false);
			m_sprite초비상실패C.setVisible(false);
		}
	}
	
	/**
	 * This uses the same decision order, driven by m_bChoDan, m_bChoDanBisang and
	 * m_bChoDanBisangFail.
	 */
	public void fn_초단비상마크(int userType){
		GameManager gm;
		if(userType == 1){
			gm = gameState.m_유저게임매니저;
		} else {
			gm = gameState.m_컴게임매니저;
		}
		
		if(userType == 1){
			if(gm.m_bChoDan){
				fn_초단비상마크초기화(userType);
			} else {
				if(gm.m_bChoDanBisang){
					m_sprite초비상U.setVisible(true);
					m_sprite초비상실패U.setVisible(gm.m_bChoDanBisangFail);
				} else {
					fn_초단비상마크초기화(userType);
				}
			}
		} else {
			if(gm.m_bChoDan){
				fn_초단비상마크초기화(userType);
			} else {
				if(gm.m_bChoDanBisang){
					m_sprite초비상C.setVisible(true);
					m_sprite초비상실패C.setVisible(gm.m_bChoDanBisangFail);
				} else {
					fn_초단비상마크초기화(userType);
				}
			}
		}
	
	}
	
	
	/**
	 * 박 marks read the opposite side: the user's row follows the computer manager's flags and the
	 * computer's row the user manager's. 멍박, 피박 and 고박 do the same.
	 */
	public void fn_광박마크(int userType){
		GameManager op;
		if(userType == 1){
			op = gameState.m_컴게임매니저;
		} else {
			op = gameState.m_유저게임매니저;
		}
		
		if(userType == 1){
			// The 광박 sprite shares x=42 with the 광 marks of its row, so it overlaps any 광 mark
			// shown at the same time.
			m_sprite광박U.setVisible(op.m_bGwangBak);
		} else {
			m_sprite광박C.setVisible(op.m_bGwangBak);
		}
	}
	
	public void fn_멍박마크(int userType){
		GameManager op;
		if(userType == 1){
			op = gameState.m_컴게임매니저;
		} else {
			op = gameState.m_유저게임매니저;
		}
		
		if(userType == 1){
			// The flag read is m_bMguri on the opposite manager, and the mark appears at x=142 in
			// this row.
			m_sprite멍박U.setVisible(op.m_bMguri);
		} else {
			m_sprite멍박C.setVisible(op.m_bMguri);
		}
	}
	
	public void fn_피박마크(int userType){
		GameManager op;
		if(userType == 1){
			op = gameState.m_컴게임매니저;
		} else {
			op = gameState.m_유저게임매니저;
		}
		
		if(userType == 1){
			// 피박 uses x=400, a spot that no other mark in either row uses.
			m_sprite피박U.setVisible(op.m_bPeeBak);
		} else {
			m_sprite피박C.setVisible(op.m_bPeeBak);
		}
	}
	
	/**
	 * Reads the opposite side like the other 박 marks, but this mark sits at its own off-row position.
	 */
	public void fn_고박마크(int userType){
		GameManager op;
		if(userType == 1){
			op = gameState.m_컴게임매니저;
		} else {
			op = gameState.m_유저게임매니저;
		}
		
		if(userType == 1){
			// Unlike the other marks in its row, this sprite is placed at y=548 for the user row
			// and y=132 for the computer row.
			m_sprite고박U.setVisible(op.m_bGoBak);
		} else {
			m_sprite고박C.setVisible(op.m_bGoBak);
		}
	}

	/**
	 * The body is empty, so marks change only when Init or one of the fn_ methods is called.
	 */
	public void Update(){
		
	}
}
