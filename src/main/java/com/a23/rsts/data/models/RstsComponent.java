package com.a23.rsts.data.models;

/**
 * One component of a template's body (Gson): "text" or "button", its text and, for a button, its action.
 */
public class RstsComponent {
    private String type;
    private String text;
    private ComponentAction action;

    public String getType() {
        return type;
    }

    public String getText() {
        return text;
    }

    public ComponentAction getAction() {
        return action;
    }
}
