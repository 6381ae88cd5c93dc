package com.bralatix.security;

/**
 * 与业务有关的密钥key，由业务通过KeyRegistry获取对应的密钥
 * @filename   KeyMetadata.java
 */
public class KeyMetadata {

}
