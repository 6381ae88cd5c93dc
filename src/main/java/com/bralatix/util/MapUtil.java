/*
 * Converts between delimited key-value strings and maps, with URL query strings as the default
 * case. Decoding splits fields, then splits each field once; encoding writes non-null entries in
 * the map's iteration order and can URL-encode values.
 */
package com.bralatix.util;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

public class MapUtil {

	/**
	 * 此方法用户解析接口请求参数，因此解码后的值时明文，无需解码
	 * @param paramtersString
	 */
	public static Map<String,Object> decodeUrlParameters(String paramtersString)
	{
		return decodeString(paramtersString,"&","=");
	}
	
	public static Map<String,Object> decodeString(String srcString, String fieldSplit, String keyValueSplit)
	{
		Map<String,Object> retMap = new HashMap<String,Object>();
		// StringTokenizer treats each character of fieldSplit as a delimiter and skips empty
		// fields, while split below reads keyValueSplit as a regex with limit 2. For example,
		// "a=1&&b&c=x=y" gives a=1, b="", c="x=y". Duplicate keys keep the last value.
		StringTokenizer fieldTokenizer = new StringTokenizer(srcString,fieldSplit);
		while(fieldTokenizer.hasMoreTokens())
		{
			String[] kvPair = fieldTokenizer.nextToken().split(keyValueSplit,2);
			retMap.put(kvPair[0],kvPair.length>1?kvPair[1]:"");
		}
		return retMap;
	}
	
	public static String encodeUrlParameters(Map<String,Object> paramtersMap, String charset) throws UnsupportedEncodingException
	{
		return encodeMap(paramtersMap,"&","=",true,charset);
	}
	
	public static String encodeMap(Map<String,Object> srcMap, String fieldSplit, String keyValueSplit) throws UnsupportedEncodingException
	{
		return encodeMap(srcMap,fieldSplit,keyValueSplit,false,null);
	}
	
	public static String encodeMap(Map<String,Object> srcMap, String fieldSplit, String keyValueSplit,boolean urlEncode,String charset) throws UnsupportedEncodingException
	{
		StringBuilder  strBuilder = new StringBuilder();
		Set<String> keySet = srcMap.keySet();
		int fieldCount = 0;
		for(String key:keySet)
		{
			Object value = srcMap.get(key);
			if(value!=null)
			{
				// The separator goes before every written field except the first, so skipped null
				// values leave no doubled separators.
				if(fieldCount>0)
				{
					strBuilder.append(fieldSplit);
				}
				if(urlEncode)
				{
					try 
					{
						// Only values are URL-encoded; keys are appended as they are.
						value = URLEncoder.encode(value.toString(), charset);
					}
					catch (UnsupportedEncodingException e) 
					{
						throw e;
					}
				}
				strBuilder.append(key+keyValueSplit+value);
				fieldCount++;
			}
		}
		return strBuilder.toString();
	}
}
