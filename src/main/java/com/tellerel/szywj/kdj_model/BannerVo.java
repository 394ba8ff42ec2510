/*
 * Holds one banner's data: an image URL, a jump type with browser and APK target URLs, and a
 * duration. Each field has an unchecked getter and setter.
 */
package com.tellerel.szywj.kdj_model;

public class BannerVo{
    private String imageUrl;
    private String jumpBrowserUrl;
    /**
     * Nothing here links this value to which of the two URLs is filled in.
     */
    private int jumpType;
    private String jumpApkUrl;
    /**
     * Stored as a long, and no unit is set anywhere in this class.
     */
    private long duration;

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getJumpBrowserUrl() {
        return jumpBrowserUrl;
    }

    public void setJumpBrowserUrl(String jumpBrowserUrl) {
        this.jumpBrowserUrl = jumpBrowserUrl;
    }

    public String getJumpApkUrl() {
        return jumpApkUrl;
    }

    public void setJumpApkUrl(String jumpApkUrl) {
        this.jumpApkUrl = jumpApkUrl;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }
}
