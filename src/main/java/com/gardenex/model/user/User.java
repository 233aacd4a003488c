/*
 * User profile data: a phone number, a photo URI, a trip counter and a Tickets bundle that the
 * constructor creates empty, with isPaid combining ticket counts and premium time.
 */
package com.gardenex.model.user;

public class User  {

    private String phoneNumber;
    private String photoURI;
    private Tickets tickets;
    private int tripCounter;

    public User() {
        this.tickets = new Tickets();
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public String getPhotoURI() {
        return photoURI;
    }

    public void setPhotoURI(String photoURI) {
        this.photoURI = photoURI;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public Tickets getTickets() {
        return tickets;
    }

    public void setTickets(Tickets tickets) {
        this.tickets = tickets;
    }

    public int getTripCounter() {
        return tripCounter;
    }

    public void setTripCounter(int tripCounter) {
        this.tripCounter = tripCounter;
    }

    /**
     * Paid when the ticket count sum is positive or premium days remain. The || stops early, so
     * hasPremium and its expiry lookup run only when the sum is zero or less: 2 free tickets
     * return true without reading until.
     */
    public boolean isPaid(){
        return getTickets().getTicketsAmount() > 0 || getTickets().hasPremium();
    }

    @Override
    public String toString() {
        return "User{" +
                "phoneNumber='" + phoneNumber + '\'' +
                ", photoURI='" + photoURI + '\'' +
                ", tickets=" + tickets +
                ", tripCounter=" + tripCounter +
                '}';
    }
}
