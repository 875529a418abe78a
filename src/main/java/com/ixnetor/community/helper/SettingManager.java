/*
 * Holds boolean notification, sound and other settings in memory and saves them to the private
 * "Setting" shared preferences. initConfig loads every field with its default and must run before
 * the getters return stored values; until then every field is false. Each setter updates its field
 * and then calls saveConfig, which writes all seven values through one cached Editor and commits.
 * The first-run flag is kept only in preferences, not in a field.
 */
package com.ixnetor.community.helper;

import android.content.Context;
import android.content.SharedPreferences;

import com.ixnetor.common.util.LogUtils;
import com.ixnetor.community.YzApplication;
import com.ixnetor.community.entity.biz.RecentChat;

public class SettingManager {

    private static SettingManager instance;
    private SharedPreferences sharedPreferences;
    private SharedPreferences.Editor editor;
    public static SettingManager getInstance(){
        if(instance==null){
            instance=new SettingManager();
        }
        return instance;
    }

    private boolean soundNotify,shakeNotify;
    private boolean ybHongbaoNoDisturb;
    private boolean launchSoundNotify;
    private boolean homePageMenuPressSound;
    private boolean person;
    private boolean bigEyesSlimFace;

    public boolean isSoundNotify() {
        return soundNotify;
    }

    public boolean isYbHongbaoNoDisturb(int mid) {
        // True only for mid YA_BO_HONGBAO_NOTICE, and only when the flag is set.
        return mid == RecentChat.YA_BO_HONGBAO_NOTICE && ybHongbaoNoDisturb;
    }
    public boolean isYbHongbaoNoDisturb() {
        return ybHongbaoNoDisturb;
    }

    public boolean isFirstRun() {
        // True until setFirstRunToFalse has committed false.
        return getSharedPreferences().getBoolean("isFirstRun", true);
    }

    public void setSoundNotify(boolean soundNotify) {
        this.soundNotify = soundNotify;
        saveConfig();
    }

    public void setYbHongbaoNoDisturb(boolean noDisturb) {
        this.ybHongbaoNoDisturb = noDisturb;
        saveConfig();
    }

    public boolean isLaunchSoundNotify() {
        return launchSoundNotify;
    }

    public void setLaunchSoundNotify(boolean launchSoundNotify) {
        this.launchSoundNotify = launchSoundNotify;
        saveConfig();
    }

    public boolean isHomePageMenuPressSound() {
        return homePageMenuPressSound;
    }

    public void setHomePageMenuPressSound(boolean homePageMenuPressSound) {
        this.homePageMenuPressSound = homePageMenuPressSound;
        saveConfig();
    }

    public boolean isPerson() {
        return person;
    }

    public void setPerson(boolean person) {
        this.person = person;
        saveConfig();
    }

    public boolean isBigEyesSlimFace() {
        return bigEyesSlimFace;
    }

    public void setBigEyesSlimFace(boolean bigEyesSlimFace) {
        this.bigEyesSlimFace = bigEyesSlimFace;
        saveConfig();
    }
    public boolean isShakeNotify() {
        return shakeNotify;
    }

    public void setShakeNotify(boolean shakeNotify) {
        this.shakeNotify = shakeNotify;
        saveConfig();
    }

    private SettingManager(){

    }

    private SharedPreferences getSharedPreferences(){
        LogUtils.i("YzApplication.context:" + YzApplication.context);
        if(sharedPreferences==null){
            // YzApplication.context must be set before the first call that touches preferences.
            sharedPreferences=YzApplication.context.getSharedPreferences("Setting",Context.MODE_PRIVATE);
        }

        return sharedPreferences;
    }
    private SharedPreferences.Editor getEditor(){
        if(editor==null){
            editor=getSharedPreferences().edit();
        }
        return editor;
    }

    private void saveConfig(){
        // Writes all seven flags, not only the changed one, so each setter saves the whole
        // in-memory state. Several key names differ from the field names ("launch_sound",
        // "homePageMenuPress", "slimFaceBigEyes", "PERSON_SELF") and must match those read in
        // initConfig.
        getEditor().putBoolean("soundNotify",soundNotify);
        getEditor().putBoolean("shakeNotify",shakeNotify);
        getEditor().putBoolean("launch_sound",launchSoundNotify);
        getEditor().putBoolean("ybHongbaoNoDisturb",ybHongbaoNoDisturb);
        getEditor().putBoolean("homePageMenuPress",homePageMenuPressSound);
        getEditor().putBoolean("slimFaceBigEyes", bigEyesSlimFace);
        getEditor().putBoolean("PERSON_SELF", person);
        getEditor().commit();
    }
    public void setFirstRunToFalse(){
        getEditor().putBoolean("isFirstRun",false).commit();
    }
    public void initConfig(){
        // Defaults: soundNotify, shakeNotify, bigEyesSlimFace and person are true;
        // ybHongbaoNoDisturb, launchSoundNotify and homePageMenuPressSound are false.
        soundNotify=getSharedPreferences().getBoolean("soundNotify",true);
        shakeNotify=getSharedPreferences().getBoolean("shakeNotify",true);
        bigEyesSlimFace = getSharedPreferences().getBoolean("slimFaceBigEyes",true);
        ybHongbaoNoDisturb=getSharedPreferences().getBoolean("ybHongbaoNoDisturb",false);
        launchSoundNotify=getSharedPreferences().getBoolean("launch_sound",false);
        homePageMenuPressSound=getSharedPreferences().getBoolean("homePageMenuPress",false);
        person = getSharedPreferences().getBoolean("PERSON_SELF", true);
    }

}
