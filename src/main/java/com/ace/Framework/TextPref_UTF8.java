/*
 * Reads the whole file into an ordered map and serves typed values from it, or collects typed
 * values and writes them out as the whole file. Both phases share the map and clear it at each
 * start and end, so a read phase and a write phase must not overlap, and a write drops every key
 * that is not written again.
 */
package com.ace.Framework;

import android.content.Context;

import com.ace.Manager.AppManager;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A key=value text file (one pair a line, UTF-8) in the app's private files. Read: Ready, the
 * Read calls (the default for a missing or unreadable key), EndReady. Write: ReadyWrite, the Write
 * calls, CommitWrite, which replaces the whole file.
 */
public class TextPref_UTF8
{
	String m_strFileName;
	Map<String, String> m_map = new LinkedHashMap<String, String>();

	public TextPref_UTF8(String strFileName)
	{
		m_strFileName = strFileName;
	}

	public void Ready()
	{
		m_map.clear();
		try(BufferedReader reader = new BufferedReader(new InputStreamReader(
				AppManager.GetMainContext().openFileInput(m_strFileName), StandardCharsets.UTF_8)))
		{
			String line;
			while((line = reader.readLine()) != null)
			{
				// Splits at the first '=', so a value may hold more '=' ("a=b=c" gives key a with
				// value b=c). Lines without '=' or with an empty key are skipped, and a repeated
				// key keeps its last value.
				int i = line.indexOf('=');
				if(i > 0)
					m_map.put(line.substring(0, i), line.substring(i + 1));
			}
		}
		catch(FileNotFoundException e)
		{
			// No file yet: every read gives its default.
		}
		catch(IOException e)
		{
			// On a read error the keys read so far stay in the map, and the rest fall back to
			// their defaults.
			e.printStackTrace();
		}
	}

	public void EndReady()
	{
		m_map.clear();
	}

	public int ReadInt(String key, int def)
	{
		// A missing key gives parseInt a null, which throws NumberFormatException, so missing and
		// malformed values both return def.
		try { return Integer.parseInt(m_map.get(key)); } catch(NumberFormatException e) { return def; }
	}

	public long ReadLong(String key, long def)
	{
		try { return Long.parseLong(m_map.get(key)); } catch(NumberFormatException e) { return def; }
	}

	public boolean ReadBoolean(String key, boolean def)
	{
		String value = m_map.get(key);
		// parseBoolean is true only for "true" in any letter case; any other stored text reads as
		// false, not as def.
		return value != null ? Boolean.parseBoolean(value) : def;
	}

	public void ReadyWrite()
	{
		m_map.clear();
	}

	public void WriteInt(String key, int value) { m_map.put(key, Integer.toString(value)); }
	public void WriteLong(String key, long value) { m_map.put(key, Long.toString(value)); }
	public void WriteBoolean(String key, boolean value) { m_map.put(key, Boolean.toString(value)); }

	public void CommitWrite()
	{
		try(Writer writer = new OutputStreamWriter(
				AppManager.GetMainContext().openFileOutput(m_strFileName, Context.MODE_PRIVATE), StandardCharsets.UTF_8))
		{
			// Entries are written in the order they were first written, one key=value line each; a
			// key or value containing '=' or a line break would read back differently.
			for(Map.Entry<String, String> entry : m_map.entrySet())
				writer.write(entry.getKey() + "=" + entry.getValue() + "\n");
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
		// The map is cleared even after a failed write, so a retry needs the values written again.
		m_map.clear();
	}
}
