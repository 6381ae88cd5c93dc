/*
 * Loads a JKS or PKCS12 keystore from a file path once, in the constructor, and then serves keys,
 * certificates and certificate chains from it by alias. The store type is picked from the file
 * suffix through a fixed table, and each getter asserts that loading finished before touching the
 * store. Keystore and I/O failures are rethrown as RuntimeException.
 */
package com.bralatix.security.impl;

import com.bralatix.security.KeyProvider;
import com.bralatix.util.Assert;

import java.io.BufferedInputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.Key;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;

/**
 * 密钥提供者，依赖keystore
 * @filename   KeyProviderImpl.java
 */
public class KeyProviderImpl implements KeyProvider {

	private String file;
	
	private String password;
	
	private KeyStore keystore;
	
	private boolean initialized = false;
	
	//密钥存储支持的类型
	private static final Map<String,String> SUPPORTED_KEY_TYPE = new HashMap<String,String>();
	/**
	 * Suffixes are lower-cased before lookup, so "P12" and "p12" both map to "pkcs12".
	 */
	static
	{
		SUPPORTED_KEY_TYPE.put("ks","jks");
		SUPPORTED_KEY_TYPE.put("jks","jks");
		SUPPORTED_KEY_TYPE.put("pfx","pkcs12");
		SUPPORTED_KEY_TYPE.put("p12","pkcs12");
	}
	
	public KeyProviderImpl(String file,String password)
	{
		Assert.notNull(file, "file is required; it must not be null");
		init(file,password);
	}
	
	/**
	 * 解析出证书类型,例如:.ks;.jks;.pfx;.p12
	 * 
	 * @param file
	 */
	private String resolveType(String file)
	{
		Assert.notNull(file, "file is required; it must not be null");
		// Takes the text after the last dot: "certs/server.pfx" gives "pfx" and so "pkcs12". A
		// name with no dot yields the whole string, which then fails the supported-type assertion
		// unless it happens to match a table key.
		String suffix = file.substring(file.lastIndexOf(".")+1);
		Assert.notNull(suffix,"suffix could not be resolved");
		String supportedType = SUPPORTED_KEY_TYPE.get(suffix.toLowerCase());
		Assert.notNull(supportedType,"unsupported key type");
		return supportedType;
	}
	
	/**
	 * 获取证书载体，PKCS12(.p12,.pfx);JKS(.ks,.jks);就当前使用而言，仅支持此两种文件类型
	 * @param file 证书文件路径
	 * @param password 证书口令
	 */
	private void init(String file,String password)
	{
		InputStream is = null;
		try
		{			
			is = new BufferedInputStream(new FileInputStream(file));
			keystore = KeyStore.getInstance(resolveType(file));
			// A null password is passed through to KeyStore.load as a null array rather than an
			// empty one.
			char[] pwd = (password==null?null:password.toCharArray());
			keystore.load(is,pwd);
			// Set only after a successful load; every getter asserts on it.
			initialized = true;
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
		finally
		{
			if(is!=null)
			{
				try 
				{
					is.close();
				}
				catch (IOException ex)
				{
					throw new RuntimeException(ex);
				}
			}
		}
	}

	@Override
	public Key getKey(String id, String password) {
		Assert.isTrue(initialized,"keyProvider not been initialized");
		try
		{
			// With no id the store must hold at most one alias: reaching a second alias throws,
			// and the single alias is used only if it is a key entry. An empty store or a lone
			// certificate entry leaves id null for the lookup below.
			if(id==null)
			{
				Enumeration<String> aliases = keystore.aliases();
				int count = 0;
				while(aliases.hasMoreElements())
				{
					if(count>0)
					{
						throw new IllegalArgumentException("key id not specified");
					}
					String alias = aliases.nextElement();
					if(keystore.isKeyEntry(alias))
					{
						id = alias;
					}
					count++;
				}
			}
			
			char[] pwd = (password==null?null:password.toCharArray());
			return keystore.getKey(id,pwd);
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	@Override
	public Certificate getCertificate(String id) {
		Assert.isTrue(initialized,"keyProvider not been initialized");
		try
		{
			return keystore.getCertificate(id);
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}
	
	@Override
	public Certificate[] getCertificateChain(String id) {
		Assert.isTrue(initialized,"keyProvider not been initialized");
		try
		{
			return keystore.getCertificateChain(id);
		}
		catch(Exception ex)
		{
			throw new RuntimeException(ex);
		}
	}

	public void setFile(String file) {
		this.file = file;
	}
	

	public void setPassword(String password) {
		this.password = password;
	}

}
