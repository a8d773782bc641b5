package com.evvitia.shop.mvp.bean;

/**
 * Login and register reply: the session token and the user. Also kept as JSON in the preferences
 * ("user_info", "account_list") and handed to the web pages.
 */
public class UserInfoBean {

    private int token;
    private UserBean user;

    public int getToken() {
        return token;
    }

    public void setToken(int token) {
        this.token = token;
    }

    public UserBean getUser() {
        return user;
    }

    public void setUser(UserBean user) {
        this.user = user;
    }

    /**
     * roleid 1 is a user, 2 a merchant. sex 0 is 男, 1 女. isreview is the merchant review state,
     * "2" when passed.
     */
    public static class UserBean {

        private String token;
        private int id;
        private String username;
        private String password;
        private int roleid;
        private String name;
        private int sex;
        private String headimage;
        private String merchantname;
        private String merchantHeadimage;
        public String isreview;

        public String getToken() {
            return token;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public int getRoleid() {
            return roleid;
        }

        public String getName() {
            return name;
        }

        public int getSex() {
            return sex;
        }

        public String getHeadimage() {
            return headimage;
        }

        public String getMerchantname() {
            return merchantname;
        }

        public String getMerchantHeadimage() {
            return merchantHeadimage;
        }
    }
}
