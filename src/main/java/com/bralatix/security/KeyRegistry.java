package com.bralatix.security;

import java.security.Key;
import java.security.cert.Certificate;

public interface KeyRegistry {

    /**
     * 业务将各种类型的密钥都放到此接口实现中，否则无法获取秘钥
     * @param keyMetadata 与业务有关的密钥key
     * @return 业务对应的密码
     */
    Key getKey(KeyMetadata keyMetadata);

    /**
     * 业务将各种类型的证书都放到此接口实现中，否则无法获取证书
     * @param certType 证书类型，与业务有关
     * @return 特定类型对应的证书
     */
    Certificate getCertificate(String certType);

}
