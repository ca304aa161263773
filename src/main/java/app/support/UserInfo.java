package app.support;

/**
 * The logged-in user, as the LeanCloud "Vip" row holds them: phone, LastTime (VIP end) and vipID.
 */
public class UserInfo {
    public String phone;
    public String lastTime;
    public int vipId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLastTime() {
        return lastTime;
    }

    public int getVipId() {
        return vipId;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public void setExpireDate(String lastTime) {
        setLastTime(lastTime);
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }

    public void setVipLevel(int vipId) {
        setVipId(vipId);
    }
}
