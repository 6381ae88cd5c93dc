/*
 * Static helpers for DES on strings: generateKey derives a key by seeding SHA1PRNG with the UTF-8
 * bytes of a string, encryptDES turns UTF-8 text into Base64 ciphertext, and decryptDES reverses
 * that. decryptDES therefore accepts only output of encryptDES made with the same key.
 */
package com.bralatix.util;

import java.nio.charset.Charset;
import java.security.Key;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;

public class DESUtil {

	public static final String DES_KEY_ALGORITHM ="DES";
	
	public static final String RANDOM_ALGORITHM = "SHA1PRNG";
	
	private static final String DEFAULT_CHARSET = "UTF-8";
	
	private DESUtil(){}
	
	/**
	 * 根据字符串生成密钥
	 * @param strKey 字符串
	 * @throws NoSuchAlgorithmException
	 */
	public static Key generateKey(String strKey) throws NoSuchAlgorithmException{

		KeyGenerator generator = KeyGenerator.getInstance(DES_KEY_ALGORITHM);

		SecureRandom secureRandom = SecureRandom.getInstance(RANDOM_ALGORITHM);
	
		// The seed has to be set before generator.init so the key is drawn from the string-seeded
		// source; a null strKey fails here with NullPointerException.
		secureRandom.setSeed(strKey.getBytes(Charset.forName(DEFAULT_CHARSET)));
	
		generator.init(secureRandom);
	
		return generator.generateKey();
	}

	/**
	 * 对字符串加密
	 * @param srcString 原文
	 * @param key 密钥
	 * @throws Exception
	 */
	public static String encryptDES(String srcString, Key key) throws Exception {
		//实例化Cipher对象，它用于完成实际的加密操作
		Cipher cipher = Cipher.getInstance(DES_KEY_ALGORITHM);
		
		// 初始化Cipher对象，设置为加密模式
		cipher.init(Cipher.ENCRYPT_MODE, key);
		
		// 获取要加密的数据
		byte[] srcBytes = srcString.getBytes(DEFAULT_CHARSET);
		
		//加密数据，返回加密后的数据
		byte[] cipherBytes = cipher.doFinal(srcBytes);
		
		// Base64 makes the binary ciphertext safe to carry as a string; its ASCII output is
		// unchanged by decoding it as UTF-8.
		return new String(Base64.getEncoder().encode(cipherBytes),DEFAULT_CHARSET);
	}

	/**
	 * 对字符串解密
	 * @param encryptedString 密文
	 * @param key 密钥
	 * @throws Exception
	 */
	public static String decryptDES(String encryptedString, Key key) throws Exception {
		
		// Decoding comes first, so malformed Base64 fails before any cipher is created.
		byte[] bs = Base64.getDecoder().decode(encryptedString);
		
		//实例化Cipher对象，它用于完成实际的解密操作
		Cipher cipher = Cipher.getInstance(DES_KEY_ALGORITHM);
		
		// 初始化Cipher对象，设置为解密模式
		cipher.init(Cipher.DECRYPT_MODE, key);

		// 执行解密操作
		byte[] cipherBytes = cipher.doFinal(bs);
		
		// Plaintext bytes are read back as UTF-8, matching the encoding used in encryptDES.
		return new String(cipherBytes,DEFAULT_CHARSET);
	}
}
