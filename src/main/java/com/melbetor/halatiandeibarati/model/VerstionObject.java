/*
 * A plain String holder for one version row: id, message text and a change marker, with no
 * validation. DatabaseHelperTest stores one through setVersion and then finds it by numeric id
 * with getChangedVersion(4).
 */
package com.melbetor.halatiandeibarati.model;

/**
 * One row of the version table.
 */
public class VerstionObject {

    private String id;
    private String message;
    private String change;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getChange() {
        return change;
    }

    public void setChange(String change) {
        this.change = change;
    }
}
