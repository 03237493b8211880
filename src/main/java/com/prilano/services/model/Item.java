package com.prilano.services.model;

/**
 * One item of a service's output: {"nid": "...", "title": "..."}.
 */
public class Item {

    /**
     * Getters only; both fields stay null unless filled from the JSON.
     */
    private String nid;
    private String title;

    public String getNid() {
        return nid;
    }

    public String getTitle() {
        return title;
    }
}
