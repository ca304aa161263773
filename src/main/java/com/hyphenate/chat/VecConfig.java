/*
 * Holds video-call session state for the whole process in one lazily created instance: tenant,
 * session ids, visitor details and several flags. Setters store and getters return values without
 * checks, and some field names differ from their accessors. setWaitTenantId fills mTenantId,
 * setWaitSessionId fills mRtcSessionId and setVideoSwitch fills mIsEnable. Only the fields marked
 * volatile are guaranteed to show other threads the latest write.
 */
package com.hyphenate.chat;

import com.hyphenate.util.EMLog;

public class VecConfig {


    public static  final String TAG="VecConfig";

    public String mTenantId;
    public String mSessionId;
    public String mRtcSessionId;

    public String mVisitorId;
    public String mAvatarImage;
    /**
     * Starts as an empty string; the other strings stay null until set.
     */
    public String mUserName="";
    public String mTenantName;
    public String mCallTimer;
    /**
     * volatile makes a write from one thread visible to reads on other threads.
     */
    public volatile boolean mIsEnable;
    public boolean mIsOnLine;
    public volatile boolean mIsVecVideo;

    public boolean visitorCameraOff;
    public volatile boolean mIsOldVideo;

    //单例实例
    public static volatile VecConfig sVecConfig;


    /**
     * Double-checked locking: the outer check skips the lock once the instance exists, and the
     * inner check stops two racing threads from each creating one.
     */
    public static VecConfig newVecConfig() {
        if (sVecConfig == null) {
            synchronized (VecConfig.class) {
                if (sVecConfig == null) {
                    sVecConfig = new VecConfig();
                }
            }
        }
        return sVecConfig;
    }

    public void setWaitTenantId(String mTenantId){
        this.mTenantId=mTenantId;
    }

    public void setVisitorId(String visitorId){
        this.mVisitorId=visitorId;
    }

    public void setAvatarImage(String mAvatarImage){
        this.mAvatarImage=mAvatarImage;
    }

    public void setUserName(String userName){
        this.mUserName=userName;
    }

    public void setTenantName(String mTenantName){
        this.mTenantName=mTenantName;
    }

    public void setVecVideo(boolean isVecVideo){
        // Logs at error level on every call, as does isVecVideo.
        EMLog.e(TAG,"区分新版旧版vec setVecVideo = "+isVecVideo);
        this.mIsVecVideo=isVecVideo;
    }

    public void setOldVideo(boolean oldVideo){
        this.mIsOldVideo=oldVideo;
    }

    /**
     * Stored apart from mSessionId and read back only through getWaitSessionId.
     */
    public void setWaitSessionId(String sessionId){
        this.mRtcSessionId=sessionId;
    }

    public void setVideoSwitch(boolean isEnable){
        this.mIsEnable=isEnable;
    }

    public void setVideoCallTimer(String timer){
        this.mCallTimer=timer;
    }

    public void setIsOnLine(boolean isOnLine){
        this.mIsOnLine=isOnLine;
    }

    public void setSessionId(String sessionId){
        this.mSessionId=sessionId;
    }

    /**
     * Stores the inverse of its argument, so setCameraState(true) makes isOpenCamera return false.
     */
    public void setCameraState(boolean closeCamera){
        this.visitorCameraOff=!closeCamera;
    }

    public String getVisitorId(){
        return mVisitorId;
    }
    public String getAvatarImage(){
        return mAvatarImage;
    }
    public String getWaitTenantId(){
        return mTenantId;
    }

    public String getWaitSessionId(){
        return mRtcSessionId;
    }

    public String getUserName(){
        return mUserName;
    }

    public String getTenantName(){
        return mTenantName;
    }

    public String getCallTimer(){
        return mCallTimer;
    }

    public boolean isOldVideo(){
        return mIsOldVideo;
    }

    public boolean isOnLine(){
        return mIsOnLine;
    }

    public String getSessionId(){
        return mSessionId;
    }

    public boolean isVecVideo(){
        EMLog.e(TAG,"区分新版旧版vec isVecVideo = "+mIsVecVideo);
        return mIsVecVideo;
    }

    public boolean isEnableVideo(){
        return mIsEnable;
    }

    /**
     * Returns visitorCameraOff, which holds the negation of the last setCameraState argument.
     */
    public boolean isOpenCamera(){
        return visitorCameraOff;
    }
}
