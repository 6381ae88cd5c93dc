/*
 * Tests the keystore-backed key provider against PKCS12 and JKS files in the test resources, both
 * holding an EC key under alias "test" with password "changeit". It covers reading the key,
 * certificate and chain, failures for bad file arguments and passwords, and a null key id.
 */
package com.bralatix.security.impl;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertInstanceOf;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;

public class KeyProviderImplTest {

	@ParameterizedTest
	@ValueSource(strings = {"src/test/resources/keystore.p12","src/test/resources/keystore.jks"})
	public void readsKeyCertificateAndChain(String file)
	{
		KeyProviderImpl provider = new KeyProviderImpl(file,"changeit");
		Key key = provider.getKey("test","changeit");
		assertNotNull(key);
		// A null id must return the same key as the explicit alias while only one entry exists.
		assertArrayEquals(key.getEncoded(),provider.getKey(null,"changeit").getEncoded());
		Certificate certificate = provider.getCertificate("test");
		assertEquals("EC",certificate.getPublicKey().getAlgorithm());
		// The chain must hold exactly the single self-contained certificate.
		assertArrayEquals(new Certificate[]{certificate},provider.getCertificateChain("test"));
	}

	@Test
	public void badFileOrPasswordFails(@TempDir Path dir) throws IOException
	{
		// A null path is rejected before any file is opened.
		assertThrows(IllegalArgumentException.class,() -> new KeyProviderImpl(null,"changeit"));
		String unsupported = Files.createFile(dir.resolve("keystore.txt")).toString();
		// Failures are wrapped in a RuntimeException, so the tests check the cause; a .txt
		// extension matches no keystore type.
		RuntimeException ex = assertThrows(RuntimeException.class,() -> new KeyProviderImpl(unsupported,"changeit"));
		assertEquals("unsupported key type",ex.getCause().getMessage());
		ex = assertThrows(RuntimeException.class,() -> new KeyProviderImpl("src/test/resources/keystore.p12","wrong"));
		// A wrong password surfaces from keystore loading as an IOException cause.
		assertInstanceOf(IOException.class,ex.getCause());
	}

	@Test
	public void nullIdWithTwoAliasesFails(@TempDir Path dir) throws Exception
	{
		char[] pwd = "changeit".toCharArray();
		KeyStore keystore = KeyStore.getInstance("pkcs12");
		try(FileInputStream in = new FileInputStream("src/test/resources/keystore.p12"))
		{
			keystore.load(in,pwd);
		}
		// Copies the "test" entry under a second alias and stores it in a temporary file, so the
		// provider sees two aliases.
		keystore.setKeyEntry("second",keystore.getKey("test",pwd),pwd,keystore.getCertificateChain("test"));
		String file = dir.resolve("two.p12").toString();
		try(FileOutputStream out = new FileOutputStream(file))
		{
			keystore.store(out,pwd);
		}
		KeyProviderImpl provider = new KeyProviderImpl(file,"changeit");
		RuntimeException ex = assertThrows(RuntimeException.class,() -> provider.getKey(null,"changeit"));
		// With two aliases a null id is ambiguous and must fail with this cause message.
		assertEquals("key id not specified",ex.getCause().getMessage());
	}
}
