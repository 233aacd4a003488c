/*
 * Groups a user's free, paid and premium tickets; User reads this bundle to decide whether the
 * account is paid.
 */
package com.gardenex.model.user;

public class Tickets {
    private FreeTickets free;
    private PaidTickets paid;
    private PremiumTicket premium;

    /**
     * Starts with empty holders, so the getters and getTicketsAmount do not meet null unless a
     * setter later supplies it.
     */
    public Tickets() {
        this.free = new FreeTickets();
        this.paid = new PaidTickets();
        this.premium = new PremiumTicket();
    }

    public FreeTickets getFree() {
        return free;
    }

    public void setFree(FreeTickets free) {
        this.free = free;
    }

    public PaidTickets getPaid() {
        return paid;
    }

    public void setPaid(PaidTickets paid) {
        this.paid = paid;
    }

    public PremiumTicket getPremium() {
        return premium;
    }

    public void setPremium(PremiumTicket premium) {
        this.premium = premium;
    }

    public int getTicketsAmount(){
        return premium.getCount() + free.getCount() + paid.getCount();
    }

    /**
     * Delegates to PremiumTicket.leftDays, which dereferences the expiry, so this throws if
     * premium has no until value.
     */
    public boolean hasPremium(){
        return getPremium().leftDays() > 0;
    }

    @Override
    public String toString() {
        return "Tickets{" +
                "free=" + free +
                ", paid=" + paid +
                ", premium=" + premium +
                '}';
    }
}
