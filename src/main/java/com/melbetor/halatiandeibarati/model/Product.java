/*
 * Holds one message row with an int id, its text and three int flags, and crosses activities as a
 * Parcel. The Parcel constructor reads the fields in exactly the order writeToParcel writes them:
 * id, message, mesCut, favo, newMessage, changed. Reordering one side without the other shifts
 * every later field. CREATOR is the hook Android uses to rebuild single items and arrays from a
 * Parcel.
 */
package com.melbetor.halatiandeibarati.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One row of MESSAGES. Parcelable because the adapters pass whole lists to ScreenSlideActivity.
 */
public class Product implements Parcelable {

    private int id;
    private String message;
    /**
     * The tests read this as the category plus one. A row with mesCut 43 comes first from
     * getListProduct(42), and one with mesCut 50 appears in getListProduct(49).
     */
    private int mesCut;
    /**
     * After addOrDeleteFavorite(14297, 1), the row's getFavo returns 1 and the row shows up in
     * getFavoriteListProduct(1).
     */
    private int favo;
    /**
     * Selects which getNewListProduct list holds the row. hideOrShowMessageNew(5, 2) moves message
     * 5 from list 1 to list 2, and 0 drops it from list 1.
     */
    private int newMessage;
    private String changed;

    public Product() {
    }

    /**
     * Reached through CREATOR. The read order must mirror writeToParcel field for field.
     */
    protected Product(Parcel in) {
        id = in.readInt();
        message = in.readString();
        mesCut = in.readInt();
        favo = in.readInt();
        newMessage = in.readInt();
        changed = in.readString();
    }

    public static final Creator<Product> CREATOR = new Creator<Product>() {
        @Override
        public Product createFromParcel(Parcel in) {
            return new Product(in);
        }

        @Override
        public Product[] newArray(int size) {
            return new Product[size];
        }
    };

    @Override
    public int describeContents() {
        // No field is a file descriptor, so there are no special contents to flag.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(message);
        dest.writeInt(mesCut);
        dest.writeInt(favo);
        dest.writeInt(newMessage);
        dest.writeString(changed);
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public int getMesCut() {
        return mesCut;
    }

    public void setMesCut(int mesCut) {
        this.mesCut = mesCut;
    }

    public int getFavo() {
        return favo;
    }

    public void setFavo(int favo) {
        this.favo = favo;
    }

    public int getNewMessage() {
        return newMessage;
    }

    public void setNewMessage(int newMessage) {
        this.newMessage = newMessage;
    }

    public String getChanged() {
        return changed;
    }

    public void setChanged(String changed) {
        this.changed = changed;
    }
}
