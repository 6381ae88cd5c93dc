package com.bralatix.security;

import java.security.Key;
import java.security.cert.Certificate;

/**
 * 从密钥库中获取密钥，必须拥有keystore才拥有此功能，提供了多类密钥存储类型的支持
 * @filename   KeyProvider.java
 */
public interface KeyProvider {

	/**
	 * 获取密钥
	 * @param id 密钥ID
	 * @param password 密码
	 */
	Key getKey(String id, String password);
	
	/**
	 * 获取证书
	 * @param id 密钥ID
	 */
	Certificate getCertificate(String id);
	
	/**
	 * 获取证书链
	 * @param id 密钥ID
	 */
	Certificate[] getCertificateChain(String id);

}
