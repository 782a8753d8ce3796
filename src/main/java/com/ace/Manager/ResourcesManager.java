/*
 * A lazily created singleton whose SetResources keeps nothing; Destroy drops the instance, so the
 * next GetInstance makes a new one.
 */
package com.ace.Manager;

import android.content.res.Resources;

public class ResourcesManager
{
	private static ResourcesManager m_Instance;

	public static ResourcesManager GetInstance()
	{
		if(m_Instance == null)
			m_Instance = new ResourcesManager();
		return m_Instance;
	}

	/** Nothing here reads the resources through this manager, so nothing is kept. */
	public void SetResources(Resources resources)
	{
	}

	public static void Destroy()
	{
		m_Instance = null;
	}
}
