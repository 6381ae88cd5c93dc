/*
 * Checks MapUtil's parsing of URL query strings and its encoding of parameter maps, both with and
 * without URL escaping.
 */
package com.bralatix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;

public class MapUtilTest {

	@Test
	public void decodesParametersWithEmptyValueAndSeparatorInValue()
	{
		Map<String,Object> expected = new HashMap<String,Object>();
		expected.put("a","");
		expected.put("b","2");
		expected.put("sign","YWJj==");
		// Each pair splits at its first '=' only, so "YWJj==" keeps its padding, and "a=" gives an
		// empty string.
		assertEquals(expected,MapUtil.decodeUrlParameters("a=&b=2&sign=YWJj=="));
	}

	@Test
	public void encodesUrlParametersInGivenCharset() throws Exception
	{
		Map<String,Object> params = new HashMap<String,Object>();
		params.put("q","中 文");
		// Spaces become '+', and each Chinese character becomes three escaped bytes in UTF-8 but
		// two in GBK.
		assertEquals("q=%E4%B8%AD+%E6%96%87",MapUtil.encodeUrlParameters(params,"UTF-8"));
		assertEquals("q=%D6%D0+%CE%C4",MapUtil.encodeUrlParameters(params,"GBK"));
	}

	@Test
	public void encodeMapLeavesOutNullValues() throws Exception
	{
		Map<String,Object> map = new LinkedHashMap<String,Object>();
		map.put("a",1);
		map.put("b",null);
		map.put("c","x=y");
		// Null values are dropped and values are not escaped; LinkedHashMap keeps the expected
		// order.
		assertEquals("a:1;c:x=y",MapUtil.encodeMap(map,";",":"));
	}
}
