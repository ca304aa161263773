package app.support;

/**
 * The logged-in account: its "Vip" record's phone, LastTime (the day the membership ends,
 * "yyyy-MM-dd") and vipID (31 month, 366 year, 100000 lifetime, 0 none).
 */
public class UserInfo {
    private String phone;
    private String lastTime;
    private int vipId;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public int getVipId() {
        return vipId;
    }

    public void setVipId(int vipId) {
        this.vipId = vipId;
    }
}
