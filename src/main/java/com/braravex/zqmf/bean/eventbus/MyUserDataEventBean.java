/*
 * Carries a login-state change: the login type, a logged-in flag, and optionally an email and user
 * info. The one- and two-string constructors always mark the user as logged in; only the (String,
 * boolean) constructor can report a logged-out state.
 */
package com.braravex.zqmf.bean.eventbus;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.braravex.zqmf.bean.UserInfoBean;

/**
 * Unknown JSON properties are skipped during Jackson mapping instead of making it fail.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MyUserDataEventBean {

	private boolean isLogin;
	private String loginType;

	private UserInfoBean userInfoBean;//用户信息实体
	private String email;


	public MyUserDataEventBean(String loginType) {
		this.loginType = loginType;
		this.isLogin = true;
	}

	public MyUserDataEventBean(String loginType, String email) {
		this.loginType = loginType;
		this.isLogin = true;
		this.email = email;
	}

	public MyUserDataEventBean(String loginType, boolean isLogin) {
		this.loginType = loginType;
		this.isLogin = isLogin;
	}

    public boolean isLogin() {
		return isLogin;
	}
	public void setIsLogin(boolean isLogin) {
		this.isLogin = isLogin;
	}
	public String getLoginType() {
		return loginType;
	}

	public void setLoginType(String loginType) {
		this.loginType = loginType;
	}

	public UserInfoBean getUserInfoBean() {
		return userInfoBean;
	}

	public void setUserInfoBean(UserInfoBean userInfoBean) {
		this.userInfoBean = userInfoBean;
	}

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
