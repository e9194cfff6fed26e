package com.melbetor.halatiandeibarati.model;

/**
 * A message shown on one page of MessageAdapterSpacecraft.
 */
public class Spacecraft {

    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
