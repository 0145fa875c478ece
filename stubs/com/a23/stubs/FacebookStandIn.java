/*
 * Stand-in for Facebook's sign-in (a sign-in service, not rebuilt), which the login screen's Facebook
 * icon calls. It holds the Facebook account signed in on this device (its id, name, email and age), put
 * there as a player would sign in to Facebook; a sign-in answers with that account's data, in the shape
 * of the app's FbDataModel. With no account on the device the sign-in is cancelled and nothing answers.
 */
package com.a23.stubs;

import com.google.gson.JsonObject;

import java.util.function.Consumer;

public final class FacebookStandIn {

    /** A Facebook account. */
    public static final class Account {
        public final String id;
        public final String name;
        public final String email;
        public final int age;

        public Account(String id, String name, String email, int age) {
            this.id = id;
            this.name = name;
            this.email = email;
            this.age = age;
        }
    }

    /** The account signed in to Facebook on this device, or null. */
    public static volatile Account signedIn;

    private FacebookStandIn() {
    }

    /** Signs in with the device's account and hands its data (JSON: age, user id, name, email) to onData. */
    public static void logIn(Consumer<String> onData) {
        Account account = signedIn;
        if (account == null) {
            return;
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", account.id);
        user.addProperty("name", account.name);
        user.addProperty("email", account.email);
        JsonObject data = new JsonObject();
        data.addProperty("age", String.valueOf(account.age));
        data.add("user", user);
        onData.accept(data.toString());
    }
}
