/*
 * Holds temporary storage-access credentials (security token, access key id and secret, and
 * expiration) plus bucket, region, an int status code and ossKey. Each value is stored and
 * returned unchanged.
 */
package com.sylelio.doukou.mvp.model;

public class OssBean {

    /**
     * Several fields keep capitalized names such as SecurityToken and StatusCode, while their
     * accessors use standard names. A mapper that binds by field name expects those exact
     * capitalized keys, so renaming a field changes the key it binds.
     */
    private String SecurityToken;
    /**
     * Expiration is kept as a String and never checked here, so the caller must judge whether the
     * credentials are still valid.
     */
    private String Expiration;
    private String AccessKeyId;
    private String bucket;
    private String AccessKeySecret;
    private String region;
    private int StatusCode;
    private String ossKey;

    public String getSecurityToken() {
        return SecurityToken;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public String getExpiration() {
        return Expiration;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public int getStatusCode() {
        return StatusCode;
    }

    public void setStatusCode(int StatusCode) {
        this.StatusCode = StatusCode;
    }
}
