package com.a23.games.login.SocialLogin;

/**
 * What Facebook told about the user who logged in with it.
 */
public class FbDataModel {
    private String age;
    private User user;

    public String getAge() {
        return age;
    }

    public User getUser() {
        return user;
    }

    public static class User {
        private String id;

        public String getId() {
            return id;
        }
    }
}
