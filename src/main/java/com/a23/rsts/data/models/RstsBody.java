package com.a23.rsts.data.models;

import java.util.ArrayList;
import java.util.List;

/**
 * A template's body (Gson): its components, top to bottom.
 */
public class RstsBody {
    private List<RstsComponent> components = new ArrayList<>();

    public List<RstsComponent> getComponents() {
        return components;
    }
}
