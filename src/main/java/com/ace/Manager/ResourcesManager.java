package com.ace.Manager;

import android.content.res.Resources;

public class ResourcesManager
{
	private static ResourcesManager m_Instance;

	Resources m_Resources;

	public static ResourcesManager GetInstance()
	{
		if(m_Instance == null)
			m_Instance = new ResourcesManager();
		return m_Instance;
	}

	public void SetResources(Resources resources)
	{
		m_Resources = resources;
	}

	public static void Destroy()
	{
		m_Instance = null;
	}
}
