/*
 * Symmetric encryption through the JCE: the caller names the transformation and passes the key on
 * each call, and generateKey builds a key from a seeded SHA1PRNG source. Checked JCE exceptions
 * come back wrapped in RuntimeException.
 */
package com.bralatix.security.impl;

import com.bralatix.security.Encryptor;

import java.security.Key;
import java.security.SecureRandom;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * 对称加解密(加密)
 * @filename   AESEncryptor.java
 */
public class AESEncryptor implements Encryptor{

	static 
	{
		// Runs once when the class loads, so transformation names supplied by Bouncy Castle
		// resolve in later Cipher.getInstance calls.
		Security.addProvider(new BouncyCastleProvider());
	}
	
	@Override
	public byte[] encrypt(String algorithm, byte[] text, Key key) {
		try
		{
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.ENCRYPT_MODE,  key);
			return cipher.doFinal(text);
		}
		catch (Exception ex) 
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public byte[] decrypt(String algorithm, byte[] cryptograph, Key key) {
		try
		{
			Cipher cipher = Cipher.getInstance(algorithm);
			cipher.init(Cipher.DECRYPT_MODE,  key);
			return cipher.doFinal(cryptograph);
		}
		catch (Exception ex) 
		{
			throw new RuntimeException(ex);
		}  
	}

	@Override
	public Key generateKey(String algorithm, int keyLength, byte[] key) {
		try
		{
			KeyGenerator generator = KeyGenerator.getInstance(algorithm);
			// The caller's bytes seed the random source before the generator is initialised with
			// it, so key material is drawn from that seeded source.
			SecureRandom securerandom = SecureRandom.getInstance("SHA1PRNG");
			securerandom.setSeed(key);
			generator.init(keyLength, securerandom);
			SecretKey secretKey = generator.generateKey();
			// Re-wraps the encoded key bytes as a SecretKeySpec tagged with the requested
			// algorithm name.
			return new SecretKeySpec(secretKey.getEncoded(), algorithm);      
		}
		catch (Exception ex) 
		{
			throw new RuntimeException(ex);
		} 
	}
}
