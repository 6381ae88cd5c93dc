package com.bralatix.security;

import java.security.Key;

/**
 * 加密器
 */
public interface Encryptor {
	
	/**
	 * 加密
	 * @param algorithm 算法
	 * @param text 需要加密的内容
	 * @param key 密钥
	 */
	byte[] encrypt(String algorithm,byte[] text,Key key) throws RuntimeException;
	
	/**
	 * 解密
	 * @param algorithm 算法
	 * @param cryptograph 经过加密后的密文
	 * @param key 密钥
	 */
	byte[] decrypt(String algorithm,byte[] cryptograph,Key key) throws RuntimeException;
	
	/**
	 * 生成指定算法的密钥
	 * @param algorithm 算法
	 * @param keyLength 密钥长度
	 * @param key 随机源
	 */
	Key generateKey(String algorithm, int keyLength, byte[] key);

}
