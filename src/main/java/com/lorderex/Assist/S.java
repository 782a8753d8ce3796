/*
 * Gathers shared game objects in public static fields so effect and scene code can reach them
 * through S; every field except Achievement_2 stays null until it is assigned.
 */
package com.lorderex.Assist;

import com.ace.Assist.U;
import com.ace.Manager.ResourcesManager;
import com.lorderex.Activity.AppStartActivity;
import com.lorderex.Manager.SceneManager;

// 공용 참조 : AppStartActivity.onCreate 에서 채운다. (Achievement_2 는 처음부터 있다)
public class S
{
	public static AppStartActivity	MainActivity;
	public static G					G;
	public static U					U;
	public static SceneManager		SceneManager;
	public static ResourcesManager	ResourcesManager;
	public static Achievement		Achievement_2 = Achievement.GetInstance();
}
