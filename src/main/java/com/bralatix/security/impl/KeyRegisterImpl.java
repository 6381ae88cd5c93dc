/*
 * Turns a Base64 string into an X.509 certificate by decoding it to bytes and parsing them with
 * the platform CertificateFactory.
 */
package com.bralatix.security.impl;

import com.bralatix.security.KeyRegister;

import java.io.ByteArrayInputStream;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.Base64;

/**
 * 获取服务器已注册好的证书，将Base64字符的证书转换为X.509证书对象
 * @filename   KeyRegisterImpl.java
 */
public class KeyRegisterImpl implements KeyRegister {

	@Override
	public Certificate getCertificateBybase64(String base64) {
		try
		{
			byte[] encoded = Base64.getDecoder().decode(base64);
			return CertificateFactory.getInstance("X.509").generateCertificate(new ByteArrayInputStream(encoded));
		}
		catch(Exception ex)
		{
			// Bad Base64 and bytes that are not a certificate both surface as an unchecked
			// RuntimeException.
			throw new RuntimeException(ex);
		}
	}
}
