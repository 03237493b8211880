/*
 * Carries a service answer's success flag and its output list, typed by the kind of item listed.
 */
package com.prilano.services.model;

import java.util.ArrayList;

/**
 * A service's answer: {"result": true, "output": [...]}.
 */
public class Result<T> {

    private boolean result;
    private ArrayList<T> output;

    public boolean isResult() {
        return result;
    }

    public ArrayList<T> getOutput() {
        return output;
    }
}
