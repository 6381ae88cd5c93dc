package com.bralatix.security;

import java.security.cert.Certificate;

/**
 * 如果证书是在服务器端注册过的，通过KeyProvider获取的证书可能无效
 * 获取服务器已注册好的验签或加密使用的证书
 * @filename   KeyRegister.java
 */
public interface KeyRegister {

	/**
	 * 通过Base64字符将证书字符串换行证书对象
	 * @param base64
	 */
	Certificate getCertificateBybase64(String base64);

}
