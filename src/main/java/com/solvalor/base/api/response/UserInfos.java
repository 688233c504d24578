/*
 * Holds a user's token, username, nickname, avatar URL and a nested VipInfo. It is the type passed
 * to the login request callback in WXEntryActivity. There are only getters and setters, with no
 * checks, and every field stays null until it is set.
 */
package com.solvalor.base.api.response;

public class UserInfos {
    private String token;
    private String username;
    private String nickname;
    private String headimgurl;
    private VipInfo vipInfo;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public VipInfo getVipInfo() {
        return vipInfo;
    }

    public void setVipInfo(VipInfo vipInfo) {
        this.vipInfo = vipInfo;
    }


    @Override
    public String toString() {
        // Prints every field, token included, and appends vipInfo through VipInfo.toString, or
        // prints null when vipInfo is unset.
        return "UserInfos{" +
                "token='" + token + '\'' +
                ", username='" + username + '\'' +
                ", nickname='" + nickname + '\'' +
                ", headimgurl='" + headimgurl + '\'' +
                ", vipInfo=" + vipInfo +
                '}';
    }
}
