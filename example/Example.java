/*
 * Runs each helper of the library once on three command-line arguments (keystore file, password
 * and text) and prints the results. It shows an AES round trip, a key and certificate read from
 * the keystore, that certificate rebuilt from Base64, a DES round trip, and URL parameters encoded
 * and parsed. The one password serves as keystore password, key password, AES seed and DES key
 * string.
 */
import com.bralatix.security.impl.AESEncryptor;
import com.bralatix.security.impl.KeyProviderImpl;
import com.bralatix.security.impl.KeyRegisterImpl;
import com.bralatix.util.DESUtil;
import com.bralatix.util.MapUtil;

import java.security.Key;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

/**
 * 示例：参数为密钥库文件、密码和文本，密钥库中的密钥别名为example
 * @filename   Example.java
 */
public class Example {

	public static void main(String[] args) throws Exception
	{
		// Fewer than three arguments ends the run with ArrayIndexOutOfBoundsException.
		String file = args[0], password = args[1], text = args[2];

		AESEncryptor encryptor = new AESEncryptor();
		// The key is derived from the password bytes, so the same password yields the same key, as
		// the AES test checks.
		Key aesKey = encryptor.generateKey("AES",128,password.getBytes("UTF-8"));
		byte[] cryptograph = encryptor.encrypt("AES",text.getBytes("UTF-8"),aesKey);
		System.out.println("AES encrypted: "+Base64.getEncoder().encodeToString(cryptograph));
		System.out.println("AES decrypted: "+new String(encryptor.decrypt("AES",cryptograph,aesKey),"UTF-8"));

		KeyProviderImpl provider = new KeyProviderImpl(file,password);
		// A null id relies on the keystore holding a single entry; with two aliases the provider
		// test expects a failure.
		System.out.println("keystore key: "+provider.getKey(null,password).getAlgorithm());
		Certificate certificate = provider.getCertificate("example");
		System.out.println("keystore certificate: "+certificate.getType()+" "+certificate.getPublicKey().getAlgorithm());
		Certificate registered = new KeyRegisterImpl().getCertificateBybase64(Base64.getEncoder().encodeToString(certificate.getEncoded()));
		// Certificate equality compares encoded forms, so true means the Base64 round trip kept
		// every byte.
		System.out.println("certificate from Base64 equals keystore's: "+registered.equals(certificate));

		Key desKey = DESUtil.generateKey(password);
		String encrypted = DESUtil.encryptDES(text,desKey);
		System.out.println("DES encrypted: "+encrypted);
		System.out.println("DES decrypted: "+DESUtil.decryptDES(encrypted,desKey));

		Map<String,Object> params = new HashMap<String,Object>();
		params.put("text",text);
		System.out.println("URL parameters: "+MapUtil.encodeUrlParameters(params,"UTF-8"));
		// "empty=" parses to an empty-string value, not a missing key.
		System.out.println("parsed parameters: "+MapUtil.decodeUrlParameters("name=example&empty="));
	}
}
