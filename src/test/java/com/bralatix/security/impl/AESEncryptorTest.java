/*
 * Checks AES key generation, encryption and decryption: a fixed seed must give a repeatable key
 * and a round trip must restore the text.
 */
package com.bralatix.security.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.nio.charset.StandardCharsets;
import java.security.Key;

import org.junit.jupiter.api.Test;

public class AESEncryptorTest {

	private final AESEncryptor encryptor = new AESEncryptor();

	private final byte[] text = "对称加密".getBytes(StandardCharsets.UTF_8);

	@Test
	public void keyFromSeedEncryptsAndDecryptsBack()
	{
		Key key = encryptor.generateKey("AES",128,"seed".getBytes());
		// Two keys made from the same seed must match byte for byte, so derivation is
		// deterministic.
		assertArrayEquals(key.getEncoded(),encryptor.generateKey("AES",128,"seed".getBytes()).getEncoded());
		byte[] cryptograph = encryptor.encrypt("AES",text,key);
		assertArrayEquals(text,encryptor.decrypt("AES",cryptograph,key));
	}

	@Test
	public void algorithmOfRegisteredBouncyCastleProviderWorks()
	{
		// Twofish is not among the default JDK ciphers, so this passes only when an extra provider
		// is registered.
		Key key = encryptor.generateKey("Twofish",256,"seed".getBytes());
		assertArrayEquals(text,encryptor.decrypt("Twofish",encryptor.encrypt("Twofish",text,key),key));
	}

	@Test
	public void decryptWithAnotherKeyThrows()
	{
		byte[] cryptograph = encryptor.encrypt("AES",text,encryptor.generateKey("AES",128,"seed".getBytes()));
		Key other = encryptor.generateKey("AES",128,"other".getBytes());
		// A key from another seed must make decryption fail with a RuntimeException rather than
		// return garbage.
		assertThrows(RuntimeException.class,() -> encryptor.decrypt("AES",cryptograph,other));
	}
}
