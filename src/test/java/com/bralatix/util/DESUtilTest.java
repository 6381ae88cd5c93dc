/*
 * Checks the DES helper: Chinese text round-trips through Base64 ciphertext, and different key
 * strings give different keys.
 */
package com.bralatix.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.security.Key;
import java.util.Arrays;
import java.util.Base64;

import org.junit.jupiter.api.Test;

public class DESUtilTest {

	@Test
	public void encryptsAndDecryptsChineseTextThroughBase64() throws Exception
	{
		Key key = DESUtil.generateKey("密钥字符串");
		String encrypted = DESUtil.encryptDES("中文原文",key);
		// 16 bytes is two 8-byte DES blocks, so the plaintext is padded up to whole blocks.
		assertEquals(16,Base64.getDecoder().decode(encrypted).length);
		// Decrypting with a freshly generated key from the same string shows that key derivation
		// is repeatable.
		assertEquals("中文原文",DESUtil.decryptDES(encrypted,DESUtil.generateKey("密钥字符串")));
	}

	@Test
	public void differentChineseKeyStringsGiveDifferentKeys() throws Exception
	{
		assertFalse(Arrays.equals(DESUtil.generateKey("密钥一").getEncoded(),DESUtil.generateKey("密钥二").getEncoded()));
	}
}
