package com.a23.games.login.model;

/**
 * The server's answer to an onboarding registration: the new player's login token.
 */
public class OnBoardingUserData {
    public Data data;

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
