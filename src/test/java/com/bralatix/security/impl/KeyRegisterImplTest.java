/*
 * Checks that a certificate read from the test keystore, encoded to Base64 and parsed back, equals
 * the original, and that non-certificate data is refused.
 */
package com.bralatix.security.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.security.cert.Certificate;
import java.util.Base64;

import org.junit.jupiter.api.Test;

public class KeyRegisterImplTest {

	private final KeyRegisterImpl register = new KeyRegisterImpl();

	@Test
	public void base64OfCertificateComesBackAsEqualCertificate() throws Exception
	{
		Certificate certificate = new KeyProviderImpl("src/test/resources/keystore.p12","changeit").getCertificate("test");
		assertEquals(certificate,register.getCertificateBybase64(Base64.getEncoder().encodeToString(certificate.getEncoded())));
	}

	@Test
	public void base64ThatIsNoCertificateThrows()
	{
		// This is valid Base64 whose bytes are no certificate, so the failure comes from parsing,
		// not decoding.
		String notCertificate = Base64.getEncoder().encodeToString("no certificate".getBytes());
		assertThrows(RuntimeException.class,() -> register.getCertificateBybase64(notCertificate));
	}
}
